/*
 * Shows a horizontal row of hot words for a room. It fills the row from a cached list when one
 * exists, and otherwise from a network request keyed by the room id. init must run first, because
 * it builds the adapter, passes item clicks on to onClickSenHotWord and starts the load. A
 * successful request is saved as JSON through updateCache, and detaching from the window clears
 * that saved data. Visibility follows each load result unless isStop is set.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.HotWordAdapter
import velnelio.m55lp.xizjl.bean.HotWord
import velnelio.m55lp.xizjl.bean.HotWordListBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import com.google.gson.GsonBuilder
import kotlinx.android.synthetic.main.view_hot_word_room.view.*
import app.core.ConfigSpHelper
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil3

class HotWordRoomView : FrameLayout {
    /**
     * Assigned only in init, so calling updateHotWords before init throws because the property is
     * still uninitialized.
     */
    lateinit var hotWordAdapter: HotWordAdapter
    private var roomId: String? = null
    private var type = 0
    /**
     * Receives the adapter along with the tapped word, so a listener can change the shown list;
     * when it is null, taps do nothing.
     */
    var onClickSenHotWord: ((HotWordAdapter, HotWord) -> Unit)? = null

    /**
     * 是否暂停，暂停时不再改变显示状态
     */
    var isStop = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_hot_word_room, this)
        // Default layout type for when init is never called; init overwrites it.
        type = TYPE_ALT
    }

    /**
     * 初始化
     *
     * @param type 布局类型
     * @param roomId 房间号
     */
    fun init(type: Int, roomId: String?) {
        this.type = type
        this.roomId = roomId

        // Each call creates a new adapter, so calling init again drops the previous list.
        hotWordAdapter = HotWordAdapter(context, type, ArrayList())
        rv_hot_word.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_hot_word.adapter = hotWordAdapter
        hotWordAdapter.onHotWordClick = { _: Int, hotWord: HotWord ->
            if (onClickSenHotWord != null) {
                onClickSenHotWord!!.invoke(hotWordAdapter, hotWord)
            }
        }
        getHotWordList()
    }

    fun updateHotWords(list: List<HotWord>) {
        // 更新热词列表并通知 Adapter 刷新
        hotWordAdapter.hotwordList.clear()
        hotWordAdapter.hotwordList.addAll(list)
        hotWordAdapter.notifyDataSetChanged()
    }

    /**
     * 热词列表 -> 先取缓存，有缓存展示，无缓存取接口
     */
    private fun getHotWordList() {
        // A non-null cache with a non-empty data list is used; a null or empty cache falls through
        // to the network request.
        val hotWords: HotWordListBean? = RoomNavigator.getCachedHotWordList()
        if (hotWords?.data != null && hotWords.data!!.isNotEmpty()) {
            // 有缓存
            LogUtil.d(TAG, "热词 --> 缓存数据")
            hotWordAdapter.hotwordList.clear()
            hotWordAdapter.hotwordList.addAll(hotWords.data!!)
            hotWordAdapter.notifyDataSetChanged()
            setViewShowState(true)
        } else {
            // 没有缓存，直接请求
            if (TextUtils.isEmpty(roomId)) return
            HttpHelper.getInstance().fetchHotWordList(
                    MBLiveChatFragment::class.java, roomId,
                    { result: HotWordListBean?, tag: String? ->
                        if (result != null && result.code == 200 && result.data != null) {
                            LogUtil.d(TAG, "热词 --> 接口数据")
                            hotWordAdapter.hotwordList.clear()
                            // data is already non-null here, so an empty list still clears the row
                            // and shows the view.
                            if (!result.data.isNullOrEmpty()) {
                                hotWordAdapter.hotwordList.addAll(result.data!!)
                            }
                            hotWordAdapter.notifyDataSetChanged()
                            setViewShowState(true)
                            // Only successful responses are saved.
                            updateCache(false, result)
                        } else {
                            // A null result, a code other than 200, or null data hides the view;
                            // the error callback below only shows a toast and leaves visibility
                            // alone.
                            setViewShowState(false)
                        }
                    }
            ) { errCode: Int, errMsg: String? -> ToastUtil3.showShort(errMsg) }
        }
    }

    override fun onDetachedFromWindow() {
        LogUtil.d(TAG, "onDetachedFromWindow")
        super.onDetachedFromWindow()
        updateCache(true)
    }

    fun setViewShowState(isShow: Boolean) {
        // While paused, both showing and hiding are ignored, so the view keeps its last state.
        if (isStop) return
        setVisibleOrGone(this, isShow)
    }

    companion object {
        const val TAG = "HotWord"
        const val TYPE_DEFAULT = 1
        const val TYPE_ALT = 2

        /**
         * 缓存数据
         */
        fun updateCache(isClear: Boolean = false, result: HotWordListBean? = null) {
            LogUtil.d(TAG, "是否清除房间数据 : $isClear")
            // Clearing ignores result and stores null; saving with a null result writes nothing.
            if (isClear) {
                ConfigSpHelper.getInstance().setHotWordData(null)
            } else {
                if (result == null) return
                val builder = GsonBuilder()
                val gson = builder.create()
                try {
                    val fansStr = gson.toJson(result)
                    ConfigSpHelper.getInstance().setHotWordData(fansStr)
                } catch (e: Exception) {
                    LogUtil.d(TAG, "用户热词数据解析失败")
                }
            }
        }
    }
}
