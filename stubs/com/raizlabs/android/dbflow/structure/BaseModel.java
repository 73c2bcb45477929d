package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow's BaseModel, which no registry serves: a row that saves and deletes itself
 * through its table's ModelAdapter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseModel {

    public void save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        adapter.save(this);
    }

    public void delete() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        adapter.delete(this);
    }
}
