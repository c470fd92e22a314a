package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.core.module.listener.OnRecyclerViewItemClick
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.SignNewAdapter
import velnelio.m55lp.xizjl.bean.SignDataInfo

/**
 * The daily sign page SignNewManager opens: the week's rewards with each day's state, from the
 * "SignCellInfo" extra. Closing returns RESULT_OK to a caller that asked for a result (MainTabActivity, 201).
 */
class SignNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_new_layout)
        val signData = intent.extras?.getSerializable("SignCellInfo") as? SignDataInfo.SignData
        val list = findViewById<RecyclerView>(R.id.rcl_sign_content)
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = SignNewAdapter(this, signData?.signGiftInfo, signData?.signMap,
            object : OnRecyclerViewItemClick {
                override fun onItemClick(position: Int, view: View) {}
            })
        findViewById<ImageView>(R.id.iv_sign_close).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
