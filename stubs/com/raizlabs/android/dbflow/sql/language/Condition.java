package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in for DBFlow's Condition, which no registry serves: "column = value", the value bound as a
 * parameter.
 */
public class Condition {

    final String query;

    final String arg;

    public Condition(IProperty property, Object value) {
        query = property.getQuery() + "=?";
        arg = String.valueOf(value);
    }
}
