/*
 * Gives each column of RecycledDiary a typed DBFlow property, so queries can name columns without
 * raw strings. It can also map a column name back to its property. getAllColumnProperties lists
 * all six columns. getProperty quotes the name before matching it. PROPERTY_CONVERTER exposes that
 * same lookup to BaseContentProvider.
 */
package com.garnorio.gracediary.databases;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. DO NOT MODIFY!
 */
public final class RecycledDiary_Table  {
  public static final IProperty[] getAllColumnProperties() {
    // A new array on each call, in the order id, originPath, originName, recycledPath,
    // recycledName, isFile.
    return new IProperty[]{id,originPath,originName,recycledPath,recycledName,isFile};
  }

  public static final LongProperty id = new LongProperty(RecycledDiary.class, "id");

  public static final Property<String> originPath = new Property<String>(RecycledDiary.class, "originPath");

  public static final Property<String> originName = new Property<String>(RecycledDiary.class, "originName");

  public static final Property<String> recycledPath = new Property<String>(RecycledDiary.class, "recycledPath");

  public static final Property<String> recycledName = new Property<String>(RecycledDiary.class, "recycledName");

  /**
   * The boolean field is exposed as a Boolean-typed property.
   */
  public static final Property<Boolean> isFile = new Property<Boolean>(RecycledDiary.class, "isFile");

  public static BaseProperty getProperty(String columnName) {
    // Wraps a bare name in backticks if needed, so both "id" and "`id`" reach the same case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`originPath`":  {
        return originPath;
      }
      case "`originName`":  {
        return originName;
      }
      case "`recycledPath`":  {
        return recycledPath;
      }
      case "`recycledName`":  {
        return recycledName;
      }
      case "`isFile`":  {
        return isFile;
      }
      default: {
        // A name from another table or a misspelled one fails loudly here instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      // Delegates so content-provider lookups use the same quoting and the same exception as
      // getProperty.
      return getProperty(columnName);
    }
  };
}
