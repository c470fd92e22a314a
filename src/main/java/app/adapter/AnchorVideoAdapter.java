/*
 * Shows videos in a two-column grid: list row p holds video 2p on the left and 2p+1 on the right,
 * and the grid is padded to at least three rows. getView keeps a VideoRowHolder whose left and
 * right VideoViewHolder are filled by bindVideo, or hidden when findVideo finds no video for that
 * half. When itemType is 0, a stats bar is shown, and tapping a filled half opens the video detail
 * activity with that video. Other item types hide the bar and attach no tap handlers.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AnchorVideoInfoActivity;
import velnelio.m55lp.xizjl.bean.AnchorVideo;
import velnelio.m55lp.xizjl.fragment.AnchorVideoInfoFragment;

public class AnchorVideoAdapter extends BaseAdapter {
    private static final int COLUMN_LEFT = 1;
    private static final int COLUMN_RIGHT = 2;
    private Context context = null;
    private final int minRowCount = 3;
    private int itemType;
    private List<AnchorVideo> videos;

    public AnchorVideoAdapter(Context context, List<AnchorVideo> videos, int itemType) {
        this.context = context;
        this.videos = videos;
        this.itemType = itemType;
    }

    /**
     * Column 1 maps to index 2p and column 2 to 2p+1. A null list, an out-of-range index or any
     * other column number returns null. With 5 videos and p = 2, the left half is index 4 and the
     * right half (index 5) is null.
     */
    private AnchorVideo findVideo(int position, int column) {
        if (column == 1) {
            if (this.videos != null && this.videos.size() > position * 2) {
                return this.videos.get(position * 2);
            }

            return null;
        } else if (column != 2) {
            return null;
        } else {
            return this.videos != null && this.videos.size() > position * 2 + 1 ? this.videos.get(position * 2 + 1) : null;
        }
    }

    /**
     * Derives cover height from the display width minus 10dp, scaled by 3/8 with integer division.
     * A 1080 px width at density 3 gives (1080 - 30) * 3 / 8 = 393. The context must be an
     * Activity.
     */
    private int getImageHeight() {
        int width = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
        return (width - ClickGuard.dpToPx(this.context, 10.0F)) * 3 / 8;
    }

    /**
     * The root is always stored, but child views are looked up only when there is a video. A half
     * that was empty when the row was inflated keeps a null cover until bindVideo later
     * initializes it.
     */
    private void initHolder(AnchorVideoAdapter.VideoViewHolder holder, View root, AnchorVideo video) {
        holder.root = root;
        if (video == null) {
            return;
        }

        holder.cover = (ImageView) root.findViewById(R.id.video_icon);
        holder.title = (TextView) root.findViewById(R.id.video_title);
        holder.bottomBar = (LinearLayout) root.findViewById(R.id.ll_video_buttom);
        holder.watchCount = (TextView) root.findViewById(R.id.tv_watchNumber);
        holder.hotCount = (TextView) root.findViewById(R.id.tv_hotNumber);
        holder.commentCount = (TextView) root.findViewById(R.id.tv_commentNumber);
    }

    /**
     * A null video makes the half INVISIBLE, so the other half keeps its place in the row. The
     * cover height is set on every bind because a recycled row may have been laid out earlier.
     */
    private void bindVideo(AnchorVideo dataInfo, AnchorVideoAdapter.VideoViewHolder holder) {
        if (dataInfo == null) {
            holder.root.setVisibility(View.INVISIBLE);
        } else {
            holder.root.setVisibility(View.VISIBLE);
            if (holder.cover == null) {
                this.initHolder(holder, holder.root, dataInfo);
            }
            ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
            int height = this.getImageHeight();
            params.height = height;
            holder.cover.setLayoutParams(params);
            holder.cover.setTag(dataInfo.getImageurl());
            ImageLoader.loadWithPlaceholder(this.context, dataInfo.getImageurl(), holder.cover, velnelio.m55lp.xizjl.R.drawable.anthor_moren);
            if (this.itemType == 0) {
                holder.bottomBar.setVisibility(View.VISIBLE);
            } else {
                holder.bottomBar.setVisibility(View.GONE);
            }

            holder.title.setText(dataInfo.getVideo_title());
            holder.watchCount.setText(dataInfo.getViewnum() + "");
            // View and comment counts are shown as raw numbers, while the hot count goes through
            // RoomNavigator.formatNumber.
            holder.hotCount.setText(RoomNavigator.formatNumber(dataInfo.getVideoHot()));
            holder.commentCount.setText(dataInfo.getReplynum() + "");
        }
    }

    public int getCount() {
        // two videos per row, at least three rows
        int count = 0;
        if (this.videos != null) {
            count = this.videos.size() % 2 == 0 ? this.videos.size() / 2 : this.videos.size() / 2 + 1;
        }

        // Ceiling division by 2 with a floor of three rows. For example, 5 videos give 3 rows and
        // 8 videos give 4; a null list gives 3 empty rows.
        return count < 3 ? 3 : count;
    }

    public Object getItem(int position) {
        return this.videos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        AnchorVideoAdapter.VideoRowHolder holder = null;
        View rowView;
        if (convertView == null) {
            holder = new AnchorVideoAdapter.VideoRowHolder();
            // On first inflation, child views are looked up only for halves that have a video at
            // this position; later binds fill in the rest.
            rowView = View.inflate(this.context, R.layout.ns_anchorvideo_childitem, null);
            this.initHolder(holder.left, rowView.findViewById(R.id.item_left), this.findVideo(position, 1));
            this.initHolder(holder.right, rowView.findViewById(R.id.item_right), this.findVideo(position, 2));
            rowView.setTag(holder);
        } else {
            holder = (AnchorVideoAdapter.VideoRowHolder) convertView.getTag();
            rowView = convertView;
        }

        this.bindVideo(this.findVideo(position, 1), holder.left);
        this.bindVideo(this.findVideo(position, 2), holder.right);
        // Each tap re-resolves the video through findVideo so that padding halves do nothing.
        // ClickGuard.isFastClick drops rapid repeat taps. The detail screen receives the fragment
        // class under "CLASSFRAMENT" and the serialized video inside a bundle.
        if (this.itemType == 0) {
            rowView.findViewById(R.id.item_left).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    if (AnchorVideoAdapter.this.findVideo(position, 1) == null) {
                        return;
                    }

                    AnchorVideo videoInfo = AnchorVideoAdapter.this.findVideo(position, 1);
                    Intent intent = new Intent(AnchorVideoAdapter.this.context, AnchorVideoInfoActivity.class);
                    intent.putExtra("CLASSFRAMENT", AnchorVideoInfoFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoInfo", videoInfo);
                    intent.putExtra("bundle", bundle);
                    AnchorVideoAdapter.this.context.startActivity(intent);
                }
            });
            rowView.findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    if (AnchorVideoAdapter.this.findVideo(position, 2) == null) {
                        return;
                    }

                    AnchorVideo videoInfo = AnchorVideoAdapter.this.findVideo(position, 2);
                    Intent intent = new Intent(AnchorVideoAdapter.this.context, AnchorVideoInfoActivity.class);
                    intent.putExtra("CLASSFRAMENT", AnchorVideoInfoFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoInfo", videoInfo);
                    intent.putExtra("bundle", bundle);
                    AnchorVideoAdapter.this.context.startActivity(intent);
                }
            });
        }

        return rowView;
    }

    /**
     * Views for one half of a row. Everything except root stays null until a video has been bound
     * to that half.
     */
    public class VideoViewHolder {
        public View root;
        public ImageView cover;
        public TextView watchCount;
        public TextView hotCount;
        public TextView commentCount;
        public TextView title;
        public LinearLayout bottomBar;

        private VideoViewHolder() {
        }
    }

    /**
     * One row's pair of halves; both are created with the row holder, so left and right are never
     * null.
     */
    public final class VideoRowHolder {
        public AnchorVideoAdapter.VideoViewHolder left = new AnchorVideoAdapter.VideoViewHolder();
        public AnchorVideoAdapter.VideoViewHolder right = new AnchorVideoAdapter.VideoViewHolder();

        private VideoRowHolder() {
        }
    }
}
