/*
 * Keeps the search history in one SQLite table of keyword and category rows keyed by an
 * AUTOINCREMENT _id. insert deletes any row with the same keyword and category before adding the
 * new one, so each pair appears once, and query sorts by _id descending to return the latest
 * search first. Every method closes the helper in finally, so the database is opened again on the
 * next call.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history kept in SQLite: each search (keyword and category) once, newest first. Each
 * call opens the database and closes it again.
 */
public class SQLKeyWord {

    private static final String TABLE = "keyword";
    private static final String KEYWORD = "keyword";
    private static final String SEARCH_ID = "search_id";

    private final Helper mHelper;

    public SQLKeyWord(Context context) {
        // The helper keeps the application context rather than the caller's.
        mHelper = new Helper(context.getApplicationContext());
    }

    /** Records a search; the same keyword in the same category moves to the top instead of repeating. */
    public void insert(KeyWordBean bean) {
        ContentValues values = new ContentValues();
        values.put(KEYWORD, bean.getKeyword());
        values.put(SEARCH_ID, bean.getSearch_id());
        try {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            // Deleting first moves a repeated search to the newest _id: "shoes" in category 2
            // stored as _id 4 is deleted and inserted again with a higher _id, at the top.
            db.delete(TABLE, KEYWORD + "=? AND " + SEARCH_ID + "=?",
                    new String[]{bean.getKeyword(), bean.getSearch_id()});
            db.insert(TABLE, null, values);
        } finally {
            mHelper.close();
        }
    }

    /** Clears the whole history. */
    public void delete() {
        try {
            mHelper.getWritableDatabase().delete(TABLE, null, null);
        } finally {
            mHelper.close();
        }
    }

    /** The history, newest search first. */
    public List<KeyWordBean> query() {
        List<KeyWordBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{KEYWORD, SEARCH_ID},
                    null, null, null, null, "_id DESC");
            while (cursor.moveToNext()) {
                KeyWordBean bean = new KeyWordBean();
                // Indexes 0 and 1 follow the order of the projected columns.
                bean.setKeyword(cursor.getString(0));
                bean.setSearch_id(cursor.getString(1));
                list.add(bean);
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
            super(context, "keyword.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when keyword.db is first created.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEYWORD + " TEXT, " + SEARCH_ID + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
