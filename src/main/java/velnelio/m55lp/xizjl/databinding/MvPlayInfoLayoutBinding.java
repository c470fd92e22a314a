/*
 * Holds typed references to the seven required views of the mv_play_info_layout resource, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each id in turn and either passes every view to the private constructor or
 * throws at the first one absent. bind can also be called directly on a view that was inflated
 * elsewhere, and the resulting references are final.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.TopicTextView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MvPlayInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnchor;

  @NonNull
  public final FrameLayout livingPlayFrameLayout;

  @NonNull
  public final ImageView playInfoLivingGifIv;

  @NonNull
  public final RoundLinearLayout playInfoLivingLayout;

  @NonNull
  public final RoundTextView playInfoLivingTv;

  @NonNull
  public final TopicTextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * itself checks nothing.
   */
  private MvPlayInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnchor, @NonNull FrameLayout livingPlayFrameLayout,
      @NonNull ImageView playInfoLivingGifIv, @NonNull RoundLinearLayout playInfoLivingLayout,
      @NonNull RoundTextView playInfoLivingTv, @NonNull TopicTextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.livingPlayFrameLayout = livingPlayFrameLayout;
    this.playInfoLivingGifIv = playInfoLivingGifIv;
    this.playInfoLivingLayout = playInfoLivingLayout;
    this.playInfoLivingTv = playInfoLivingTv;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvPlayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvPlayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching happens
    // through the explicit addView, and a true attachToParent with a null parent fails there with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.mv_play_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvPlayInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // holding the first view not found, in the order written; findViewById searches the root and
    // its descendants.
    missingId: {
      id = R.id.iv_anchor;
      AppCompatImageView ivAnchor = (AppCompatImageView) rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.living_play_frame_layout;
      FrameLayout livingPlayFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (livingPlayFrameLayout == null) {
        break missingId;
      }

      id = R.id.play_info_living_gif_iv;
      ImageView playInfoLivingGifIv = (ImageView) rootView.findViewById(id);
      if (playInfoLivingGifIv == null) {
        break missingId;
      }

      id = R.id.play_info_living_layout;
      RoundLinearLayout playInfoLivingLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (playInfoLivingLayout == null) {
        break missingId;
      }

      id = R.id.play_info_living_tv;
      RoundTextView playInfoLivingTv = (RoundTextView) rootView.findViewById(id);
      if (playInfoLivingTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TopicTextView tvContent = (TopicTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails with ClassCastException
      // instead of the missing-id error.
      return new MvPlayInfoLayoutBinding((ConstraintLayout) rootView, ivAnchor,
          livingPlayFrameLayout, playInfoLivingGifIv, playInfoLivingLayout, playInfoLivingTv,
          tvContent, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // iv_anchor gives a message ending in :id/iv_anchor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
