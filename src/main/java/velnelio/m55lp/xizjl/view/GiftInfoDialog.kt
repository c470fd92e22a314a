/*
 * Bottom-anchored dialog that shows one stored gift: its image, name, price, optional description,
 * count and a list of expiry entries. show() opens the dialog and then calls setInfo, which fills
 * the views only when both the gift and its expiry data are present. Position, dim level and
 * layout come from the BaseDialog overrides.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.module.util.DisplayUtil
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.StockGiftAdapter
import velnelio.m55lp.xizjl.bean.GiftExpireInfo
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class GiftInfoDialog(val mContext: Context) : BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_stock_gift_info
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun setWindowY(): Int {
        // Lifts the dialog 100dp, converted to pixels for this screen's density.
        return mContext?.let { DisplayUtil.dpToPx(it, 100f) } ?: super.setWindowY()
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.7f
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.close_tv)?.let {
            it.setOnClickListener { dismiss() }
        }
    }

    fun setInfo(giftInfo: GiftInfo?, giftExpireInfo: GiftExpireInfo?) {
        // Both arguments must be non-null; if either is missing, the views keep whatever they
        // showed before.
        giftExpireInfo?.let {
            giftInfo?.let {
                // 当前礼物图片资源版本号
                val imgVersion = DownloadResourceManager.getInstance().getResourceUrl("" + giftInfo.gid)

                // 礼物ID
                val gid = giftInfo.gid

                // 礼物对应的图片地址
                val gift_url = "${DomainConfigManager.getInstance().replaceResourceDomain(
                    "https://img.img.example/resource/mobile/image/gift/mgift"
                )}${gid}.png?v=${imgVersion}"
                // The image URL is the domain-adjusted resource path plus the gid and ".png", with
                // the version from DownloadResourceManager as the v query. A new version therefore
                // requests a new file; gid 12 ends in "mgift12.png?v=" followed by its version.
                displayImage(
                    findViewById<ImageView>(R.id.stock_gift_iv),
                    gift_url
                )
                findViewById<TextView>(R.id.stock_gift_name_tv)?.text = giftExpireInfo.giftName
                // Only a price of exactly "0" shows as free; any other value is shown with
                // price_type appended.
                if (TextUtils.equals(giftExpireInfo.price, "0"))  findViewById<TextView>(R.id.stock_gift_price_tv)?.text =
                    "价值: 免费" else findViewById<TextView>(R.id.stock_gift_price_tv)?.text =
                    "价值: ${giftExpireInfo.price}${giftExpireInfo.price_type}"

                //当礼物详情不为空时，显示出来
                if (!TextUtils.isEmpty(giftExpireInfo.gift_detail) ){
                    // The description view is shown only when gift_detail has text and is hidden
                    // otherwise.
                    setVisibleOrGone(findViewById<TextView>(R.id.tv_gift_content), true)
                    findViewById<TextView>(R.id.tv_gift_content).text =giftExpireInfo.gift_detail
                }else{
                    setVisibleOrGone(findViewById<TextView>(R.id.tv_gift_content), false)
                }

                findViewById<TextView>(R.id.stock_gift_num_tv)?.text =
                    "数量: x${giftExpireInfo.count}"
                findViewById<RecyclerView>(R.id.stock_gift_rv)?.let {
                    it.layoutManager = LinearLayoutManager(mContext)
                }
                findViewById<RecyclerView>(R.id.stock_gift_rv)?.let {
                    // The adapter gets mode 2 and the expiry list; the layout manager is set on
                    // the line above so the list can lay out its rows.
                    it.adapter = StockGiftAdapter(2, mContext, giftExpireInfo.expireInfo)
                }
                // The close listener is set here as well as in initEvents, and both only dismiss.
                findViewById<RoundTextView>(R.id.close_tv)?.let {
                    it.setOnClickListener { dismiss() }
                }
            }
        }
    }

    private fun displayImage(imageView: ImageView, url: String){
        mContext?.let {
            // The default gift icon is passed as the placeholder for the remote image.
            ImageLoader.loadWithPlaceholder(it, url, imageView, R.drawable.icon_gift_default)
        }
    }

    fun show(giftInfo: GiftInfo?, giftExpireInfo: GiftExpireInfo?) {
        // super.show() comes first so the dialog has been created and its content views exist
        // before setInfo looks them up.
        super.show()
        setInfo(giftInfo, giftExpireInfo)
    }
}
