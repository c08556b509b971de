// Stand-in for com.tencent.component.db.sqlite.Selector, outside code: the WHERE part of an
// EntityManager query, with its values passed as parameters.
package com.tencent.component.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {

    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    public static Selector create() {
        return new Selector();
    }

    /** Adds "column operator ?" with value as its parameter; several conditions are joined with AND. */
    public Selector where(String column, String operator, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('"').append(column).append("\" ").append(operator).append(" ?");
        args.add(value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value));
        return this;
    }

    /** The condition text, or null when there is none. */
    public String getWhereClause() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }
}
