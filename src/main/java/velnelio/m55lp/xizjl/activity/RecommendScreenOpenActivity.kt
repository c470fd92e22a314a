/*
 * Hosts two tabs, open-screen image and my recommendation, in a pager whose labels come from
 * TabLayoutMediator, and routes activity results back to the first tab. Request 101 returns picked
 * photos, and the first one is sent to EditorImageActivity. Request 201 with result 202 shows an
 * upload dialog that reloads the first tab when done, and with result 203 it restarts photo
 * picking through that fragment. The header buttons close the screen, open the rules page or hide
 * the side-slip guidance.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.selector.picture.entity.Photo
import com.tencent.qcloud.tim.uikit.emoji.EmojiPagerAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.ActivityRecommendScreenOpenBinding
import velnelio.m55lp.xizjl.fragment.MyRecommendationFragment
import velnelio.m55lp.xizjl.fragment.OpenScreenImageFragment
import velnelio.m55lp.xizjl.view.dialog.ImgUpLoadDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone

//推荐开屏页
class RecommendScreenOpenActivity : BaseBindingActivity<ActivityRecommendScreenOpenBinding>(
    ActivityRecommendScreenOpenBinding::inflate), View.OnClickListener {
    /**
     * Index 0 must stay the OpenScreenImageFragment, because result handling looks it up by
     * position. The order must also match titles.
     */
    val fragments:List<Fragment> by lazy{
        arrayListOf(
            OpenScreenImageFragment(),//开屏图片
            MyRecommendationFragment()//我的推荐
        )
    }

    /**
     * Looked up by tab position, so its size and order must match fragments.
     */
    val titles:Array<String> by lazy{ arrayOf("开屏图片","我的推荐")}

    companion object {
        fun startActivity(context: Context){
            val intent = Intent(context, RecommendScreenOpenActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initDatas() {
        super.initDatas()
        binding.vpRecommendScreenOpen.adapter = EmojiPagerAdapter(this,fragments)
        TabLayoutMediator(
            binding.tlRecommendScreenOpen,binding.vpRecommendScreenOpen
        ){ tab,position->
            tab.text = titles[position]
        }.attach()
        binding.ivRecommendScreenOpenRule.setOnClickListener(this)
        binding.ivRecommendScreenOpenBack.setOnClickListener(this)
        binding.ivSideSlipGuidance.setOnClickListener(this)
    }

    private fun backChangePhotoPage(){
        // If the first fragment is some other type, this does nothing.
        when(val fragment = fragments[0]){
            is OpenScreenImageFragment->{
                fragment.startPhoto()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==101){//选图
            if(resultCode==Activity.RESULT_OK){
                val selectPhotoList = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                // An empty or missing selection is ignored, and only the first photo is edited.
                selectPhotoList?.takeIf { it.size>0 }?.let {
                    val photo = it[0]
                    EditorImageActivity.startActivity(this,photo.path)
                }
            }
        }else if(requestCode==201&&resultCode==202){//上传图片
            val keys = data?.getStringArrayListExtra("keys")
            val fileNames = data?.getStringArrayListExtra("fileNames")
            // Both lists are required; if either is missing, no dialog appears.
            if(keys==null||fileNames==null) return
            ImgUpLoadDialog(this,fileNames,keys){
                val fragment = fragments[0]
                when(fragment){
                    is OpenScreenImageFragment -> {
                        fragment.loadData()
                    }
                }
            }.show()
        }else if(requestCode==201&&resultCode==203){//重新编辑
            backChangePhotoPage()
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.iv_recommend_screen_open_back->{
                finish()
            }
            R.id.iv_side_slip_guidance->{
                // Only hides the guidance; showGpSideSlip(true) must be called elsewhere to show
                // it.
                showGpSideSlip(false)
            }
            R.id.iv_recommend_screen_open_rule->{//规则
                // isLive=false asks for the rules page of the non-live variant.
                AdvertiseActivity.start(this,false,"https://www.host.example/room_module/recommendRule?isLive=false")
            }
            else->{}
        }
    }

    fun showGpSideSlip(isShow:Boolean){
        binding.gpSideSlipGuidance.setVisibleOrGone(isShow)
    }
}
