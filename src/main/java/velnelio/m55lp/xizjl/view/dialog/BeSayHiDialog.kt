/*
 * Shows an incoming say-hi notice in an activity laid out as a dialog. start passes the raw JSON
 * under "sayHiJson", and initDatas parses it into sayHiData and shows the nickname. initViews pins
 * the window to the top, sets the dismiss handlers, a 10-second auto-close and the reply button,
 * and then starts the animation. Reply opens a one-to-one conversation with the sender, and
 * startSvga plays an asset animation with the sender's head image inserted.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.opensource.svgaplayer.SVGADynamicEntity
import com.bumptech.glide.request.target.CustomTarget
import app.json.JsonUtil
import app.tracking.StatisticsUtil
import app.util.ImageLoader
import app.chat.ChatExtraKeys
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.BaseActivity
import velnelio.m55lp.xizjl.activity.ConversationActivity
import velnelio.m55lp.xizjl.bean.BeSayHiBean
import velnelio.m55lp.xizjl.databinding.DialogBeSayHiBinding

class BeSayHiDialog : BaseActivity() {

    companion object {
        /**
         * The JSON is passed on unparsed and is only parsed inside the activity.
         */
        fun start(context: Context, sayHiJson: String?) {
            val intent = Intent(context, BeSayHiDialog::class.java)
            intent.putExtra("sayHiJson", sayHiJson)
            context.startActivity(intent)
        }
    }
    /**
     * The first access inflates the layout and replaces the content view set by setContentView();
     * whichever of initDatas or initViews reaches binding first triggers this. NONE skips locking,
     * so binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy DialogBeSayHiBinding.inflate(layoutInflater).apply {
            setContentView(root)
            (this as? ViewDataBinding)?.setLifecycleOwner(this@BeSayHiDialog)
        }
    }
    var sayHiJson: String? = null
    var sayHiData: BeSayHiBean? = null
    override fun setContentView() = setContentView(R.layout.dialog_be_say_hi)

    override fun initDatas() {
        super.initDatas()
        sayHiJson = intent.getStringExtra("sayHiJson")
        try{
            // If parsing throws, sayHiData stays null, so the name is left unset and a reply opens
            // a chat with a null id and name.
            sayHiData = JsonUtil.fromJson(sayHiJson, BeSayHiBean::class.java)
            binding.nameView.text = sayHiData?.nickname
        }catch (ignore:Exception){}
    }

    override fun initViews() {
        window?.setGravity(Gravity.TOP)
        binding.contentView.setOnClickListener {if (!isFinishing) finish()}
        // 拦截背景点击
        binding.bgView.setOnClickListener { }
        // Closes the dialog after 10000 ms unless it is already finishing.
        binding.close.postDelayed({
            if (!isFinishing) finish()
        }, 10000)
        binding.close.setOnClickListener {
            if (!isFinishing) finish()
        }
        binding.reply.setOnClickListener {
            StatisticsUtil.onEventDefault("999266")
            val chatInfo = ChatInfo().apply {
                type = V2TIMConversation.V2TIM_C2C

                id = sayHiData?.uid
                chatName = sayHiData?.nickname
            }
            val intent = Intent(this, ConversationActivity::class.java).apply {
                putExtra(ChatExtraKeys.getChatInfoKey(), chatInfo)
                putExtra(ChatExtraKeys.getSourceKey(), 0)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The chat is started only while this activity is still alive, matching the
            // isFinishing check on every finish call here.
            if (!isFinishing){
                startActivity(intent)
                finish()
            }
        }
        startSvga()
    }

    private fun startSvga() {
        SVGAParser.shareParser().decodeFromAssets(
            "be_say_hi.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()

                    // The head image loads asynchronously and goes into the img_17 slot only once
                    // it is ready, which may be after the animation has started; without a
                    // headimage that slot keeps its asset content.
                    sayHiData?.headimage?.let {
                        ImageLoader.loadWithTarget(
                            this@BeSayHiDialog, it,
                            object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                                    dynamicEntity.setDynamicImage(resource, "img_17")
                                }
                            }
                        )
                    }

                    binding.mSvgaImage.setVideoItem(svgaVideoEntity, dynamicEntity)
                    binding.mSvgaImage.startAnimation()
                }
                override fun onError() {

                }
            },null)
    }

}
