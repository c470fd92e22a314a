/*
 * Holds a list of tag items and inflates a fresh text tag view for each one. String items are
 * shortened with ellipsizeWithDots to a limit of 9, and other item types leave the layout's text
 * unchanged. replaceItems and addItems change the list and notify the view, and the adapter also
 * reports even positions for PositionPredicate.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.widget.flow.PositionPredicate;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class TagAdapter<T> extends BaseAdapter implements PositionPredicate {
    private final Context context;
    private final List<T> items;

    @Override
    public boolean isEvenPosition(int position) {
        return position % 2 == 0;
    }

    public TagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Unlike replaceItems and addItems, this does not call notifyDataSetChanged, so the attached
     * view keeps showing the old count until something else notifies it.
     */
    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
    }

    public void replaceItems(List<T> items) {
        // Clearing first and then delegating to addItems produces one notification for the whole
        // replacement.
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated for every position without a parent, and any recycled view is
        // ignored.
        view = LayoutInflater.from(this.context).inflate(R.layout.search_history_tag_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        T historyTime = this.items.get(position);
        if (historyTime instanceof String) {
            textView.setText(ViewFitterUtilKt.ellipsizeWithDots((String) historyTime, 9));
        }
        return view;
    }
}
