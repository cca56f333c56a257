package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of names kept in SQLite: add one, rename, clear, and read them all in the order added.
 * Each call opens the database and closes it again.
 */
public class SeekSQL {

    /** The key of the name in each row map that query returns. */
    public static final String NAME = "name";
    private static final String TABLE = "seek";

    private final Helper mHelper;

    public SeekSQL(Context context) {
        mHelper = new Helper(context.getApplicationContext());
    }

    public void insert(String name) {
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        try {
            mHelper.getWritableDatabase().insert(TABLE, null, values);
        } finally {
            mHelper.close();
        }
    }

    /** Removes every row. */
    public void delete() {
        try {
            mHelper.getWritableDatabase().delete(TABLE, null, null);
        } finally {
            mHelper.close();
        }
    }

    /** Renames the rows named where to name. */
    public void update(String where, String name) {
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        try {
            mHelper.getWritableDatabase().update(TABLE, values, NAME + "=?", new String[]{where});
        } finally {
            mHelper.close();
        }
    }

    public List<Map<String, Object>> query() {
        List<Map<String, Object>> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{NAME},
                    null, null, null, null, "_id");
            while (cursor.moveToNext()) {
                Map<String, Object> row = new HashMap<>();
                row.put(NAME, cursor.getString(0));
                list.add(row);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mHelper.close();
        }
        return list;
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "seek.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
