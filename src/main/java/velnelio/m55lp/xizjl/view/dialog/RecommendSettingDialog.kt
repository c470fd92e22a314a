/*
 * Runs a bottom dialog where the user picks either an immediate recommendation with one duration
 * or a scheduled recommendation with time slots across several dates, sees the card cost, and
 * submits it. initDatas attaches four adapters and starts loading. getTimeSlot fetches the dates,
 * selects the first one and loads its slots through getAppointmentDurationData. Scheduled slot
 * lists are cached per date timestamp in appointmentDurationMap, and their isSelect flags are the
 * selection itself, so choices survive date and mode switches; setUserCardNum and put read the
 * whole map. currentType and currentTime are checked inside async callbacks so late responses are
 * dropped.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList
import java.util.HashMap

import kotlin.LazyThreadSafetyMode

import app.util.GsonUtil
import app.util.LogUtil
import app.util.TimeFormatter
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.MyRecommendItem
import velnelio.m55lp.xizjl.bean.PutAnchorRecommend
import velnelio.m55lp.xizjl.bean.TimeSlotItem
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper
import velnelio.m55lp.xizjl.databinding.DialogRecommendSettingBinding
import velnelio.m55lp.xizjl.view.CustomProgressBar
import velnelio.m55lp.xizjl.view.highlightText
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout

/**
 * 描述 : 推荐设置
 */
class RecommendSettingDialog(context: Context) : BaseDialog(context) {

    /**
     * Also read inside the load callbacks, so a response that arrives after a tab switch is not
     * applied to the wrong mode.
     */
    private var currentType = 1//立即推荐1 预约推荐0
    /**
     * Set from every loadTimeSlot response and used as a multiplier in both the immediate and the
     * scheduled cost figures.
     */
    private var cardUse = 0//消耗系数
    /**
     * Set from the loadTimeSlot response; the immediate cost uses it as the divisor in 60.0f /
     * unit.
     */
    private var unit = 0//消耗单位
    /**
     * The add value of the chosen immediate item, passed to putAnchorRecommend; it is zeroed in
     * scheduled mode, where the cost comes from the slot count instead.
     */
    private var attr = 0.00
    /**
     * Date timestamp whose slots are shown; it keys the map in setCurrentTimChecked and
     * setUserCardNum.
     */
    private var currentTime = 0L//当前日期

    // 按日期时间戳缓存各日期的推荐时段
    private val appointmentDurationMap: HashMap<Long,MutableList<MyRecommendItem>> by lazy {
        // Only dates whose response had a non-empty timeList are stored here.
        hashMapOf()
    }
    //预约日期
    private val appointmentDateList: ArrayList<TimeSlotItem> by lazy {
        arrayListOf()
    }
    //预约方式
    private val appointmentMethodAdapter: AppointmentMethodAdapter by lazy {
        AppointmentMethodAdapter()
    }
    //预约日期
    private val appointmentDateAdapter: AppointmentMethodAdapter by lazy {
        // Type 1 makes rows show stmp as a formatted date instead of content text.
        AppointmentMethodAdapter(1)
    }
    //预约时长
    private val appointmentDurationAdapter: AppointmentDurationAdapter by lazy {
        AppointmentDurationAdapter()
    }
    //预约时间
    private val appointmentTimeAdapter: AppointmentDurationAdapter by lazy {
        // Given type 1 in initDatas, so this list allows a single selection and shows no progress
        // bar.
        AppointmentDurationAdapter()
    }
    //预约方式
    private val appointmentMethodTabs:ArrayList<TimeSlotItem> by lazy {
        // Tab 0 maps to currentType 1 and tab 1 to currentType 0 in the click listener.
        arrayListOf(
            TimeSlotItem(0,0L,"立即推荐"),
            TimeSlotItem(0,0L,"预约推荐"))
    }
    /**
     * No synchronization, so the first access must happen on the main thread; that first access
     * also calls setContentView.
     */
    private val binding: DialogRecommendSettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogRecommendSettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Type 0 renders the text tabs and type 1 renders dates; currentType only matters for type 1
     * rows.
     */
    class AppointmentMethodAdapter(val type: Int = 0) :
        BaseQuickAdapter<TimeSlotItem, BaseViewHolder>(R.layout.item_appointment_method) {
        /**
         * Starts at 0, so the first row looks selected before any click.
         */
        var selectPosition = 0//item选中的位置
        var isShowAd = 0
        var currentType = 1//立即推荐1 预约推荐0
        //刷新当前选中项的广告标识
        fun refreshNeedShowAd(needShowAd:Boolean){
            // Needs a non-empty list, because it indexes data at selectPosition directly.
            data[selectPosition].needShowAd = needShowAd
            notifyItemChanged(selectPosition)
        }
        /**
         * 设置选中状态
         * @param position 将要选中的item的position
         */
        fun setSelect(position: Int) {
            // Both rows are refreshed so the old one redraws as unselected.
            val before = selectPosition
            selectPosition = position
            notifyItemChanged(before)
            notifyItemChanged(selectPosition)
        }
        override fun convert(helper: BaseViewHolder?, item: TimeSlotItem?) {
            helper?.let {
                item?.run {
                    LogUtil.log("AppointmentMethod","position${helper}")
                    val textView = helper.getView<TextView>(R.id.tv_content)
                    val ivAd = helper.getView<ImageView>(R.id.iv_ad)
                    val frameLayout = helper.getView<RoundFrameLayout>(R.id.rt_bg)
                    // stmp is multiplied by 1000 before formatting, so it is treated as seconds.
                    val text = if(type == 0)content else TimeFormatter.formatDate(stmp * 1000)
                    val isSelect = selectPosition == helper.layoutPosition
                    // In immediate mode every date row shows the badge; otherwise only rows
                    // flagged needShowAd show it.
                    setVisibleOrGone(ivAd, needShowAd || (currentType == 1 && type == 1))

                    // 根据条件选择对应的图标
                    if (isSelect) {
                        ivAd.setImageResource(R.drawable.ic_recommend_ad_white)
                    } else {
                        ivAd.setImageResource(R.drawable.ic_recommend_ad)
                    }

                    textView.text = text
                    RecommendScreenOpenHelper.styleItem(textView, frameLayout.delegate, isSelect)
                }
            }
        }
    }

    /**
     * 预约
     */
    class AppointmentDurationAdapter :
        BaseQuickAdapter<MyRecommendItem, BaseViewHolder>(R.layout.item_appointment_method) {
        private var selectPosition = 0//item选中的位置
        /**
         * Type 0 toggles rows independently and can show the load bar; type 1 allows one
         * selection.
         */
        var type = 0 //0显示进度条，1另一个样式
        /**
         * 设置选中状态
         * @param position 将要选中的item的position
         */
        fun setSelect(position: Int) {
            // Rows with status 0 cannot be picked: the toast shows tipDesc and the previous
            // selection stays.
            if(data[position].status == 0){
                ToastUtil2.show(data[position].tipDesc)
                return
            }
            val before = selectPosition
            selectPosition = position
            // Example: tapping rows 2 then 4 leaves only 4 selected when type is 1, but both
            // selected when type is 0.
            if(type == 1){
               data[before].isSelect = false
               data[selectPosition].isSelect = true
                // Skips a second refresh when the same row is tapped again.
                if(before != selectPosition)
                    notifyItemChanged(before)
            }else{
               data[position].isSelect = !data[position].isSelect
            }
            notifyItemChanged(selectPosition)
        }
        override fun convert(helper: BaseViewHolder?, item: MyRecommendItem?) {
            helper?.let {
                item?.run {
                    val textView = helper.getView<TextView>(R.id.tv_content)
                    val frameLayout = helper.getView<RoundFrameLayout>(R.id.rt_bg)
                    val progress = helper.getView<CustomProgressBar>(R.id.progress)
                    val parent = helper.getView<ConstraintLayout>(R.id.cons_parent)
                    textView.text = desc
                    // Styling comes from the item's isSelect, not selectPosition, so cached
                    // selections redraw correctly after setNewData.
                    RecommendScreenOpenHelper.styleItem(textView, frameLayout.delegate, isSelect)
                    // A userNum of 1, 2 or 3 fills a third, two thirds or all of the bar, each in
                    // its own colour.
                    if(type == 0 && userNum > 0){
                        setVisibleOrGone(progress,true)
                        when (userNum) {
                            1 -> {
                                progress.setProgressColor(Color.parseColor("#7AFFF7"))
                                progress.setProgress(0.33f)
                            }
                            2 -> {
                                progress.setProgressColor(Color.parseColor("#FFB576"))
                                progress.setProgress(0.66f)
                            }
                            3 -> {
                                progress.setProgressColor(Color.parseColor("#D3253A"))
                                progress.setProgress(1f)
                            }
                            else -> {}
                        }
                    }else{
                        setVisibleOrGone(progress,false)
                    }
                    // Half opacity marks the same status 0 rows that setSelect refuses.
                    if(status == 0){
                        parent.alpha = 0.5f
                    }else{
                        parent.alpha = 1f
                    }
                }
            }
        }
    }


    /**
     * 获取预约数据
     */
    private fun getAppointmentDurationData(dataStmp: Long = 0) {
        // In scheduled mode this sets type 0, so slots toggle as a multi-select.
        appointmentDurationAdapter.type = currentType
       if(currentType == 0){
           val list = appointmentDurationMap[dataStmp]
           // Recorded before the request so the callback can tell whether the user is still on
           // this date.
           currentTime = dataStmp//记录拿取当前数据的时间
           // A cached list is reused as is, which keeps its isSelect flags.
           if(list != null){
               appointmentDurationAdapter.setNewData(list)
               setUserCardNum()
           }else{
               // Shows an empty list while the request is in flight.
               appointmentDurationAdapter.setNewData(mutableListOf())
               //请求接口，获取，并加入map
               RecommendScreenOpenHelper.loadReservationTimes(dataStmp) {
                   // Empty responses are not cached, so a later visit to that date requests it
                   // again.
                   if(it.timeList.isNotEmpty()){
                       appointmentDurationMap[dataStmp] = it.timeList
                       // Example: if date A is requested and the user moves to B before the reply,
                       // A's list is cached but not displayed.
                       if(currentType == 0 && currentTime == dataStmp){
                           appointmentDurationAdapter.setNewData(it.timeList)
                           setNum(it.num)
                           setUserCardNum()
                       }
                   }
               }
           }
           // Shows the slot list and anchors the card row below it.
           setViewState(true)
       }else{
           RecommendScreenOpenHelper.loadImmediateTime {
               // The reply is dropped if the user has switched to scheduled mode meanwhile.
               if(currentType != 1) return@loadImmediateTime
               setViewState(false)
               appointmentTimeAdapter.setNewData(it.timeList.toMutableList())
               // The first item is preselected, and the cost uses it: attr 1.5, cardUse 2 and unit
               // 30 give 1.5 × 2 × 2 = 6. Fractions are truncated, so 3.75 shows as 3.
               appointmentTimeAdapter.setSelect(0)
               // Indexes item 0, so this path expects the response list to be non-empty.
               attr = it.timeList[0].add
               binding.tvQuantityConsumed.text = (attr * cardUse * (60.0f / unit)).toInt().toString()
               binding.tvRecommendedNum.text = "（高峰推荐人数为${it.timeList[0].userNum}人）"
               setNum(it.num)
           }
       }

    }

    /**
     * Runs both at start and on every tab switch. It replaces the date list and resets the
     * selection to the first date.
     */
    private fun getTimeSlot(){
        RecommendScreenOpenHelper.loadTimeSlot(currentType) {
            cardUse = it.cardUse
            unit = it.unit
            if(!it.timeList.isNullOrEmpty()){
                if(currentType == 0){
                    //预约推荐
                    //遍历dateList，获取其中有key_value的项，if集合的size大于0 有选中
                    if(appointmentDurationMap.size > 0 ){
                        it.timeList.forEach { item ->
                            val list = appointmentDurationMap[item.stmp]
                            val listSelect = list?.filter {
                              it.isSelect
                            }
                             if((listSelect?.size ?: 0) > 0 ){
                                item.needShowAd = true
                             }
                        }
                    }
                    appointmentDateList.clear()
                    appointmentDateList.addAll(it.timeList)
                }
                appointmentDateAdapter.setNewData(it.timeList)
                appointmentDateAdapter.setSelect(0)
                // In immediate mode getAppointmentDurationData ignores this timestamp and loads
                // the duration list instead.
                getAppointmentDurationData(it.timeList[0].stmp)
            }
        }
    }

    /**
     * 选中当前全部时间段
     */
    private fun setCurrentTimChecked(isChecked:Boolean){
        // Checking all still skips status 0 slots; unchecking clears every slot of the date.
        appointmentDurationMap[currentTime]?.forEach {
            it.isSelect = isChecked && it.status != 0
        }
        // Re-sets the same cached list so the rows redraw with the new flags.
        appointmentDurationAdapter.setNewData(appointmentDurationMap[currentTime])
        setViewState(true)
        setUserCardNum()
    }

    private fun setNum(num:Int){
        binding.tvRecommendCardNum.text = highlightText("剩余${num}张",num.toString(),"#333333")
    }

    /**
     * 计算每个日期选了的多少张卡
     */
    private fun setUserCardNum(){
        // Counts selected slots over every cached date; currentCardNum counts only the date
        // selected in the date list. Example: two slots on A and three on B give a total of 5, and
        // a current count of 2 while A is selected.
        var totalCardNum = 0
        var currentCardNum = 0
        for (key in appointmentDurationMap.keys) {
            //相同日期
            if (key != null) {
                appointmentDurationMap[key]?.forEach {
                    if(it.isSelect){
                        // Reads the date adapter's selected row, so its data must not be empty.
                        if(key == appointmentDateAdapter.data[appointmentDateAdapter.selectPosition].stmp)
                            currentCardNum++
                        totalCardNum++
                    }
                }
            }
        }
        //如果当前选中日期全部勾选，那个就选中按钮
        val list = appointmentDurationMap[currentTime]
        // The checkbox goes to level 1 only when every selectable slot of the date is selected;
        // with no list it is left unchanged.
        if (!list.isNullOrEmpty()){
            // 收集未勾选的时间段
            val list1 = mutableListOf<MyRecommendItem>()
            list.forEach {
                if(!it.isSelect && it.status != 0){
                    list1.add(it)
                }
            }
            binding.cbAppointment.setImageLevel(if(list1.isEmpty())1 else 0)
        }
        // Turns the badge on the selected date on or off according to whether it has any selected
        // slots.
        appointmentDateAdapter.refreshNeedShowAd(currentCardNum > 0)
        // The scheduled cost is the selected slot count times cardUse, e.g. 5 × 2 = 10.
        binding.tvQuantityConsumed.text = (totalCardNum *  cardUse).toString()
    }

    /**
     * Shows one of the two lists and re-anchors tvRecommendCard below whichever list is visible.
     */
    private fun setViewState(isAppointmentDuration:Boolean){//false→时间 true→时长
        setVisibleOrGone(binding.rcAppointmentDuration,isAppointmentDuration)
        setVisibleOrGone(binding.rcAppointmentTime,!isAppointmentDuration)
        val currentView = binding.tvRecommendCard
        val layoutParams = currentView.layoutParams
        if(layoutParams is ConstraintLayout.LayoutParams){
            if(isAppointmentDuration){
               layoutParams.topToBottom = R.id.rc_appointment_duration
            }else{
                layoutParams.topToBottom = R.id.rc_appointment_time
            }
        }
    }

    /**
     * currentType starts at 1, so this direct call and the one from getTimeSlot's callback both
     * take the immediate branch.
     */
    override fun initDatas() {
        super.initDatas()
        //预约方式
        binding.rcAppointmentMethod.adapter = appointmentMethodAdapter
        appointmentMethodAdapter.setNewData(appointmentMethodTabs)
        //预约日期
        binding.rcAppointmentDate.adapter = appointmentDateAdapter
        //获取时间段 type 0预约时间点 1 预约时长
        getTimeSlot()
        //获取时长
        binding.rcAppointmentDuration.adapter = appointmentDurationAdapter
        //时间点
        appointmentTimeAdapter.type = 1
        binding.rcAppointmentTime.adapter = appointmentTimeAdapter

        getAppointmentDurationData()
        initEvent()
        // The drawable level is the checkbox state (0 unchecked, 1 checked); a click flips it and
        // applies it to all slots of currentTime.
        binding.cbAppointment.setOnClickListener {
            when(binding.cbAppointment.drawable.level){
                0-> {
                    binding.cbAppointment.setImageLevel(1)
                    setCurrentTimChecked(true)
                }
                1-> {
                    binding.cbAppointment.setImageLevel(0)
                    setCurrentTimChecked(false)
                }
            }
        }
    }

    fun initEvent(){
        // Date taps only act in scheduled mode; in immediate mode the selected date does not
        // change.
        appointmentDateAdapter.setOnItemClickListener { adapter, view, position ->
                if(adapter is AppointmentMethodAdapter){
                    //如果预约日期刷新的是预约时间点位置不变
                    if(currentType == 0){
                        // Set before loading so the slot callback's currentTime check matches this
                        // date.
                        currentTime = adapter.data[position].stmp
                        adapter.setSelect(position)
                        getAppointmentDurationData(currentTime)
                    }
                }
        }


        // Switching tabs keeps every cached slot selection, because the map is never cleared here.
        appointmentMethodAdapter.setOnItemClickListener { adapter, view, position ->
            if(adapter is AppointmentMethodAdapter){
                adapter.setSelect(position)
                currentType = if (position == 0) 1 else 0
                //状态切换，并获取新的状态，重置预约日期状态
                setVisibleOrGone(binding.cbAppointment,currentType == 0)
                appointmentDateAdapter.currentType = currentType
                if(currentType == 0){
                    // The scheduled cost comes from setUserCardNum, so the immediate-only values
                    // are cleared.
                    attr = 0.0
                    binding.tvRecommendedNum.text = ""
                    binding.tvAppointmentDuration.text = "推荐时间"
                }else{
                    binding.tvAppointmentDuration.text = "推荐时长"
                }
                // Reloads the dates for the new mode, which also resets the date selection to the
                // first one.
                getTimeSlot()
            }
        }

        // This list is shown in scheduled mode, where a tap recounts cards; a status 0 row is
        // refused in setSelect and then only recounted.
        appointmentDurationAdapter.setOnItemClickListener { adapter, view, position ->
            if(adapter is AppointmentDurationAdapter){
                adapter.setSelect(position)
                var tip = ""
                if(currentType == 1){
                    attr = adapter.data[position].add
                    binding.tvQuantityConsumed.text = (attr * cardUse * (60.0f / unit)).toInt().toString()
                    tip = "（高峰推荐人数为${adapter.data[position].userNum}人）"
                }else{
                    attr = 0.0
                    setUserCardNum()
                }
                binding.tvRecommendedNum.text = tip
            }
        }

        // Handles the immediate list: picks one duration and recomputes the cost and peak-count
        // hint from that row.
        appointmentTimeAdapter.setOnItemClickListener { adapter, view, position ->
            if(adapter is AppointmentDurationAdapter){
                adapter.setSelect(position)
                var tip = ""
                if(currentType == 1){
                    attr = adapter.data[position].add
                    binding.tvQuantityConsumed.text = (attr * cardUse * (60.0f / unit)).toInt().toString()
                    tip = "（高峰推荐人数为${adapter.data[position].userNum}人）"
                }else{
                    attr = 0.0
                    setUserCardNum()
                }
                binding.tvRecommendedNum.text = tip
            }
        }

        binding.tvRecommendedImmediately.setOnClickListener {
            put()
        }
    }

    /**
     * Immediate mode sends type 2 with an empty timeList. Scheduled mode sends type 1 with one
     * PutAnchorRecommend per cached date that has selected slots, holding their sort values.
     * Example: A with sorts 3 and 5 selected gives a single entry (A, [3, 5]).
     */
    fun put(){
        //处理根据type传值
        var type = 2
        var timeList = ""
        //预约推荐
        if(currentType == 0){
            type = 1
            val list1 = mutableListOf<PutAnchorRecommend>()
            for (key in appointmentDurationMap.keys) {
                //相同日期
                if (key != null) {
                    val list2 = mutableListOf<Int>()
                    appointmentDurationMap[key]?.forEach {
                        if(it.isSelect){
                            list2.add(it.sort)
                        }
                    }
                    if(list2.size > 0 ){
                        list1.add(PutAnchorRecommend(key,list2))
                    }
                }
            }
            // If no slot is selected anywhere, this serializes an empty JSON array.
            timeList = GsonUtil.toJson(list1)
            LogUtil.log("RecommendScreenOpen","json = ${timeList}")
        }
        // The dialog only closes from the callback of the request.
        RecommendScreenOpenHelper.putAnchorRecommend(type,attr,timeList){
            dismiss()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_recommend_setting
    }

    override fun isBottom(): Boolean {
        return true
    }

}
