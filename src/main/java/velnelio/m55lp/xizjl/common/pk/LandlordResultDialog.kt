/*
 * Shows the result of a three-player landlord-style PK round in a dialog. The constructor's
 * PKResult is rendered by setData during initView. Entry 0 of pkresult fills the left side, and
 * entries 1 and 2 fill the right side, with their slots chosen by the farmers' is_vip flags. The
 * button opens a WebActivityDialog with the round's activity_url and then closes this dialog. show
 * and dismiss only reach BaseDialog when the context is an Activity that is neither finishing nor
 * destroyed.
 */
package velnelio.m55lp.xizjl.common.pk

import android.app.Activity
import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKResult
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog

/**
 * mContext serves both image loading and the Activity checks in show and dismiss. mData is kept
 * for the click handler, so a later setData call with another PKResult does not change the URL it
 * opens.
 */
class LandlordResultDialog(var mContext: Context, var mData: PKResult) :
    BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_pk_landlord_result
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * A dim alpha of 0F is handed to BaseDialog for the area behind the dialog.
     */
    override fun setBackgroundDimAlpha(): Float {
        return 0F
    }

    /**
     * The views are filled from the constructor's mData only after the base class's initView has
     * run.
     */
    override fun initView() {
        super.initView()
        setData(mData)
    }

    override fun initEvents() {
        super.initEvents()

        // Views are looked up with safe calls, so a view missing from the layout skips its
        // listener instead of throwing.
        findViewById<ImageView>(R.id.btnIv)?.setOnClickListener {
            if (mContext != null && mData != null) {
                // The web dialog is created before dismiss runs, and the result dialog closes
                // either way.
                WebActivityDialog.create(mContext, mData.activity_url)
            }
            dismiss()
        }

        findViewById<ImageView>(R.id.dialogCloseIv)?.setOnClickListener {
            dismiss()
        }
    }

    fun setData(mData: PKResult) {
        // Every step sits in one try block whose catch ignores the exception. A failure part-way
        // leaves the earlier views filled and the rest at their layout defaults.
        try {
            // A null or empty pkresult skips everything, including the two score lines at the end.
            mData.pkresult?.let {
                if (it.isNotEmpty()) {
                    // Indexes 0, 1 and 2 are read, so at least three entries are needed. With one
                    // or two entries, only the two score lines at the end are set.
                    if (mData.pkresult?.size!! > 2) {
                        // Index 0 is the landlord, indexes 1 and 2 are the farmers
                        val resultLandlord = mData.pkresult?.get(0)
                        // user_headimage always loads with a transparent placeholder and headimage
                        // with the default head icon; the right side uses the same pairing.
                        ImageLoader.loadWithIntPlaceholderAndSize(
                            mContext,
                            resultLandlord?.headimage,
                            findViewById(R.id.leftHeadIv),
                            R.drawable.icon_head_default
                        )
                        ImageLoader.loadWithIntPlaceholderAndSize(
                            mContext,
                            resultLandlord?.user_headimage,
                            findViewById(R.id.leftUserIv),
                            R.drawable.shape_bg_transparent
                        )


                        // Each if/else chain below assigns its string on every path, so both are
                        // set before the Html.fromHtml calls.
                        var gotNumLeftStr: String
                        var gotNumRightStr: String
                        // toString on a null entry or null totalprice yields the text "null"
                        // rather than throwing.
                        findViewById<TextView>(R.id.leftScoreNumTv)?.text =
                            resultLandlord?.totalprice.toString()
                        // A result of 0 picks the draw title and icon, and 1 picks the
                        // landlord-win title and win icon. Any other value, including a null
                        // entry, picks the farmer-win title and lose icon. The text for 0 and for
                        // other values shares one prefix, while 1 uses a different one.
                        if (resultLandlord?.result == 0) {
                            gotNumLeftStr =
                                "失去欢乐豆: <font color='#FE7019'>${resultLandlord.happy_beans}</font>"
                            findViewById<ImageView>(R.id.resultTittleIv)?.setImageResource(R.drawable.ic_pk_landlord_result_draw_tittle)
                            findViewById<ImageView>(R.id.leftResultIv)?.setImageResource(R.drawable.ic_pk_landlord_result_draw)
                        } else if (resultLandlord?.result == 1) {
                            gotNumLeftStr =
                                "获得欢乐豆: <font color='#FE7019'>${resultLandlord.happy_beans}</font>"
                            findViewById<ImageView>(R.id.resultTittleIv)?.setImageResource(R.drawable.ic_pk_landlord_result_landlord_win_tittle)
                            findViewById<ImageView>(R.id.leftResultIv)?.setImageResource(R.drawable.ic_pk_landlord_result_win)
                        } else {
                            gotNumLeftStr =
                                "失去欢乐豆: <font color='#FE7019'>${resultLandlord?.happy_beans}</font>"
                            findViewById<ImageView>(R.id.resultTittleIv)?.setImageResource(R.drawable.ic_pk_landlord_result_farmer_win_tittle)
                            findViewById<ImageView>(R.id.leftResultIv)?.setImageResource(R.drawable.ic_pk_landlord_result_lose)
                        }

                        // Only entry 1 decides the right-hand result icon and text, and the amount
                        // shown there is the landlord entry's happy_beans.
                        val resultFarmer = mData.pkresult?.get(1)
                        if (resultFarmer?.result == 0) {
                            gotNumRightStr =
                                "失去欢乐豆: <font color='#FE7019'>${resultLandlord?.happy_beans}</font>"
                            findViewById<ImageView>(R.id.rightResultIv)?.setImageResource(R.drawable.ic_pk_landlord_result_draw)
                        } else if (resultFarmer?.result == 1) {
                            gotNumRightStr =
                                "获得欢乐豆: <font color='#FE7019'>${resultLandlord?.happy_beans}</font>"
                            findViewById<ImageView>(R.id.rightResultIv)?.setImageResource(R.drawable.ic_pk_landlord_result_win)
                        } else {
                            gotNumRightStr =
                                "失去欢乐豆: <font color='#FE7019'>${resultLandlord?.happy_beans}</font>"
                            findViewById<ImageView>(R.id.rightResultIv)?.setImageResource(R.drawable.ic_pk_landlord_result_lose)
                        }
                        // Html.fromHtml parses the font tag so the bean amount is drawn in #FE7019
                        // inside the plain prefix.
                        findViewById<TextView>(R.id.gotNumLeftTv)?.text =
                            Html.fromHtml(gotNumLeftStr)
                        // The right-hand text gets one more fixed word in front of the same HTML.
                        findViewById<TextView>(R.id.gotNumRightTv)?.text =
                            Html.fromHtml("一共$gotNumRightStr")

                        val farmerRightResult = mData.pkresult?.get(2)
                        // With neither farmer VIP, entry 1 goes to rightUserIv, rightHeadIv1 and
                        // rightScoreNumTv1, and entry 2 goes to rightUserIv1, rightHeadIv and
                        // rightScoreNumTv.
                        if ((resultFarmer?.is_vip == 0) && (farmerRightResult?.is_vip == 0)) {
                            ImageLoader.loadWithIntPlaceholderAndSize(
                                mContext,
                                resultFarmer.user_headimage,
                                findViewById(R.id.rightUserIv),
                                R.drawable.shape_bg_transparent
                            )
                            ImageLoader.loadWithIntPlaceholderAndSize(
                                mContext,
                                resultFarmer.headimage,
                                findViewById(R.id.rightHeadIv1),
                                R.drawable.icon_head_default
                            )

                            ImageLoader.loadWithIntPlaceholderAndSize(
                                mContext,
                                farmerRightResult.user_headimage,
                                findViewById(R.id.rightUserIv1),
                                R.drawable.shape_bg_transparent
                            )
                            ImageLoader.loadWithIntPlaceholderAndSize(
                                mContext,
                                farmerRightResult.headimage,
                                findViewById(R.id.rightHeadIv),
                                R.drawable.icon_head_default
                            )

                            findViewById<TextView>(R.id.rightScoreNumTv1)?.text =
                                resultFarmer.totalprice.toString()
                            findViewById<TextView>(R.id.rightScoreNumTv)?.text =
                                farmerRightResult.totalprice.toString()
                        } else {
                            // Otherwise the VIP farmer moves into rightUserIv1 and rightHeadIv,
                            // and the other farmer into rightUserIv and rightHeadIv1. For example,
                            // if entry 1 is VIP and entry 2 is not, entry 1 fills that pair and
                            // rightScoreNumTv, and the final assignment below writes entry 2's
                            // total into rightScoreNumTv1.
                            if (resultFarmer?.is_vip == 1) {
                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    resultFarmer.user_headimage,
                                    findViewById(R.id.rightUserIv1),
                                    R.drawable.shape_bg_transparent
                                )
                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    resultFarmer.headimage,
                                    findViewById(R.id.rightHeadIv),
                                    R.drawable.icon_head_default
                                )

                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    farmerRightResult?.user_headimage,
                                    findViewById(R.id.rightUserIv),
                                    R.drawable.shape_bg_transparent
                                )
                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    farmerRightResult?.headimage,
                                    findViewById(R.id.rightHeadIv1),
                                    R.drawable.icon_head_default
                                )

                                findViewById<TextView>(R.id.rightScoreNumTv)?.text =
                                    resultFarmer.totalprice.toString()

                            }
                            // This block runs after the entry-1 block, so when both farmers have
                            // is_vip 1, entry 2's images and rightScoreNumTv overwrite entry 1's.
                            // If neither flag is 1 (for example 0 and 2), neither block runs and
                            // only rightScoreNumTv1 is set.
                            if (farmerRightResult?.is_vip == 1) {
                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    farmerRightResult.user_headimage,
                                    findViewById(R.id.rightUserIv1),
                                    R.drawable.shape_bg_transparent
                                )
                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    farmerRightResult.headimage,
                                    findViewById(R.id.rightHeadIv),
                                    R.drawable.icon_head_default
                                )

                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    resultFarmer?.user_headimage,
                                    findViewById(R.id.rightUserIv),
                                    R.drawable.shape_bg_transparent
                                )
                                ImageLoader.loadWithIntPlaceholderAndSize(
                                    mContext,
                                    resultFarmer?.headimage,
                                    findViewById(R.id.rightHeadIv1),
                                    R.drawable.icon_head_default
                                )

                                findViewById<TextView>(R.id.rightScoreNumTv)?.text =
                                    farmerRightResult.totalprice.toString()
                            }

                            // This is written on every path of the VIP branch. rightScoreNumTv1
                            // shows entry 2's total when only entry 1 is VIP, else entry 1's.
                            findViewById<TextView>(R.id.rightScoreNumTv1)?.text =
                                (if (resultFarmer?.is_vip == 1 && farmerRightResult?.is_vip != 1) farmerRightResult else resultFarmer)?.totalprice.toString()
                        }
                    }


                    // These two lines run for any non-empty list and use the top-level
                    // left_totalprice and right_totalprice, not the per-entry totals.
                    findViewById<TextView>(R.id.leftScoreTv)?.text = Html.fromHtml("积分：<font color='#FE7019'>${mData.left_totalprice}</font>")
                    findViewById<TextView>(R.id.rightScoreTv)?.text = Html.fromHtml("积分：<font color='#FE7019'>${mData.right_totalprice}</font>")
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * When the context is not an Activity, the call returns without closing the dialog. A
     * finishing or destroyed Activity still has the dialog removed.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            super.dismiss()
        }
    }

    /**
     * The same check keeps a dialog window from being added to a finished or destroyed Activity,
     * which Android rejects. A non-Activity context means the dialog is never shown.
     */
    override fun show() {
        if (mContext is Activity) {
            if (!(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
                super.show()
            }
        }
    }
}
