/*
 * Wraps one LiteOrm database file, all_data.db, behind a lazily created shared instance that init
 * returns. Every method reaches the ORM through lite(), which opens the database on first use,
 * with logging tied to AppConfig's debug flag. Each wrapper catches any Exception and prints it
 * instead of throwing, so callers see a failure only in the return value: queries give null,
 * deletes give -1, and saves and updates return nothing either way. Where-clauses take ?
 * placeholders that are bound from the value array.
 */
package com.telbetro.smartchargepile.util;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.AppConfig;

import java.util.List;

/*
使用方法：
    LiteDB.init().save(User user);
 */
public class LiteDB {
    private static LiteDB liteDB;

    public LiteOrm liteOrm;

    public static LiteDB init() {
        if (liteDB == null) {
            liteDB = new LiteDB();
        }
        return liteDB;
    }

    /**
     * The constructor is public, so code can build a separate instance with its own LiteOrm
     * instead of using the shared one from init.
     */
    public LiteDB() {
        lite();
    }

    public LiteOrm lite() {
        if (liteOrm == null) {
            // Opens a cascade instance on the application context; later calls return this same
            // object.
            liteOrm = LiteOrm.newCascadeInstance(App.getInstance(), "all_data.db");
            liteOrm.setDebugged(AppConfig.get().isDebug()); // open the log
        }
        return liteOrm;
    }

    public <T> void save(T t) {
        try {
            lite().save(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void save(List<T> ts) {
        try {
            lite().save(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> List<T> getAll(Class<T> tClass) {
        try {
            return lite().query(tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * tableName is handed to appendOrderDescBy as the sort key, so the results come back in
     * descending order of that column.
     */
    public <T> List<T> getAllByDesc(Class<T> tClass, String tableName) {
        try {
            return lite().query(new QueryBuilder(tClass).appendOrderDescBy(tableName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the clause fieldName=?, so value should hold one element to bind; for example, ("id",
     * new Object[]{5}) queries id=5.
     */
    public <T> List<T> getByField(Class<T> tClass, String fieldName, Object[] value) {
        try {
            return lite().query(new QueryBuilder(tClass).where(fieldName + "=?", value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same clause as getByField, narrowed by limit(start, length); for example, start 20 and
     * length 10 ask for the ten rows after the first twenty.
     */
    public <T> List<T> getByFieldLength(Class<T> tClass, String fieldName, Object[] value, int start, int length) {
        try {
            return lite().query(new QueryBuilder(tClass).where(fieldName + "=?", value).limit(start, length));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * whereCause is raw SQL whose ? placeholders are matched in order to the entries of value.
     */
    public <T> List<T> getByWhere(Class<T> tClass, String whereCause, Object[] value) {
        try {
            return lite().query(new QueryBuilder(tClass).where(whereCause, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> getByWhereDesc(Class<T> tClass, String whereCause, Object[] value, String tableName) {
        try {
            return lite().query(new QueryBuilder(tClass).where(whereCause, value).appendOrderDescBy(tableName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> getByWhereAsc(Class<T> tClass, String whereCause, Object[] value, String tableName) {
        try {
            return lite().query(new QueryBuilder(tClass).where(whereCause, value).appendOrderAscBy(tableName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> getByWhereLength(Class<T> tClass, String whereCause, Object[] value, int start, int length) {
        try {
            return lite().query(new QueryBuilder(tClass).where(whereCause, value).limit(start, length));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> void deleteAll(Class<T> tClass) {
        try {
            lite().deleteAll(tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ORM's delete result, or -1 when it throws, so -1 marks a failure.
     */
    public <T> int deleteByField(Class<T> tClass, String fieldName, Object[] value) {
        try {
            return lite().delete(new WhereBuilder(tClass).where(fieldName + "=?", value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public <T> int deleteByWhere(Class<T> tClass, String whereCause, Object[] value) {
        try {
            return lite().delete(new WhereBuilder(tClass).where(whereCause, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Uses ConflictAlgorithm.Replace, while updateALL uses the ORM's default list update.
     */
    public <T> void update(T t) {
        try {
            lite().update(t, ConflictAlgorithm.Replace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void updateALL(List<T> ts) {
        try {
            lite().update(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if init has never run; an instance built directly with new is not reached by
     * this method.
     */
    public static void close() {
        try {
            if (liteDB != null && liteDB.liteOrm != null) {
                liteDB.liteOrm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
