/*
 * Shows a dialog that offers to follow the user identified by `uid` or to close the live room, and
 * fills it with that user's profile from a network request. `initView` sizes the card, wires both
 * buttons to one listener and schedules a pulse on the follow button. `initDatas` fetches the
 * profile and binds the nickname, city, age, avatar and sex styling; a parse or binding error
 * closes the room. A successful follow posts an event and reshapes the layout into a single
 * button, then closes the room and dismisses after one second. Pressing close posts a close event
 * and dismisses at once.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import java.net.MalformedURLException

import kotlin.LazyThreadSafetyMode

import app.event.EventBus
import app.tracking.StatisticsUtil
import app.util.GsonUtil
import app.util.ImageLoader
import app.util.LiveRoomActions
import app.util.LogUtil
import api.callback.ApiCallbacks
import app.core.util.net.UserApi
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.LeaveRoomDialogUserInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.databinding.DialogLeaveRoomMoreFiveMinBinding
import velnelio.m55lp.xizjl.view.animateLayoutChange
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getScreenWidth

import org.json.JSONObject

/**
 * `uid` is both the follow target and the profile request parameter, so changing it affects only
 * calls made afterwards.
 */
class LeaveRoomDialog(context: Context, var uid: Int) : BaseDialog(context) {
    /**
     * Assigned only in `initFollowAnim`, but `onDismiss` cancels it, so `initView` must have run
     * before the dialog is dismissed or the access throws.
     */
    lateinit var anim: ScaleAnimation

    // Inflates the layout through the binding's static inflate method and sets it as the dialog content.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Calls the binding's static `inflate` through reflection with a null receiver. Whichever
        // member first touches `binding` also triggers `setContentView`. `NONE` means the lazy
        // initializer takes no lock.
        val inflated = DialogLeaveRoomMoreFiveMinBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogLeaveRoomMoreFiveMinBinding
        setContentView(inflated.root)
        inflated
    }


    override fun getContentView(): Int =
        R.layout.dialog_leave_room_more_five_min

    override fun setOnBackgroundDismiss(): Boolean = false

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // Example: a 1080 px wide screen gives 1080 × 0.72 = 777.6, which truncates to 777 px.
        val dialogWidth = (getScreenWidth(context) * DIALOG_WIDTH_PERCENT).toInt()
        // Posting defers the resize until the view has been attached, so it sees the layout params
        // the parent assigned.
        binding.consLeaveRoomDialog.post {
            val layoutParams =
                binding.consLeaveRoomDialog.layoutParams
            layoutParams.width = dialogWidth
            binding.consLeaveRoomDialog.layoutParams = layoutParams
        }
        // Both buttons share one listener, which branches on the clicked view's id.
        binding.txtLeaveRoomClose.setOnClickListener(leaveRoomListener)
        binding.txtLeaveRoomFollow.setOnClickListener(leaveRoomListener)
        initFollowAnim()
    }

    private fun initFollowAnim() {
        // Scales from 1.0 to 1.05 about the view's centre. With `repeatCount` 1 it plays twice,
        // about 700 ms in total, starting 500 ms after `initView`.
        anim = ScaleAnimation(
            1f,
            1.05f,
            1f,
            1.05f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.duration = 350
        anim.repeatCount = 1
        anim.repeatMode = Animation.RESTART
        HttpClient.getInstance().handler.postDelayed({
            binding.txtLeaveRoomFollow.startAnimation(anim)
        }, 500)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        anim.cancel()
    }

    val leaveRoomListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.txt_leave_room_follow -> {
                followAnchor()
            }
            R.id.txt_leave_room_close -> {
                // Dismisses before logging the statistics event. The bundle carries status 1 for
                // listeners of the close action.
                val bundle = Bundle()
                bundle.putInt("status", 1)
                EventBus.getInstance().post("action_new_toclose_liveroom", 1048581, bundle)
                dismiss()
                StatisticsUtil.onEventDefault("999146")
            }
        }
    }

    fun followAnchor() {
        // Only result code 200 reacts. Any other code is ignored, so the dialog stays open with
        // both buttons unchanged.
        UserApi.getInstance().followUser(uid.toString(), 1,
            object : ApiCallbacks.IntStringDataCallback {
                override fun getData(resultCode: Int, msg: String) {
                    when (resultCode) {
                        200 -> {
                            StatisticsUtil.onEventDefault("999145")
                            followAnchorAnim()
                            val bundle = Bundle()
                            bundle.putString("followuid", uid.toString() + "")
                            EventBus.getInstance().post("action_attention_success", 1048581, bundle)
                        }
                    }
                }
            }
        )
    }

    fun followAnchorAnim() {
        // These new params replace the follow button's params entirely. They anchor it bottom-end
        // with a 24 dp bottom margin and a 16 dp end margin. Its width is the card width minus 32
        // dp, leaving 16 dp each side; for example, a 777 px card at density 3 gives 777 − 96 =
        // 681 px.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.txtLeaveRoomClose.visibility = View.GONE
        binding.txtLeaveRoomFollow.text = "关注成功"
        params.bottomToBottom = R.id.cons_leave_room_dialog
        params.endToEnd = R.id.cons_leave_room_dialog
        params.bottomMargin = dpToPx(context, 24)
        params.marginEnd = dpToPx(context, 16)
        params.height = dpToPx(context, 40)
        params.width = binding.consLeaveRoomDialog.width - dpToPx(context, 32)
        binding.txtLeaveRoomFollow.layoutParams = params
        // The 500 ms layout animation finishes before the 1000 ms delayed close runs.
        animateLayoutChange(binding.consLeaveRoomDialog, 500)
        HttpClient.getInstance().handler.postDelayed({
            LiveRoomActions.closeLiveRoom(false)
            dismiss()
        }, 1000.toLong())
    }

    override fun initDatas() {
        super.initDatas()
        val params = NSRequestParams()
        params.put("uid", uid)
        HttpClient.getInstance().request("https://api.live.example/v2/main/getAnchorInfoCloseRoom",
            params,
            object : HttpCallback<BaseResultInfo?>() {
                @SuppressLint("LongLogTag")
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    LiveRoomActions.closeLiveRoom(false)
                }

                @SuppressLint("LongLogTag")
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseResultInfo?
                ) {
                    // Only status 200 binds data. Other status codes leave the placeholder views
                    // untouched and keep the room open.
                    when (statusCode) {
                        200 -> {
                            try {
                                LogUtil.debug("leaveRoomDialog" + responseString)
                                val jsonArray = JSONObject(responseString)
                                // If `data` is missing or is not an object, the method returns
                                // without closing the room, and the fields stay blank.
                                if (jsonArray.optJSONObject("data") == null) return
                                val infoJson = jsonArray.optString("data")
                                val info: LeaveRoomDialogUserInfo = GsonUtil.fromJson(
                                    infoJson,
                                    LeaveRoomDialogUserInfo::class.java
                                )
                                binding.txtLeaveRoomDialogNickname.text = info.nickname
                                binding.txtLiaveRoomDialogAddress.text = info.city
                                // `age` is converted to text here, so a numeric default shows as a
                                // digit rather than being hidden.
                                binding.txtLiaveRoomDialogAge.text = info.age.toString()
                                ImageLoader.loadWithPlaceholderBitmap(
                                    context,
                                    info.headimage,
                                    binding.imgLeaveRoomHead
                                )
                                // The cast assumes the age view's background is a
                                // `GradientDrawable`. A `ClassCastException` falls into the catch
                                // below and closes the room.
                                val drawable =
                                    binding.txtLiaveRoomDialogAge.background as GradientDrawable
                                // Only the exact string "1" takes the first color and icon. Any
                                // other value, including null, takes the `else` branch.
                                if (TextUtils.equals(info.sex, "1")) {
                                    drawable.setColor(Color.parseColor("#7CA8FF"))
                                    binding.imgSex.setImageResource(R.drawable.ic_person_center_man)
                                } else {
                                    binding.imgSex.setImageResource(R.drawable.ic_person_center_woman)
                                    drawable.setColor(Color.parseColor("#FF6C99"))
                                }
                            } catch (e: Exception) {
                                // Any exception from parsing, Gson mapping or view binding closes
                                // the live room without dismissing this dialog.
                                LiveRoomActions.closeLiveRoom(false)
                                LogUtil.debug("list.size=$e")
                            }
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * The fraction of the screen width that the card is set to in `initView`.
         */
        const val DIALOG_WIDTH_PERCENT = 0.72
    }
}
