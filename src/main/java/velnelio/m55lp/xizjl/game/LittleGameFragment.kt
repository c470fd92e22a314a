package velnelio.m55lp.xizjl.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.game.dialog.LittleGameDialog

/**
 * The room's little-game page (opened over the room in a translucent sub page, argument "roomInfo"):
 * it shows the game list of that room and closes its page when the list is closed.
 */
class LittleGameFragment : Fragment() {
    private var dialog: LittleGameDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        val roomInfo = arguments?.getSerializable("roomInfo") as? RoomInfo
        val list = LittleGameDialog(activity, roomInfo?.rid?.toString() ?: "")
        list.setOnDismissListener { if (!activity.isFinishing) activity.finish() }
        dialog = list
        list.show()
    }

    override fun onDestroyView() {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
