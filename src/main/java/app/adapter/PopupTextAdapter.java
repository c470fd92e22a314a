/*
 * Shows each string of a fixed array as one text row, in array order. Each row's holder is stored
 * in the view's tag so recycled rows only need new text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

public class PopupTextAdapter extends BaseAdapter {
	public Context context;
	public String[] items;
	
	public PopupTextAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must not be null. An empty array shows no rows.
		return items.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the string itself, so a click handler can read the chosen text.
		return items[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupTextHolder holder = null;
		if (convertView == null) {
			holder = new PopupTextHolder();
			// Inflated with no parent. The holder keeps the text view so findViewById runs only
			// once per new row.
			convertView = LayoutInflater.from(context).inflate(R.layout.edit_popitem, null);
			holder.monthText = (TextView)convertView.findViewById(R.id.shop_mounth);
			convertView.setTag(holder);
		} else {
			holder = (PopupTextHolder)convertView.getTag();
		}
		// Recycled rows are overwritten with the string for the current position.
		holder.monthText.setText(items[position]);
		
		return convertView;
	}
	
	public class PopupTextHolder {
		public TextView monthText;
	}
}
