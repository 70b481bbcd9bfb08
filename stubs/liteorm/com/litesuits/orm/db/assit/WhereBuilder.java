/*
 * Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm.db.assit), which no registry serves: the
 * table (by its model class) and the WHERE clause, with its values, that LiteOrm.delete binds.
 * Values beyond the clause's placeholders are not bound (util/LiteDB relies on that).
 */
package com.litesuits.orm.db.assit;

import java.util.Arrays;

public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private Object[] whereArgs = new Object[0];

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /**
     * The clause as SQL with a ? for each value.
     */
    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs != null ? whereArgs : new Object[0];
        return this;
    }

    /**
     * For LiteOrm: the model class whose table is meant.
     */
    public Class<?> getTableClass() {
        return tableClass;
    }

    /**
     * For LiteOrm: " WHERE clause", or "" when none is set.
     */
    public String getSqlTail() {
        return where != null && !where.isEmpty() ? " WHERE " + where : "";
    }

    /**
     * For LiteOrm: the values bound to the clause's placeholders, in order, one for each.
     */
    public Object[] getArgs() {
        int marks = 0;
        char quote = 0;
        for (int i = 0; where != null && i < where.length(); i++) {
            char c = where.charAt(i);
            if (quote != 0) {
                quote = c == quote ? 0 : quote;
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == '?') {
                marks++;
            }
        }
        return Arrays.copyOf(whereArgs, Math.min(marks, whereArgs.length));
    }
}
