package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dynamic.DynamicStub
import lib.live.core.db.CityDatabaseHelper
import org.greenrobot.eventbus.EventBus
import velnelio.m55lp.xizjl.adapter.CitySelectAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.CitySelect

/**
 * The location picker of the dynamic publish page (in DynamicSelectedCityActivity): the provinces in three
 * columns, the one picked before highlighted. Picking one stores it as the current and selected province, tells
 * the publish page (DynamicStub on the event bus) and closes the picker.
 */
class SelectCityAnchorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 3)
        val helper = CityDatabaseHelper(inflater.context)
        val provinces = try {
            helper.provinces.map { CitySelect().apply { name = it } }
        } finally {
            helper.close()
        }
        val adapter = CitySelectAdapter(provinces)
        adapter.setOnItemClickListener { _, _, position ->
            val name = provinces[position].name
            ZalvoTiaApplication.currentProvince = name
            ZalvoTiaApplication.userSelectProvince = name ?: ""
            EventBus.getDefault().post(DynamicStub())
            activity?.finish()
        }
        list.adapter = adapter
        return list
    }
}
