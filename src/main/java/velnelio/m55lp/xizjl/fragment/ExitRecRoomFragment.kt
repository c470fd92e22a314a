/*
 * Shows a two-column grid of recommended rooms taken from an ExitRecRoomBean passed in as a
 * Serializable. onViewCreated finds the bean, wires the close button and hands the rooms to
 * RoomAdapter. The adapter's click callback enters the room through RoomNavigator and then closes
 * the host activity.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.ExitRecRoomBean

/**
 * The rooms recommended after leaving a live room (ExitLiveRoomRecManager opens it in TranslucentSubPageActivity
 * with the answer under "exitRecRoom"). Tapping a room enters it and closes this page; the close button only closes.
 */
class ExitRecRoomFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_exit_rec_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(R.id.close_iv)?.setOnClickListener { activity?.finish() }
        // The fragment arguments are checked first and the host activity's intent second, so the
        // bean is found whichever way it was passed; if neither holds one, the grid is empty.
        val bean = arguments?.getSerializable("exitRecRoom") as? ExitRecRoomBean
            ?: activity?.intent?.getSerializableExtra("exitRecRoom") as? ExitRecRoomBean
        val rooms = bean?.data?.data ?: emptyList()
        val list = view.findViewById<RecyclerView>(R.id.rec_room_list)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = RoomAdapter(rooms) { anchor ->
            val host = activity ?: return@RoomAdapter
            RoomNavigator.enterRoom(host, anchor)
            // The host is finished only after enterRoom has been called for the tapped anchor.
            host.finish()
        }
    }

    private class RoomAdapter(val rooms: List<AnchorInfo>, val onClick: (AnchorInfo) -> Unit) :
        RecyclerView.Adapter<RoomAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val avatar: ImageView = view.findViewById(R.id.anchorAvatarIv)
            val name: TextView = view.findViewById(R.id.nickNameTv)
            val hot: TextView = view.findViewById(R.id.hotCountTv)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_exit_rec_room_layout, parent, false))

        override fun getItemCount() = rooms.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val room = rooms[position]
            ImageLoader.loadSimpleCache(holder.itemView.context, room.headimage, holder.avatar)
            // A missing nickname or hot count shows as empty text instead of null.
            holder.name.text = room.nickname ?: ""
            holder.hot.text = room.hot ?: ""
            // The listener is set on every bind, so a recycled row always opens the room it now
            // shows.
            holder.itemView.setOnClickListener { onClick(room) }
        }
    }
}
