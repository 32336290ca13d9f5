package com.example.lenovo.medicinechildproject.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天本地数据库: one SQLite file per chat user (<user>_chat.db) holding the table user_cache
 * (user_id, nick_name, avatar_url), the nicknames and avatars of the people seen in chat. closeDB
 * is called before every chat login, so the next access opens the new user's file.
 */
public class DemoDBManager {

    static final String TABLE_USER_CACHE = "user_cache";
    static final String COLUMN_USER_ID = "user_id";
    static final String COLUMN_NICK_NAME = "nick_name";
    static final String COLUMN_AVATAR_URL = "avatar_url";

    private static final DemoDBManager dbMgr = new DemoDBManager();

    private DbOpenHelper dbHelper;

    private DemoDBManager() {
    }

    public static DemoDBManager getInstance() {
        return dbMgr;
    }

    private synchronized SQLiteDatabase getDatabase() {
        if (dbHelper == null) {
            String user = DemoHelper.getInstance().getCurrentUsername();
            dbHelper = new DbOpenHelper(DemoHelper.getInstance().getAppContext(), (user == null ? "" : user) + "_chat.db");
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * Stores (or replaces) a user's nickname and avatar URL.
     */
    public synchronized boolean saveUserCache(String userId, String nickName, String avatarUrl) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_ID, userId);
        values.put(COLUMN_NICK_NAME, nickName);
        values.put(COLUMN_AVATAR_URL, avatarUrl);
        return getDatabase().insertWithOnConflict(TABLE_USER_CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * The cached user, or null when the user was never saved.
     */
    public synchronized EaseUser getUserCache(String userId) {
        Cursor cursor = getDatabase().query(TABLE_USER_CACHE, new String[]{COLUMN_NICK_NAME, COLUMN_AVATAR_URL},
                COLUMN_USER_ID + "=?", new String[]{userId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            EaseUser user = new EaseUser(userId);
            user.setNickname(cursor.getString(0));
            user.setAvatar(cursor.getString(1));
            return user;
        } finally {
            cursor.close();
        }
    }

    /**
     * 关闭数据库; it opens again, for the then current user, on the next access.
     */
    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USER_CACHE + " ("
                    + COLUMN_USER_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_NICK_NAME + " TEXT, "
                    + COLUMN_AVATAR_URL + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
