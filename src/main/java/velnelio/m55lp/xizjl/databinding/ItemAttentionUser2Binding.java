/*
 * Wraps item_attention_user2, a LinearLayout row with name and ID texts, an AnchorHeadView, level
 * and love images, an attention-status group with a toggle image, and a living label. inflate
 * delegates to bind, which resolves nine child IDs in declaration order, uses the root itself as
 * llContent and throws naming the first absent child. Callers read the public fields after
 * binding; no state is kept beyond these view references.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class ItemAttentionUser2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anthorName;

  @NonNull
  public final AnchorHeadView anthorPoster;

  @NonNull
  public final ImageView hostLevel;

  @NonNull
  public final ImageView ivLoveAnchor;

  /**
   * The root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAttentionStatus;

  /**
   * Typed ImageView, unlike rlAttentionStatus: bind casts the rl_toggle_check view to ImageView,
   * so the layout must declare it as an ImageView or subclass.
   */
  @NonNull
  public final ImageView rlToggleCheck;

  @NonNull
  public final TextView tvAttentionStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLiving;

  private ItemAttentionUser2Binding(@NonNull LinearLayout rootView, @NonNull TextView anthorName,
      @NonNull AnchorHeadView anthorPoster, @NonNull ImageView hostLevel,
      @NonNull ImageView ivLoveAnchor, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlAttentionStatus, @NonNull ImageView rlToggleCheck,
      @NonNull TextView tvAttentionStatus, @NonNull TextView tvId, @NonNull TextView tvLiving) {
    this.rootView = rootView;
    this.anthorName = anthorName;
    this.anthorPoster = anthorPoster;
    this.hostLevel = hostLevel;
    this.ivLoveAnchor = ivLoveAnchor;
    this.llContent = llContent;
    this.rlAttentionStatus = rlAttentionStatus;
    this.rlToggleCheck = rlToggleCheck;
    this.tvAttentionStatus = tvAttentionStatus;
    this.tvId = tvId;
    this.tvLiving = tvLiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionUser2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach; the caller places getRoot in a container and supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the parent resolve layout params. The manual
    // addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_attention_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionUser2Binding bind(@NonNull View rootView) {
    int id;
    // Because the block exits at the first null, lookup order decides the report: with both
    // host_level and tv_id missing, only host_level is named.
    missingId: {
      id = R.id.anthor_name;
      TextView anthorName = (TextView) rootView.findViewById(id);
      if (anthorName == null) {
        break missingId;
      }

      id = R.id.anthor_poster;
      AnchorHeadView anthorPoster = (AnchorHeadView) rootView.findViewById(id);
      if (anthorPoster == null) {
        break missingId;
      }

      id = R.id.host_level;
      ImageView hostLevel = (ImageView) rootView.findViewById(id);
      if (hostLevel == null) {
        break missingId;
      }

      id = R.id.iv_loveAnchor;
      ImageView ivLoveAnchor = (ImageView) rootView.findViewById(id);
      if (ivLoveAnchor == null) {
        break missingId;
      }

      // The root cast sits between lookups. If iv_loveAnchor resolves but the root is not a
      // LinearLayout, ClassCastException is thrown here before the remaining five IDs are checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_attention_status;
      RelativeLayout rlAttentionStatus = (RelativeLayout) rootView.findViewById(id);
      if (rlAttentionStatus == null) {
        break missingId;
      }

      id = R.id.rl_toggle_check;
      ImageView rlToggleCheck = (ImageView) rootView.findViewById(id);
      if (rlToggleCheck == null) {
        break missingId;
      }

      id = R.id.tv_attention_status;
      TextView tvAttentionStatus = (TextView) rootView.findViewById(id);
      if (tvAttentionStatus == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = (TextView) rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      // rootView and llContent receive the same object, cast once more here after all nine
      // children are found.
      return new ItemAttentionUser2Binding((LinearLayout) rootView, anthorName, anthorPoster,
          hostLevel, ivLoveAnchor, llContent, rlAttentionStatus, rlToggleCheck, tvAttentionStatus,
          tvId, tvLiving);
    }
    // Example: if every child except tv_id is present, id equals R.id.tv_id at this point, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
