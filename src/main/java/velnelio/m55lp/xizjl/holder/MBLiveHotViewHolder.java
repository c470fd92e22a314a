/*
 * Binds one text entry of a string list and hides the divider line on the first entry, so only the
 * gaps between entries get one.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import java.util.List;

public class MBLiveHotViewHolder extends BaseRecyclerHolder {

    private Context mContext;
    private View mViewLine;
    private TextView mTvContent;

    public MBLiveHotViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvContent = itemView.findViewById(R.id.tv_content);
    }

    public void setData(List<String> list, int position) {
        String hot = list.get(position);
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // A null or empty entry is shown as empty text, which also clears text left from a reused
        // holder.
        mTvContent.setText(TextUtils.isEmpty(hot) ? "" : hot);
    }

}
