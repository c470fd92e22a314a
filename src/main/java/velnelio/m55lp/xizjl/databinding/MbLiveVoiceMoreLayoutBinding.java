/*
 * Binds the mb_live_voice_more_layout layout to 28 final fields. Its RelativeLayout root holds
 * containers, text and image views, a grid, a recycler view, an SVGA player and several custom
 * voice-game views. Callers either inflate the layout or pass an existing tree to bind. bind walks
 * the IDs in a fixed order, stops at the first one that does not resolve and throws with its name,
 * and otherwise hands every view to the private constructor. Once built, the instance only exposes
 * these references and keeps no other state.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RecyclerView.TouchableGridView;
import velnelio.m55lp.xizjl.view.RecyclerView.TouchableRecyclerView;
import velnelio.m55lp.xizjl.view.VoiceGameAnimationView;
import velnelio.m55lp.xizjl.view.VoiceGameSvgManagerView;
import velnelio.m55lp.xizjl.view.VoiceLoveGameProcesssView;
import velnelio.m55lp.xizjl.view.VoicePkGamePublishResultView;

public final class MbLiveVoiceMoreLayoutBinding implements ViewBinding {
  /**
   * The same object as rlRoot; getRoot returns it, and bind casts its argument to RelativeLayout,
   * so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constPkCutDown;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final FrameLayout flVoiceMarry;

  /**
   * Typed as SVGAImageView from the svgaplayer library, so callers get that view's API directly
   * from this field, while bind finds it by fl_voice_svga.
   */
  @NonNull
  public final SVGAImageView flVoiceSvga;

  @NonNull
  public final RelativeLayout flVoiceTeam;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet it is still a
   * required lookup; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout gvVoiceCompere;

  @NonNull
  public final TouchableGridView gvVoiceGuest;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGamePkCenter;

  @NonNull
  public final TouchableRecyclerView liveVoiceGridview;

  @NonNull
  public final LinearLayout llDirect;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final RelativeLayout llState;

  /**
   * Filled from rootView without a lookup, so it can never be the reason bind throws, and it
   * always equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCompereName;

  @NonNull
  public final TextView tvGamePkCenter;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvPkContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoiceGameAnimationView voiceGameAnimationView;

  /**
   * This field and voiceGameSvgTopView share the type VoiceGameSvgManagerView, so only their IDs
   * tell them apart; swapping those IDs in the layout would swap the fields with no error.
   */
  @NonNull
  public final VoiceGameSvgManagerView voiceGameSvgBottomView;

  @NonNull
  public final VoiceGameSvgManagerView voiceGameSvgTopView;

  @NonNull
  public final VoiceLoveGameProcesssView voiceLoveGameProcess;

  @NonNull
  public final VoicePkGamePublishResultView voicePkGamePublishResultView;

  @NonNull
  public final ConstraintLayout voiceRootView;

  /**
   * Private and reached only from bind after every lookup succeeds. Several parameters share a
   * type (eleven views of type TextView or its subtypes are not all here, but six TextView and two
   * VoiceGameSvgManagerView are), so a reordered argument list would still compile and would cross
   * the references without any error.
   */
  private MbLiveVoiceMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constPkCutDown, @NonNull ConstraintLayout constraintTop,
      @NonNull CardView cvTitle, @NonNull FrameLayout flVoiceMarry, @NonNull SVGAImageView flVoiceSvga,
      @NonNull RelativeLayout flVoiceTeam, @NonNull Guideline guideLine,
      @NonNull FrameLayout gvVoiceCompere, @NonNull TouchableGridView gvVoiceGuest,
      @NonNull ImageView ivArrow, @NonNull ImageView ivGamePkCenter,
      @NonNull TouchableRecyclerView liveVoiceGridview, @NonNull LinearLayout llDirect,
      @NonNull ConstraintLayout llRoot, @NonNull RelativeLayout llState,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCompereName,
      @NonNull TextView tvGamePkCenter, @NonNull TextView tvOffline, @NonNull TextView tvPkContent,
      @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull VoiceGameAnimationView voiceGameAnimationView,
      @NonNull VoiceGameSvgManagerView voiceGameSvgBottomView,
      @NonNull VoiceGameSvgManagerView voiceGameSvgTopView,
      @NonNull VoiceLoveGameProcesssView voiceLoveGameProcess,
      @NonNull VoicePkGamePublishResultView voicePkGamePublishResultView,
      @NonNull ConstraintLayout voiceRootView) {
    this.rootView = rootView;
    this.constPkCutDown = constPkCutDown;
    this.constraintTop = constraintTop;
    this.cvTitle = cvTitle;
    this.flVoiceMarry = flVoiceMarry;
    this.flVoiceSvga = flVoiceSvga;
    this.flVoiceTeam = flVoiceTeam;
    this.guideLine = guideLine;
    this.gvVoiceCompere = gvVoiceCompere;
    this.gvVoiceGuest = gvVoiceGuest;
    this.ivArrow = ivArrow;
    this.ivGamePkCenter = ivGamePkCenter;
    this.liveVoiceGridview = liveVoiceGridview;
    this.llDirect = llDirect;
    this.llRoot = llRoot;
    this.llState = llState;
    this.rlRoot = rlRoot;
    this.tvCompereName = tvCompereName;
    this.tvGamePkCenter = tvGamePkCenter;
    this.tvOffline = tvOffline;
    this.tvPkContent = tvPkContent;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.voiceGameAnimationView = voiceGameAnimationView;
    this.voiceGameSvgBottomView = voiceGameSvgBottomView;
    this.voiceGameSvgTopView = voiceGameSvgTopView;
    this.voiceLoveGameProcess = voiceLoveGameProcess;
    this.voicePkGamePublishResultView = voicePkGamePublishResultView;
    this.voiceRootView = voiceRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveVoiceMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveVoiceMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true; the parent only supplies layout params,
    // and the addView below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mb_live_voice_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveVoiceMoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if guideLine exists but gv_voice_compere does not, id holds R.id.gv_voice_compere
    // at the break and the message names that entry; later lookups such as voiceRootView are never
    // tried, so each call reports at most one missing view.
    missingId: {
      id = R.id.constPkCutDown;
      ConstraintLayout constPkCutDown = rootView.findViewById(id);
      if (constPkCutDown == null) {
        break missingId;
      }

      id = R.id.constraintTop;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.cv_title;
      CardView cvTitle = rootView.findViewById(id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.fl_voice_marry;
      FrameLayout flVoiceMarry = rootView.findViewById(id);
      if (flVoiceMarry == null) {
        break missingId;
      }

      id = R.id.fl_voice_svga;
      SVGAImageView flVoiceSvga = rootView.findViewById(id);
      if (flVoiceSvga == null) {
        break missingId;
      }

      id = R.id.fl_voice_team;
      RelativeLayout flVoiceTeam = rootView.findViewById(id);
      if (flVoiceTeam == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.gv_voice_compere;
      FrameLayout gvVoiceCompere = rootView.findViewById(id);
      if (gvVoiceCompere == null) {
        break missingId;
      }

      id = R.id.gv_voice_guest;
      TouchableGridView gvVoiceGuest = rootView.findViewById(id);
      if (gvVoiceGuest == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGamePkCenter;
      ImageView ivGamePkCenter = rootView.findViewById(id);
      if (ivGamePkCenter == null) {
        break missingId;
      }

      id = R.id.live_voice_gridview;
      TouchableRecyclerView liveVoiceGridview = rootView.findViewById(id);
      if (liveVoiceGridview == null) {
        break missingId;
      }

      id = R.id.ll_direct;
      LinearLayout llDirect = rootView.findViewById(id);
      if (llDirect == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_state;
      RelativeLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      // rl_root is the root view itself.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // After the rlRoot step id still holds the ll_state value, which does no harm because it is
      // set here before the next search and is read only after a break.
      id = R.id.tv_compere_name;
      TextView tvCompereName = rootView.findViewById(id);
      if (tvCompereName == null) {
        break missingId;
      }

      id = R.id.tvGamePkCenter;
      TextView tvGamePkCenter = rootView.findViewById(id);
      if (tvGamePkCenter == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_pk_content;
      TextView tvPkContent = rootView.findViewById(id);
      if (tvPkContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceGameAnimationView;
      VoiceGameAnimationView voiceGameAnimationView = rootView.findViewById(id);
      if (voiceGameAnimationView == null) {
        break missingId;
      }

      id = R.id.voiceGameSvgBottomView;
      VoiceGameSvgManagerView voiceGameSvgBottomView = rootView.findViewById(id);
      if (voiceGameSvgBottomView == null) {
        break missingId;
      }

      id = R.id.voiceGameSvgTopView;
      VoiceGameSvgManagerView voiceGameSvgTopView = rootView.findViewById(id);
      if (voiceGameSvgTopView == null) {
        break missingId;
      }

      id = R.id.voiceLoveGameProcess;
      VoiceLoveGameProcesssView voiceLoveGameProcess = rootView.findViewById(id);
      if (voiceLoveGameProcess == null) {
        break missingId;
      }

      id = R.id.voicePkGamePublishResultView;
      VoicePkGamePublishResultView voicePkGamePublishResultView = rootView.findViewById(id);
      if (voicePkGamePublishResultView == null) {
        break missingId;
      }

      id = R.id.voiceRootView;
      ConstraintLayout voiceRootView = rootView.findViewById(id);
      if (voiceRootView == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as rlRoot, so both fields refer to the
      // same view.
      return new MbLiveVoiceMoreLayoutBinding((RelativeLayout) rootView, constPkCutDown,
          constraintTop, cvTitle, flVoiceMarry, flVoiceSvga, flVoiceTeam, guideLine, gvVoiceCompere,
          gvVoiceGuest, ivArrow, ivGamePkCenter, liveVoiceGridview, llDirect, llRoot, llState,
          rlRoot, tvCompereName, tvGamePkCenter, tvOffline, tvPkContent, tvState, tvTitle,
          voiceGameAnimationView, voiceGameSvgBottomView, voiceGameSvgTopView, voiceLoveGameProcess,
          voicePkGamePublishResultView, voiceRootView);
    }
    // The NullPointerException here signals a layout that lacks a required view, not a null
    // argument; the message carries the resource name that getResourceName resolves from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
