/*
 * Grid of recommended anchors built on BaseQuickAdapter with a caller-supplied layout. convert
 * binds each AdviseAnchorInfo by loading its poster into the icon view through the application's
 * image loader. It then writes the user count, formatted by RoomNavigator, into the count text
 * view. The context is kept only for the image loading, and anchorInfoList holds the same list
 * reference that is handed to the base adapter.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import velnelio.m55lp.xizjl.R;

import java.util.List;

import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo;

public class EndRecommedAdapter extends BaseQuickAdapter<AdviseAnchorInfo, BaseViewHolder> {
    private Context mContext;
    private List<AdviseAnchorInfo> anchorInfoList;
    public EndRecommedAdapter(Context context, int layoutResId, @Nullable List<AdviseAnchorInfo> data) {
        super(layoutResId, data);
        mContext=context;
        anchorInfoList=data;
    }

    @Override
    public void convert(BaseViewHolder helper, AdviseAnchorInfo item) {
        // The user count is turned into a string by appending an empty string before formatCount
        // reads it.
        ZalvoTiaApplication.loadImage(mContext, (ImageView) helper.getView(R.id.icon), item.getPhonehallposter());
        ((TextView)(helper.getView(R.id.num_tv))).setText( RoomNavigator.formatCount(item.getUsercount()+""));
    }
}
