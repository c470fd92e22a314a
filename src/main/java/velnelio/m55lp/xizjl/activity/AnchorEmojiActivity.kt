/*
 * Manages the user's uploaded emoji grid: it loads the list through EmojiUploader, uploads one
 * picked photo and deletes the checked items. The commit button's drawable level holds the page's
 * mode. Level 0 opens the picker, level 1 is admin mode with nothing checked, and level 2 is admin
 * mode with at least one checked item, which triggers deletion. The adapter's callback keeps
 * selectUrlList in step with the check boxes. A callback type of 0 after an upload or delete
 * reloads through initDatas, which clears the selection.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selector.picture.entity.Photo
import com.tencent.qcloud.tim.uikit.utils.GlideEngine
import com.tencent.qcloud.tim.uikit.utils.ListUtil
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.tencent.qcloud.tim.uikit.utils.PermissionManager
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_anchor_emoji.*
import app.core.EmojiUploader
import app.util.ToastUtil2
import lib.photo.picker.PhotoPicker
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 主播表情管理
 */
class AnchorEmojiActivity : BaseActivity() {

    /**
     * Toggled by tv_admin; it decides whether the adapter shows check boxes and which button level
     * and hint setAdminTextState applies.
     */
    private var isAdmin = false
    /**
     * Upload cap taken from the server reply; anchorClick compares listSize against it before
     * opening the picker.
     */
    var limit = 0
    private var listSize = 0
    /**
     * The first check moves the button from level 1 to 2, and unchecking the last selected URL
     * drops it back to 1, so level 2 means selectUrlList is non-empty.
     */
    private val anchorEmojiAdapter: AnchorEmojiAdapter by lazy { AnchorEmojiAdapter { isChecked, s -> if (isChecked) { selectUrlList.add(s); if (iv_anchor_emoji_commit.drawable.level == 1) { iv_anchor_emoji_commit.drawable.level = 2 } } else { selectUrlList.remove(s); if (selectUrlList.size == 0) { iv_anchor_emoji_commit.drawable.level = 1 } } } }
    private val selectUrlList: ArrayList<String> by lazy { arrayListOf<String>() }
    /**
     * Shown as the hint in admin mode, while ask is shown outside it.
     */
    private var explain = ""
    var ask: String? = ""

    override fun initDatas() {
        super.initDatas()
        // A reload starts with an empty selection, matching the adapter's setNewData, which clears
        // its own checked set.
        if (!selectUrlList.isNullOrEmpty()) {
            selectUrlList.clear()
        }
        // The callback fills the labels, limit and count, then hands the list to the adapter; the
        // empty group shows only for a null or empty list.
        EmojiUploader.fetchUserFaceInfo(2) {
            var list = it.list
            listSize = list.size
            explain = it.explain ?: ""
            ask = it.ask
            tv_content.text = it.desc
            tv_hint.text = it.ask
            limit = it.limit
            anchorEmojiAdapter.setNewData(list)
            gp_empty.setVisibleOrGone(list.isNullOrEmpty())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 is the request code passed to start() in openPhoto.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                val resultPhotos: ArrayList<Photo>? = data!!.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                if (resultPhotos != null && resultPhotos.size > 0) {
                    // The picker is limited to one photo by setMaxCount(1), so only the first
                    // result is uploaded.
                    val photo = resultPhotos[0]
                    val path = photo.path
                    if (TextUtils.isEmpty(path)) return
                    if (!NetWorkUtils.isNetwokAvailable(this)) { ToastUtil.toastShortMessage("网络异常，请检查网络状态！"); return }
                    showProgressDialog("上传中，请勿关闭当前页")
                    // The progress dialog stays up until this callback, and
                    // showProgressAndLoadData closes it whatever the type.
                    EmojiUploader.getImFaceToken(path, 2) { type -> showProgressAndLoadData("上传成功，审核大概需要一点时间", type) }
                }
            }
        }
    }

    private fun setAdminTextState() {
        if (isAdmin) {
            tv_admin.text = "完成"
            tv_admin.setTextColor(Color.parseColor("#FF567B"))
            iv_anchor_emoji_commit.drawable.level = 1
            tv_hint.text = explain
        } else {
            tv_admin.text = "管理"
            tv_admin.setTextColor(Color.parseColor("#666666"))
            iv_anchor_emoji_commit.drawable.level = 0
            tv_hint.text = ask
        }
        // Rebinds every row so the check boxes appear or hide for the new mode.
        anchorEmojiAdapter.notify(isAdmin)
    }

    /**
     * Type 0 counts as success and gives a toast and a reload; any other value only closes the
     * dialog.
     */
    private fun showProgressAndLoadData(successToast: String, type: Int) {
        if (type == 0) {
            ToastUtil2.showToast(successToast)
            initDatas()
        }
        dismissProgressDialog()
    }

    /**
     * Storage permission is asked for first; the picker opens only once all of it is granted, and
     * its result comes back to onActivityResult under 10001.
     */
    private fun openPhoto() {
        PermissionManager.create().showSd(this, object : PermissionManager.AllGrantedCallBack {
            override fun allGranted() {
                PhotoPicker.create(this@AnchorEmojiActivity, false, GlideEngine.getInstance())
                        .setAuthority("velnelio.m55lp.xizjl.provider")
                        .setShowCamera(true)
                        .setMaxCount(1)
                        .setPreviewEnabled(true)
                        .setRequestMode(0)
                        .start(10001)
            }
        })
    }

    fun anchorClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_anchor_emoji_commit -> {
                // Level 1 (admin mode, nothing checked) has no branch, so a tap then does nothing.
                when (iv_anchor_emoji_commit.drawable.level) {
                    0 -> {
                        // With a limit of 10 and 10 loaded items, this shows the toast and the
                        // picker stays closed; listSize counts every returned item whatever its
                        // status.
                        if (listSize >= limit)  {
                            ToastUtil2.showToast("上传已达上限，请注意管理删除无效表情")
                            return
                        }
                        openPhoto()
                    }
                    2 -> {
                        showProgressDialog("正在删除中...请稍候")
                        // The selected URLs are joined into one string so a single delete call
                        // covers them all.
                        val listToString = ListUtil.getListToString(selectUrlList)
                        EmojiUploader.deleteImFace(listToString, 2) {
                            // Admin mode stays on across the reload, and initDatas empties the
                            // selection, so the button goes back to the nothing-checked level.
                            iv_anchor_emoji_commit.drawable.level = 1
                            showProgressAndLoadData("表情已移除成功", it)
                        }
                    }
                }
            }
            R.id.tv_admin -> {
                isAdmin = !isAdmin
                setAdminTextState()
            }
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_anchor_emoji)
        // A four-column grid; the lazy adapter is created here on first access.
        recycler_anchor_emoji.layoutManager = GridLayoutManager(this, 4)
        recycler_anchor_emoji.adapter = anchorEmojiAdapter
    }

}
