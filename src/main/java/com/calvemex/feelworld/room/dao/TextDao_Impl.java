/*
 * Implements TextDao with handwritten SQL: reads go through query, which maps each cursor row to a
 * TextEntity, and writes share bindText's order of title, content and time. update and delete go
 * through write, which binds the id as the last parameter.
 */
package com.calvemex.feelworld.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calvemex.feelworld.room.entity.TextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u0.l_2;

/**
 * TextDao over the database's open helper. Every value goes to SQLite as a bound parameter, and every
 * write runs in a transaction, so the invalidation tracker hears of it.
 */
public final class TextDao_Impl implements TextDao {
    private final l_2 database;

    public TextDao_Impl(l_2 database) {
        this.database = database;
    }

    @Override
    public TextEntity getById(long id) {
        // When no row has the id the result is null.
        List<TextEntity> found = query("SELECT * FROM `TextEntity` WHERE `id` = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<TextEntity> getAll() {
        return query("SELECT * FROM `TextEntity`", null);
    }

    @Override
    public long insert(TextEntity text) {
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.getOpenHelper().E()
                    .compileStatement("INSERT INTO `TextEntity` (`title`,`content`,`time`) VALUES (?,?,?)");
            bindText(statement, text);
            // executeInsert returns the new row id, or -1 on failure.
            long id = statement.executeInsert();
            // The transaction commits at endTransaction only because it was marked successful
            // here; a throw before this point rolls it back.
            database.setTransactionSuccessful();
            // The entity gets its id only after a successful insert.
            text.setId(id);
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(TextEntity text) {
        // Parameters 1 to 3 are title, content and time, and 4 is the id.
        write("UPDATE `TextEntity` SET `title` = ?,`content` = ?,`time` = ? WHERE `id` = ?", text, 4);
    }

    @Override
    public void delete(TextEntity text) {
        // With idIndex 1 the fields are not bound; the id is the only parameter.
        write("DELETE FROM `TextEntity` WHERE `id` = ?", text, 1);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** Runs a statement whose last parameter, at idIndex, is the text's id; the others are its fields. */
    private void write(String sql, TextEntity text, int idIndex) {
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.getOpenHelper().E().compileStatement(sql);
            if (idIndex > 1) {
                bindText(statement, text);
            }
            // getId unboxes here, so a text that was never inserted, with a null id, throws
            // NullPointerException and the transaction rolls back.
            statement.bindLong(idIndex, text.getId());
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static void bindText(SQLiteStatement statement, TextEntity text) {
        // bindString rejects null, so a null title or content throws.
        statement.bindString(1, text.getTitle());
        statement.bindString(2, text.getContent());
        statement.bindLong(3, text.getTime());
    }

    private List<TextEntity> query(String sql, String[] args) {
        List<TextEntity> result = new ArrayList<>();
        // The cursor is closed by try-with-resources even when a column lookup throws.
        try (Cursor cursor = database.getOpenHelper().E().I(sql, args)) {
            // Column indexes are looked up once by name, so the select's column order does not
            // matter; a missing column throws IllegalArgumentException.
            int title = cursor.getColumnIndexOrThrow("title");
            int content = cursor.getColumnIndexOrThrow("content");
            int time = cursor.getColumnIndexOrThrow("time");
            int id = cursor.getColumnIndexOrThrow("id");
            while (cursor.moveToNext()) {
                TextEntity text = new TextEntity(cursor.getString(title), cursor.getString(content), cursor.getLong(time));
                text.setId(cursor.getLong(id));
                result.add(text);
            }
        }
        return result;
    }
}
