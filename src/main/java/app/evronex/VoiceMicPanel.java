/*
 * Builds and fills the floating-window view of a multi-seat voice room: an eight-cell grid of
 * guest seats plus a separate host seat. showMoreVoice inflates the layout, wires the grid adapter
 * and the host seat controller, and seeds them with an empty seat list. requestConnectData then
 * fetches the live seat data, and fillVoiceList maps it onto the grid, the host seat and the
 * optional listener. Chat connect messages of certain types trigger a fresh fetch. The adapter and
 * seat controller exist only after showMoreVoice has run with connect type 19, and release frees
 * the seat controller and drops the listener.
 */
package app.evronex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.core.MoreVoiceCompereManager;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.ScreenUtil3;
import app.util.ViewStateUtil;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MoreVioiceRecycleAdapter;
import velnelio.m55lp.xizjl.bean.BaseRoomInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.FloatConfig;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.VoiceMicListBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.RecyclerView.TouchableGridView;
import velnelio.m55lp.xizjl.view.RecyclerView.TouchableRecyclerView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * 语音连麦浮窗面板
 */
public class VoiceMicPanel {
    private final String TAG = VoiceMicPanel.class.getSimpleName();
    private TouchableRecyclerView recyclerView;
    private MoreVioiceRecycleAdapter adapter;
    private MoreVoiceCompereManager seatController;
    /**
     * Held softly so the panel does not keep the listener alive; once the reference is cleared,
     * updates skip the callback.
     */
    private SoftReference<VoiceListListener> listener;
    /**
     * Share of the screen width the floating window uses; it stays 0.5 unless the floating room
     * config supplies a default ratio.
     */
    private float scaleRatio = 0.5f;
    private Context context;
    private int screenWidth;
    private BaseRoomInfo roomInfo;
    private FrameLayout rootContainer;

    private View inflatedView;
    private FrameLayout seatContainer;

    /**
     * Only stores its inputs and reads the scale ratio; no view is built until showMoreVoice runs.
     * rootContainer must be a FrameLayout or the cast throws.
     */
    public VoiceMicPanel(Context context, View rootContainer, BaseRoomInfo info) {
        this.rootContainer = (FrameLayout) rootContainer;
        this.context = context;
        roomInfo = info;
        screenWidth = ScreenUtil3.getScreenWidth(context);

        ConfigItem configItem = FloatRoomManager.INSTANCE.getRoom("live_room_flat_tag");
        if (configItem != null) {
            FloatConfig floatConfig = configItem.getFloatConfig();
            if (floatConfig != null) {
                scaleRatio = floatConfig.getDefaultScaleRatio();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Clears whatever the container held before, so the panel's view is its only child after
        // this call.
        rootContainer.removeAllViews();
        // The panel is a fixed 200 dp wide and as tall as its content, with a 10 dp bottom margin.
        int targetWidthPx = ViewFitterUtilKt.dpToPx(context, 200);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(targetWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_10);
        rootContainer.addView(inflatedView, layoutParams);
        recyclerView = inflatedView.findViewById(R.id.live_voice_gridview);

        recyclerView.setTouchable(false);

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params != null && params instanceof ConstraintLayout.LayoutParams && context != null) {
            ConstraintLayout.LayoutParams newLayoutParams = (ConstraintLayout.LayoutParams) params;
            newLayoutParams.topMargin = (int) context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_10);
            recyclerView.setLayoutParams(newLayoutParams);
        }

        seatContainer = inflatedView.findViewById(R.id.gv_voice_compere);

        // Must follow the lookups above, because setupAdapter uses both recyclerView and
        // seatContainer.
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new MoreVioiceRecycleAdapter(context, true);
        // Four columns, so the eight guest positions filled by fillVoiceList form two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // Change animations are turned off so that the notifyDataSetChanged after each fetch
        // redraws cells without a cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        seatController = new MoreVoiceCompereManager(context);
        seatController.attachView(seatContainer, true);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) seatContainer.getLayoutParams();
        // The host seat gets a quarter of the window width, e.g. a 1080 px screen times the 0.5
        // ratio, divided by 4, gives 135 px.
        layoutParams.width = (int) ((screenWidth * scaleRatio)/4f);
        seatContainer.setLayoutParams(layoutParams);
    }

    public void refreshVoiceList(String roomId) {
        // Always passed as the first fetch, so the listener receives isFirstGetDate = true.
        requestConnectData(roomId, true);
    }

    public MoreVioiceRecycleAdapter getAdapter() {
        return adapter;
    }

    public MoreVoiceCompereManager getSeatController() {
        return seatController;
    }

    /**
     * Does nothing without a context or while the panel view is already showing; only connect type
     * 19 builds the panel, and other types are ignored.
     */
    public void showMoreVoice(int connectType) {
        if (context == null) {
            return;
        }
        if (ViewStateUtil.isShowing(inflatedView)) {
            return;
        }
        if (connectType == 19) {
            inflatedView = View.inflate(context, R.layout.mb_live_voice_more_layout, null);
            TouchableGridView touchableGridView = inflatedView.findViewById(R.id.gv_voice_guest);
            touchableGridView.setTouchable(false);
            // The grid view from this layout is hidden; guest seats are shown through the recycler
            // view and its adapter instead.
            touchableGridView.setVisibility(View.GONE);
            setupViews();
            // Seeds the panel with nine empty seats: buildUserInfo returns null for each one, so
            // no seat is filled, but the listener still gets the lists and the grid is refreshed
            // before real data arrives.
            VoiceMicListBean voiceMicListBean = new VoiceMicListBean();
            VoiceMicListBean.DataBean dataBean = new VoiceMicListBean.DataBean();
            voiceMicListBean.setData(dataBean);
            dataBean.setMic0(null);
            dataBean.setMic1(null);
            dataBean.setMic2(null);
            dataBean.setMic3(null);
            dataBean.setMic4(null);
            dataBean.setMic5(null);
            dataBean.setMic6(null);
            dataBean.setMic7(null);
            dataBean.setMic8(null);
            fillVoiceList(voiceMicListBean, false);
        }
    }

    /**
     * Runs asynchronously. A 200 reply with data fills the panel, other codes show the server
     * message as a toast, and transport failures are ignored. Replies that arrive before
     * showMoreVoice has built the adapter are dropped.
     */
    public void requestConnectData(String roomId, boolean isFirstGetDate) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        HttpClient.getInstance().get("https://api.voiceroom.example/live/audoconnectV2/getConnectData", params, new HttpCallback<VoiceMicListBean>() {
            @Override
            public void onSuccess(int code, String responseString, String message, VoiceMicListBean response) {
                if (code == 200) {
                    if (response == null || adapter == null) {
                        return;
                    }
                    fillVoiceList(response, isFirstGetDate);
                } else {
                    ToastUtil2.showDefaultToast(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void fillVoiceList(VoiceMicListBean response, boolean isFirstGetDate) {
        LogUtil.logVerboseTagged("VoiceManager : ", "fillVoiceList >>> ");
        ArrayList<MicBean> list = new ArrayList<>();
        VoiceMicListBean.DataBean data = response.getData();
        if (data == null) {
            return;
        }
        ArrayList<MicBean> responseList = new ArrayList<>();
        MicBean mainCompere = data.getMic0();
        // responseList starts with the host (mic0) and then holds the guests in grid order, nine
        // entries in all.
        responseList.add(mainCompere);
        // Guest order on screen is mic1, mic2, mic5, mic6, then mic3, mic4, mic7, mic8, so grid
        // position 2 shows mic5 and position 4 shows mic3.
        list.add(data.getMic1());
        list.add(data.getMic2());
        list.add(data.getMic5());
        list.add(data.getMic6());
        list.add(data.getMic3());
        list.add(data.getMic4());
        list.add(data.getMic7());
        list.add(data.getMic8());
        responseList.addAll(list);
        // The host is appended last to list, at index 8, which the loop below and buildUserInfo
        // treat as the host slot.
        list.add(data.getMic0());

        // the first 8 entries are guest seats, the last one is the host
        for (int i = 0; i < list.size(); i++) {
            // An empty seat (null MicBean) yields null and is skipped, so nothing is set for that
            // position here.
            MoreVoiceUserInfo userInfo = buildUserInfo(list.get(i), i);
            if (userInfo != null) {
                if (i < 8) {
                    // isIdentity 0 marks guest seats and 2 marks the host, replacing the 0 that
                    // buildUserInfo always sets.
                    userInfo.isIdentity = 0;
                    if (adapter != null) {
                        adapter.setUserListInfo(userInfo, i);
                    }
                } else {
                    userInfo.isIdentity = 2;
                    if (seatController != null) {
                        seatController.setUserInfo(userInfo, 0);
                    }
                }
            }
        }

        if (listener != null && listener.get() != null) {
            // Both lists still hold null entries for empty seats; the listener gets them
            // unfiltered.
            listener.get().onVoiceListUpdated(responseList, list, data.getMyRequsetStatus(), isFirstGetDate);
        }
        LogUtil.logVerboseTagged(TAG, " isCompere = " + RoomInfo.isCompere);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies one seat's fields into a MoreVoiceUserInfo, or returns null for an empty seat; i is
     * the seat's index in the display list and is used only to choose the default name.
     */
    private MoreVoiceUserInfo buildUserInfo(MicBean micInfo, int i) {
        if (micInfo != null) {
            MoreVoiceUserInfo userInfo = new MoreVoiceUserInfo(0);
            userInfo.userId = micInfo.getUid();
            userInfo.headImage = micInfo.getHeadimage();
            // An empty quiet flag counts as "0"; otherwise the string is parsed as an int and used
            // for both isVoice and isQuiet.
            String micIndex = TextUtils.isEmpty(micInfo.getIsQuiet()) ? "0" : micInfo.getIsQuiet();
            userInfo.isVoice = Integer.parseInt(micIndex);
            userInfo.setHeadimage(micInfo.getHeadimage());
            userInfo.setMicNum("" + micInfo.getMicNum()); //麦位号
            userInfo.setConnectStatus(micInfo.getConnectStatus()); //麦位状态
            userInfo.setIsQuiet(Integer.parseInt(TextUtils.isEmpty(micInfo.getIsQuiet()) ? "0" : micInfo.getIsQuiet()));
            userInfo.setUid(micInfo.getUid());
            userInfo.setWealth(micInfo.getWealth());
            if (TextUtils.isEmpty(micInfo.getNickname())) {
                // Index 8 is the host, so a missing nickname falls back to the host label; every
                // other seat falls back to the audience label.
                if (i == 8) {
                    userInfo.userName = context.getResources().getString(R.string.mb_voice_host_name);
                    userInfo.setNikename(context.getResources().getString(R.string.mb_voice_host_name));
                } else {
                    userInfo.userName = context.getResources().getString(R.string.mb_voice_audience_user_name);
                    userInfo.setNikename(context.getResources().getString(R.string.mb_voice_audience_user_name));
                }
            } else {
                userInfo.userName = micInfo.getNickname();
                userInfo.setNikename(micInfo.getNickname());
            }
            userInfo.setNikename(userInfo.userName);
            userInfo.setCity(micInfo.getCity());
            userInfo.setSetQuietUid(micInfo.getSetQuietUid());
            userInfo.setIsStealth(micInfo.getIsStealth()); //隐身状态
            userInfo.setSex(micInfo.getSex());
            userInfo.setHeadframe(micInfo.getHeadframe());
            userInfo.myMoney = micInfo.getGetMoney();
            userInfo.isIdentity = 0;

            userInfo.setVoice_circle_url(micInfo.getVoice_circle_url());
            return userInfo;
        }
        return null;
    }

    /**
     * Null checks allow repeated calls; the adapter and views are left as they are.
     */
    public void release() {
        if (seatController != null) {
            seatController.stopSvga();
        }
        if (listener != null) {
            // Clearing the reference stops a fetch still in flight from reaching the old listener.
            listener.clear();
            listener = null;
        }
    }

    public void setListener(VoiceListListener listener) {
        // Replaces any earlier listener; passing null is allowed and makes updates skip the
        // callback.
        this.listener = new SoftReference<>(listener);
    }

    public void onConnectMessage(ChatMessage chatMessage) {
        ConnectVoiceInfo connectVoiceInfo = chatMessage.getVoiceLianMaiInfo();
        if (connectVoiceInfo == null) {
            return;
        }
        int type = connectVoiceInfo.type;
        // Only connect message types 1, 5, 15 and 21 cause a refetch; all others are ignored.
        boolean isNeedRefresh = type == 1
                || type == 5
                || type == 15
                || type == 21;
        if (!isNeedRefresh) {
            return;
        }
        if (roomInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(roomInfo.getRid() + "")) {
            return;
        }
        // A refetch is not the first fetch, so the listener receives isFirstGetDate = false.
        requestConnectData(roomInfo.getRid() + "", false);
    }

    /**
     * Receives the host-first seat list, the guest-first list with the host last, the user's own
     * request status from the reply, and whether this was the first fetch.
     */
    public interface VoiceListListener {
        <T> void onVoiceListUpdated(ArrayList<MicBean> voiceList, ArrayList<MicBean> trancBowlList, int selfRequestStatus, boolean isFirstGetDate);
    }
}
