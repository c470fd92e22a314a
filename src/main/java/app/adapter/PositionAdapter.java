/*
 * Lists position names from a string list as single text rows. Row views are recycled, and each
 * one keeps its text view in a holder stored as the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import velnelio.m55lp.xizjl.R;

public class PositionAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> items;

	public PositionAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must not be null. The list is read live, so after changing it the caller has to
		// call notifyDataSetChanged.
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Names are read from items by position, so no item object or distinct id is given.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The name is taken before the row is set up, so a position outside the list throws before
		// any inflation.
		String name = items.get(position);
		PositionHolder holder = null;
		if (convertView == null) {
			holder = new PositionHolder();
			// New rows are inflated with no parent. Only the name text view is kept in the holder.
			convertView = View.inflate(context, R.layout.ns_position_item, null);
			holder.nameText = (TextView) convertView.findViewById(velnelio.m55lp.xizjl.R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (PositionHolder) convertView.getTag();
		}
		holder.nameText.setText(name);
		return convertView;
	}

	public class PositionHolder {
		public TextView nameText;
	}
}
