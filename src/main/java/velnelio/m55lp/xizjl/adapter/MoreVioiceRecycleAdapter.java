/*
 * Drives the eight guest seats of a multi-person voice room. The seat list starts with eight
 * entries and the adapter only replaces them, using numbered placeholders for empty seats; update
 * methods find a seat by position or by userId, change its data and redraw only that item.
 * Speaking volumes and queued emotion messages live in per-seat arrays that onBindViewHolder reads
 * to start the speaking ring or play an emotion once. Taps report the seat position to the
 * listener.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import app.util.DomainConfigManager;
import app.util.HeadframeLoader;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.view.PhizSVGAView;
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * The eight guest seats of the multi-person voice room (live_more_voice_item): name, avatar (the
 * mystery head for stealth users), heat, head frame, mute shadow, the speaking ring while the
 * seat's volume is 10 or more, and the emotion effects sent on the seat. An empty seat
 * (null userId) shows the empty icon. The float window's variant (isFloat) shows the same cells.
 */
public class MoreVioiceRecycleAdapter extends RecyclerView.Adapter<MoreVioiceRecycleAdapter.MicHolder> {
    /**
     * Sizes the seat list and both per-seat arrays, so seat positions run 0 to 7.
     */
    private static final int SEAT_COUNT = 8;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final boolean isFloat;
    private final List<MoreVoiceUserInfo> datas = new ArrayList<>(SEAT_COUNT);
    private OnItemClickListener onItemClickListener;

    public MoreVioiceRecycleAdapter(Context context) {
        this(context, false);
    }

    /**
     * Seats start empty, e.g. position 0 is labelled "1号麦" and position 7 "8号麦".
     */
    public MoreVioiceRecycleAdapter(Context context, boolean isFloat) {
        this.context = context;
        this.isFloat = isFloat;
        for (int i = 0; i < SEAT_COUNT; i++) {
            datas.add(emptySeat(i));
        }
    }

    /**
     * The null userId is what onBindViewHolder reads as an unseated placeholder.
     */
    private MoreVoiceUserInfo emptySeat(int position) {
        MoreVoiceUserInfo info = new MoreVoiceUserInfo();
        info.userId = null;
        info.userName = (position + 1) + "号麦";
        return info;
    }

    /**
     * Returns the live list, so changes made through it are not followed by any notify call.
     */
    public List<MoreVoiceUserInfo> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Puts a user (or, for null, an empty seat) on seat position. */
    public void setUserListInfo(MoreVoiceUserInfo info, int position) {
        // Positions outside 0..7 are ignored without a redraw.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        // Null puts back the numbered placeholder; the seat's stored volume and any queued emotion
        // stay as they were.
        datas.set(position, info == null ? emptySeat(position) : info);
        notifyItemChanged(position);
    }

    /** Plays the emotion of chatMsg on seat position. */
    public void setUserSVGAMic(int position, ChatMessage chatMsg) {
        if (chatMsg == null || position < 0 || position >= datas.size()) {
            return;
        }
        MoreVoiceUserInfo info = datas.get(position);
        // Emotion ids 2 and 12 use the bare file name "emjoy_<id>.svga"; every other id fills %1$s
        // of the resolved remote template, e.g. id 5 gives a path ending in "/5.svga".
        if (chatMsg.getEmotionId() == 2 || chatMsg.getEmotionId() == 12) {
            info.svgaUrl = "emjoy_" + chatMsg.getEmotionId() + ".svga";
        } else {
            info.svgaUrl = String.format(DomainConfigManager.Companion.getInstance().resolveUrl(
                    "https://img.live.example/resource/mobile/image/face/svga/%1$s.svga"), chatMsg.getEmotionId() + "");
        }
        // The message is queued for the seat and played by the next bind, so the effect starts
        // only once notifyItemChanged rebinds the row.
        pendingEmotion[position] = chatMsg;
        notifyItemChanged(position);
    }

    /**
     * Indexed like datas; Java runs these initializers before the constructor body, so they exist
     * although declared after the methods that use them.
     */
    private final ChatMessage[] pendingEmotion = new ChatMessage[SEAT_COUNT];
    private final float[] volumes = new float[SEAT_COUNT];

    /** state 1: the user's microphone is off, 0: on. */
    public void updateMicSound(long uid, int state) {
        // Every seat whose userId matches is updated, not just the first; empty seats never match
        // because their userId is null.
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(datas.get(i).userId, String.valueOf(uid))) {
                datas.get(i).isVoice = state;
                notifyItemChanged(i);
            }
        }
    }

    public void updateMicMoney(int uid, long money) {
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(datas.get(i).userId, String.valueOf(uid))) {
                datas.get(i).myMoney = String.valueOf(money);
                notifyItemChanged(i);
            }
        }
    }

    /** The speaking level of uid (0..100): 10 or more shows the speaking ring. */
    public void setUserVoiceMic(String uid, float volume) {
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(datas.get(i).userId, uid)) {
                // Only crossing the threshold of 10 redraws the seat; e.g. 12 then 30 just stores
                // 30, while 30 then 4 rebinds and stops the ring.
                boolean wasSpeaking = volumes[i] >= 10;
                volumes[i] = volume;
                if (wasSpeaking != (volume >= 10)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    @NonNull
    @Override
    public MicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_more_voice_item, parent, false);
        return new MicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicHolder holder, int position) {
        MoreVoiceUserInfo info = datas.get(position);
        // A null or empty userId counts as an empty seat in every branch below.
        boolean seated = !TextUtils.isEmpty(info.userId);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so a holder rebound to another seat reports
                // its current seat.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        if (holder.nameView != null) {
            // A stealth value of 1 hides the real name behind a fixed label.
            String name = info.getIsStealth() == 1 ? "神秘人" : info.userName;
            holder.nameView.setText(name == null ? "" : ViewFitterUtilKt.ellipsizeWithDots(name, 4));
        }
        if (holder.heatText != null) {
            // An empty seat shows "0" whatever its myMoney holds.
            holder.heatText.setText(seated ? RoomNavigator.formatMoney(info.myMoney) : "0");
        }
        if (holder.heatIcon != null) {
            // Sex 2 gets the red heart, every other value the blue one.
            holder.heatIcon.setImageResource(info.getSex() == 2 ? R.drawable.ic_voice_heart_red : R.drawable.ic_voice_heart_blue);
        }
        if (holder.userIcon != null) {
            if (seated) {
                holder.userIcon.setVisibility(View.VISIBLE);
                // Only stealth 0 loads the real head; any other value on a seated user shows the
                // mystery head, so a value other than 0 or 1 keeps the real name but hides the
                // picture.
                if (info.getIsStealth() == 0) {
                    ImageLoader.loadWithPlaceholderBitmap(context, info.headImage, holder.userIcon);
                } else {
                    holder.userIcon.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
                }
            } else {
                holder.userIcon.setVisibility(View.GONE);
            }
        }
        if (holder.emptyIcon != null) {
            holder.emptyIcon.setVisibility(seated ? View.GONE : View.VISIBLE);
        }
        if (holder.notVoiceShadow != null) {
            holder.notVoiceShadow.setVisibility(seated && info.isVoice != 0 ? View.VISIBLE : View.GONE);
        }
        if (holder.frameView != null) {
            if (seated && !TextUtils.isEmpty(info.getHeadframe())) {
                holder.frameView.setVisibility(View.VISIBLE);
                HeadframeLoader.getInstance().load(holder.frameView, info.getHeadframe());
            } else {
                // INVISIBLE rather than GONE keeps the frame's layout space, so the avatar does
                // not shift.
                holder.frameView.setVisibility(View.INVISIBLE);
            }
        }
        if (holder.progressView != null) {
            // The ring needs a seated user, a microphone that is on (isVoice 0) and a volume of at
            // least 10.
            boolean speaking = seated && info.isVoice == 0 && volumes[position] >= 10;
            if (speaking) {
                // The animation starts only when the ring was not already showing, so rebinding a
                // speaking seat does not restart it.
                if (holder.progressView.getVisibility() != View.VISIBLE) {
                    // The user's own ring URL wins; without one a bundled ring is picked by sex.
                    String ring = TextUtils.isEmpty(info.getVoice_circle_url())
                            ? (info.getSex() == 2 ? "voice_souce_woman.svga" : "voice_souce_man.svga")
                            : info.getVoice_circle_url();
                    holder.progressView.play(ring);
                }
                holder.progressView.setVisibility(View.VISIBLE);
            } else {
                holder.progressView.stopPlay();
                holder.progressView.setVisibility(View.INVISIBLE);
            }
        }
        ChatMessage emotion = pendingEmotion[position];
        // The queue slot is cleared before playing so the emotion runs once per setUserSVGAMic
        // call; a row without phizView leaves it queued.
        if (emotion != null && holder.phizView != null) {
            pendingEmotion[position] = null;
            holder.phizView.setVisibility(View.VISIBLE);
            holder.phizView.startPlay(info.svgaUrl, emotion);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MicHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView heatText;
        final ImageView heatIcon;
        final ImageView userIcon;
        final ImageView emptyIcon;
        final View notVoiceShadow;
        final SVGAImageView frameView;
        final VoiceSouceSVGView progressView;
        final PhizSVGAView phizView;

        /**
         * Each part is looked up once; one missing from the layout is null and its part of the
         * bind is skipped.
         */
        MicHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_bom_name);
            heatText = view.findViewById(R.id.tv_user_heat);
            heatIcon = view.findViewById(R.id.user_heat);
            userIcon = view.findViewById(R.id.user_icon);
            emptyIcon = view.findViewById(R.id.user_empty_icon);
            notVoiceShadow = view.findViewById(R.id.ivUserNotVoiceShadow);
            frameView = view.findViewById(R.id.iv_avatar_frame);
            progressView = view.findViewById(R.id.iv_progress);
            phizView = view.findViewById(R.id.svga_view);
        }
    }
}
