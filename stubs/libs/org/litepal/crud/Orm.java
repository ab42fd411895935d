/*
 * Part of the stand-in for LitePal (org.litepal, not served by any registry): the small ORM under
 * LitePal and LitePalSupport, over the framework's SQLiteDatabase. Not an API of the library.
 * One table per model class (named after the class), made on first use from the class's own
 * non-static, non-transient fields of type String, int/long/double/float/boolean and their boxed
 * types (other types are not stored), plus an "id" column (autoincrement) that is written back into
 * the object and into a field named id or _id (int or long) if the class has one.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Orm {
    /**
     * The database file name is fixed in this stub, unlike LitePal, which takes it from the dbname
     * set in litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteDatabase sDb;
    private static final Set<String> sCreated = new HashSet<>();
    private static final Map<Class<?>, List<Field>> sColumns = new HashMap<>();

    private Orm() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        sDb = null;
        sCreated.clear();
    }

    public static synchronized SQLiteDatabase db() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (sDb == null || !sDb.isOpen()) {
            sDb = sContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            sCreated.clear();
        }
        return sDb;
    }

    /** The table of the class, created if it isn't there yet. */
    private static synchronized String table(Class<?> type) {
        SQLiteDatabase db = db();
        String name = type.getSimpleName();
        if (!sCreated.contains(name)) {
            // CREATE TABLE IF NOT EXISTS leaves a table from an earlier run as it is, so a field
            // added to a model later gets no column: find skips that field because getColumnIndex
            // gives -1. This differs from LitePal, which upgrades its tables when the version in
            // litepal.xml goes up.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            sCreated.add(name);
        }
        return name;
    }

    private static synchronized List<Field> columns(Class<?> type) {
        List<Field> list = sColumns.get(type);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || sqlType(f.getType()) == null || isIdName(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            sColumns.put(type, list);
        }
        return list;
    }

    private static boolean isIdName(String name) {
        return name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id");
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (!Modifier.isStatic(f.getModifiers()) && isIdName(f.getName())
                        && (t == int.class || t == long.class || t == Integer.class || t == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        // A null type leaves the field out of the table, so Date, short, char and byte fields and
        // fields that hold other models are not stored, unlike LitePal, which stores Date values
        // and keeps model-typed fields as associations.
        return null;
    }

    /** The column values of the object; with onlyChanged, only the fields that differ from a new instance's. */
    private static ContentValues values(LitePalSupport obj, boolean onlyChanged) {
        ContentValues values = new ContentValues();
        Object fresh = onlyChanged ? newInstance(obj.getClass()) : null;
        try {
            for (Field f : columns(obj.getClass())) {
                Object v = f.get(obj);
                if (onlyChanged && (v == null ? f.get(fresh) == null : v.equals(f.get(fresh)))) {
                    continue;
                }
                String key = "\"" + f.getName() + "\"";
                if (v == null) {
                    values.putNull(key);
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1 : 0);
                } else if (v instanceof String) {
                    values.put(key, (String) v);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(key, ((Number) v).doubleValue());
                } else {
                    values.put(key, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A new row object: through the constructor with the fewest parameters, given default values. */
    private static <T> T newInstance(Class<T> type) {
        Constructor<?> best = null;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor in " + type.getName());
        }
        Class<?>[] params = best.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = defaultValue(params[i]);
        }
        try {
            best.setAccessible(true);
            return type.cast(best.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return '\0';
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        if (t == short.class) {
            return (short) 0;
        }
        return 0;
    }

    private static void setId(LitePalSupport obj, long id) {
        obj.baseObjId = id;
        Field f = idField(obj.getClass());
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            f.set(obj, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean save(LitePalSupport obj) {
        String table = table(obj.getClass());
        ContentValues values = values(obj, false);
        if (obj.baseObjId > 0) {
            db().update("\"" + table + "\"", values, "id = ?", new String[]{String.valueOf(obj.baseObjId)});
            return true;
        }
        long id = db().insert("\"" + table + "\"", null, values);
        if (id == -1) {
            return false;
        }
        setId(obj, id);
        return true;
    }

    static synchronized int updateAll(LitePalSupport obj, String... conditions) {
        String table = table(obj.getClass());
        ContentValues values = values(obj, true);
        if (values.size() == 0) {
            return 0;
        }
        return db().update("\"" + table + "\"", values, where(conditions), args(conditions));
    }

    public static synchronized int deleteAll(Class<?> type, String... conditions) {
        return db().delete("\"" + table(type) + "\"", where(conditions), args(conditions));
    }

    public static synchronized <T> List<T> find(Class<T> type, String... conditions) {
        Cursor cursor = db().query("\"" + table(type) + "\"", null, where(conditions), args(conditions),
                null, null, "id");
        List<T> rows = new ArrayList<>();
        try {
            List<Field> columns = columns(type);
            while (cursor.moveToNext()) {
                T row = newInstance(type);
                for (Field f : columns) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0) {
                        f.set(row, read(cursor, i, f.getType()));
                    }
                }
                setId((LitePalSupport) row, cursor.getLong(cursor.getColumnIndex("id")));
                rows.add(row);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return t.isPrimitive() ? defaultValue(t) : null;
        }
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        return c.getDouble(i);
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
