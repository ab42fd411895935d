/*
 * Stand-in for LitePal's FluentQuery (org.litepal, not served by any registry): the query that
 * LitePal.where(conditions) starts.
 */
package org.litepal;

import org.litepal.crud.Orm;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Orm.find(modelClass, conditions);
    }
}
