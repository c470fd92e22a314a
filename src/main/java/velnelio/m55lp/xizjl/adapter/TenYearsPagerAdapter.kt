/*
 * Feeds a ViewPager2 one web fragment per tab bean: add appends beans to the list, getItemCount
 * reports its size, and createFragment builds an ActivityWebFragment from that bean's url plus the
 * room's ids and room type.
 */
package velnelio.m55lp.xizjl.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.bean.TenYearsMainTabBean
import velnelio.m55lp.xizjl.fragment.ActivityWebFragment

@SuppressLint("WrongConstant")
class TenYearsPagerAdapter(fragment: Fragment, val roomInfo: BaseRoomInfo) :
    FragmentStateAdapter(fragment) {
    private val datas: MutableList<TenYearsMainTabBean> = java.util.ArrayList()

    fun add(data: ArrayList<TenYearsMainTabBean>) {
        datas.addAll(data)
    }

    override fun createFragment(position: Int): Fragment {
        val url = datas[position].url
        // A null or non-numeric rid or uid is passed as 0.
        return ActivityWebFragment.newFragment(url, roomInfo.rid?.toIntOrNull() ?: 0, roomInfo.uid?.toIntOrNull() ?: 0, roomInfo.roomType)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

}
