/*
 * Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: save, query, update and
 * delete of plain model objects, as util/LiteDB calls them, over android.database.sqlite.
 * Each model class gets a table (its full name with '_' for '.') made on first use, with a column
 * for each of its fields and its superclasses' (static and transient ones left out): numbers and
 * booleans as INTEGER or REAL, byte[] as BLOB, strings, chars and enums as TEXT, and any other
 * value (a list, a nested object) as its JSON text, so what an object holds is saved with it.
 * A field named "id" is the primary key; an int or long id that is 0 (or null) on save is given
 * the new row's id. Every value is bound as a parameter.
 */
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private boolean debugged;

    private LiteOrm(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made per model class on first use
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The ORM on the database file name in the app's database folder (opened again after close).
     */
    public static LiteOrm newCascadeInstance(Context context, String name) {
        return new LiteOrm(context, name);
    }

    /**
     * Logs every statement and its values when on.
     */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /**
     * Inserts the object, replacing the row with the same id; returns the row id.
     */
    public long save(Object entity) {
        try {
            Table table = table(entity.getClass());
            Object id = table.id != null ? table.id.get(entity) : null;
            // Any int or long id of 0 or null is filled from the new row id, whereas LiteOrm
            // assigns a key only where its @PrimaryKey annotation asks for auto-increment.
            boolean newId = table.autoId && (id == null || ((Number) id).longValue() == 0);
            List<String> names = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Field field : table.columns) {
                if (!(newId && field == table.id)) {
                    names.add('"' + field.getName() + '"');
                    values.add(value(field, entity));
                }
            }
            String marks = String.join(",", Collections.nCopies(names.size(), "?"));
            long rowId;
            try (SQLiteStatement statement = statement("INSERT OR REPLACE INTO " + table.name
                    + " (" + String.join(",", names) + ") VALUES (" + marks + ")", values.toArray())) {
                rowId = statement.executeInsert();
            }
            if (newId && rowId != -1) {
                Class<?> type = table.id.getType();
                table.id.set(entity, type == long.class || type == Long.class ? (Object) rowId : (Object) (int) rowId);
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Saves each object in one transaction; returns how many were saved.
     */
    public <T> int save(Collection<T> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (T entity : collection) {
                save(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return collection.size();
    }

    public <T> ArrayList<T> query(Class<T> type) {
        return query(new QueryBuilder<>(type));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        Table table = table(type);
        String sql = "SELECT * FROM " + table.name + builder.getSqlTail();
        Object[] args = builder.getArgs();
        log(sql, args);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : table.columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        read(cursor, index, field, entity);
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Updates the row with the object's id, resolving a clash (on another unique key) by the
     * algorithm; returns the rows changed.
     */
    public int update(Object entity, ConflictAlgorithm algorithm) {
        return update(entity, "UPDATE OR " + algorithm.name().toUpperCase() + " ");
    }

    /**
     * Updates each object's row in one transaction; returns the rows changed.
     */
    public <T> int update(Collection<T> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                count += update(entity, "UPDATE ");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private int update(Object entity, String verb) {
        Table table = table(entity.getClass());
        if (table.id == null) {
            throw new IllegalArgumentException(entity.getClass().getName() + " has no id field to update by");
        }
        try {
            List<String> sets = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Field field : table.columns) {
                if (field != table.id) {
                    sets.add('"' + field.getName() + "\"=?");
                    values.add(value(field, entity));
                }
            }
            values.add(value(table.id, entity));
            try (SQLiteStatement statement = statement(verb + table.name + " SET " + String.join(",", sets)
                    + " WHERE \"id\"=?", values.toArray())) {
                return statement.executeUpdateDelete();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Deletes the rows the builder's clause matches; returns how many.
     */
    public int delete(WhereBuilder where) {
        Table table = table(where.getTableClass());
        try (SQLiteStatement statement = statement("DELETE FROM " + table.name + where.getSqlTail(), where.getArgs())) {
            return statement.executeUpdateDelete();
        }
    }

    public <T> int deleteAll(Class<T> type) {
        try (SQLiteStatement statement = statement("DELETE FROM " + table(type).name, new Object[0])) {
            return statement.executeUpdateDelete();
        }
    }

    /**
     * Closes the database; the next call opens it again.
     */
    public void close() {
        helper.close();
    }

    private static final class Table {
        final String name;
        final List<Field> columns = new ArrayList<>();
        Field id;
        boolean autoId;

        Table(Class<?> type) {
            name = '"' + type.getName().replace('.', '_') + '"';
            List<String> names = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || names.contains(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    names.add(field.getName());
                    columns.add(field);
                    if (field.getName().equals("id")) {
                        id = field;
                        Class<?> t = field.getType();
                        autoId = t == int.class || t == long.class || t == Integer.class || t == Long.class;
                    }
                }
            }
        }
    }

    private synchronized Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(type);
            List<String> columns = new ArrayList<>();
            for (Field field : table.columns) {
                columns.add('"' + field.getName() + "\" " + sqlType(field.getType())
                        + (field == table.id ? " PRIMARY KEY" : ""));
            }
            // A table made earlier is kept as it is, so fields added to a model later get no
            // column here; LiteOrm checks an existing table and adds the missing columns.
            String sql = "CREATE TABLE IF NOT EXISTS " + table.name + " (" + String.join(", ", columns) + ")";
            log(sql, null);
            helper.getWritableDatabase().execSQL(sql);
            tables.put(type, table);
        }
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class || type == byte.class || type == Byte.class
                || type == short.class || type == Short.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return type == byte[].class ? "BLOB" : "TEXT";
    }

    private static boolean plain(Class<?> type) {
        return !sqlType(type).equals("TEXT") || type == String.class || type == char.class
                || type == Character.class || type.isEnum();
    }

    /**
     * The field's value as it is bound: other than plain values, its JSON text.
     */
    private static Object value(Field field, Object entity) throws IllegalAccessException {
        Object value = field.get(entity);
        // Lists and nested objects go into the same row as JSON text, whereas LiteOrm's cascade
        // instance keeps objects related through its mapping annotations in their own tables,
        // linked by mapping tables.
        return value == null || plain(field.getType()) ? value : JSON.toJSONString(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void read(Cursor cursor, int index, Field field, Object entity) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
            return;
        }
        Object value;
        if (type == boolean.class || type == Boolean.class) {
            value = cursor.getLong(index) != 0;
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else if (type == byte[].class) {
            value = cursor.getBlob(index);
        } else if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            value = text.isEmpty() ? '\0' : text.charAt(0);
        } else if (type.isEnum()) {
            value = Enum.valueOf((Class) type, cursor.getString(index));
        } else {
            value = JSON.parseObject(cursor.getString(index), field.getGenericType());
        }
        field.set(entity, value);
    }

    private SQLiteStatement statement(String sql, Object[] args) {
        log(sql, args);
        SQLiteStatement statement = helper.getWritableDatabase().compileStatement(sql);
        bind(statement, args);
        return statement;
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) arg ? 1 : 0);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) arg);
            } else if (arg instanceof Enum) {
                program.bindString(i + 1, ((Enum<?>) arg).name());
            } else {
                program.bindString(i + 1, arg.toString());
            }
        }
    }

    private void log(String sql, Object[] args) {
        if (debugged) {
            Log.d(TAG, args != null && args.length > 0 ? sql + " " + Arrays.toString(args) : sql);
        }
    }
}
