/*
 * Shows treasure items as a grid or list of preview images with names. The list passed to the
 * constructor replaces the default empty list and may be null, which getCount treats as zero rows.
 * getView inflates or reuses a row, stores its holder in a field, and bindTreasure fills that
 * holder for the position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.FindCanGetTreasureInfo;

public class TreasureAdapter extends BaseAdapter {
    private List<FindCanGetTreasureInfo.TreasuresBean> treasures = new ArrayList<>();
    /**
     * The holder of the row being bound; bindTreasure reads it, so it must be assigned first, as
     * getView does.
     */
    private TreasureViewHolder holder;
    private Context context;

    public TreasureAdapter(List<FindCanGetTreasureInfo.TreasuresBean> treasures, Context context) {
        this.treasures = treasures;
        this.context = context;
    }

    public class TreasureViewHolder {
        public ImageView previewView;
        public TextView nameView;

        public TreasureViewHolder(View convertView) {
            previewView = (ImageView) convertView.findViewById(R.id.iv_child);
            nameView = (TextView) convertView.findViewById(R.id.tv_child);
        }
    }

    private void bindTreasure(int position){
        // A position past the end gets an empty bean instead of an exception.
        FindCanGetTreasureInfo.TreasuresBean treasure = position < treasures.size() ? treasures.get(position) : new FindCanGetTreasureInfo.TreasuresBean();
        LogUtil.debug("MoreVioiceBaseAdapter----",treasure.toString());
        // Concatenating with "" turns a null name into the text "null" before it is formatted.
        holder.nameView.setText(RoomNavigator.formatText("" + treasure.getName()));
        ImageLoader.loadDefaultPlaceholder(context,
                treasure.getPreviewUrl(),holder.previewView);

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, though getItem still reads the list directly.
        return treasures == null ? 0 : treasures.size();
    }

    @Override
    public Object getItem(int position) {
        return treasures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflation uses the application context, while image loading in bindTreasure uses the
            // context from the constructor.
            convertView = View.inflate(AppGlobals.appContext, R.layout.adapter_phiz_adapter_item, null);
            holder = new TreasureViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (TreasureViewHolder) convertView.getTag();
        }
        bindTreasure(position);
        return convertView;
    }




}
