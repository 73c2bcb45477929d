/*
 * Builds SELECT text from the selected columns and the table name, binding where values as
 * parameters; unlike DBFlow's From and Where, it offers no ordering, grouping, limits or joins.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's From and Where, which no registry serves: a SELECT on one table, with an
 * optional where clause whose values are bound as parameters.
 */
public class From<T> {

    private final String columns;

    private final ModelAdapter<T> modelAdapter;

    private ConditionGroup conditionGroup;

    From(String columns, Class<T> table) {
        this.columns = columns;
        modelAdapter = FlowManager.getModelAdapter(table);
    }

    public From<T> where(ConditionGroup conditionGroup) {
        this.conditionGroup = conditionGroup;
        return this;
    }

    public long count(DatabaseWrapper wrapper) {
        return DatabaseUtils.longForQuery(wrapper.getDatabase(), getQuery(), getArgs());
    }

    public List<T> queryList() {
        DatabaseWrapper wrapper = FlowManager.getDatabaseForTable(modelAdapter.getModelClass()).getWritableDatabase();
        List<T> models = new ArrayList<>();
        Cursor cursor = wrapper.getDatabase().rawQuery(getQuery(), getArgs());
        try {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String getQuery() {
        String query = "SELECT " + columns + " FROM " + modelAdapter.getTableName();
        return conditionGroup == null ? query : query + " WHERE " + conditionGroup.getQuery();
    }

    private String[] getArgs() {
        return conditionGroup == null ? null : conditionGroup.getArgs();
    }
}
