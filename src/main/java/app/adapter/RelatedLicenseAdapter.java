/*
 * Lists related license entries by name, one text row for each entry. Tapping a row opens
 * AdvertiseActivity, which is passed the entry's display data as "url", its name as "title" and a
 * noShare flag. getDataList returns the same list the adapter displays.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.RelatedLicenseBean;

//相关牌证的适配器
@SuppressLint("WrongViewCast")
public class RelatedLicenseAdapter extends BaseAdapter{
	/**
	 * The constructor replaces this empty list with the one passed in, which may be null. getCount
	 * treats null as no rows.
	 */
	private  List<RelatedLicenseBean.DataBean> dataList = new ArrayList<>();
	private Activity activity;

	public RelatedLicenseAdapter(List<RelatedLicenseBean.DataBean> dataList, Activity activity) {
		this.dataList = dataList;
		this.activity = activity;
	}

	public List<RelatedLicenseBean.DataBean> getDataList() {
		return this.dataList;
	}

	@Override
	public int getCount() {
		// With a null list the adapter shows nothing instead of failing.
		if (dataList == null){
			return 0;
		}
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0, so ids cannot tell entries apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelatedLicenseHolder holder = null;
		if (convertView == null){
			holder = new RelatedLicenseHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.ns_item_related_license, null);
			// Needs no cast, because findViewById is generic and infers TextView from the field it
			// is assigned to.
			holder.infoText = convertView.findViewById(R.id.item_related_license_info);
			convertView.setTag(holder);
		} else {
			holder = (RelatedLicenseAdapter.RelatedLicenseHolder)convertView.getTag();
		}
		// The entry is captured in a final local, so the click listener opens the entry this row
		// shows now, even after recycling.
		final RelatedLicenseBean.DataBean item = dataList.get(position);
		holder.infoText.setText(item.getItemName());
		// A new listener is attached on every bind, replacing the one set for the position this
		// view showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap does nothing when the adapter was built without an activity.
				if (activity == null) {
					return;
				}
				Intent intent = new Intent(activity, AdvertiseActivity.class);
				// The extra keys "url", "title" and "noShare" are what the receiving screen reads.
				// Renaming them here would break that screen.
				intent.putExtra("url", item.getShowData());
				intent.putExtra("title", item.getItemName());
				intent.putExtra("noShare", true);
				activity.startActivity(intent);
			}
		});
		return convertView;
	}

	public class RelatedLicenseHolder {
		public TextView infoText;
	}
}
