/*
 * Lists pending PK requests, one row per entry with the sender's nickname, PK kind, duration in
 * minutes, time, and accept and refuse buttons. Rows are recycled through a PkViewHolder kept in
 * the view's tag. Each button reports the entry's pkid to OnPkActionListener, with true for accept
 * and false for refuse. updateItems refills the same list object in place and redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PKListBean;

public class PkListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null and modifiable, because updateItems clears and refills this same object,
     * which is also the list the caller passed to the constructor.
     */
    private List<PKListBean.DataBean.PklistBean> items;
    private OnPkActionListener listener;

    public interface OnPkActionListener {
        /**
         * agree is true from the accept button and false from the refuse button.
         */
        void onPkAction(String pkId, boolean agree);
    }


    public PkListAdapter(Context context, List<PKListBean.DataBean.PklistBean> items, OnPkActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list is ignored and nothing redraws; an empty list clears every row.
     */
    public void updateItems(List<PKListBean.DataBean.PklistBean> list){
        if (list!=null){
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final PKListBean.DataBean.PklistBean pk = items.get(i);
        PkViewHolder pkViewHolder = null;
        if (view == null) {
            pkViewHolder = new PkViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.mbplay_pk_message_item, null);
            pkViewHolder.nicknameText = view.findViewById(R.id.tv_message_nickname);
            pkViewHolder.durationText = view.findViewById(R.id.tv_message_duration);
            pkViewHolder.timeText = view.findViewById(R.id.tv_message_time);
            pkViewHolder.typeText = view.findViewById(R.id.tv_message_type);
            pkViewHolder.acceptButton = view.findViewById(R.id.bt_accept);
            pkViewHolder.refuseButton = view.findViewById(R.id.bt_refuse);

            view.setTag(pkViewHolder);
        } else {
            pkViewHolder = (PkViewHolder) view.getTag();
        }

        // A null entry skips all binding and returns the row as it is.
        if (pk == null)
            return view;
        pkViewHolder.nicknameText.setText(pk.getSrcnickname());
        // Type 3 is all-platform, 2 same-level, 1 targeted and 8 has its own label; any other
        // value shows the plain PK label.
        if (3 == pk.getType()) {
            pkViewHolder.typeText.setText("全平台PK");
        } else if (2 == pk.getType()) {
            pkViewHolder.typeText.setText("同等级PK");
        } else if (1 == pk.getType()) {
            pkViewHolder.typeText.setText("指定PK");
        } else if (8 == pk.getType()) {
            pkViewHolder.typeText.setText("财神PK");
        } else {
            pkViewHolder.typeText.setText("PK");
        }
        // The duration is shown as a number of minutes, so 5 reads 5分钟.
        pkViewHolder.durationText.setText("" + pk.getDuration() + "分钟");
        pkViewHolder.timeText.setText(pk.getPktime());

        // Both listeners are set again on every bind so they capture this position's entry; the
        // listener given to the constructor must not be null.
        pkViewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPkAction(pk.getPkid(), true);
            }
        });
        pkViewHolder.refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPkAction(pk.getPkid(), false);
            }
        });
        return view;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    public class PkViewHolder {
        public TextView nicknameText;
        public TextView durationText;
        public TextView timeText;
        public TextView typeText;
        public Button acceptButton;
        public Button refuseButton;
    }
}
