/*
 * Shows a dialog when playback of a room ends, with the anchor's avatar, nickname, follower count,
 * a follow toggle and a horizontal list of recommended anchors fetched from the server. show()
 * stores the activity, room, anchor and fragment, builds and shows the dialog, and inflates its
 * layout. initViews then wires the views, and bindData fills them and starts requestRecommend.
 * Whenever room is non-null its fields take priority over anchor's. Tapping a recommendation
 * closes this screen and opens that anchor's room, and dismissing the dialog reports the
 * visibility records collected for the list.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.room.StatsReporter;
import app.tracking.StatisticsUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.EndRecommedAdapter;
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo;
import velnelio.m55lp.xizjl.bean.AdviseAnchorListResult;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.VpgRecyclerView;

/**
 * 播放完毕对话框
 */
public class PlayEndDialog implements View.OnClickListener, StatsReporter {

    /**
     * Used both as the sub-enter source of a room opened from the list and as the source of each
     * visibility record, so the two stay matched.
     */
    public static final String ENTER_SOURCE = "151";

    private Activity activity;
    private AlertDialog dialog;
    private FrameLayout container;
    private CircleImageFrameView anchorIcon;
    private TextView nickname, fansCount;
    private ImageView talkBtn, leaveBtn;
    private TextView attentionBtn;
    private VpgRecyclerView recommendList;
    private EndRecommedAdapter recommendAdapter;
    /**
     * Either room or anchor may be null; bindData returns early only when both are.
     */
    private RoomInfo room;
    private AnchorInfo anchor;
    private Fragment fragment;
    private TextView playEndTitle;

    /**
     * Follower count as loaded, less one when loaded as followed. While followed, updateFollowButton shows fansNum + 1 instead of
     * changing this field.
     */
    private int fansNum;
    private boolean followed;

    /**
     * Created anew on every bindData, so each show() gets its own instance.
     */
    private FollowManager followManager;

    /**
     * Looks up views in the inflated layout and routes their clicks to onClick. The content view
     * has no case there, so its taps do nothing, but as a clickable view it keeps them from
     * reaching the background, which dismisses.
     */
    private void initViews(View view) {
        anchorIcon = (CircleImageFrameView) view.findViewById(R.id.anchor_icon);
        nickname = (TextView) view.findViewById(R.id.nickname);
        fansCount = (TextView) view.findViewById(R.id.fans_count);
        playEndTitle = view.findViewById(R.id.play_end_layout_title_tv);
        recommendList = view.findViewById(R.id.rv_recommend_anchor);
        attentionBtn = (TextView) view.findViewById(R.id.pay_attention_btn);
        talkBtn = (ImageView) view.findViewById(R.id.pk_end_talk_btn);
        leaveBtn = (ImageView) view.findViewById(R.id.pk_end_leave_btn);
        container = (FrameLayout) view.findViewById(R.id.container);
        view.findViewById(R.id.play_end_background).setOnClickListener(this);
        view.findViewById(R.id.play_end_centent).setOnClickListener(this);
        attentionBtn.setOnClickListener(this);
        container.setOnClickListener(this);
        talkBtn.setOnClickListener(this);
        leaveBtn.setOnClickListener(this);
        // The title becomes "正在开播" only for a logged-in user whose personal recommendation is off;
        // with no user the layout's own title stays.
        if (AppGlobals.currentUser != null) {
            if (!AppConfig.getInstance().isPersonalRecommend(AppGlobals.currentUser.getUid())) {
                playEndTitle.setText("正在开播");
            }
        }
    }

    /**
     * Each field is taken from room when present, otherwise from anchor. For example, with room
     * null and anchor.getIsfollow() == 1, followed is true and the button shows the followed
     * state.
     */
    private void bindData(){
        if (room == null && anchor == null) return;
        followManager = new FollowManager();
        // The request runs asynchronously, so the header fields below are filled before any
        // recommendations arrive.
        requestRecommend();
        ImageLoader.loadWithPlaceholderBitmap(activity, (room == null ? anchor.getHeadimage120() : room.getHeadimage())
                , anchorIcon);
        nickname.setText(room == null ? anchor.getNickname() : room.getNickname());
        fansNum = (room == null ? anchor.getFanscount() : room.getFans_count());
        fansCount.setText("关注人数：" + fansNum);
        if (room != null) {
            followed = room.getIsfollow();
        } else {
            followed = anchor.getIsfollow() == 1;
        }
        if (followed) {
            fansNum -= 1;
        }
        attentionBtn.setVisibility(View.VISIBLE);
        updateFollowButton(followed);

    }

    /**
     * Called from the request callback, which can arrive after the activity has started finishing;
     * in that case the list is left empty.
     */
    private void initRecommendList(List<AdviseAnchorInfo> data) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        recommendAdapter = new EndRecommedAdapter(activity, R.layout.play_end_recommend_item, data);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recommendList.setLayoutManager(manager);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) return;
                StatisticsUtil.onEventDefault("999300");
                // Builds a fresh AnchorInfo from the tapped recommendation, tagged with this
                // screen as its source.
                AdviseAnchorInfo deteleInfo = (AdviseAnchorInfo) adapter.getData().get(position);
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRoomType(Integer.valueOf(deteleInfo.getRoom_type()));
                anchorInfo.setStatus(Integer.valueOf(deteleInfo.getStatus()));
                anchorInfo.setRid(deteleInfo.getRid());
                anchorInfo.setPhonehallposter(deteleInfo.getPhonehallposter());
                anchorInfo.setHeadimage(deteleInfo.getHeadimage());
                anchorInfo.setHeadimage120(deteleInfo.getHeadimage120());
                anchorInfo.setFromType(3);
                anchorInfo.setFromSoucre("关播推荐");
                anchorInfo.setEnterFrom("关播推荐");
                anchorInfo.setSubEnterSource(ENTER_SOURCE);
                ArrayList<AnchorInfo> data = new ArrayList<>();
                data.add(anchorInfo);
                // The shared anchor list is replaced with this single entry and index 0, so the
                // opened room sees only this anchor.
                RoomConst.setAnchorList(data);
                RoomConst.selectedAnchorIndex = 0;
                // Dismisses the dialog and finishes the live fragment before the new room opens.
                finishPlayEnd();
                RoomNavigator.openRoom(activity, anchorInfo);
            }
        });
        recommendList.setAdapter(recommendAdapter);
       // Records visibility for every item as soon as the list is bound.
       doStatistics();
    }

    /**
     * Dismisses only when the dialog is showing and the activity is not finishing, which avoids
     * dismissing over a closing window.
     */
    public void dismissIfShowing(){
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike dismissIfShowing, this also finishes the owning fragment when it is an
     * MBLiveFragment.
     */
    public void finishPlayEnd() {
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        if (fragment instanceof MBLiveFragment) {
            ((MBLiveFragment) fragment).finish();
        }
    }

    @Override
    public void doStatistics() {
        if (recommendAdapter == null) return;
        List<AdviseAnchorInfo> data = recommendAdapter.getData();
        if(data != null){
            for(AdviseAnchorInfo info : data){
                if(info != null){
                    VisibilityStatistics.Companion.getInstance().recordVisibility(String.valueOf(info.getFlowcardId()), ENTER_SOURCE, info.getUid(), info.getRid(), 0);
                }
            }
        }
    }

    /**
     * The reference is cleared only when the dialog was showing; after that, show() builds a new
     * one.
     */
    public void clearDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A roomType parameter is sent only for room types 18 and 19; other rooms and anchor-only
     * calls send none. A failure or an empty list leaves the list without an adapter.
     */
    public void requestRecommend() {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        if (room != null && room.getRoomType() == 18) {
            params.put("roomType", 18);
        } else if (room != null && room.getRoomType() == 19) {
            params.put("roomType", 19);
        }
        httpClient.request("https://api.live.example/v2/main/shuffleRecommend", params, new HttpCallback<AdviseAnchorListResult>() {
            @Override
            public void onSuccess(int code, String msg, String tips, AdviseAnchorListResult data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().size() > 0) {
                        initRecommendList(data.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Returns early if called before initViews. Example: fansNum 10 shows 11 while followed and 10
     * otherwise.
     */
    public void updateFollowButton(boolean followed) {
        if (attentionBtn == null) return;
        if (followed) {
            attentionBtn.setText("已关注");
            fansCount.setText("关注人数：" + (fansNum + 1));
            attentionBtn.setBackgroundResource(R.drawable.play_end_un_attention_btn);
        } else {
            attentionBtn.setText("关注");
            fansCount.setText("关注人数：" + fansNum );
            attentionBtn.setBackgroundResource(R.drawable.play_end_pay_attention_btn);
        }
    }

    /**
     * Returns with nothing changed when the activity is null or finishing, the fragment is null,
     * or a dialog is already showing; so a second call while one is visible keeps the first call's
     * data.
     */
    public void show(Activity activity, RoomInfo room, AnchorInfo anchor, Fragment fragment) {
        if (activity == null || (activity != null && activity.isFinishing())) return;
        if (fragment == null) return;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.activity = activity;
        this.room = room;
        this.fragment = fragment;
        this.anchor = anchor;
        dialog = new AlertDialog.Builder(activity, velnelio.m55lp.xizjl.R.style.CustomBgTransparentDialog).create();
        dialog.setOnDismissListener(di -> VisibilityStatistics.Companion.getInstance().reportVisibility());
        if (!dialog.isShowing()) {
            // While the tourist mode dialog is shown this one is not displayed, but it is still
            // configured and bound below.
            if (!TouristsManager.INSTANCE.isModeDialogShown()) {
                dialog.show();
            }
        }
        // Height is the screen height minus the status bar, e.g. 2340 − 80 = 2260 pixels; this is
        // set after show(), as is the content view.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewFitterUtilKt.getScreenHeight(activity) - ViewFitterUtilKt.getStatusBarHeight(activity));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.play_end_layout, null);
        window.setContentView(contentView);
        initViews(contentView);
        bindData();
    }

    /**
     * The background, talk button and container only dismiss. The leave button also finishes the
     * fragment, and the follow button toggles following.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_end_background:
            case R.id.pk_end_talk_btn:
                dialog.dismiss();
                break;
            case R.id.container:
                dialog.dismiss();
                break;
            case R.id.pk_end_leave_btn:
                finishPlayEnd();
                break;
            case R.id.pay_attention_btn:
                // Repeated fast taps are ignored, and logged-out users get a toast instead.
                if (ClickGuard.isFastClick()) return;
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showToast("登录后才可以进行此项设置！");
                    return;
                }
                if (room != null) {
                    // The current state is read from the button label: true is passed when it
                    // reads "已关注". Rooms use artistuid as a string, anchors use uid.
                    if(TextUtils.equals("已关注", attentionBtn.getText().toString())){
                        followManager.toggleFollow(activity,room.getArtistuid()+"",true);
                    }else{
                        followManager.toggleFollow(activity,room.getArtistuid()+"",false);
                    }
                } else if (anchor != null) {
                    if(TextUtils.equals("已关注", attentionBtn.getText().toString())){
                        followManager.toggleFollow(activity,anchor.getUid(),true);
                    }else{
                        followManager.toggleFollow(activity,anchor.getUid(),false);
                    }
                }
            default:
                break;
        }
    }

}
