/*
 * Holds typed references to the views of the mb_layout_liveroom_input_copy_dialog layout, whose
 * root is a RelativeLayout. The static bind method searches that root with findViewById in a fixed
 * order and casts each view it finds to its expected class. It wraps three included sub-layouts in
 * their own binding objects and hands everything to the private constructor. The first lookup that
 * returns null stops the chain with a NullPointerException naming that id. Both inflate overloads
 * inflate the layout and then call bind, so bind is the only way an instance is built, and its
 * final fields fix the view tree as it was at bind time.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.emoji.EmojiView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.MBInputEditText;
import velnelio.m55lp.xizjl.view.HotWordRoomView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Implementing ViewBinding lets code that holds only the interface reach the root through getRoot,
 * while the public final fields give direct typed access to each child.
 */
public final class MbLayoutLiveroomInputCopyDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it with the same RelativeLayout object it also stores in the
     * public rootView field, so both names refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView broadcastInputIv;

    @NonNull
    public final TextView broadcastInputTv;

    @NonNull
    public final RoundLinearLayout broadcastLayout;

    @NonNull
    public final TextView btSendInput;

    @NonNull
    public final ImageView chatInputIv;

    @NonNull
    public final TextView chatInputTv;

    @NonNull
    public final LinearLayout consLayoutInput;

    /**
     * bind casts the view under R.id.etInput to MBInputEditText, so a view of any other class
     * under that id makes bind throw ClassCastException instead of the missing-view
     * NullPointerException.
     */
    @NonNull
    public final MBInputEditText etInput;

    @NonNull
    public final ImageView flyScreenInputIv;

    @NonNull
    public final TextView flyScreenInputTv;

    @NonNull
    public final RoundLinearLayout flyScreenLayout;

    @NonNull
    public final RoundTextView flyScreenPropsCount;

    @NonNull
    public final RoundConstraintLayout inputTypeLayout;

    @NonNull
    public final ImageView ivFaceInput;

    @NonNull
    public final ImageView ivFacePoint;

    @NonNull
    public final ImageView ivVoiceInput;

    @NonNull
    public final EmojiView liveEmojiLayout;

    /**
     * This is a nested binding, not a view. It is built by LiveFacePanelBinding.bind on the
     * container found under R.id.live_face_layout, and the included panel's children are reached
     * through it.
     */
    @NonNull
    public final LiveFacePanelBinding liveFaceLayout;

    /**
     * Nested binding built from the view under R.id.live_hot_word_layout, which is checked for
     * presence before it is wrapped.
     */
    @NonNull
    public final LiveHotWordBinding liveHotWordLayout;

    /**
     * Nested binding built from the view under R.id.live_voice_layout. It is wrapped only after
     * the hot-word container has been found and bound.
     */
    @NonNull
    public final IncludeLiveVoiceLayoutBinding liveVoiceLayout;

    @NonNull
    public final RoundLinearLayout publicChatLayout;

    @NonNull
    public final HotWordRoomView recyInput;

    /**
     * Found by an id lookup, whereas rootView is the view passed to bind, cast directly without
     * any lookup.
     */
    @NonNull
    public final RelativeLayout rlRootInput;

    /**
     * Same object as rootView_, so the root can be reached through this field as well as through
     * getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The constructor is private, and bind is its only caller. It stores references and makes no
     * lookups or checks of its own, relying on bind to pass only non-null values. The first and
     * last parameters receive the same view.
     */
    private MbLayoutLiveroomInputCopyDialogBinding(@NonNull RelativeLayout rootView_,
            @NonNull ImageView broadcastInputIv, @NonNull TextView broadcastInputTv,
            @NonNull RoundLinearLayout broadcastLayout, @NonNull TextView btSendInput,
            @NonNull ImageView chatInputIv, @NonNull TextView chatInputTv,
            @NonNull LinearLayout consLayoutInput, @NonNull MBInputEditText etInput,
            @NonNull ImageView flyScreenInputIv, @NonNull TextView flyScreenInputTv,
            @NonNull RoundLinearLayout flyScreenLayout, @NonNull RoundTextView flyScreenPropsCount,
            @NonNull RoundConstraintLayout inputTypeLayout, @NonNull ImageView ivFaceInput,
            @NonNull ImageView ivFacePoint, @NonNull ImageView ivVoiceInput,
            @NonNull EmojiView liveEmojiLayout, @NonNull LiveFacePanelBinding liveFaceLayout,
            @NonNull LiveHotWordBinding liveHotWordLayout,
            @NonNull IncludeLiveVoiceLayoutBinding liveVoiceLayout,
            @NonNull RoundLinearLayout publicChatLayout, @NonNull HotWordRoomView recyInput,
            @NonNull RelativeLayout rlRootInput, @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.broadcastInputIv = broadcastInputIv;
        this.broadcastInputTv = broadcastInputTv;
        this.broadcastLayout = broadcastLayout;
        this.btSendInput = btSendInput;
        this.chatInputIv = chatInputIv;
        this.chatInputTv = chatInputTv;
        this.consLayoutInput = consLayoutInput;
        this.etInput = etInput;
        this.flyScreenInputIv = flyScreenInputIv;
        this.flyScreenInputTv = flyScreenInputTv;
        this.flyScreenLayout = flyScreenLayout;
        this.flyScreenPropsCount = flyScreenPropsCount;
        this.inputTypeLayout = inputTypeLayout;
        this.ivFaceInput = ivFaceInput;
        this.ivFacePoint = ivFacePoint;
        this.ivVoiceInput = ivVoiceInput;
        this.liveEmojiLayout = liveEmojiLayout;
        this.liveFaceLayout = liveFaceLayout;
        this.liveHotWordLayout = liveHotWordLayout;
        this.liveVoiceLayout = liveVoiceLayout;
        this.publicChatLayout = publicChatLayout;
        this.recyInput = recyInput;
        this.rlRootInput = rlRootInput;
        this.rootView = rootView;
    }

    /**
     * Returns the view that bind received; after inflate, that is the newly inflated layout root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView_;
    }

    /**
     * view must be the layout's root RelativeLayout. The cast near the end throws
     * ClassCastException otherwise, but only after every child lookup has succeeded. Each nested
     * if guards one lookup and drops through to the throw below on null, so only the first missing
     * id is ever reported.
     */
    @NonNull
    public static MbLayoutLiveroomInputCopyDialogBinding bind(@NonNull View view) {
        // Declared before the chain because it is assigned inside the condition of the combined
        // check further down.
        View liveFaceView;
        // i always holds the id of the most recent lookup, so when a lookup fails, the final throw
        // can name exactly that id.
        int i = R.id.broadcastInputIv;
        ImageView broadcastInputIv = (ImageView) view.findViewById(i);
        if (broadcastInputIv != null) {
            i = R.id.broadcastInputTv;
            TextView broadcastInputTv = (TextView) view.findViewById(i);
            if (broadcastInputTv != null) {
                i = R.id.broadcastLayout;
                RoundLinearLayout broadcastLayout = (RoundLinearLayout) view.findViewById(i);
                if (broadcastLayout != null) {
                    i = R.id.btSendInput;
                    TextView btSendInput = (TextView) view.findViewById(i);
                    if (btSendInput != null) {
                        i = R.id.chatInputIv;
                        ImageView chatInputIv = (ImageView) view.findViewById(i);
                        if (chatInputIv != null) {
                            i = R.id.chatInputTv;
                            TextView chatInputTv = (TextView) view.findViewById(i);
                            if (chatInputTv != null) {
                                i = R.id.consLayoutInput;
                                LinearLayout consLayoutInput = (LinearLayout) view.findViewById(i);
                                if (consLayoutInput != null) {
                                    i = R.id.etInput;
                                    // A cast to MBInputEditText; a view of a different class under
                                    // this id fails here rather than at the null check.
                                    MBInputEditText etInput = (MBInputEditText) view.findViewById(i);
                                    if (etInput != null) {
                                        i = R.id.flyScreenInputIv;
                                        ImageView flyScreenInputIv = (ImageView) view.findViewById(i);
                                        if (flyScreenInputIv != null) {
                                            i = R.id.flyScreenInputTv;
                                            TextView flyScreenInputTv = (TextView) view.findViewById(i);
                                            if (flyScreenInputTv != null) {
                                                i = R.id.flyScreenLayout;
                                                RoundLinearLayout flyScreenLayout = (RoundLinearLayout) view.findViewById(i);
                                                if (flyScreenLayout != null) {
                                                    i = R.id.flyScreenPropsCount;
                                                    RoundTextView flyScreenPropsCount = (RoundTextView) view.findViewById(i);
                                                    if (flyScreenPropsCount != null) {
                                                        i = R.id.inputTypeLayout;
                                                        RoundConstraintLayout inputTypeLayout = (RoundConstraintLayout) view.findViewById(i);
                                                        if (inputTypeLayout != null) {
                                                            i = R.id.ivFaceInput;
                                                            ImageView ivFaceInput = (ImageView) view.findViewById(i);
                                                            if (ivFaceInput != null) {
                                                                i = R.id.ivFacePoint;
                                                                ImageView ivFacePoint = (ImageView) view.findViewById(i);
                                                                if (ivFacePoint != null) {
                                                                    i = R.id.ivVoiceInput;
                                                                    ImageView ivVoiceInput = (ImageView) view.findViewById(i);
                                                                    if (ivVoiceInput != null) {
                                                                        i = R.id.live_emoji_layout;
                                                                        EmojiView liveEmojiLayout = (EmojiView) view.findViewById(i);
                                                                        // Two checks share one condition, and i is assigned
                                                                        // inside the second. If liveEmojiLayout is null,
                                                                        // short-circuit evaluation skips that assignment and
                                                                        // i still names live_emoji_layout. If the emoji view
                                                                        // exists but live_face_layout is absent, i has just
                                                                        // become live_face_layout, and that id is reported.
                                                                        if (liveEmojiLayout != null && (liveFaceView = view.findViewById((i = R.id.live_face_layout))) != null) {
                                                                            // The face panel is bound only after its container
                                                                            // is known to exist. Whatever
                                                                            // LiveFacePanelBinding.bind does with the inner
                                                                            // views runs here, before the remaining outer
                                                                            // lookups.
                                                                            LiveFacePanelBinding liveFaceLayout = LiveFacePanelBinding.bind(liveFaceView);
                                                                            i = R.id.live_hot_word_layout;
                                                                            View liveHotWordView = view.findViewById(i);
                                                                            if (liveHotWordView != null) {
                                                                                LiveHotWordBinding liveHotWordLayout = LiveHotWordBinding.bind(liveHotWordView);
                                                                                i = R.id.live_voice_layout;
                                                                                View liveVoiceView = view.findViewById(i);
                                                                                if (liveVoiceView != null) {
                                                                                    IncludeLiveVoiceLayoutBinding liveVoiceLayout = IncludeLiveVoiceLayoutBinding.bind(liveVoiceView);
                                                                                    i = R.id.publicChatLayout;
                                                                                    RoundLinearLayout publicChatLayout = (RoundLinearLayout) view.findViewById(i);
                                                                                    if (publicChatLayout != null) {
                                                                                        i = R.id.recyInput;
                                                                                        HotWordRoomView recyInput = (HotWordRoomView) view.findViewById(i);
                                                                                        if (recyInput != null) {
                                                                                            i = R.id.rlRootInput;
                                                                                            RelativeLayout rlRootInput = (RelativeLayout) view.findViewById(i);
                                                                                            if (rlRootInput != null) {
                                                                                                // The root is cast without a lookup. The result
                                                                                                // fills both rootView_ and rootView in the
                                                                                                // constructor call below.
                                                                                                RelativeLayout rootView = (RelativeLayout) view;
                                                                                                return new MbLayoutLiveroomInputCopyDialogBinding(rootView, broadcastInputIv, broadcastInputTv, broadcastLayout, btSendInput, chatInputIv, chatInputTv, consLayoutInput, etInput, flyScreenInputIv, flyScreenInputTv, flyScreenLayout, flyScreenPropsCount, inputTypeLayout, ivFaceInput, ivFacePoint, ivVoiceInput, liveEmojiLayout, liveFaceLayout, liveHotWordLayout, liveVoiceLayout, publicChatLayout, recyInput, rlRootInput, rootView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the integer id left in i
        // into its resource name; for example, if only the view under R.id.recyInput is absent,
        // every earlier check passes and the message ends with that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the returned root is unattached and must be added to a
     * container or window by the caller.
     */
    @NonNull
    public static MbLayoutLiveroomInputCopyDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MbLayoutLiveroomInputCopyDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Always passes false to the inflater, so the parent only supplies layout params; the view
        // is then added by hand when attachToRoot is true. attachToRoot true therefore needs a
        // non-null viewGroup, since addView is called on it.
        View view = layoutInflater.inflate(R.layout.mb_layout_liveroom_input_copy_dialog, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind runs on the inflated root, so a layout that lacks any expected id fails here with
        // the missing-view exception.
        return bind(view);
    }
}
