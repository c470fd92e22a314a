/*
 * Builds one share option per key string, mapping each known key to an icon and a label and hiding
 * the item for unknown keys. The list the caller passes decides which options appear and in what
 * order.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import velnelio.m55lp.xizjl.R;

public class VideoShareAdapter extends BaseAdapter {

	private Context context;
	private List<String> shareTypes;
	
	public VideoShareAdapter(Context context, List<String> shareTypes) {
		this.shareTypes = shareTypes;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return shareTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return this.shareTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored, so no state from an
		// earlier row needs resetting.
		View view = View.inflate(this.context, R.layout.item_video_share, null);
		LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
		String type = this.shareTypes.get(position);
		ll_item.setVisibility(View.VISIBLE);
		if ("wx_frend".equals(type)) {// 微信
			iv_icon.setImageResource(R.drawable.video_share_friend);
			tv_text.setText("微信");
		} else if ("wx_circle".equals(type)) {// 朋友圈
			iv_icon.setImageResource(R.drawable.video_share_circle);
			tv_text.setText("朋友圈");
		} else if ("ns_friend".equals(type)) {// 站内好友
			iv_icon.setImageResource(R.drawable.video_share_zalvotia);
			// This label comes from a string resource, unlike the literal labels used for the
			// other keys.
			tv_text.setText(this.context.getText(R.string.app_friends));
		} else if ("qq_frend".equals(type)) {// QQ
			iv_icon.setImageResource(R.drawable.video_share_qq);
			tv_text.setText("QQ");
		} else if ("qq_zone".equals(type)) {// QQ空间
			iv_icon.setImageResource(R.drawable.video_share_zone);
			tv_text.setText("QQ空间");			
		} else if ("wb".equals(type)) {// 微博：保持可见，不设置图标和文字
		} else if ("down_photo".equals(type)) {// 保存本地
			iv_icon.setImageResource(R.drawable.video_share_album);
			tv_text.setText("保存至相册");			
		} else {
			// Any unlisted key hides the whole item, while "wb" keeps it visible with the layout's
			// default icon and text.
			ll_item.setVisibility(View.GONE);
		}
		return view;
	}

}
