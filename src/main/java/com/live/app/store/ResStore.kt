package com.live.app.store

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import velnelio.m55lp.xizjl.bean.ResUseTimeBean

/**
 * When each downloaded resource was last used (one row per resource id), so AppResManager can
 * delete resources unused for 90 days. Kept in a small SQLite database in the app's files.
 */
class ResStore private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (res_id TEXT PRIMARY KEY, res_path TEXT, use_time INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Inserts or replaces the record of resData.resId; a record without an id is not kept. */
    fun save(resData: ResUseTimeBean) {
        val id = resData.resId ?: return
        val values = ContentValues()
        values.put("res_id", id)
        values.put("res_path", resData.resPath)
        values.put("use_time", resData.useTime)
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun remove(resId: String?) {
        if (resId == null) return
        writableDatabase.delete(TABLE, "res_id = ?", arrayOf(resId))
    }

    fun records(): List<ResUseTimeBean> {
        val list = ArrayList<ResUseTimeBean>()
        readableDatabase.query(TABLE, arrayOf("res_id", "res_path", "use_time"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) {
                list.add(ResUseTimeBean(c.getString(0), c.getString(1), c.getLong(2)))
            }
        }
        return list
    }

    companion object {
        private const val DB_NAME = "res_use_time.db"
        private const val DB_VERSION = 1
        private const val TABLE = "res_use"

        @JvmStatic
        fun create(context: Context): ResStore = ResStore(context)
    }
}
