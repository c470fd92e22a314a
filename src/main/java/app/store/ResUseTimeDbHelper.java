/*
 * Creates the resUseTime table in zalvoTiaRes.db when the file is first made and exposes the table
 * and column names as constants; it has no query or write methods of its own.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.LogUtil;

/**
 * Helper for zalvoTiaRes.db, which has one table of resource id, path and use time.
 */
public class ResUseTimeDbHelper extends SQLiteOpenHelper {
    //数据库名
    public static final String DB_NAME = "zalvoTiaRes.db";
    //数据库版本号
    public static final int DB_VERSION = 1;

    //资源使用时间表
    public static final String RES_USE_TIME_TABLE = "resUseTime";
    public static final String ID_COLUMN = "_id";
    public static final String RES_ID = "resId";
    public static final String RES_PATH = "resPath";
    public static final String USE_TIME = "useTime";

    /**
     * DB_NAME: 数据库名
     * DB_VERSION: 版本号
     */
    public ResUseTimeDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    //创建表
    private void onCreateTable(SQLiteDatabase sqLiteDatabase) {
        // The type name "Long" contains no INT, so SQLite gives useTime NUMERIC rather than
        // INTEGER affinity; whole numbers are still stored as integers.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + RES_USE_TIME_TABLE + "( "
                + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + RES_ID + " text,"
                + RES_PATH + " text," + ""
                + USE_TIME + " Long"
                + ")"
        );
    }

    //删除所有表
    private void onDroptable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + RES_USE_TIME_TABLE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //在onCreate方法仅在第一次创建时运行
        onCreateTable(db);
        LogUtil.e("DB onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // Only logs; raising DB_VERSION leaves the existing table unchanged, so a schema change
        // would reach only newly created files.
        LogUtil.e("DB onUpgrade  = " + oldVer + "newVer  = " + newVer);
    }
}
