package app.widget.sectionlist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into sections: rows with the same header id share one header,
 * made by getGroupView for the section's first row.
 */
public interface SectionAdapter extends ListAdapter {
    View getGroupView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
