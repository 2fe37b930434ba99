/*
 * SQLite store for two things: which news ids have been read and which items the user collected.
 * Every instance opens the writable database through one shared open helper, which creates both
 * tables on first use. Read marks are plain integer ids, while collected items are whole rows
 * keyed by their text id and listed newest first.
 */
package com.veldavo.activity.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldavo.activity.app.App;
import com.veldavo.activity.model.bean.RealmLikeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the read marks and the collected items, on SQLite.
 */
public class RealmHelper {
    private static final String DB_NAME = "veldavo.db";
    private static final String TABLE_READ = "news_read";
    private static final String TABLE_LIKE = "news_like";

    /**
     * Shared by all instances; helper() rebuilds it when asked for a different context.
     */
    private static DbOpenHelper sHelper;
    private final SQLiteDatabase mDatabase;

    public RealmHelper() {
        // Opening the writable database can create the file and its tables, so constructing this
        // does disk work on the calling thread.
        mDatabase = helper(App.getAppContext()).getWritableDatabase();
    }

    /**
     * One open helper for the app's context.
     */
    private static synchronized DbOpenHelper helper(Context context) {
        // Compared by identity: a new helper is made only when none exists or the context differs
        // from the one it was built with.
        if (sHelper == null || sHelper.mContext != context) {
            sHelper = new DbOpenHelper(context);
        }
        return sHelper;
    }

    public void insertNewsId(int id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // id is the primary key, so marking the same id twice keeps one row and the second insert
        // is ignored.
        mDatabase.insertWithOnConflict(TABLE_READ, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean queryNewsId(int id) {
        // The int is turned into text for the query; SQLite applies the column's integer affinity,
        // so 42 passed as "42" still matches row 42.
        return exists(TABLE_READ, String.valueOf(id));
    }

    public void insertLikeBean(RealmLikeBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("title", bean.getTitle());
        values.put("image", bean.getImage());
        values.put("thumb", bean.getThumb());
        values.put("url", bean.getUrl());
        values.put("pageurl", bean.getPageurl());
        values.put("modelid", bean.getModelid());
        values.put("type", bean.getType());
        values.put("time", bean.getTime());
        // The same id replaces the whole row, so collecting an item again refreshes its values and
        // its time.
        mDatabase.insertWithOnConflict(TABLE_LIKE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteLikeBean(String id) {
        // Deleting an id that is not stored changes nothing.
        mDatabase.delete(TABLE_LIKE, "id = ?", new String[]{id});
    }

    public boolean queryLikeId(String id) {
        return exists(TABLE_LIKE, id);
    }

    /**
     * All collected items, newest first.
     */
    public List<RealmLikeBean> getLikeList() {
        List<RealmLikeBean> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor c = mDatabase.query(TABLE_LIKE, null, null, null, null, null, "time DESC")) {
            while (c.moveToNext()) {
                RealmLikeBean bean = new RealmLikeBean();
                bean.setId(c.getString(c.getColumnIndexOrThrow("id")));
                bean.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                bean.setImage(c.getString(c.getColumnIndexOrThrow("image")));
                bean.setThumb(c.getString(c.getColumnIndexOrThrow("thumb")));
                bean.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                bean.setPageurl(c.getString(c.getColumnIndexOrThrow("pageurl")));
                bean.setModelid(c.getString(c.getColumnIndexOrThrow("modelid")));
                bean.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                bean.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * True when at least one row has this id; the cursor is closed on return.
     */
    private boolean exists(String table, String id) {
        try (Cursor c = mDatabase.query(table, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {
        private final Context mContext;

        DbOpenHelper(Context context) {
            // Version 1 with no cursor factory; onCreate runs only when the database does not
            // exist yet.
            super(context, DB_NAME, null, 1);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_READ + " (id INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE " + TABLE_LIKE + " (id TEXT PRIMARY KEY, title TEXT, image TEXT, thumb TEXT,"
                    + " url TEXT, pageurl TEXT, modelid TEXT, type INTEGER, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
