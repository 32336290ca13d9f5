package com.example.lenovo.medicinechildproject.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.lenovo.medicinechildproject.bean.AdressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址数据库 (address.db): the areas the address picker shows, as the backend gave them. One table
 * per level, province, city, county and street, each with the columns id (the backend's area id),
 * parent_id (the id of the area one level up; 0 for provinces) and name. AddAddress and
 * ApplayOpenShop clear it and fill the provinces each time the picker opens.
 */
public class DBUtils extends SQLiteOpenHelper {

    public static final String DB_NAME = "address.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_PROVINCE = "province";
    public static final String TABLE_CITY = "city";
    public static final String TABLE_COUNTY = "county";
    public static final String TABLE_STREET = "street";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PARENT_ID = "parent_id";
    public static final String COLUMN_NAME = "name";

    private static final String[] TABLES = {TABLE_PROVINCE, TABLE_CITY, TABLE_COUNTY, TABLE_STREET};

    private static DBUtils dbUtils;

    private DBUtils(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 实例化数据库管理: the one instance for the whole app.
     */
    public static synchronized DBUtils getDBInstance(Context context) {
        if (dbUtils == null) {
            dbUtils = new DBUtils(context.getApplicationContext());
        }
        return dbUtils;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY, "
                    + COLUMN_PARENT_ID + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_NAME + " TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Stores the areas under parentId in the given table (one of the TABLE_ names); an area whose
     * id is already there is replaced.
     */
    public void insertAreas(String table, int parentId, List<AdressBean.ChangeRecordsBean> areas) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (AdressBean.ChangeRecordsBean area : areas) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, area.id);
                values.put(COLUMN_PARENT_ID, parentId);
                values.put(COLUMN_NAME, area.name);
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The areas of the given table under parentId (0 for the provinces), in id order.
     */
    public List<AdressBean.ChangeRecordsBean> getAreas(String table, int parentId) {
        List<AdressBean.ChangeRecordsBean> areas = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{COLUMN_ID, COLUMN_NAME},
                COLUMN_PARENT_ID + "=?", new String[]{String.valueOf(parentId)}, null, null, COLUMN_ID);
        try {
            while (cursor.moveToNext()) {
                AdressBean.ChangeRecordsBean area = new AdressBean.ChangeRecordsBean();
                area.id = cursor.getInt(0);
                area.name = cursor.getString(1);
                areas.add(area);
            }
        } finally {
            cursor.close();
        }
        return areas;
    }

    /**
     * Empties all four tables.
     */
    public void deleteAllAreas() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : TABLES) {
            db.delete(table, null, null);
        }
    }
}
