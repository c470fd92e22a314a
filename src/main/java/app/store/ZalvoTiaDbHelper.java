/*
 * Defines the schema of zalvotia.db: user info, gift and anchor tables, created together on first
 * open. onUpgrade chooses its path from the stored version. Below 12 it drops and recreates all
 * three tables, at 12 it appends six userinfo columns, at 13 it adds only dt_ticket, and at 14 it
 * does nothing.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.LogUtil;

/**
 * Helper for zalvotia.db, which holds the userinfo, gift and anchor tables. The file opens lazily:
 * onCreate or onUpgrade runs on the first getWritableDatabase or getReadableDatabase call, not in
 * the constructor.
 */
public class ZalvoTiaDbHelper extends SQLiteOpenHelper {
    //数据库名
    public static final String DB_NAME = "zalvotia.db";
    //数据库版本号
    public static final int DB_VERSION = 14;

    //用户信息表
    public static final String USERINFO_TABLE = "userinfo";
    /**
     * Primary key name of the gift and userinfo tables; the anchor table uses ANCHOR_ROW_ID, which
     * holds the same "_id".
     */
    public static final String ID_COLUMN = "_id";
    public static final String USER_ID = "uid";
    public static final String USER_NAME = "uname";
    public static final String ACCOUNT_ID = "accountid";
    public static final String NICKNAME = "nickname";
    public static final String SEX = "sex";
    public static final String AVATAR = "avatar";
    public static final String MONEY = "money";
    public static final String TOKEN_COIN = "tokencoin";
    public static final String VIP_ID = "vipId";
    public static final String VIP_LEVEL = "viplevel";
    public static final String CAR_ID = "carId";
    public static final String IPEN_ID = "ipenid";
    public static final String THIRD = "third";
    public static final String DATA = "data";
    public static final String DATA1 = "data1";
    public static final String HEAD_FRAME = "headframe";
    public static final String WEALTH_LEVEL = "wealthlevel";
    public static final String PHONE = "phone";
    public static final String STEALTH_STATE = "stealthState";//隐身状态
    public static final String STEALTH_DUE_TIME = "stealthDueTime";//隐身到期时间
    public static final String IS_ANCHOR = "is_anchor";//是否是主播
    public static final String RID = "rid";//主播房间号
    public static final String DT_TICKET = "dt_ticket";

    //直播间礼物表
    public static final String GIFT_TABLE = "gift";
    public static final String GIFT_ID = "gid";
    public static final String GIFT_NAME = "name";
    public static final String GIFT_TAB = "tab";
    public static final String GIFT_TYPE = "type";//礼物类型
    public static final String GIFT_PRICE = "price";//礼物价格
    public static final String GIFT_USE_MEANS = "usemeans";//使用方法
    public static final String GIFT_QUANTITY = "quantity";//数量
    public static final String GIFT_RES_TYPE = "restype";//资源文件类型
    public static final String GIFT_IS_SHOW = "isshow";// 是否显示
    public static final String GIFT_GROUPS = "groups";
    public static final String GIFT_X = "x";
    public static final String GIFT_Y = "y";
    public static final String GIFT_POSITION = "position";
    public static final String GIFT_PROFIT = "profit";
    public static final String GIFT_TARGET = "target";
    public static final String GIFT_RESOURCE = "resource";

    //主播表
    public static final String ANCHOR_TABLE = "anchor";
    public static final String ANCHOR_ROW_ID = "_id";
    public static final String ANCHOR_UID = "uid";
    public static final String ANCHOR_NICKNAME = "nickname";
    public static final String ANCHOR_WEALTH = "wealth";
    public static final String ANCHOR_USER_TYPE = "usertype";
    public static final String ANCHOR_AVATAR = "avatar";
    public static final String ANCHOR_VIP_TYPE = "viptype";
    public static final String ANCHOR_PLATFORM = "platform";
    public static final String ANCHOR_CREDIT = "credit";
    public static final String ANCHOR_DETAIL = "detail";
    public static final String ANCHOR_USER_NUM = "usernum";
    public static final String ANCHOR_ROOM_ID = "roomid";
    public static final String ANCHOR_ROOM_TAG = "roomtag";
    public static final String ANCHOR_IMPRESS = "impress";
    public static final String ANCHOR_AUDICE = "audice";
    public static final String ANCHOR_TOTAL = "total";
    public static final String ANCHOR_IS_PLAY = "isplay";
    public static final String ANCHOR_HOST_IMAGE = "hostimage";
    public static final String ANCHOR_HOST_ATT_ID = "hostattid";// 主播关注ID



    /**
     * DB_NAME: 数据库名
     * DB_VERSION: 版本号
     */
    public ZalvoTiaDbHelper(Context context) {
        // Version 14 is the layout onUpgrade works toward; the framework calls onCreate for a new
        // file and onUpgrade when the stored version is lower.
        super(context, DB_NAME, null, DB_VERSION);
    }

    //创建表
    private void onCreateTable(SQLiteDatabase sqLiteDatabase) {
        // groups is the only integer column in the gift table; every other field, including price
        // and quantity, is text.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + GIFT_TABLE + "( "
                + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + GIFT_ID + " text,"
                + GIFT_IS_SHOW + " text,"
                + GIFT_NAME + " text," + "" +
                GIFT_RESOURCE + " text," + "" +
                GIFT_POSITION + " text," + "" +
                GIFT_PRICE + " text,"+
                GIFT_PROFIT + " text,"+
                GIFT_QUANTITY + " text,"+
                GIFT_RES_TYPE + " text,"+
                GIFT_TAB + " text,"+
                GIFT_TARGET + " text,"+
                GIFT_TYPE + " text,"+
                GIFT_USE_MEANS + " text,"+
                GIFT_X + " text,"+
                GIFT_Y + " text,"+
                GIFT_GROUPS + " integer)"
        );

        // Here stealthState and is_anchor have no default, while the version 12 upgrade adds them
        // with DEFAULT 0. An insert that omits them therefore gets NULL in a freshly created file
        // but 0 in an upgraded one.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + USERINFO_TABLE + "( "
                + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + USER_ID + " text,"
                + USER_NAME + " text,"
                + ACCOUNT_ID + " text," + ""
                + NICKNAME + " text," + ""
                + SEX + " text,"+
                AVATAR + " text,"+
                MONEY + " text,"+
                TOKEN_COIN + " text,"+
                VIP_ID + " text,"+
                VIP_LEVEL + " text,"+
                CAR_ID + " text," +
                IPEN_ID + " text,"+
                THIRD + " text,"+
                DATA + " text,"+
                DATA1 + " text,"+
                WEALTH_LEVEL + " INTEGER,"+
                PHONE + " text,"+
                STEALTH_STATE + " INTEGER,"+
                IS_ANCHOR + " INTEGER,"+
                STEALTH_DUE_TIME + " text," +
                RID + " text," +
                DT_TICKET + " text" +
                ")"
        );

        // platform is declared integer; every other anchor column besides _id is text.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + ANCHOR_TABLE + "( "
                + ANCHOR_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ANCHOR_UID + " text,"
                + ANCHOR_NICKNAME + " text,"
                + ANCHOR_WEALTH + " text," + ""
                + ANCHOR_USER_TYPE + " text," + ""
                + ANCHOR_AVATAR + " text,"+
                ANCHOR_VIP_TYPE + " text,"+
                ANCHOR_PLATFORM + " integer,"+
                ANCHOR_CREDIT + " text,"+
                ANCHOR_DETAIL + " text,"+
                ANCHOR_USER_NUM + " text,"+
                ANCHOR_ROOM_ID + " text,"+
                ANCHOR_ROOM_TAG + " text," +
                ANCHOR_IMPRESS + " text,"+
                ANCHOR_AUDICE + " text,"+
                ANCHOR_TOTAL + " text,"+
                ANCHOR_IS_PLAY + " text,"+
                ANCHOR_HOST_IMAGE + " text,"+
                ANCHOR_HOST_ATT_ID + " text"+
                ")"
        );
    }

    //删除所有表
    private void onDroptable(SQLiteDatabase sqLiteDatabase) {
        // Drops every table of this file; only the pre-12 upgrade path calls it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + USERINFO_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + GIFT_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ANCHOR_TABLE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //在onCreate方法仅在第一次创建时运行
        onCreateTable(db);
        LogUtil.e("DB onCreate");
    }

    /**
     * Only upgrades are handled; opening a file whose stored version is above 14 reaches
     * SQLiteOpenHelper's default onDowngrade, which throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // For an upgrade from 12 this logs "DB onUpgrade  = 12newVer  = 14".
        LogUtil.e("DB onUpgrade  = " + oldVer + "newVer  = " + newVer);
        // onUpgrade 方法会在执行数据库升级时被调用
        if (oldVer < 12) {
            onDroptable(db);
            onCreateTable(db);
        }
        // Version 12 files lack all six columns added below. Because oldVer stays 12, the version
        // 13 branch is skipped, so dt_ticket must be added here too.
        if (oldVer == 12) {
            LogUtil.e("DB onUpgrade oldVersion == 12");
            // SQLite's ALTER TABLE ADD takes one column per statement, hence six separate calls.
            // If any call fails, onUpgrade throws and the framework's surrounding transaction
            // rolls back, leaving the stored version at 12.
            String sql = "alter table " + USERINFO_TABLE + " add " + PHONE + " text ";
            db.execSQL(sql);
            // DEFAULT 0 fills existing rows with 0 for the new column.
            String sql1 = "alter table " + USERINFO_TABLE + " add " + STEALTH_STATE + " INTEGER DEFAULT 0 ";
            db.execSQL(sql1);
            String sql2 = "alter table " + USERINFO_TABLE + " add " + IS_ANCHOR + " INTEGER DEFAULT 0 ";
            db.execSQL(sql2);
            String sql3 = "alter table " + USERINFO_TABLE + " add " + STEALTH_DUE_TIME + " text ";
            db.execSQL(sql3);
            String sql4 = "alter table " + USERINFO_TABLE + " add " + RID + " text ";
            db.execSQL(sql4);
            String sql5 = "alter table " + USERINFO_TABLE + " add " + DT_TICKET + " text ";
            db.execSQL(sql5);
        }
        // Version 13 files already have the other five columns, so only dt_ticket is added. A
        // version 14 file matches no branch and is left unchanged.
        if (oldVer == 13) {
            String sql5 = "alter table " + USERINFO_TABLE + " add " + DT_TICKET + " text ";
            db.execSQL(sql5);
        }
    }

}
