/*
 * Keeps the state of the one host seat of a multi-voice room and draws it into a host view. The
 * constructor fills a one-entry user list with a placeholder whose userId is null. attachView
 * builds a CompereViewHolder on its first call, after reading the float room's scale ratio. Every
 * call of attachView, setUserInfo or updateVoiceState then redraws the whole seat through
 * bindUserInfo. Volume, money and emotion updates change only the child views they concern. The
 * holder must exist before bindUserInfo or showEmotion runs, since both read viewHolder without a
 * null check.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.evronex.ConfigItem;
import app.evronex.FloatRoomManager;
import app.util.DomainConfigManager;
import app.util.HeadframeLoader;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.FloatConfig;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.PhizSVGAView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView;

public class MoreVoiceCompereManager {

    private Context context;
    /**
     * Multiplier for float-layout sizes. It is 0.5 unless the float room config supplies a value,
     * and it is read only when the holder is first built, so later changes never reach the views.
     */
    private float scaleRatio = 0.5f;
    /**
     * Built once in attachView and reused; a later attachView with a different view still binds
     * the views found the first time.
     */
    private CompereViewHolder viewHolder;
    /**
     * Always holds VOICE_COUNT entries; index 0 is the host, and every method except showEmotion
     * reads only that index.
     */
    private List<MoreVoiceUserInfo> userList;
    private static final int VOICE_COUNT = 1;

    public MoreVoiceCompereManager(Context context) {
        userList = new ArrayList<>(VOICE_COUNT);
        this.context = context;
        // Must run after context is set, since initData reads a string resource through it.
        initData();
    }

    /**
     * Pushes userList[0] into every child view. emptyIcon is set by several blocks in turn, so the
     * last one wins: it ends GONE exactly when userId is non-null and VISIBLE otherwise.
     */
    private void bindUserInfo() {
        // Without a context the screen size can't be read, so nothing is bound.
        if (context == null) {
            return;
        }

        MoreVoiceUserInfo info = userList.get(0);
        LogUtil.d("MoreVoiceCompereManger----", info.toString());
        ViewGroup.LayoutParams params = viewHolder.rootView.getLayoutParams();
        // The seat is a quarter of the screen's short side, e.g. 1080 px gives 270 px.
        params.width = AppGlobals.getScreenShortSide(context) / 4;
        viewHolder.rootView.setLayoutParams(params);

        viewHolder.nameView.setText(ViewFitterUtilKt.ellipsizeWithDots(info.userName, 4));
        viewHolder.heatText.setText(RoomNavigator.formatMoney(info.myMoney));
        // An empty userId, null or "", marks an unoccupied seat: the heat badge is hidden, the
        // empty avatar shown and any speaking ring stopped.
        if (!TextUtils.isEmpty(info.userId)) {
            ViewFitterUtilKt.setVisibleOrInvisible(viewHolder.heatIconLayout, true);
            // Sex 2 gets the red heart; any other value gets the blue one.
            if (info.getSex() == 2) {
                viewHolder.heatIcon.setImageResource(R.drawable.ic_voice_heart_red);
            } else {
                viewHolder.heatIcon.setImageResource(R.drawable.ic_voice_heart_blue);
            }
        } else {
            ViewFitterUtilKt.setVisibleOrInvisible(viewHolder.heatIconLayout, false);
            viewHolder.emptyIcon.setVisibility(View.VISIBLE);
            stopVoiceAnimation();
        }

        // A headframe URL shows and loads the frame animation; without one the view stays
        // INVISIBLE, so it still keeps its layout space.
        if (!TextUtils.isEmpty(info.getHeadframe())) {
            viewHolder.svgaView.setVisibility(View.VISIBLE);
            HeadframeLoader.getInstance().load(viewHolder.svgaView, info.getHeadframe());
        } else {
            viewHolder.svgaView.setVisibility(View.INVISIBLE);
        }
        // The label is shown in every state, occupied or not.
        ViewFitterUtilKt.setVisibleOrGone(viewHolder.heatIndexText, true);
        viewHolder.heatIndexText.setText("主持");

        // A null headImage, as in the initData placeholder, shows the empty icon instead of the
        // avatar.
        if (info.headImage != null) {
            viewHolder.emptyIcon.setVisibility(View.GONE);
            viewHolder.userIcon.setVisibility(View.VISIBLE);
            // Stealth 0 loads the real avatar with a default placeholder; any other value shows
            // the mystery head.
            if (info.getIsStealth() == 0) {
                ImageLoader.loadWithIntPlaceholderAndSize(
                        context,
                        info.headImage,
                        viewHolder.userIcon,
                        velnelio.m55lp.xizjl.R.drawable.icon_head_default);
            } else {
                viewHolder.userIcon.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
            }
        } else {
            viewHolder.emptyIcon.setVisibility(View.VISIBLE);
            viewHolder.userIcon.setVisibility(View.GONE);
        }

        // This tests null only, so an empty-string userId takes the occupied path here even though
        // the heat block treated it as empty.
        if (info.userId != null) {
            // isVoice 0 means the mic is open; any other value stops the speaking ring and shows
            // the muted shadow.
            if (info.isVoice == 0) {
                viewHolder.notVoiceShadowIcon.setVisibility(View.GONE);
                viewHolder.emptyIcon.setVisibility(View.GONE);
            } else {
                stopVoiceAnimation();
                viewHolder.notVoiceShadowIcon.setVisibility(View.VISIBLE);
                viewHolder.emptyIcon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.notVoiceShadowIcon.setVisibility(View.GONE);
            viewHolder.emptyIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the list with VOICE_COUNT placeholders that have a null userId and the default host
     * name, so bindUserInfo draws an empty seat before any real user arrives.
     */
    private void initData() {
        userList.clear();
        for (int i = 0; i < VOICE_COUNT; i++) {
            MoreVoiceUserInfo info = new MoreVoiceUserInfo();
            info.userId = null;
            info.userName = context.getResources().getString(R.string.mb_voice_host_name);
            userList.add(info);
        }
    }

    /**
     * Gives each view the same width and height: the dimension in px times the ratio, cut to int.
     * For example 198 px × 0.5 gives 99 px. Views without layout params are skipped.
     */
    private void scaleViews(@DimenRes int resId, float scaleRatio, View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp;
        for (View item : views) {
            lp = item.getLayoutParams();
            if (lp == null || context == null) {
                continue;
            }
            lp.width = (int) (this.context.getResources().getDimension(resId) * scaleRatio);
            lp.height = (int) (this.context.getResources().getDimension(resId) * scaleRatio);
            item.setLayoutParams(lp);
        }
    }

    /**
     * Leaves the ring INVISIBLE; startVoiceAnimation checks that state to decide whether it must
     * play again.
     */
    private void stopVoiceAnimation() {
        if (viewHolder != null && viewHolder.progressView != null) {
            viewHolder.progressView.stopPlay();
            viewHolder.progressView.setVisibility(View.INVISIBLE);
        }
    }
    /******************** Public Method ********************/

    public List<MoreVoiceUserInfo> getUserList() {
        // Returns the live list, not a copy, so changes made through it show on the next bind.
        return userList;
    }

    /**
     * Compares the host's userId with the current user's uid as a string; returns false when the
     * list is empty or there is no current user.
     */
    public boolean isSelf() {
        if (userList != null && userList.size() > 0 && AppGlobals.currentUser != null) {
            MoreVoiceUserInfo info = userList.get(0);
            if (info != null && TextUtils.equals(info.userId, AppGlobals.currentUser.getUid() + "")) {
                return true;
            }
        }
        return false;
    }

    public void showFloat(View view) {
        // Passes false, so the holder is built without float scaling.
        attachView(view, false);
    }

    /**
     * The holder and scale ratio are fixed by the first call only; every call rebinds.
     */
    public void attachView(View compereView, boolean isFloatView) {
        if (viewHolder == null) {
            // Uses the float config stored under this tag; if the item or its config is missing,
            // the 0.5 default stays.
            ConfigItem item = FloatRoomManager.instance.getRoom("live_room_flat_tag");
            if (item != null) {
                FloatConfig config = item.getFloatConfig();
                if (config != null) {
                    scaleRatio = config.getDefaultScaleRatio();
                }
            }
            viewHolder = new CompereViewHolder(compereView, isFloatView);
        }
        bindUserInfo();
    }

    /**
     * Stops and clears the headframe animation; any exception from the player is ignored so
     * teardown goes on.
     */
    public void stopSvga() {
        try {
            if (viewHolder != null && viewHolder.svgaView != null) {
                viewHolder.svgaView.stopAnimation();
                viewHolder.svgaView.clear();
            }
        } catch (Exception ex) {
            // cleanup failures are ignored
        }
    }

    /**
     * pos must be a valid index, so only 0 with one entry, or set throws
     * IndexOutOfBoundsException; the whole view is then rebound.
     */
    public void setUserInfo(MoreVoiceUserInfo info, int pos) {
        userList.set(pos, info);
        bindUserInfo();
    }

    public void showEmotion(int pos, ChatMessage msgInfo) {
        if (msgInfo == null) {
            return;
        }
        // Out-of-range positions are ignored here, unlike setUserInfo.
        if (pos >= userList.size()) {
            return;
        }
        MoreVoiceUserInfo info = userList.get(pos);
        // Emotion ids 2 and 12 play a bundled local asset. Every other id fills the remote
        // template after the domain manager swaps its host, so id 7 ends in 7.svga.
        if (msgInfo.getEmotionId() == 2 || msgInfo.getEmotionId() == 12) {
            info.svgaUrl = "emjoy_" + msgInfo.getEmotionId() + ".svga";
        } else {
            info.svgaUrl = String.format(
                    DomainConfigManager.Companion.getInstance().replaceHost(
                            "https://img.live.example/resource/mobile/image/face/svga/%1$s.svga"
                    ),
                    msgInfo.getEmotionId() + ""
            );
        }
        // viewHolder itself must already exist here; only the emotion view is null-checked.
        if (viewHolder.phizSvgaView != null) {
            viewHolder.phizSvgaView.setVisibility(View.VISIBLE);
            viewHolder.phizSvgaView.startPlay(info.svgaUrl, msgInfo);
        }
    }

    /**
     * Reacts only when uid matches the host at index 0 and that host's mic is open (isVoice 0). A
     * volume of 10 or more starts the ring; anything lower stops it.
     */
    public void onVolumeChanged(String uid, float vol) {
        MoreVoiceUserInfo mUserInfo = userList.get(0);
        if (TextUtils.equals(mUserInfo.getUid(), uid) && mUserInfo.isVoice == 0) {
            if (vol >= 10) {
                startVoiceAnimation(mUserInfo);
            } else {
                stopVoiceAnimation();
            }
        }
    }

    /** VoiceFragment's name for onVolumeChanged (the stream id is the user's id). */
    public void updateVoiceLevel(String streamId, float soundLevel) {
        onVolumeChanged(streamId, soundLevel);
    }

    /**
     * Without a custom circle URL, a bundled asset is chosen by sex: 2 takes the woman's file,
     * anything else the man's.
     */
    public void startVoiceAnimation(MoreVoiceUserInfo userInfo) {
        if (viewHolder != null && userInfo != null && viewHolder.progressView != null) {
            String url = "";
            if (TextUtils.isEmpty(userInfo.getVoice_circle_url())) {
                url = userInfo.getSex() == 2 ? "voice_souce_woman.svga" : "voice_souce_man.svga";
            } else {
                url = userInfo.getVoice_circle_url();
            }
            // Plays only if the ring is not already visible, so repeated loud volume events don't
            // restart the animation each time.
            if (viewHolder.progressView.getVisibility() != View.VISIBLE) {
                viewHolder.progressView.play(url);
            }
            viewHolder.progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches on the string form of the int id; updates the stored value and the text without a
     * full rebind.
     */
    public void updateMoney(int curUserId, long money) {
        if (userList != null && userList.size() > 0) {
            MoreVoiceUserInfo info = userList.get(0);
            if (TextUtils.equals(info.userId, curUserId + "")) {
                info.myMoney = String.valueOf(money);
                if (viewHolder != null) {
                    if (viewHolder.heatText != null) {
                        viewHolder.heatText.setText(RoomNavigator.formatMoney(money));
                    }
                }
            }
        }
    }


    /**
     * Takes a long id, matched as a string, and rebinds fully so the mute shadow and ring follow
     * the new state.
     */
    public void updateVoiceState(long curUserId, int state) {
        if (userList != null && userList.size() > 0) {
            MoreVoiceUserInfo info = userList.get(0);
            if (TextUtils.equals(info.userId, curUserId + "")) {
                info.isVoice = state;
                bindUserInfo();
            }
        }
    }

    /**
     * Looks up the host layout's child views once. As an inner class it reads the manager's
     * context and scaleRatio, so the ratio must be set before construction, as attachView does.
     */
    public class CompereViewHolder {
        public View rootView;
        public TextView nameView;
        public CircleImageFrameView userIcon;
        public ImageView emptyIcon;
        public View notVoiceShadow;
        public ImageView notVoiceShadowIcon;
        public TextView heatText;
        public ImageView heatIcon;
        public VoiceSouceSVGView progressView;
        public SVGAImageView svgaView;
        public PhizSVGAView phizSvgaView;
        public LinearLayout heatIconLayout;
        public TextView heatIndexText;

        public CompereViewHolder(View root, boolean isFloatRoom) {
            rootView = root.findViewById(R.id.rl_root);
            nameView = root.findViewById(R.id.tv_bom_name);
            userIcon = root.findViewById(R.id.user_icon);
            emptyIcon = root.findViewById(R.id.user_empty_icon);
            notVoiceShadow = root.findViewById(R.id.viewUserNotVoiceShadow);
            notVoiceShadowIcon = root.findViewById(R.id.ivUserNotVoiceShadow);
            heatText = root.findViewById(R.id.tv_user_heat);
            heatIcon = root.findViewById(R.id.user_heat);
            heatIndexText = root.findViewById(R.id.user_heat_index);
            // Base label size for both layouts; the float branch below overrides it with a scaled
            // size.
            heatIndexText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.ns_textsize_10));
            progressView = root.findViewById(R.id.iv_progress);
            svgaView = root.findViewById(R.id.viewHeadframe);
            phizSvgaView = root.findViewById(R.id.svga_view);
            heatIconLayout = root.findViewById(R.id.cl_heat_icon);

            // The float layout shrinks text, views and margins by scaleRatio, each as a px
            // dimension times the ratio, cut to int.
            if (isFloatRoom) {
                if (context != null) {
                    heatText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.ns_textsize_8) * scaleRatio);
                    heatIndexText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.ns_textsize_9) * scaleRatio);
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.ns_textsize_10) * scaleRatio);
                }
                View flBg = root.findViewById(R.id.fl_bg);
                View userIconBg = root.findViewById(R.id.iv_user_icon_bg);
                View notVoiceShadowView = root.findViewById(R.id.viewUserNotVoiceShadow);
                View nameLayout = root.findViewById(R.id.rlName);
                scaleViews(velnelio.m55lp.xizjl.R.dimen.dp_66, scaleRatio, flBg);
                scaleViews(velnelio.m55lp.xizjl.R.dimen.dp_52, scaleRatio, userIconBg);
                // The avatar, empty icon, emotion player and mute shadow share one square size so
                // they stay stacked on the same spot.
                scaleViews(velnelio.m55lp.xizjl.R.dimen.dp_48, scaleRatio, userIcon, emptyIcon, phizSvgaView, notVoiceShadowView);
                scaleViews(velnelio.m55lp.xizjl.R.dimen.dp_13, scaleRatio, notVoiceShadowIcon);
                // These casts expect a ConstraintLayout parent here and for the name row, and a
                // LinearLayout parent for the icon and label; any other parent throws
                // ClassCastException.
                ConstraintLayout.LayoutParams heatIconLayoutLp = (ConstraintLayout.LayoutParams) heatIconLayout.getLayoutParams();
                if (heatIconLayoutLp != null && context != null) {
                    heatIconLayoutLp.width = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_42) * scaleRatio);
                    heatIconLayoutLp.height = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_12) * scaleRatio);
                    heatIconLayoutLp.bottomMargin = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_2) * scaleRatio);
                    heatIconLayout.setLayoutParams(heatIconLayoutLp);
                }
                LinearLayout.LayoutParams heatIconLp = (LinearLayout.LayoutParams) heatIcon.getLayoutParams();
                if (heatIconLp != null && context != null) {
                    heatIconLp.width = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_10) * scaleRatio);
                    heatIconLp.height = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_10) * scaleRatio);
                    heatIconLp.setMarginStart((int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_6) * scaleRatio));
                    heatIcon.setLayoutParams(heatIconLp);
                }
                ConstraintLayout.LayoutParams nameLp = (ConstraintLayout.LayoutParams) nameLayout.getLayoutParams();
                if (nameLp != null && context != null) {
                    nameLp.height = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_14) * scaleRatio);
                    nameLp.topMargin = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_64) * scaleRatio);
                    nameLayout.setLayoutParams(nameLp);
                }
                LinearLayout.LayoutParams heatIndexTextLp = (LinearLayout.LayoutParams) heatIndexText.getLayoutParams();
                if (heatIndexTextLp != null && context != null) {
                    heatIndexTextLp.height = (int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_13) * scaleRatio);
                    heatIndexTextLp.setMarginEnd((int) (context.getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.dp_4) * scaleRatio));
                    heatIndexText.setLayoutParams(heatIndexTextLp);
                }
            }
        }
    }
}
