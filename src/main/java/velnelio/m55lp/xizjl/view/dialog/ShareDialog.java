/*
 * Shows a bottom sheet of share targets for a room and sends each tap either to ShareHelper2 with
 * the matching SHARE_MEDIA platform or to SelectFriendActivity, which sends the room to a friend.
 * The static create builds the dialog and shows it at once. initView binds the grid and the report
 * button, initDatas fills shareList and hands it to VideoShareAdapter, and initEvents wires grid
 * taps. shareList is state that the adapter and the click handler share, so the grid and the
 * handler always agree on which key sits at each position. The report button builds a report URL
 * from the room's uid and opens it through RoomNavigator.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VideoShareAdapter;
import app.core.ScreenShotHelper;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.RoomNavigator;
import app.util.ShareHelper2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.friend.SelectFriendActivity;
import velnelio.m55lp.xizjl.bean.RoomInfo;

/**
 * 房间_分享
 */

public class ShareDialog extends BaseDialog {

    private GridView gvShare;

    private Context mContext;
    private RoomInfo roomInfo;
    private String roomId;

    private ShareDialog(@NonNull Context context, RoomInfo roomInfo,String roomId) {
        super(context);
        mContext = context;
        this.roomInfo = roomInfo;
        this.roomId = roomId;
    }

    /**
     * Share keys in grid order: the adapter draws one cell per entry, and onShareItemClick maps a
     * tapped position back to its key by index.
     */
    private List<String> shareList = new ArrayList<>();

    @Override
    public void initDatas() {
        // Order here fixes the grid layout, so tapping position 0 gives "wx_frend" and tapping
        // position 4 gives "ns_friend".
        shareList.add("wx_frend");
        shareList.add("wx_circle");
        shareList.add("qq_frend");
        shareList.add("qq_zone");
        shareList.add("ns_friend");
        VideoShareAdapter adapter = new VideoShareAdapter(getContext(), shareList);
        // gvShare is assigned in initView, so initView must run before this method or setAdapter
        // is called on null.
        gvShare.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        gvShare.setOnItemClickListener((parent, view, position, id) -> onShareItemClick(parent, view, position, id));
    }

    private void onShareItemClick(AdapterView parent, View view, int position, long id) {
        // A tap that comes too soon after the previous one is dropped before the dialog is
        // dismissed, so nothing at all happens for it.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The dialog is dismissed before any share or navigation starts, so it closes whichever
        // branch below runs.
        dismiss();
        String shareName = shareList.get(position);
        if ("wx_frend".equals(shareName)) {
            // mContext is cast to Activity, so create must be given an Activity context or this
            // cast throws ClassCastException.
            ShareHelper2.shareRoom(((Activity) mContext), SHARE_MEDIA.WEIXIN, roomInfo);
        } else if ("wx_circle".equals(shareName)) {
            ShareHelper2.shareRoom(((Activity) mContext), SHARE_MEDIA.WEIXIN_CIRCLE, roomInfo);
        } else if ("qq_frend".equals(shareName)) {
            ShareHelper2.shareRoom(((Activity) mContext), SHARE_MEDIA.QQ, roomInfo);
        } else if ("qq_zone".equals(shareName)) {
            ShareHelper2.shareRoom(((Activity) mContext), SHARE_MEDIA.QZONE, roomInfo);
        } else if ("wb".equals(shareName)) {
            ShareHelper2.shareRoom(((Activity) mContext), SHARE_MEDIA.SINA, roomInfo);
        } else if ("ns_friend".equals(shareName)) {
            //分享给好友
            if (mContext != null) {
                // The click is recorded under this event id before the friend picker opens.
                StatisticsUtil.onEventDefault("999050");                        //统计，点击选择好友
                Intent intent1 = new Intent(mContext, SelectFriendActivity.class);
                // These extra keys ("from", "data_bean", "room_id") carry the room to
                // SelectFriendActivity. Renaming one here changes what that screen receives.
                intent1.putExtra("from", "mblive");
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_bean", roomInfo);
                bundle.putString("room_id", roomId);
                intent1.putExtras(bundle);
                mContext.startActivity(intent1);
            }
        }
    }

    @Override
    public void initView() {
        gvShare = (GridView) findViewById(R.id.gv_share);
        TextView videoShareReportTV = (TextView) findViewById(R.id.video_share_report_tv);
        videoShareReportTV.setOnClickListener(v -> onReportClick(v));
    }

    private void onReportClick(View v) {
        // Reporting needs a live Activity and a non-null roomInfo. In every case the dialog is
        // still dismissed at the end.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (roomInfo != null) {
                // Only the room's uid, as a string, varies per call. The other arguments are
                // fixed, and the resulting URL is opened with the title "举报" and the value 5.
                String reportUrl = ScreenShotHelper.INSTANCE.buildReportUrl("1",
                        String.valueOf(roomInfo.getUid()),
                        "2",
                        "",
                        "");
                RoomNavigator.reportRoom(mContext, reportUrl, "举报", 5);
            }
        }
        dismiss();
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_video_share;
    }

    @Override
    public boolean isBottom() {
        return true;
    }


    @Override
    public float setBackgroundDimAlpha() {
        return 0.0f;
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    /**
     * Unlike some sibling dialogs, this factory calls show itself, so the returned instance is
     * already on screen.
     */
    public static ShareDialog create(Context context, RoomInfo roomInfo,String roomId) {
        ShareDialog shareDialog = new ShareDialog(context, roomInfo,roomId);
        shareDialog.show();
        return shareDialog;
    }

}
