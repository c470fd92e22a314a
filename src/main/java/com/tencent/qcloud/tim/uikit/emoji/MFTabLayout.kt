/*
 * Tab bar for emoji categories that can refuse a tab selection. One category needs a wealth level,
 * and another can act as a search button. setData supplies the category list, the required level
 * and the search callback, and the list order must match the tabs.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import app.AppGlobals
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.bean.EmojiTabList

class MFTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    var mList = mutableListOf<EmojiTabList>()
    var level = 3
    var searchEmojiClickEvent: (() -> Unit)? = null
    fun setData(list: MutableList<EmojiTabList>,level:Int,searchEmojiClickEvent: (() -> Unit)? = null){
        isNotFirst = false
        mList = list
        this.level = level
        this.searchEmojiClickEvent = searchEmojiClickEvent
    }

    var isNotFirst = false
    override fun selectTab(tab: Tab?) {
        // A null tab counts as position 0, and the position indexes mList directly, so a list
        // shorter than the tabs throws.
        val i = tab?.position?:0
        val list = mList.get(i)
        if (list.id == 4){
            val uid =  AppGlobals.currentUser?.wealthlevel?:0
            // With level 3: wealthlevel 2 and not an anchor shows the toast and keeps the current
            // tab. A missing user counts as level 0, and is_anchor 1 skips the check.
            if (uid<level&&AppGlobals.currentUser?.is_anchor!=1){
                ToastUtil2.showToastMessage("使用聊天表情需达到${level}富（Lv.${level}）")
                return
            }
        }
        // Once isNotFirst is true, category 1 runs the search callback instead of being selected;
        // setData resets the flag to false.
        if (list.id == 1 && isNotFirst){
            searchEmojiClickEvent?.invoke()
        }else{
            super.selectTab(tab)
        }
    }
}
