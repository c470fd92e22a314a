/*
 * Hosts an emoji panel: a tab strip above a ViewPager2 of emoji pages, built from tab JSON fetched
 * through EmojiRepository, plus logic that inserts a chosen emoji into a chat EditText as an image
 * span. loadData fetches the tabs, and when the response changed, refreshList builds the page
 * fragments, the adapter, the tab icons and the two-way tab/page syncing. mList holds the tab
 * entries and fragmentList the pages; an entry with id 1 enters mList but not fragmentList, and
 * isHaveSearch turns that size gap into the offset between tab and page indexes. Emojis with id 2
 * or 6 go through setFaceContentInput, which needs setChatInputEdit to have been called first.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import velnelio.m55lp.xizjl.R
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment

import java.util.regex.Matcher
import java.util.regex.Pattern

import com.blankj.utilcode.util.GsonUtils
import app.AppGlobals
import l.z.a.m.emoji.EmojiRepository
import app.util.LogUtil
import app.util.LiveEmojiManager

import velnelio.m55lp.xizjl.bean.EmojiTab
import velnelio.m55lp.xizjl.bean.EmojiTabData
import velnelio.m55lp.xizjl.bean.EmojiTabList
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper

class EmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(
        context, attrs
    ) {
    val TAG: String = "EmojiView"

    var currentType = 0
    var mChatInput: EditText? = null
    var lastPosition: Int = 0
    var showType: Int = -1
    /**
     * Returns 1 only when mList holds more entries than fragmentList, which in refreshList happens
     * when an id-1 entry was added without a page. Callers add it to a page index to get a tab
     * index, or subtract it to go back. For example, with that entry present, page 0 is tab 1.
     */
    fun isHaveSearch(): Int {
        return if (mList.size == fragmentList.size) 0 else 1
    }

    /**
     * Holds at most 20 fragments, keyed by tab id as a string. Only tabs 2 and 3 are stored here
     * and reused across refreshes; every other tab gets a new EmojiFragment on each refresh.
     */
    private val fragmentLruCache = LruCache<String, Fragment>(20)
    /**
     * Tab entries in tab order. refreshList replaces this list, and the tab layout, the icon
     * loader and isHaveSearch all read it.
     */
    var mList = mutableListOf<EmojiTabList>()
    var fragmentList = mutableListOf<Fragment>()
    /**
     * The listener and callback added by the last refreshList are kept so the next refresh can
     * remove them before adding new ones. Without this, handlers would pile up on repeated
     * refreshes.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Last raw tab JSON per requested position. loadData compares against it to skip rebuilding
     * for an identical response.
     */
    private val responseMap by lazy {
        HashMap<Int, String?>()
    }

    var searchEmojiClickEvent: ((Emojis) -> Unit?)? = null
    var searchClick: (() -> Unit)? = null

    //等级
    var level = 3
    /**
     * Non-greedy bracket match. For keyWord "[smile]" it finds one match with start 0 and end 7,
     * which becomes the span range over the inserted text.
     */
    var pattern = Pattern.compile("\\[(.*?)\\]")

    private var isOnlyEmoji: Boolean = false

    var uid: Int = 0


    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_emoji, this)

    }

    fun setOnlyEmoji(isOnlyEmo: Boolean) {
        isOnlyEmoji = isOnlyEmo
    }


    /**
     * Builds the dispatcher lambda for emoji clicks, wires the search icon, then asks
     * EmojiRepository for the tabs of the given position and type. The panel is rebuilt only when
     * the JSON differs from the last one stored for that position or the position differs from
     * lastPosition.
     */
    fun loadData(activity: FragmentActivity?, click: ((Emojis?) -> Unit?)?=null, position: Int=1,type:String?="") {

        // In emoji-only mode the search icon, tab strip and iv_temp are hidden. refreshList also
        // drops every tab except ids 2 and 6.
        if (isOnlyEmoji) {//只需要emoji
            findViewById<ImageView>(R.id.iv_emoji_search)?.visibility = View.GONE
            findViewById<MFTabLayout>(R.id.tab_emoji)?.visibility = View.GONE
            findViewById<View>(R.id.iv_temp)?.visibility = View.GONE
        }

        // Routes a picked emoji by its id. A null emoji or one with any other id goes to the
        // caller's click, so that click may receive null.
        val o: (Emojis?) -> Unit = { it: Emojis? ->

            when (it?.id) {
                2, 6 -> {
                    LogUtil.debug(TAG,"keyword = ${it.keywords}")
                    // Ids 2 and 6 insert their keywords into mChatInput. The insertion runs inside
                    // the callback handed to EmojiManager.sendEmojiLevelFilter along with the
                    // current level.
                    EmojiManager.sendEmojiLevelFilter(level) {
                        setFaceContentInput(it.keywords)
                    }
                }
                -1 -> {
                    // Id -1 acts as a delete key on mChatInput.
                    LiveEmojiManager.deleteEmoji(mChatInput)
                }
                else -> {
                    click?.invoke(it)
                }
            }

        }


        findViewById<ImageView>(R.id.iv_emoji_search).setOnClickListener {
            searchClick?.invoke()
        }

        EmojiRepository.fetchTabs(position,type) {
            // Example: two loads for position 1 that return the same JSON rebuild once. Switching
            // from position 1 to 2 always rebuilds, even if the JSON is unchanged.
            if (!TextUtils.equals(responseMap[position], it) || lastPosition != position) {
                responseMap[position] = it

                var emojiTab = GsonUtils.fromJson<EmojiTab>(it, EmojiTab::class.java)
                refreshList(activity, o, emojiTab.data)
                // lastPosition is updated only after a successful rebuild, so it records the
                // position the panel currently shows.
                lastPosition = position
            }

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun refreshList(
        activity: FragmentActivity?, click: ((Emojis?) -> Unit)?, data: EmojiTabData
    ) {

        var list = data.list
        // An empty tab list keeps the previous tabs, pages and listeners untouched.
        if (list.isEmpty()) {
            return
        }
        // Both lists are replaced before the activity check, so a null activity leaves them empty
        // and isHaveSearch returns 0.
        mList = mutableListOf<EmojiTabList>()
        fragmentList = mutableListOf<Fragment>()
        if (activity != null) {
            list.forEach {
                LogUtil.info("Emoji", "id:${it.id}  hashCode:${it.id.hashCode()}")
                when (it.id) {
                    2 -> {
                        // The fragment for tab 2 is created once per cache lifetime. The click
                        // passed on that first creation stays with the reused instance until
                        // release evicts it.
                        if (fragmentLruCache.get(it.id.toString()) == null) {
                            val emojiFaceFragment =
                                EmojiFaceFragment.newInstance(click)
                            fragmentLruCache.put(it.id.toString(), emojiFaceFragment)
                        }
                        val emojiFaceFragments = fragmentLruCache.get(it.id.toString())
                        fragmentList.add(emojiFaceFragments)
                        mList.add(it)

                    }
                    3 -> {
                        // Tab 3 appears only outside emoji-only mode while currentType is below 1.
                        if (!isOnlyEmoji && currentType < 1) {
                            if (fragmentLruCache.get(it.id.toString()) == null) {
                                val faceFragments = FaceFragment.Instance()
                                fragmentLruCache.put(it.id.toString(), faceFragments)
                            }
                            val faceFragments = fragmentLruCache.get(it.id.toString())
                            fragmentList.add(faceFragments)
                            mList.add(it)
                        }
                    }
                    else -> {
                        // && binds tighter than ||, so tab 6 is always added, while other ids need
                        // both non-emoji-only mode and currentType below 1.
                        if (!isOnlyEmoji && currentType < 1 || it.id == 6) {

                            val emojiFragment = EmojiFragment.newInstance(
                                showType, it.id, it.lock, it.identifier, it.lock_desc, click
                            )
                            emojiFragment.level = level

                            emojiFragment.uid = it.uid ?: 0
                            emojiFragment.collect = it.collect

                            // Id 1 gets a tab entry but no page. This is the size gap that
                            // isHaveSearch detects.
                            if (it.id != 1) {
                                fragmentList.add(emojiFragment)
                            }
                            mList.add(it)
                        }
                    }
                }
            }
            val viewpagerEmoji = findViewById<ViewPager2>(R.id.viewpager_emoji)
            viewpagerEmoji.adapter = EmojiPagerAdapter(activity, fragmentList)
            // Swiping between pages is allowed only when the current user's wealthlevel is at
            // least 3. With no user the level counts as 0, so only tab taps change pages.
            findViewById<ViewPager2>(R.id.viewpager_emoji).isUserInputEnabled=(AppGlobals.currentUser?.wealthlevel ?: 0) >= 3
            // Tab icons are produced from mList by EmojiManager.getNetworkImageSelector. The tab
            // strip is rebuilt on the UI thread because the callback may come from another thread.
            EmojiManager.getNetworkImageSelector(activity, mList) {
                activity.runOnUiThread {


                    // Old tabs are cleared so repeated refreshes do not append duplicates.
                    findViewById<MFTabLayout>(R.id.tab_emoji).removeAllTabs()

                    val itr = it.iterator()
                    var current = 0
                    while (itr.hasNext()) {
                        val next = itr.next()
                        current += 1
                        val tab = findViewById<MFTabLayout>(R.id.tab_emoji).newTab()
                        tab.icon = next
                        findViewById<MFTabLayout>(R.id.tab_emoji).addTab(tab)

                        // the last tab has been added
                        if (current == it.size) {
                            findViewById<MFTabLayout>(R.id.tab_emoji).setScrollPosition(
                                0 + isHaveSearch() , 0f, true
                            )

                            findViewById<MFTabLayout>(R.id.tab_emoji).isNotFirst = true

                        }
                    }


                }


            }
            // The tab layout receives the same mList, the level and searchClick, so its indexes
            // match those used here.
            findViewById<MFTabLayout>(R.id.tab_emoji).setData(mList, level, searchClick)


            tabSelectedListener?.let { findViewById<MFTabLayout>(R.id.tab_emoji).removeOnTabSelectedListener(it) }
            findViewById<MFTabLayout>(R.id.tab_emoji).addOnTabSelectedListener((object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    p0?.apply {
                        // Tabs before the first page are skipped: with the id-1 entry, tab 0 maps
                        // to -1 and does nothing, and tab 2 moves the pager to page 1.
                        if (position  - isHaveSearch()>= 0) {
                            findViewById<ViewPager2>(R.id.viewpager_emoji).currentItem =
                                position  - isHaveSearch()

                        }
                    }

                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {
                }

            }).also { tabSelectedListener = it })
            val emojiRepository = EmojiRepository
            // The saved offset is a page index, mapped to its tab in mList.
            if (emojiRepository.currentOffset >= 1) {
                mList.getOrNull(emojiRepository.currentOffset + isHaveSearch())?.let { emojiRepository.position = it.id }
            }

            pageChangeCallback?.let { findViewById<ViewPager2>(R.id.viewpager_emoji).unregisterOnPageChangeCallback(it) }
            findViewById<ViewPager2>(R.id.viewpager_emoji).registerOnPageChangeCallback((object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The page index is saved only after the tab strip has finished building, so
                    // it can be restored as the tab id on the next refresh.
                    if (findViewById<MFTabLayout>(R.id.tab_emoji).isNotFirst) {
                        emojiRepository.currentOffset = position
                    }
                    // Keeps the tab strip in step with swipes. The resulting onTabSelected sets
                    // currentItem to the page already shown, so the two handlers do not keep
                    // triggering each other.
                    findViewById<MFTabLayout>(R.id.tab_emoji).getTabAt(position+ isHaveSearch())?.select()
                }
            }).also { pageChangeCallback = it })


        }

    }

    /**
     * Inserts the emoji named by key at the cursor of mChatInput as an image span over "[key]". It
     * prefers a cached drawable, then a cached bitmap, then an async load. A url containing ".png"
     * goes straight to setSpanBitmap. An empty or null key does nothing.
     */
    fun setFaceContentInput(key: String?) {

        if (TextUtils.isEmpty(key)) return

        var url = AppInitEmojiListHelper.getInstance2().getEmojiUrl(key)
        // The bracketed text is what is inserted into the input, and the pattern match over it
        // gives the span range.
        val keyWord = "[$key]"
        try {
            val matcher: Matcher
            var start: Int = 0
            var end: Int = 0

            matcher = pattern.matcher(keyWord)
            while (matcher.find()) {
                start = matcher.start()
                end = matcher.end()
                // mChatInput is dereferenced here first. If setChatInputEdit was never called, the
                // outer catch logs the failure and nothing is inserted.
                LogUtil.info(
                    TAG,
                    " start = $start  end = $end   keyWord = $keyWord  url = $url  text = ${mChatInput!!.text?.toString()}"
                )
                if (url.contains(".png")) {
                    setSpanBitmap(keyWord, url, start, end)

                } else {
                    // The drawable cache is looked up by keyWord, and a non-null hit is inserted
                    // directly in the last branch below.
                    val drawable = AppInitEmojiListHelper.getInstance2().getDrawable(keyWord)
                    if (drawable == null) {
                        var bitmap = AppInitEmojiListHelper.getInstance2().getBitmap(keyWord)

                        if (bitmap != null) {
                            try {
                                var s = mChatInput!!.text

                                var selectIndex = mChatInput!!.selectionStart

                                LogUtil.info(
                                    TAG,
                                    "png lrucache selectIndex  = $selectIndex  ${s}    url = $url "
                                )
                                val spannableString = SpannableStringBuilder(keyWord)
                                var bd = BitmapDrawable(resources, bitmap)
                                // Every inserted image is fixed at 50 by 50 pixels, regardless of
                                // the source size.
                                bd.setBounds(0, 0, 50, 50)
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the
                                // keyword from joining the image span.
                                spannableString.setSpan(
                                    EmojilImageSpan(bd, DynamicDrawableSpan.ALIGN_BASELINE), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // The span lies inside the inserted builder, so its start and end
                                // stay relative to the keyword and not to the whole input.
                                s.insert(selectIndex, spannableString)
                            } catch (e: Exception) {
                                // A failed insert drops the cached bitmap before retrying.
                                // setSpanBitmap then finds no bitmap for keyWord and reloads it
                                // from url.
                                AppInitEmojiListHelper.getInstance2().removeBitmap(keyWord)
                                LogUtil.info(TAG, "png lrucache  e = ${e.message}")
                                setSpanBitmap(keyWord, url, start, end)
                            }

                        } else {
                            // With neither a drawable nor a bitmap cached, LiveEmojiManager loads
                            // from url. It passes start and end back to one of two callbacks: the
                            // first receives a drawable, the second a bitmap.
                            LiveEmojiManager.getInstance().loadGifDrawable(
                                context, url, keyWord, start, end, { start, end, url, drawable ->
                                    try {
                                        drawable?.setBounds(0, 0, 50, 50)

                                        val spannableString = SpannableStringBuilder(keyWord)
                                        spannableString.setSpan(
                                            EmojilImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BASELINE),
                                            start,
                                            end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        var s = mChatInput!!.text
                                        var selectIndex = mChatInput!!.selectionStart
                                        LogUtil.info(
                                            TAG,
                                            "gift glide selectIndex  = $selectIndex  $s"
                                        )
                                        s.insert(selectIndex, spannableString)

                                        // The drawable is cached only after it was inserted
                                        // without error. A failure removes that entry instead.
                                        AppInitEmojiListHelper.getInstance2().putDrawable("${url}", drawable)
                                    } catch (e: Exception) {
                                        AppInitEmojiListHelper.getInstance2().removeDrawable("${url}")
                                        LogUtil.info(TAG, "gift  e   e = ${e.message}")
                                    }

                                }, { start, end, url, key, bm ->
                                    if (bm != null) {
                                        try {
                                            var s = mChatInput!!.text
                                            var selectIndex = mChatInput!!.selectionStart

                                            val spannableString = SpannableStringBuilder(keyWord)
                                            var bd = BitmapDrawable(resources, bm)
                                            bd.setBounds(0, 0, 50, 50)
                                            spannableString.setSpan(
                                                EmojilImageSpan(bd, DynamicDrawableSpan.ALIGN_BASELINE),
                                                start,
                                                end,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )

                                            s.insert(selectIndex, spannableString)
                                        } catch (e: Exception) {
                                            // A failed bitmap insert falls back to setSpanBitmap,
                                            // which reads the bitmap cache or loads from url.
                                            setSpanBitmap(keyWord, url, start, end)
                                        }

                                    }
                                })
                        }


                    } else {
                        try {
                            var s = mChatInput!!.text

                            var selectIndex = mChatInput!!.selectionStart
                            LogUtil.info(
                                TAG,
                                "gift lrucache  selectIndex  = $selectIndex  $s"
                            )
                            val spannableString = SpannableStringBuilder(keyWord)
                            spannableString.setSpan(
                                EmojilImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            s.insert(selectIndex, spannableString)
                        } catch (e: Exception) {
                            // A cached drawable that fails to insert is removed, so the next pick
                            // of this emoji reaches the bitmap or network path.
                            AppInitEmojiListHelper.getInstance2().removeDrawable(keyWord)
                            LogUtil.info(
                                TAG,
                                "gift lrucache  e = ${e.message}"
                            )
                        }

                    }
                }


            }
        } catch (e: java.lang.Exception) {
            LogUtil.info(
                TAG,
                "message = ${e.message.toString()}     toString = ${e}   e = ${e.printStackTrace()}"
            )

        }

    }

    /**
     * Inserts keyWord as a bitmap span. It uses the bitmap cached under keyWord when present;
     * otherwise, or when inserting it throws, it loads the image from url through
     * LiveEmojiManager.loadBitmap. A null url is passed as an empty string.
     */
    private fun setSpanBitmap(keyWord: String, url: String?, start: Int, end: Int) {
        var bitmap = AppInitEmojiListHelper.getInstance2().getBitmap(keyWord)
        if (bitmap != null) {

            try {
                var s = mChatInput!!.text

                var selectIndex = mChatInput!!.selectionStart

                LogUtil.info(
                    TAG,
                    "png lrucache selectIndex  = $selectIndex  ${s}    url = $url "
                )
                val spannableString = SpannableStringBuilder(keyWord)
                var bd = BitmapDrawable(resources, bitmap)
                bd.setBounds(0, 0, 50, 50)
                spannableString.setSpan(
                    EmojilImageSpan(bd, DynamicDrawableSpan.ALIGN_BASELINE), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                s.insert(selectIndex, spannableString)
            } catch (e: Exception) {
                // Removing the entry first keeps a bitmap that failed once from being used again.
                // The reload below then replaces it.
                AppInitEmojiListHelper.getInstance2().removeBitmap("${keyWord}")

                LogUtil.info(
                    TAG,
                    "png lrucache  e = ${e.message.toString()}  printStackTrace = ${e.printStackTrace()} toString = $e"
                )
                var requestBuilder = LiveEmojiManager.getInstance()
                requestBuilder.loadBitmap(
                    context,
                    url.orEmpty(),
                    keyWord,
                    start,
                    end,
                    { start, end, key, bitmap ->
                        try {
                            // The text comes from the key handed back by the loader, and start and
                            // end are those passed to loadBitmap.
                            val spannableString = SpannableStringBuilder(key)
                            var bd = BitmapDrawable(resources, bitmap)
                            bd.setBounds(0, 0, 50, 50)
                            spannableString.setSpan(
                                EmojilImageSpan(bd, DynamicDrawableSpan.ALIGN_BASELINE),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var s = mChatInput!!.text

                            var selectIndex = mChatInput!!.selectionStart

                            LogUtil.info(
                                TAG,
                                "retry png selectIndex  = $selectIndex  ${s}    url = $url "
                            )
                            s.insert(selectIndex, spannableString)
                            // The bitmap is cached only after a successful insert, so a failed
                            // insert never enters the cache.
                            AppInitEmojiListHelper.getInstance2().putBitmap("${key}", bitmap)
                        } catch (e: Exception) {
                            AppInitEmojiListHelper.getInstance2().removeBitmap("${key}")
                            LogUtil.info(
                                TAG,
                                "png asyncOkhttpUrlBitmap  e = ${e.message}"
                            )
                        }
                    })

            }


        } else {
            var requestBuilder = LiveEmojiManager.getInstance()
            // This path is the first fetch for a keyword with no cached bitmap. On success it
            // fills the cache under the returned key, which the cached branch above reads on later
            // picks.
            requestBuilder.loadBitmap(
                context,
                url.orEmpty(),
                keyWord,
                start,
                end,
                { start, end, key, bitmap ->
                    try {
                        val spannableString = SpannableStringBuilder(key)
                        var bd = BitmapDrawable(resources, bitmap)
                        bd.setBounds(0, 0, 50, 50)
                        spannableString.setSpan(
                            EmojilImageSpan(bd, DynamicDrawableSpan.ALIGN_BASELINE),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        var s = mChatInput!!.text

                        var selectIndex = mChatInput!!.selectionStart

                        LogUtil.info(
                            TAG,
                            "png url  selectIndex  = $selectIndex  ${s}    url = $url "
                        )
                        s.insert(selectIndex, spannableString)
                        AppInitEmojiListHelper.getInstance2().putBitmap("${key}", bitmap)
                    } catch (e: Exception) {
                        AppInitEmojiListHelper.getInstance2().removeBitmap("${key}")
                        LogUtil.info(
                            TAG,
                            "png url  asyncOkhttpUrlBitmap  e = ${e.message}"
                        )
                    }
                })
        }
    }

    /**
     * Drops the cached fragments for tabs 2 and 3, so the next refreshList creates them again with
     * the click then given.
     */
    fun release() {
        fragmentLruCache.evictAll()
    }

    /**
     * Must be called before emojis are inserted or deleted, since every insert path dereferences
     * mChatInput with !!.
     */
    fun setChatInputEdit(chatInput: EditText?) {
        this.mChatInput = chatInput
    }
}
