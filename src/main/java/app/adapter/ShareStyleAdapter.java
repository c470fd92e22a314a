/*
 * Lists share targets, turning each key in shareItems into an icon and a label and hiding the row
 * of any key it does not know.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import velnelio.m55lp.xizjl.R;

public class ShareStyleAdapter extends BaseAdapter {

    private List<String> shareItems;
    private Context context;

    public ShareStyleAdapter(Context context, List<String> shareItems) {
        this.shareItems = shareItems;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Hidden rows are still counted, so this is the number of keys, not of visible targets.
        return shareItems.size();
    }

    @Override
    public Object getItem(int position) {
        return shareItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no holder is needed
        // and nothing carries over between rows.
        View view = View.inflate(context, R.layout.ns_share_item, null);
        LinearLayout item_ll = (LinearLayout) view.findViewById(R.id.ll_item);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.shareStyle_icon);
        TextView tv_text = (TextView) view.findViewById(R.id.shareStyle_text);
        String item = shareItems.get(i);

        item_ll.setVisibility(View.VISIBLE);
        // Keys match exactly and case-sensitively. For example, "wb" gives the Sina icon with the
        // label 微博, while a key outside the five known ones collapses its row with GONE.
        if ("wx_frend".equals(item)) {
            iv_icon.setImageResource(R.drawable.icon_login_wx);
            tv_text.setText("微信");
        } else if ("wx_circle".equals(item)) {
            iv_icon.setImageResource(R.drawable.sign_share_wx);
            tv_text.setText("朋友圈");
        } else if ("wb".equals(item)) {
            iv_icon.setImageResource(R.drawable.sign_share_sina);
            tv_text.setText("微博");
        } else if ("qq_frend".equals(item)) {
            iv_icon.setImageResource(R.drawable.sign_share_qq);
            tv_text.setText("QQ");
        } else if ("qq_zone".equals(item)) {
            iv_icon.setImageResource(R.drawable.sign_share_qqarea);
            tv_text.setText("QQ空间");
        } else {
            item_ll.setVisibility(View.GONE);
        }
        return view;
    }
}
