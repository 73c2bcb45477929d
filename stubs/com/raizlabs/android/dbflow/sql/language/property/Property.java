package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow's Property, which no registry serves: a column holding values of type T.
 */
public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String name) {
        super(table, name);
    }
}
