/*
 * Keeps an in-memory map from user id to friend remark name, filled by a friend-list request and
 * read whenever a display name is needed. getAppInitFriendList copies remarks from both the anchor
 * list and every group's user list once the response arrives, and updateRemarkName overwrites a
 * single entry. Lookups return an empty string until a successful response or an update has stored
 * that uid.
 */
package com.tencent.qcloud.tim.uikit.utils

import android.text.TextUtils

import kotlin.LazyThreadSafetyMode

import app.net.request.BaseCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.bean.FriendBean
import velnelio.m55lp.xizjl.bean.FriendListImBeam
import velnelio.m55lp.xizjl.bean.UserFriendBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class FriendListHelper{
    companion object{
        val TAG = FriendListHelper::class.java.simpleName
        /**
         * One shared helper, created on first use; the map lives on it, so every caller sees the
         * same remarks.
         */
        val INSTANCE by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ FriendListHelper()}
    }

    //好友列表 key uid value remark_name
    private val userNicknameMap = mutableMapOf<String,String>()
    /**
     * 获取好友列表
     */
    fun getAppInitFriendList() {
        val http = NSRequestParams()
        HttpClient.getInstance()
            .request(
                "https://api.host.example/tcmsg/tim/getfriendlist",
                http,
                object : BaseCallback<FriendListImBeam?>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responseString: String?,
                        message: String?,
                        response: FriendListImBeam?
                    ) {
                        // Only a 200 code with data fills the map; other codes leave existing
                        // entries untouched.
                        if (response?.code == 200 && response.data != null) {
                            response.data?.anthorList?.forEach { item: UserFriendBean? ->
                                item?.let {
                                    val remark_name = it.remark_name
                                    // An empty uid or empty remark is skipped, so a blank remark
                                    // never replaces a stored one.
                                    if(!TextUtils.isEmpty(it.uid) && !TextUtils.isEmpty(remark_name)){
                                        it.uid?.let {uid->
                                            userNicknameMap.put(uid, remark_name?:"")
                                        }
                                    }
                                }

                            }
                            // User entries sit one level deeper, in each FriendBean's useres list;
                            // a uid found in both lists keeps the remark from this later loop.
                            response.data?.userList?.forEach { item: FriendBean? ->
                                item?.useres?.forEach { user->
                                    val remark_name = user?.remark_name
                                    if(!TextUtils.isEmpty(user?.uid) && !TextUtils.isEmpty(remark_name)){
                                        user?.uid?.let {uid->
                                            userNicknameMap.put(uid, remark_name?:"")
                                        }
                                    }

                                }
                            }
                        }
                    }

                    // Failures change nothing, so the map keeps what it held before.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                    }
                })
    }

    /**
     * 通过uid返回好友的昵称备注
     */
    fun getNickName(key: String?):String{
        if(key.isNullOrBlank()){
            return ""
        }
        return try {
            // The stored remark comes back trimmed, e.g. " Amy " gives "Amy"; an unknown uid gives
            // an empty string.
            userNicknameMap.get(key) ?.trim() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun updateRemarkName(uid: String?, name: String?) {
        // Both values must be non-empty; uid "42" with name "Bob" replaces any remark fetched
        // earlier for "42".
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name)) {
            uid?.let {
                userNicknameMap.put(it, name!!)
            }
        }
    }


}
