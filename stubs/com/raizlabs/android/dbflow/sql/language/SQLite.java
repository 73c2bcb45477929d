package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's SQLite, which no registry serves: where queries begin.
 */
public class SQLite {

    public static Select select() {
        return new Select();
    }
}
