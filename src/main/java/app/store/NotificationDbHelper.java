/*
 * Keeps per-user notifications in the SQLite file notification.db, with tables for system
 * messages, activity notices and anchor live-start reminders. Every save, query, update and delete
 * first reads AppGlobals.currentUser. When it is null the method does nothing or returns an empty
 * list; otherwise rows are scoped by that user's uid, stored as text in the userid column.
 * Activity rows are matched by title and time, and anchor rows by anchor uid and time, never by
 * _id. The two query methods also add to unread counters on ZalvoTiaApplication, and any version
 * upgrade drops all three tables.
 */
package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.util.LogUtil;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ActivityNotification;
import velnelio.m55lp.xizjl.bean.AnchorNotification;

public class NotificationDbHelper extends SQLiteOpenHelper {
    //数据库名
    public static final String DB_NAME = "notification.db";
    //数据库版本号
    public static final int DB_VERSION = 12;

    /**
     * Shared instance handed out by getInstance; the constructor stays public, so separate helpers
     * on the same file can still be created.
     */
    private static NotificationDbHelper dbHelper;

    /**
     * Creates the helper on the first call and keeps the Context from that call; later calls
     * return the same object and ignore their argument. The null check and assignment have no
     * locking around them.
     */
    public static NotificationDbHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new NotificationDbHelper(context);
        }
        return dbHelper;
    }

    // 系统消息通知数据库表
    public static final String SYSTEM_TABLE = "notisystem";
    /**
     * The three tables reuse the same column names (_id, url, title, time, clicked, userid), so
     * constants in different groups can hold identical strings.
     */
    public static final String SYSTEM_ID_COLUMN = "_id";
    public static final String SYSTEM_URL = "url";
    public static final String SYSTEM_TITLE = "title";//消息标题
    public static final String SYSTEM_CONTENT = "content";//消息内容
    public static final String SYSTEM_TIME = "time";//发送时间
    public static final String SYSTEM_CLICKED = "clicked";//是否点击
    public static final String SYSTEM_USER_ID = "userid";//用户ID

    //活动通知
    public static final String ACTIVITY_TABLE = "notiactivity";
    public static final String ACTIVITY_ID_COLUMN = "_id";
    public static final String ACTIVITY_URL = "url";
    /**
     * Although listed with the activity columns, this is used only for the anchor table: its
     * schema, saveAnchorNotification and getAnchorNotifications.
     */
    public static final String ANCHOR_ROOM_TAG = "roomtag";//主播标签
    public static final String ACTIVITY_TITLE = "title";//标题
    /**
     * Same string "time" as ACTIVITY_TIME; the anchor table goes through this constant and the
     * activity table through ACTIVITY_TIME.
     */
    public static final String ANCHOR_TIME = "time";
    public static final String ACTIVITY_IMAGE = "image";//图片地址
    public static final String ACTIVITY_USER_ID = "userid";//用户ID
    public static final String ACTIVITY_TIME = "time";
    public static final String ACTIVITY_CLICKED = "clicked";//已点击

    //开播提醒
    public static final String ANCHOR_USER_ID = "userid";//用户ID
    public static final String ANCHOR_TABLE = "notianchor";
    public static final String ANCHOR_ID_COLUMN = "_id";
    public static final String ANCHOR_UID = "uid";//主播id
    public static final String ANCHOR_NICKNAME = "nickname";//主播昵称
    public static final String ANCHOR_WEALTH = "wealth";//财富等级
    public static final String ANCHOR_AVATAR = "avatar";//头像
    public static final String ANCHOR_ROOM_ID = "roomid";//房间号
    public static final String ANCHOR_AUDICE = "audice";//观众数
    public static final String ANCHOR_STATUS = "status";//状态
    public static final String ANCHOR_CLICKED = "clicked";//是否点击
    public static final String ANCHOR_HOST_IMAGE = "hostimage";//主播封面图
    /**
     * DB_NAME: 数据库名
     * DB_VERSION: 版本号
     */
    public NotificationDbHelper(Context context) {
        // Passes no CursorFactory and version 12; on first open the framework compares this with
        // the version stored in the file, so raising DB_VERSION runs onUpgrade and wipes all
        // stored notifications.
        super(context, DB_NAME, null, DB_VERSION);
    }

    //创建表
    private void onCreateTable(SQLiteDatabase sqLiteDatabase) {
        // Every column except the autoincrement _id is text, so clicked holds strings such as
        // "true" and "false", and time is matched as text in the WHERE clauses below.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + SYSTEM_TABLE + "( "
                + SYSTEM_ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SYSTEM_URL + " text,"
                + SYSTEM_TITLE + " text,"
                + SYSTEM_CONTENT + " text," + ""
                + SYSTEM_TIME + " text," + ""
                + SYSTEM_CLICKED + " text,"+
                SYSTEM_USER_ID + " text)"
        );

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + ACTIVITY_TABLE + "( "
                + ACTIVITY_ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ACTIVITY_URL + " text,"
                + ACTIVITY_TITLE + " text,"
                + ACTIVITY_IMAGE + " text," + ""
                + ACTIVITY_TIME + " text," + ""
                + ACTIVITY_CLICKED + " text,"+
                ACTIVITY_USER_ID + " text"+
                ")"
        );

        // Column order here differs from the order values are put on insert; both sides address
        // columns by name, so only the names must agree.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + ANCHOR_TABLE + "( "
                + ANCHOR_ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ANCHOR_UID + " text,"
                + ANCHOR_NICKNAME + " text,"
                + ANCHOR_WEALTH + " text," + ""+
                ANCHOR_AVATAR + " text,"+
                ANCHOR_ROOM_ID + " text," + "" +
                ANCHOR_ROOM_TAG + " text," +
                ANCHOR_AUDICE + " text," +
                ANCHOR_STATUS + " text," +
                ANCHOR_HOST_IMAGE + " text," +
                ANCHOR_CLICKED + " text,"+
                ANCHOR_TIME + " text,"+
                ANCHOR_USER_ID + " text"+
                ")"
        );
    }

    //删除所有表
    private void onDroptable(SQLiteDatabase sqLiteDatabase) {
        // IF EXISTS lets each drop succeed even when that table is missing.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SYSTEM_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ACTIVITY_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ANCHOR_TABLE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //在onCreate方法仅在第一次创建时运行
        onCreateTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // onUpgrade 方法会在执行数据库升级时被调用
        onDroptable(db);
        // Must follow the drops: with CREATE TABLE IF NOT EXISTS, a table left in place would keep
        // its old columns. Because oldVer and newVer are ignored, an upgrade from any older
        // version loses every stored notification.
        onCreateTable(db);
    }

    // 保存活动通知
    public void saveActivityNotification(
            ActivityNotification activityNotification) {
        // A null notification or no signed-in user makes this a silent no-op; nothing is inserted
        // and no error is reported.
        if (activityNotification == null || AppGlobals.currentUser == null) {
            return;
        }
        ContentValues valuesAnchor = new ContentValues();
        valuesAnchor.put(ACTIVITY_TITLE, activityNotification.getTitle());//标题
        valuesAnchor.put(ACTIVITY_CLICKED, activityNotification.getClicked());
        valuesAnchor.put(ACTIVITY_IMAGE, activityNotification.getImageUrl());//图片地址
        valuesAnchor.put(ACTIVITY_TIME, activityNotification.getTime());//时间
        valuesAnchor.put(ACTIVITY_URL, activityNotification.getUrl());//url
        // The uid is turned into text here and with String.valueOf in the queries, so the userid
        // written and the userid matched later take the same form.
        valuesAnchor.put(ACTIVITY_USER_ID, AppGlobals.currentUser.getUid() + "");//当前用户的id
        SQLiteDatabase db = this.getWritableDatabase();
        // No uniqueness check: saving the same notification twice stores two rows, and later
        // title-and-time updates or deletes hit both. The insert's return value, -1 on failure, is
        // ignored.
        db.insert(ACTIVITY_TABLE, null, valuesAnchor);
    }

    // 获得活动通知
    public List<ActivityNotification> getActivityNotifications() {
        // A fresh mutable list is returned in every case, empty when there is no user or no
        // matching row, never null.
        List<ActivityNotification> notificationList = new ArrayList<ActivityNotification>();
        if (AppGlobals.currentUser == null) {
            return notificationList;
        }
        // Logs the current uid under the tag "lop" on each call.
        LogUtil.log("lop", "" + AppGlobals.currentUser.getUid());
        // Opening the writable database here also runs onCreate or onUpgrade if the file is new or
        // outdated.
        SQLiteDatabase db = this.getWritableDatabase();
        // The user id is bound as a parameter; with no ORDER BY, the list order is whatever SQLite
        // returns.
        Cursor cursor = db.rawQuery("select * from " + ACTIVITY_TABLE + " where userid =?", new String[]{String.valueOf(AppGlobals.currentUser.getUid())});
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ActivityNotification notification = new ActivityNotification();
            // Column indexes are looked up by name for each row, so this mapping does not depend
            // on the column order in the schema.
            notification.setImageUrl(cursor.getString(cursor.getColumnIndex(ACTIVITY_IMAGE)));
            notification.setTitle(cursor.getString(cursor.getColumnIndex(ACTIVITY_TITLE)));
            notification.setUrl(cursor.getString(cursor.getColumnIndex(ACTIVITY_URL)));
            notification.setTime(cursor.getString(cursor.getColumnIndex(ACTIVITY_TIME)));
            notification.setClicked(cursor.getString(cursor.getColumnIndex(ACTIVITY_CLICKED)));
            notificationList.add(notification);
            // Adds one to ZalvoTiaApplication.unreadActivityNotificationCount for each row whose clicked value is exactly
            // "false". It is not reset first, so each call adds again. A row with a null clicked
            // value throws NullPointerException here.
            if (notification.getClicked().equals("false")) {
                ZalvoTiaApplication.unreadActivityNotificationCount++;
            }
            cursor.moveToNext();
        }
        // Only the cursor is closed; the database stays open and is reused by later calls on this
        // helper.
        cursor.close();
        return notificationList;
    }

    // 保存开播提醒
    public void saveAnchorNotification(AnchorNotification anchorNotification) {
        if (anchorNotification == null || AppGlobals.currentUser == null) {
            return;
        }
        // Each field is copied as given; a null getter result is stored as SQL NULL in that
        // column.
        ContentValues valuesAnchor = new ContentValues();
        valuesAnchor.put(ANCHOR_UID, anchorNotification.getUid());//主播id
        valuesAnchor.put(ANCHOR_NICKNAME, anchorNotification.getName());//主播昵称
        valuesAnchor.put(ANCHOR_WEALTH, anchorNotification.getWealth());//财富等级
        valuesAnchor.put(ANCHOR_AVATAR, anchorNotification.getAvatar());//主播头像
        valuesAnchor.put(ANCHOR_ROOM_ID, anchorNotification.getRoomid());//房间号
        valuesAnchor.put(ANCHOR_ROOM_TAG, anchorNotification.getRoomtag());//主播标签
        valuesAnchor.put(ANCHOR_AUDICE, anchorNotification.getAudice());//观众数
        valuesAnchor.put(ANCHOR_STATUS, anchorNotification.getStatus());//是否在直播
        valuesAnchor.put(ANCHOR_HOST_IMAGE, anchorNotification.getHostimage());//封面
        valuesAnchor.put(ANCHOR_TIME, anchorNotification.getTime());//时间
        valuesAnchor.put(ANCHOR_CLICKED, anchorNotification.getClicked());//已点击
        // Same text form of the uid as in saveActivityNotification, so the anchor query, updates
        // and deletes find this row.
        valuesAnchor.put(ANCHOR_USER_ID, AppGlobals.currentUser.getUid() + "");//当前用户的id
        SQLiteDatabase db = this.getWritableDatabase();
        // As with activity rows, duplicates are not prevented; deleteAnchorNotification and
        // markAnchorClicked then act on every copy that shares the uid and time.
        db.insert(ANCHOR_TABLE, null, valuesAnchor);
    }

    // 获得开播提醒
    public List<AnchorNotification> getAnchorNotifications() {
        List<AnchorNotification> notificationList = new ArrayList<AnchorNotification>();
        if (AppGlobals.currentUser == null) {
            return notificationList;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads all anchor rows of the current user through the literal userid column name.
        Cursor cursor = db.rawQuery("select * from " + ANCHOR_TABLE + " where userid =?", new String[]{String.valueOf(AppGlobals.currentUser.getUid())});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnchorNotification notification = new AnchorNotification();
            notification.setUid(cursor.getString(cursor.getColumnIndex(ANCHOR_UID)));
            notification.setName(cursor.getString(cursor.getColumnIndex(ANCHOR_NICKNAME)));
            notification.setWealth(cursor.getString(cursor.getColumnIndex(ANCHOR_WEALTH)));
            notification.setAvatar(cursor.getString(cursor.getColumnIndex(ANCHOR_AVATAR)));
            notification.setRoomid(cursor.getString(cursor.getColumnIndex(ANCHOR_ROOM_ID)));
            notification.setRoomtag(cursor.getString(cursor.getColumnIndex(ANCHOR_ROOM_TAG)));
            notification.setAudice(cursor.getString(cursor.getColumnIndex(ANCHOR_AUDICE)));
            notification.setStatus(cursor.getString(cursor.getColumnIndex(ANCHOR_STATUS)));
            notification.setHostimage(cursor.getString(cursor.getColumnIndex(ANCHOR_HOST_IMAGE)));
            notification.setTime(cursor.getString(cursor.getColumnIndex(ANCHOR_TIME)));
            notification.setClicked(cursor.getString(cursor.getColumnIndex(ANCHOR_CLICKED)));
            notificationList.add(notification);
            // Same counting rule as in getActivityNotifications, applied to ZalvoTiaApplication.unreadAnchorNotificationCount.
            if (notification.getClicked().equals("false")) {
                ZalvoTiaApplication.unreadAnchorNotificationCount++;
            }
            cursor.moveToNext();
        }
        cursor.close();
        return notificationList;
    }


    // 将所有开播提醒设置为已点击
    public void markAllAnchorClicked() {
        // Without a signed-in user nothing is updated.
        if (AppGlobals.currentUser == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Sets "true" on every anchor row of the current user in a single update;
        // ZalvoTiaApplication.unreadAnchorNotificationCount is left unchanged here.
        values.put(ANCHOR_CLICKED, "true");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(ANCHOR_TABLE, values, ANCHOR_USER_ID + "=?", new String[]{String.valueOf(AppGlobals.currentUser.getUid())});
    }

    // 删除开播提醒
    public void deleteAnchorNotification(AnchorNotification anchorNotification) {
        if (anchorNotification == null || AppGlobals.currentUser == null) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row matching the anchor uid, time and current user, so duplicates go
        // together. A null uid or time in the notification makes binding fail with
        // IllegalArgumentException, because Android rejects null string bind arguments.
        db.delete(ANCHOR_TABLE, ANCHOR_UID + "=?" + " AND " + ANCHOR_TIME + "=?" + " AND " + ANCHOR_USER_ID + "=?", new String[]{anchorNotification.getUid(), anchorNotification.getTime(), String.valueOf(AppGlobals.currentUser.getUid())});
    }

    // 更新某个开播提醒的点击状态
    public void markAnchorClicked(AnchorNotification anchorNotification) {
        if (anchorNotification == null || AppGlobals.currentUser == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Writes back whatever clicked value the caller set on the object, so the caller must set
        // it first, for example setClicked("true"); a null value stores NULL.
        values.put(ANCHOR_CLICKED, anchorNotification.getClicked());
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on anchor uid, time and current user, the same key the delete uses; no row
        // changes if the stored time text differs from the object's time.
        db.update(ANCHOR_TABLE, values, ANCHOR_UID + "=?" + " AND " + ANCHOR_TIME + "=?" + " AND " + ANCHOR_USER_ID + "=?", new String[]{anchorNotification.getUid(), anchorNotification.getTime(), String.valueOf(AppGlobals.currentUser.getUid())});
    }

    // 更新某个活动通知的点击状态
    public void markActivityClicked(ActivityNotification activityNotification) {
        if (activityNotification == null || AppGlobals.currentUser == null) {
            return;
        }
        ContentValues valuesAnchor = new ContentValues();
        // Same pattern as markAnchorClicked: the caller sets clicked on the object before calling.
        valuesAnchor.put(ACTIVITY_CLICKED, activityNotification.getClicked());
        SQLiteDatabase db = this.getWritableDatabase();
        // Activity rows are keyed by title and time, so two notices with equal title and time
        // always change together.
        db.update(ACTIVITY_TABLE, valuesAnchor, ACTIVITY_TITLE + "=?" + " AND " + ACTIVITY_TIME + "=?" + " AND " + ACTIVITY_USER_ID + "=?", new String[]{activityNotification.getTitle(), activityNotification.getTime(), String.valueOf(AppGlobals.currentUser.getUid())});

    }

    // 删除活动消息
    public void deleteActivityNotification(ActivityNotification activityNotification) {
        if (activityNotification == null || AppGlobals.currentUser == null) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every activity row with this title, time and user; a null title or time fails at
        // binding, as in deleteAnchorNotification.
        db.delete(ACTIVITY_TABLE, ACTIVITY_TITLE + "=?" + " AND " + ACTIVITY_TIME + "=?" + " AND " + ACTIVITY_USER_ID + "=?", new String[]{activityNotification.getTitle(), activityNotification.getTime(), String.valueOf(AppGlobals.currentUser.getUid())});
    }
}
