/*
 * Binds the mblive_room_guide_pic resource: a RelativeLayout root holding two ConstraintLayout
 * pages plus several image views, text views, a LinearLayout and a plain View. bind resolves
 * twelve children by ID in field order and fails on the first absent one. rlGuideTouch is not
 * looked up but is taken from the root itself. The binding therefore exposes the same
 * RelativeLayout twice, through getRoot and through rlGuideTouch, so a listener or change set on
 * either one affects the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbliveRoomGuidePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast and accepts a view of any class with this ID.
   */
  @NonNull
  public final View attentionStroke;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final ImageView guideClear;

  @NonNull
  public final ImageView guideMore;

  @NonNull
  public final ConstraintLayout guidePage1;

  @NonNull
  public final ConstraintLayout guidePage2;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivGuideOnlineuser;

  @NonNull
  public final LinearLayout llShortWord;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlGuideTouch;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvGuideClear;

  private MbliveRoomGuidePicBinding(@NonNull RelativeLayout rootView,
      @NonNull View attentionStroke, @NonNull TextView attentionTv, @NonNull ImageView guideClear,
      @NonNull ImageView guideMore, @NonNull ConstraintLayout guidePage1,
      @NonNull ConstraintLayout guidePage2, @NonNull ImageView imgSwitch,
      @NonNull ImageView ivAttention, @NonNull ImageView ivGuideOnlineuser,
      @NonNull LinearLayout llShortWord, @NonNull RelativeLayout rlGuideTouch,
      @NonNull TextView tvBar, @NonNull TextView tvGuideClear) {
    this.rootView = rootView;
    this.attentionStroke = attentionStroke;
    this.attentionTv = attentionTv;
    this.guideClear = guideClear;
    this.guideMore = guideMore;
    this.guidePage1 = guidePage1;
    this.guidePage2 = guidePage2;
    this.imgSwitch = imgSwitch;
    this.ivAttention = ivAttention;
    this.ivGuideOnlineuser = ivGuideOnlineuser;
    this.llShortWord = llShortWord;
    this.rlGuideTouch = rlGuideTouch;
    this.tvBar = tvBar;
    this.tvGuideClear = tvGuideClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveRoomGuidePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root's layout attributes are not turned into params until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveRoomGuidePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what bind receives; with
    // attachToParent true, a non-null parent is required.
    View root = inflater.inflate(R.layout.mblive_room_guide_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveRoomGuidePicBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.attention_stroke;
      // No cast here, so only the absence of attention_stroke can fail this step.
      View attentionStroke = rootView.findViewById(id);
      if (attentionStroke == null) {
        break missingId;
      }

      id = R.id.attention_tv;
      TextView attentionTv = (TextView) rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.guide_clear;
      ImageView guideClear = (ImageView) rootView.findViewById(id);
      if (guideClear == null) {
        break missingId;
      }

      id = R.id.guide_more;
      ImageView guideMore = (ImageView) rootView.findViewById(id);
      if (guideMore == null) {
        break missingId;
      }

      // The two guide pages are separate required ConstraintLayouts; losing either one from the
      // layout makes every bind call throw.
      id = R.id.guide_page1;
      ConstraintLayout guidePage1 = (ConstraintLayout) rootView.findViewById(id);
      if (guidePage1 == null) {
        break missingId;
      }

      id = R.id.guide_page2;
      ConstraintLayout guidePage2 = (ConstraintLayout) rootView.findViewById(id);
      if (guidePage2 == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = (ImageView) rootView.findViewById(id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = (ImageView) rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_guide_onlineuser;
      ImageView ivGuideOnlineuser = (ImageView) rootView.findViewById(id);
      if (ivGuideOnlineuser == null) {
        break missingId;
      }

      id = R.id.ll_short_word;
      LinearLayout llShortWord = (LinearLayout) rootView.findViewById(id);
      if (llShortWord == null) {
        break missingId;
      }

      // The root view itself is the touch area.
      RelativeLayout rlGuideTouch = (RelativeLayout) rootView;

      // id was not updated for rlGuideTouch, so it still holds ll_short_word; that step cannot
      // fail, and id is reassigned here before any further break.
      id = R.id.tv_bar;
      TextView tvBar = (TextView) rootView.findViewById(id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_guide_clear;
      TextView tvGuideClear = (TextView) rootView.findViewById(id);
      if (tvGuideClear == null) {
        break missingId;
      }

      // All twelve lookups succeeded; rootView is passed both as the root and, through
      // rlGuideTouch, as a child field.
      return new MbliveRoomGuidePicBinding((RelativeLayout) rootView, attentionStroke, attentionTv,
          guideClear, guideMore, guidePage1, guidePage2, imgSwitch, ivAttention, ivGuideOnlineuser,
          llShortWord, rlGuideTouch, tvBar, tvGuideClear);
    }
    // If guide_page2 is missing, for example, id was set to guide_page2 just before the break, so
    // the message names it while img_switch and the later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
