/*
 * Stand-in for LitePal (org.litepal, not served by any registry): the entry point of the small ORM in
 * org.litepal.crud.Orm. Conditions are a where clause with ? placeholders followed by its values,
 * e.g. where("shoppcarId = ? and userId= ?", id, uid); column names are the models' field names.
 * Tables are made on first use, so no litepal.xml is read.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.Orm;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Orm.init(context);
    }

    public static SQLiteDatabase getDatabase() {
        return Orm.db();
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return Orm.find(modelClass);
        }
        StringBuilder in = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ", ?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(')').toString();
        return Orm.find(modelClass, conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Orm.find(modelClass);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Orm.deleteAll(modelClass, conditions);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
