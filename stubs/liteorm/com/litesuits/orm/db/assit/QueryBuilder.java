/*
 * Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm.db.assit), which no registry serves: a
 * WHERE clause, an ordering and a limit for LiteOrm.query; the limit is bound as values too.
 */
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final WhereBuilder whereBuilder;
    private final StringBuilder order = new StringBuilder();
    private Object[] limitArgs = new Object[0];

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        order.append(order.length() == 0 ? " ORDER BY " : ", ").append(term);
        return this;
    }

    /**
     * Skips start rows and keeps at most length.
     */
    public QueryBuilder<T> limit(int start, int length) {
        limitArgs = new Object[]{length, start};
        return this;
    }

    /**
     * For LiteOrm: the model class whose rows are read.
     */
    public Class<T> getQueryClass() {
        return queryClass;
    }

    /**
     * For LiteOrm: what follows "SELECT * FROM table".
     */
    public String getSqlTail() {
        return whereBuilder.getSqlTail() + order + (limitArgs.length > 0 ? " LIMIT ? OFFSET ?" : "");
    }

    /**
     * For LiteOrm: the values of the tail's placeholders, in order.
     */
    public Object[] getArgs() {
        Object[] whereArgs = whereBuilder.getArgs();
        Object[] args = new Object[whereArgs.length + limitArgs.length];
        System.arraycopy(whereArgs, 0, args, 0, whereArgs.length);
        System.arraycopy(limitArgs, 0, args, whereArgs.length, limitArgs.length);
        return args;
    }
}
