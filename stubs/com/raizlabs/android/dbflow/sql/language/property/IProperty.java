package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow's IProperty, which no registry serves: a column or function as SQL text.
 */
public interface IProperty {

    String getQuery();
}
