/*
 * Shows medal-wall icons, loading each bean's icon into its cell's image view with the default
 * placeholder.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.MedalWallIconBean
import java.util.ArrayList

class PersonalMedalWallAdapter(val context: Context, medal: ArrayList<MedalWallIconBean>?) :
    BaseQuickAdapter<MedalWallIconBean, BaseViewHolder>(R.layout.item_personal_medal_wall, medal) {

    /**
     * The nested `let` calls make the method do nothing when the holder or the bean is null. The
     * icon is loaded only when both are present.
     */
    override fun convert(baseViewHolder: BaseViewHolder?, medalWallBean: MedalWallIconBean?) {
        baseViewHolder?.let { basePerson ->
            medalWallBean?.let { medal ->
                val imageView: ImageView = basePerson.getView(R.id.item_personal_medal_wall_iv)
                ImageLoader.loadDefaultPlaceholder(context, medal.icon, imageView)

            }
        }
    }

}
