/*
 * Holds typed references to the views of the item_attention_user layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through an inflate overload or pass
 * an already inflated view to bind. Both paths end in bind, which resolves each child view by id
 * and fails at once if one is absent. Every field is final and set once by the private
 * constructor, so a binding stays tied to the one view tree it was built from.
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
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class ItemAttentionUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anthorName;

  @NonNull
  public final AnchorHeadView anthorPoster;

  @NonNull
  public final ConstraintLayout consHead;

  @NonNull
  public final ImageView hostLevel;

  @NonNull
  public final ImageView ivLoveAnchor;

  @NonNull
  public final LinearLayout linearAnchorInfo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RelativeLayout rlAttentionStatus;

  @NonNull
  public final ImageView rlToggleCheck;

  @NonNull
  public final TextView tvAttentionStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLiving;

  /**
   * Private, so instances come only from bind, which has already found each argument by the time
   * it calls this.
   */
  private ItemAttentionUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anthorName,
      @NonNull AnchorHeadView anthorPoster, @NonNull ConstraintLayout consHead,
      @NonNull ImageView hostLevel, @NonNull ImageView ivLoveAnchor,
      @NonNull LinearLayout linearAnchorInfo, @NonNull ConstraintLayout llContent,
      @NonNull RelativeLayout rlAttentionStatus, @NonNull ImageView rlToggleCheck,
      @NonNull TextView tvAttentionStatus, @NonNull TextView tvId, @NonNull TextView tvLiving) {
    this.rootView = rootView;
    this.anthorName = anthorName;
    this.anthorPoster = anthorPoster;
    this.consHead = consHead;
    this.hostLevel = hostLevel;
    this.ivLoveAnchor = ivLoveAnchor;
    this.linearAnchorInfo = linearAnchorInfo;
    this.llContent = llContent;
    this.rlAttentionStatus = rlAttentionStatus;
    this.rlToggleCheck = rlToggleCheck;
    this.tvAttentionStatus = tvAttentionStatus;
    this.tvId = tvId;
    this.tvLiving = tvLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params. Attaching is
    // done below by hand, which keeps the value passed to bind the inflated root rather than the
    // parent. With attachToParent true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_attention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the view that
    // failed. When several views are missing only the first in this order is reported: with both
    // anthor_name and tv_id absent, the message names anthor_name.
    missingId: {
      id = R.id.anthor_name;
      TextView anthorName = rootView.findViewById(id);
      if (anthorName == null) {
        break missingId;
      }

      id = R.id.anthor_poster;
      AnchorHeadView anthorPoster = rootView.findViewById(id);
      if (anthorPoster == null) {
        break missingId;
      }

      id = R.id.consHead;
      ConstraintLayout consHead = rootView.findViewById(id);
      if (consHead == null) {
        break missingId;
      }

      id = R.id.host_level;
      ImageView hostLevel = rootView.findViewById(id);
      if (hostLevel == null) {
        break missingId;
      }

      id = R.id.iv_loveAnchor;
      ImageView ivLoveAnchor = rootView.findViewById(id);
      if (ivLoveAnchor == null) {
        break missingId;
      }

      id = R.id.linearAnchorInfo;
      LinearLayout linearAnchorInfo = rootView.findViewById(id);
      if (linearAnchorInfo == null) {
        break missingId;
      }

      // llContent is the root itself, so this step checks no id and cannot break out.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.rl_attention_status;
      RelativeLayout rlAttentionStatus = rootView.findViewById(id);
      if (rlAttentionStatus == null) {
        break missingId;
      }

      id = R.id.rl_toggle_check;
      ImageView rlToggleCheck = rootView.findViewById(id);
      if (rlToggleCheck == null) {
        break missingId;
      }

      id = R.id.tv_attention_status;
      TextView tvAttentionStatus = rootView.findViewById(id);
      if (tvAttentionStatus == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      return new ItemAttentionUserBinding((ConstraintLayout) rootView, anthorName, anthorPoster,
          consHead, hostLevel, ivLoveAnchor, linearAnchorInfo, llContent, rlAttentionStatus,
          rlToggleCheck, tvAttentionStatus, tvId, tvLiving);
    }
    // Reached only by a break from the block above. It turns the numeric id into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
