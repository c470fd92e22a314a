/*
 * Lists cities grouped by the first letter of their pinyin, showing a letter header only where
 * that letter differs from the row above. The list must already be sorted by pinyin for each
 * letter to appear only once. Tapping a city stores its name in the application's selectedCity and
 * posts events on both event buses. It then finishes the hosting activity, so the context must be
 * an Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.dynamic.DynamicStub;
import app.event.EventBus;


import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.QuickData;

public class QuickIndexAdapter extends BaseAdapter {

    private ArrayList<QuickData> cities;
    private Context context;

    public QuickIndexAdapter(Context context, ArrayList<QuickData> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        if (cities == null || cities.size() == 0) {
            return 0;
        }
        return cities.size();
    }

    @Override
    public Object getItem(int arg0) {
        return cities.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final QuickData city = cities.get(position);
        QuickCityViewHolder holder = null;
        if (convertView == null) {
            holder = new QuickCityViewHolder();
            convertView = View.inflate(context, R.layout.list_quickindex_item, null);
            holder.indexView = (TextView) convertView.findViewById(R.id.quick_index);
            holder.cityNameView = (TextView) convertView.findViewById(R.id.city_name);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.simple_content);
            holder.titleDivider = convertView.findViewById(R.id.v_title);
            convertView.setTag(holder);
        } else {
            holder = (QuickCityViewHolder) convertView.getTag();
        }

        // Only the first character is used; an empty pinyin string makes charAt throw
        // StringIndexOutOfBoundsException.
        String pinyin = "" + city.getPinyin().charAt(0);

        // For example, rows with pinyin beijing, baoding and chengdu show the header b, then no
        // header, then c.
        if (position > 0) {
            String letter = "" + cities.get(position - 1).getPinyin().charAt(0);

            // Both the header and the divider are set in every branch, because a recycled row
            // keeps its previous visibility.
            if (TextUtils.equals(pinyin, letter)) {
                holder.indexView.setVisibility(View.GONE);
                holder.titleDivider.setVisibility(View.GONE);
            } else {
                holder.indexView.setVisibility(View.VISIBLE);
                holder.titleDivider.setVisibility(View.VISIBLE);
                holder.indexView.setText(pinyin);
            }
        } else { // 如果是首栏
            holder.indexView.setVisibility(View.VISIBLE);
            holder.titleDivider.setVisibility(View.VISIBLE);
            holder.indexView.setText(pinyin);
        }
        holder.cityNameView.setText(city.getName());
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The selection is stored before the events are posted, so receivers can read it
                // when they handle the event.
                ZalvoTiaApplication.selectedCity = city.getName();
                EventBus.getInstance().sendEvent("action_change_region");
                org.greenrobot.eventbus.EventBus.getDefault().post(new DynamicStub());
                ((Activity) getContext(QuickIndexAdapter.this)).finish();
            }
        });

        return convertView;
    }

    public class QuickCityViewHolder {
        public TextView indexView;//索引
        public LinearLayout contentLayout;//内容布局
        public TextView cityNameView;
        public View titleDivider;
    }

    public static Context getContext(QuickIndexAdapter adapter) {
        return adapter.context;
    }
}
