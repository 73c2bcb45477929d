package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's ConditionGroup, which no registry serves: conditions joined by AND, as a
 * where clause with its parameters.
 */
public class ConditionGroup {

    private final StringBuilder query = new StringBuilder();

    private final List<String> args = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(Condition condition) {
        if (query.length() > 0) {
            query.append(" AND ");
        }
        query.append(condition.query);
        args.add(condition.arg);
        return this;
    }

    public String getQuery() {
        return query.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
