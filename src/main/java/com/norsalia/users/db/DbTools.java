/*
 * Keeps a small SQLite table of cart items keyed by the pair of goods id and goods type. Saving a
 * count of "0" deletes the row, and any other count inserts the row or replaces an existing one.
 * Reading back returns a bean or null, and deletion matches on the same pair. Each call opens the
 * readable or writable database through the helper, so no call order is needed.
 */
package com.norsalia.users.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norsalia.users.beans.YxGoodsSaveBean;

/**
 * The local youxuan/presale cart: one row a goods id and goods type with its count and prices.
 * MainTabAct holds the one instance.
 */
public class DbTools extends SQLiteOpenHelper {
    private static final String DB_NAME = "users_cart.db";
    private static final String TABLE = "youxuan_cart";

    /**
     * Schema version 1. onCreate runs only when the database file does not yet exist, so a changed
     * table needs a higher version and real work in onUpgrade.
     */
    public DbTools(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key makes each (goodsId, goodsType) pair unique, which is what
        // lets CONFLICT_REPLACE below overwrite a row instead of adding a duplicate. The column
        // name "goodsPirce" must match exactly in every read and write.
        db.execSQL("CREATE TABLE " + TABLE + " (goodsId TEXT NOT NULL, goodsType INTEGER NOT NULL,"
                + " num TEXT, goodsPirce TEXT, goodsOriginalPrice TEXT, PRIMARY KEY (goodsId, goodsType))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves the goods' count and prices; a count of 0 removes it from the cart. */
    public void insertYouxuanCartData(YxGoodsSaveBean bean) {
        // Only the exact string "0" removes the item. A count such as "00" or " 0" would be stored
        // as a row.
        if ("0".equals(bean.getNum())) {
            delYouCartGoods(bean.getGoodsId(), bean.getGoodsType());
            return;
        }
        ContentValues values = new ContentValues();
        values.put("goodsId", bean.getGoodsId());
        values.put("goodsType", bean.getGoodsType());
        values.put("num", bean.getNum());
        values.put("goodsPirce", bean.getGoodsPirce());
        values.put("goodsOriginalPrice", bean.getGoodsOriginalPrice());
        // On a key clash, REPLACE deletes the old row and inserts the new one, so every column
        // takes the new bean's values.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved goods of that id and type, or null when it is not in the cart. */
    public YxGoodsSaveBean getYxGoodsByGoodsId(String goodsId, int goodsType) {
        // The type travels as a string argument. The column has INTEGER affinity, so SQLite
        // converts '2' to 2 before comparing, and the row still matches.
        Cursor cursor = getReadableDatabase().query(TABLE, null, "goodsId = ? AND goodsType = ?",
                new String[]{goodsId, String.valueOf(goodsType)}, null, null, null);
        try {
            // No matching row leaves the cursor empty, so null is returned rather than a bean with
            // empty fields.
            if (!cursor.moveToFirst()) {
                return null;
            }
            YxGoodsSaveBean bean = new YxGoodsSaveBean();
            bean.setGoodsId(cursor.getString(cursor.getColumnIndexOrThrow("goodsId")));
            bean.setGoodsType(cursor.getInt(cursor.getColumnIndexOrThrow("goodsType")));
            bean.setNum(cursor.getString(cursor.getColumnIndexOrThrow("num")));
            bean.setGoodsPirce(cursor.getString(cursor.getColumnIndexOrThrow("goodsPirce")));
            bean.setGoodsOriginalPrice(cursor.getString(cursor.getColumnIndexOrThrow("goodsOriginalPrice")));
            return bean;
        } finally {
            // The finally block closes the cursor on both the null return and the bean return, and
            // also when getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    /**
     * Deleting a pair that is not in the table affects no rows and raises no error.
     */
    public void delYouCartGoods(String goodsId, int goodsType) {
        getWritableDatabase().delete(TABLE, "goodsId = ? AND goodsType = ?",
                new String[]{goodsId, String.valueOf(goodsType)});
    }
}
