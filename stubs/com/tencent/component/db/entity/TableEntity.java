// Stand-in for com.tencent.component.db.entity.TableEntity, outside code: what a @Table class looks
// like as a table (name, version, @Id and @Column fields), read by reflection, and the move of its
// values into and out of rows. Kept per table name until remove(tableName).
package com.tencent.component.db.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public class TableEntity {

    private static final Map<String, TableEntity> tables = new HashMap<String, TableEntity>();

    private final String tableName;
    private final int version;
    private final Field idField;
    private final boolean autoIncrement;
    /** The id field first, then the @Column fields. */
    private final List<Field> fields = new ArrayList<Field>();
    /** Paths of the databases where the table has been created and its version checked. */
    private final Set<String> checkedDatabases = new HashSet<String>();

    private TableEntity(Class<?> type, String tableName) {
        this.tableName = tableName;
        Table table = type.getAnnotation(Table.class);
        this.version = table != null ? table.version() : 1;
        Field id = null;
        List<Field> columns = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.isAnnotationPresent(Id.class)) {
                    id = field;
                } else if (field.isAnnotationPresent(Column.class)) {
                    columns.add(field);
                } else {
                    continue;
                }
                field.setAccessible(true);
                sqlType(field);
            }
        }
        if (id == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Id field");
        }
        this.idField = id;
        this.autoIncrement = id.getAnnotation(Id.class).strategy() == Id.AUTO_INCREMENT;
        if (autoIncrement && !"INTEGER".equals(sqlType(id))) {
            throw new IllegalArgumentException(type.getName() + ": an auto-increment @Id must be a whole number");
        }
        fields.add(id);
        fields.addAll(columns);
    }

    /** The table of type stored under tableName. */
    public static synchronized TableEntity get(Class<?> type, String tableName) {
        TableEntity entity = tables.get(tableName);
        if (entity == null) {
            entity = new TableEntity(type, tableName);
            tables.put(tableName, entity);
        }
        return entity;
    }

    /** Forgets the table (for instance once it has been dropped), so its next use creates it again. */
    public static synchronized void remove(String tableName) {
        tables.remove(tableName);
    }

    public String getTableName() {
        return tableName;
    }

    public int getVersion() {
        return version;
    }

    public synchronized boolean isChecked(String databasePath) {
        return checkedDatabases.contains(databasePath);
    }

    public synchronized void setChecked(String databasePath) {
        checkedDatabases.add(databasePath);
    }

    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName).append("\" (");
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('"').append(field.getName()).append("\" ").append(sqlType(field));
            if (field == idField) {
                sql.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    /** True when the database is to assign the entity's key: an auto-increment key still 0 or null. */
    public boolean needsGeneratedId(Object entity) throws IllegalAccessException {
        if (!autoIncrement) {
            return false;
        }
        Object value = idField.get(entity);
        return value == null || ((Number) value).longValue() == 0L;
    }

    public void setGeneratedId(Object entity, long rowId) throws IllegalAccessException {
        Class<?> type = idField.getType();
        if (type == int.class || type == Integer.class) {
            idField.set(entity, (int) rowId);
        } else {
            idField.set(entity, rowId);
        }
    }

    /** The entity's field values by column name; without the key when the database is to assign it. */
    public ContentValues toContentValues(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        boolean skipId = needsGeneratedId(entity);
        for (Field field : fields) {
            if (field == idField && skipId) {
                continue;
            }
            String name = field.getName();
            Object value = field.get(entity);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof ByteString) {
                values.put(name, ((ByteString) value).toByteArray());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    /** A new entity (by its no-argument constructor) holding the cursor's current row. */
    public <T> T fromCursor(Cursor cursor, Class<T> type) throws ReflectiveOperationException {
        T entity = type.getDeclaredConstructor().newInstance();
        for (Field field : fields) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0) {
                continue;
            }
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    field.set(entity, null);
                }
            } else if (t == int.class || t == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (t == long.class || t == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else if (t == short.class || t == Short.class) {
                field.set(entity, cursor.getShort(index));
            } else if (t == byte.class || t == Byte.class) {
                field.set(entity, (byte) cursor.getInt(index));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(entity, cursor.getInt(index) != 0);
            } else if (t == float.class || t == Float.class) {
                field.set(entity, cursor.getFloat(index));
            } else if (t == double.class || t == Double.class) {
                field.set(entity, cursor.getDouble(index));
            } else if (t == String.class) {
                field.set(entity, cursor.getString(index));
            } else if (t == byte[].class) {
                field.set(entity, cursor.getBlob(index));
            } else if (t == ByteString.class) {
                field.set(entity, ByteString.of(cursor.getBlob(index)));
            }
        }
        return entity;
    }

    private static String sqlType(Field field) {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        if (t == byte[].class || t == ByteString.class) {
            return "BLOB";
        }
        throw new IllegalArgumentException("no column type for field " + field.getName() + " of type " + t.getName());
    }
}
