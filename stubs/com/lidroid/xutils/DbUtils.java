// Small working replacement of xUtils 2's DbUtils (com.lidroid.xutils), which no registry serves:
// only the calls the app's db tables make. Each table keeps its rows (the entity's fields, by
// name) in one JSON file per database, not in SQLite: Android's SQLite does not load under
// Robolectric on Linux Arm, where the tests run too.
package com.lidroid.xutils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tables of entities. A row is found by column values given as pairs: ("grade_id", 3, "volume", 1).
 * The id is the field marked {@code @Id}, else a field named "id"; a numeric id without
 * {@code @NoAutoIncrement} is given the next free number when it is 0.
 */
public class DbUtils {

    private static final Map<String, DbUtils> databases = new HashMap<>();

    private final Gson gson = new Gson();
    private final File file;
    private final JsonObject tables;

    private DbUtils(File file) {
        this.file = file;
        JsonObject read = null;
        try {
            if (file.exists()) {
                // The file is read only when create first meets this path, and the instance is
                // cached after that. Later changes to the file made outside this object are not
                // seen, unlike in a SQLite database.
                read = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        tables = read != null ? read : new JsonObject();
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        File file = context.getDatabasePath(dbName);
        DbUtils db = databases.get(file.getPath());
        if (db == null) {
            db = new DbUtils(file);
            databases.put(file.getPath(), db);
        }
        return db;
    }

    public synchronized void save(Object entity) throws DbException {
        insert(entity);
        write();
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        if (entities == null) return;
        for (Object entity : entities) {
            insert(entity);
        }
        write();
    }

    /**
     * Replaces the row with the entity's id, or adds the entity when it has no id yet.
     */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        upsert(entity);
        write();
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null) return;
        for (Object entity : entities) {
            upsert(entity);
        }
        write();
    }

    public synchronized <T> List<T> findAll(Class<T> type, Object... where) throws DbException {
        List<T> found = new ArrayList<>();
        for (JsonElement row : rows(type)) {
            if (matches(row.getAsJsonObject(), where)) {
                found.add(gson.fromJson(row, type));
            }
        }
        return found;
    }

    public synchronized <T> T findFirst(Class<T> type, Object... where) throws DbException {
        List<T> found = findAll(type, where);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Deletes the matching rows; with no pairs, every row of the table.
     */
    public synchronized void delete(Class<?> type, Object... where) throws DbException {
        for (Iterator<JsonElement> it = rows(type).iterator(); it.hasNext(); ) {
            if (matches(it.next().getAsJsonObject(), where)) {
                it.remove();
            }
        }
        write();
    }

    private void insert(Object entity) throws DbException {
        Field id = idField(entity.getClass());
        JsonArray rows = rows(entity.getClass());
        if (id != null && id.getAnnotation(NoAutoIncrement.class) == null) {
            // The next id is one more than the largest id stored now, so the ids of deleted rows
            // can come back. With rows 1, 2 and 3, deleting 3 and saving again gives 3, where the
            // SQLite AUTOINCREMENT key that xUtils 2 creates for such ids would give 4.
            long next = 1;
            for (JsonElement row : rows) {
                JsonElement value = row.getAsJsonObject().get(id.getName());
                if (value != null) next = Math.max(next, value.getAsLong() + 1);
            }
            try {
                if (id.getType() == int.class) {
                    id.setInt(entity, (int) next);
                } else if (id.getType() == long.class) {
                    id.setLong(entity, next);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
        rows.add(gson.toJsonTree(entity));
    }

    private void upsert(Object entity) throws DbException {
        Field id = idField(entity.getClass());
        JsonObject row = gson.toJsonTree(entity).getAsJsonObject();
        JsonElement key = id == null ? null : row.get(id.getName());
        if (key == null || (id.getAnnotation(NoAutoIncrement.class) == null && key.getAsLong() == 0)) {
            insert(entity);
            return;
        }
        for (Iterator<JsonElement> it = rows(entity.getClass()).iterator(); it.hasNext(); ) {
            if (key.equals(it.next().getAsJsonObject().get(id.getName()))) {
                it.remove();
            }
        }
        rows(entity.getClass()).add(row);
    }

    private boolean matches(JsonObject row, Object[] where) {
        for (int i = 0; i + 1 < where.length; i += 2) {
            if (!gson.toJsonTree(where[i + 1]).equals(row.get((String) where[i]))) {
                return false;
            }
        }
        return true;
    }

    private JsonArray rows(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        String name = table != null && !table.name().isEmpty() ? table.name() : type.getName().replace('.', '_');
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    private static Field idField(Class<?> type) {
        Field named = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(Id.class) != null) {
                    field.setAccessible(true);
                    return field;
                }
                // Without @Id, only a field named id is taken; xUtils 2 also takes a field named
                // _id.
                if (named == null && field.getName().equals("id")) {
                    named = field;
                }
            }
        }
        if (named != null) named.setAccessible(true);
        return named;
    }

    /**
     * Every change writes all tables of the database to the file again, where SQLite would change
     * only the rows touched. The file is replaced only once the temporary copy has been fully
     * written.
     */
    private void write() throws DbException {
        File part = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(part), StandardCharsets.UTF_8)) {
            gson.toJson(tables, out);
        } catch (IOException e) {
            throw new DbException(e);
        }
        if (!part.renameTo(file)) {
            throw new DbException(new IOException("Cannot write " + file));
        }
    }
}
