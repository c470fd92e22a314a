/*
 * Sizes and fills one cell of a 7-column emoji grid. The cell width comes from the screen's
 * shorter side, which is halved in a voice room, minus eight gaps. The last list entry is drawn as
 * the delete key instead of its own resource.
 */
package velnelio.m55lp.xizjl.holder;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.List;

import app.util.ClickGuard;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.Expression;

public class ExpressionHolder extends BaseRecyclerHolder {

    private ImageView face;

    private Context mContext;

    public ExpressionHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        // The item view itself is the ImageView, so the adapter must inflate a bare ImageView for
        // this holder.
        face = (ImageView) itemView;
    }


    public void setData(List<Expression> list, int position) {

        // Both casts need an Activity context; any other context throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (RoomNavigator.isVoiceRoom((Activity) mContext)) {
            screenWidth /= 2;
        }
        int columnNumber = 7;
        // Worked example: a shorter side of 1080 with dpToPx returning 36 gives (1080 - 288) / 7 =
        // 113 px per cell, with 113 / 7 = 16 px padding on each side. In a voice room the width
        // becomes 540, giving 36 px cells and 5 px padding.
        int itemWidth = (screenWidth - ClickGuard.dpToPx(mContext, 12.0F) * 8) / columnNumber;
        face.setPadding(itemWidth / 7, itemWidth / 7, itemWidth / 7, itemWidth / 7);
        final AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, itemWidth);
        face.setLayoutParams(params);

        // the last cell is the delete key
        if (position == list.size() - 1) {
            face.setImageResource(R.drawable.live_face_del);
        } else {
            face.setImageResource(list.get(position).getRes());
        }
    }

}
