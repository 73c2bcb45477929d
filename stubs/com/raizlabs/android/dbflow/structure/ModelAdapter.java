/*
 * Saves rows, with an update when exists reports the row or else an insert, and deletes by primary
 * key, through the SQL and bindings a generated subclass supplies.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's ModelAdapter, which no registry serves. A generated adapter fills in the
 * table's SQL and bindings; this class saves (insert, or update when the row exists) and deletes
 * through them.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String name);

    public void save(T model) {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        if (exists(model, wrapper)) {
            ContentValues values = new ContentValues();
            bindToContentValues(values, model);
            ConditionGroup clause = getPrimaryConditionClause(model);
            // The count of updated rows is ignored, so nothing is inserted when the update matches
            // no row; DBFlow's saver inserts in that case and also posts a change notification.
            wrapper.getDatabase().update(getTableName(), values, clause.getQuery(), clause.getArgs());
        } else {
            SQLiteDatabase database = wrapper.getDatabase();
            DatabaseStatement statement = new DatabaseStatement(database.compileStatement(getInsertStatementQuery()));
            bindToInsertStatement(statement, model, 0);
            updateAutoIncrement(model, statement.executeInsert());
        }
    }

    public void delete(T model) {
        ConditionGroup clause = getPrimaryConditionClause(model);
        databaseDefinition.getWritableDatabase().getDatabase()
                .delete(getTableName(), clause.getQuery(), clause.getArgs());
    }
}
