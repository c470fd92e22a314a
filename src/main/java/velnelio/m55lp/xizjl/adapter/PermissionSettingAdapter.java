/*
 * Fills each permission row with its description, a granted or not-granted label, and a tappable
 * link to the permission's usage rules. The label is recomputed through PermissionHelp on every
 * bind, so rebinding after a return from settings shows the current grant. The link is a
 * UsageRuleSpan, which opens AdvertiseActivity at the item's URL.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import app.permission.PermissionHelp;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.PermissionInfo;
import velnelio.m55lp.xizjl.common.recycler.NSCommonAdapter;
import velnelio.m55lp.xizjl.common.recycler.NSViewHolder;

public class PermissionSettingAdapter extends NSCommonAdapter<PermissionInfo> {

	public PermissionSettingAdapter(List<PermissionInfo> datas, Context context) {
		super(datas, context);
	}


	/**
	 * Clickable span that opens its URL in AdvertiseActivity with sharing turned off and a fixed
	 * privacy-policy title; it is drawn in a fixed color without an underline.
	 */
	public class UsageRuleSpan extends ClickableSpan {

		private String url;

		public UsageRuleSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(@NonNull View view) {
			// Uses the adapter's mContext, which is why this is an inner class rather than a
			// static one.
			Intent intent = new Intent(mContext, AdvertiseActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("noShare", true);
			intent.putExtra("title", "隐私政策");
			mContext.startActivity(intent);
		}

		@Override
		public void updateDrawState(@NonNull TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(Color.parseColor("#FF638A"));
			ds.setUnderlineText(false);
		}
	}

	@Override
	public void showItemContent(NSViewHolder holder, int position, PermissionInfo data) {
		TextView tvPermissionDesc = holder.findViewById(R.id.tv_permission_desc);
		TextView tvPermissionState = holder.findViewById(R.id.tv_permission_state);
		TextView tvLookRules = holder.findViewById(R.id.tv_look_rules);

		tvPermissionDesc.setText(data.getDesc());
		tvPermissionState.setText(PermissionHelp.getInstance().isPermissionGranted(mContext, data.getPermission()) ? "已开启" : "去设置");
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The append chain runs before setSpan's arguments, so builder.length() is the full
		// length. For the name 相机 the text 查看详细相机使用规则 has length 10, so the span covers indices 4
		// to 10: the name and the suffix, leaving the 4-character prefix plain.
		builder.append("查看详细")
				.append(data.getName())
				.append("使用规则")
				.setSpan(new UsageRuleSpan(data.getUrl()), 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
		tvLookRules.setMovementMethod(LinkMovementMethod.getInstance());
		tvLookRules.setText(builder);
	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.item_permission_setting;
	}
}
