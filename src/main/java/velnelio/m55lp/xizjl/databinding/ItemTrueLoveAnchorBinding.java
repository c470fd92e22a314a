/*
 * Wraps one inflated item_true_love_anchor layout and exposes its twelve child views as final
 * fields, so callers look each view up once instead of calling findViewById again and again. Both
 * inflate overloads end in bind. bind searches the ids in a fixed order and either builds the
 * binding through the private constructor or throws at the first id it cannot find. The binding
 * holds nothing but these references, each set once in the constructor and never reassigned.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemTrueLoveAnchorBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the view it receives to this type, so
   * getRoot returns the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivRealloveAnchorAvatar;

  @NonNull
  public final ImageView ivRealloveAnchorMore;

  @NonNull
  public final TrueLoveFansBadgeLayout trueLoveFansBadgeRank;

  @NonNull
  public final TextView tvRealloveAnchorExpe;

  @NonNull
  public final TextView tvRealloveAnchorExpechange;

  @NonNull
  public final TextView tvRealloveAnchorExpeearn;

  /**
   * Typed as ImageView despite its prefix, so the lookup in bind casts to ImageView; a layout
   * element of another class under this id fails with ClassCastException rather than being
   * reported missing.
   */
  @NonNull
  public final ImageView tvRealloveAnchorLiveing;

  @NonNull
  public final TextView tvRealloveAnchorNickname;

  @NonNull
  public final TextView tvRealloveAnchorOvertime;

  @NonNull
  public final RoundTextView tvRealloveAnchorRenew;

  @NonNull
  public final TextView tvRealloveAnchorWear;

  @NonNull
  public final View viewLine;

  private ItemTrueLoveAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivRealloveAnchorAvatar, @NonNull ImageView ivRealloveAnchorMore,
      @NonNull TrueLoveFansBadgeLayout trueLoveFansBadgeRank,
      @NonNull TextView tvRealloveAnchorExpe, @NonNull TextView tvRealloveAnchorExpechange,
      @NonNull TextView tvRealloveAnchorExpeearn, @NonNull ImageView tvRealloveAnchorLiveing,
      @NonNull TextView tvRealloveAnchorNickname, @NonNull TextView tvRealloveAnchorOvertime,
      @NonNull RoundTextView tvRealloveAnchorRenew, @NonNull TextView tvRealloveAnchorWear,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRealloveAnchorAvatar = ivRealloveAnchorAvatar;
    this.ivRealloveAnchorMore = ivRealloveAnchorMore;
    this.trueLoveFansBadgeRank = trueLoveFansBadgeRank;
    this.tvRealloveAnchorExpe = tvRealloveAnchorExpe;
    this.tvRealloveAnchorExpechange = tvRealloveAnchorExpechange;
    this.tvRealloveAnchorExpeearn = tvRealloveAnchorExpeearn;
    this.tvRealloveAnchorLiveing = tvRealloveAnchorLiveing;
    this.tvRealloveAnchorNickname = tvRealloveAnchorNickname;
    this.tvRealloveAnchorOvertime = tvRealloveAnchorOvertime;
    this.tvRealloveAnchorRenew = tvRealloveAnchorRenew;
    this.tvRealloveAnchorWear = tvRealloveAnchorWear;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrueLoveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrueLoveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated from it, but always with
    // attachToRoot false, so inflate returns the layout root itself rather than parent; attaching
    // is done by hand below.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.item_true_love_anchor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrueLoveAnchorBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw; only a
    // full set of non-null views reaches the return inside it. Lookups run in field order, so if
    // both the avatar and the nickname ids are absent, only the avatar id is reported.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.iv_realloveAnchor_avatar;
      RoundedImageView ivRealloveAnchorAvatar = rootView.findViewById(id);
      if (ivRealloveAnchorAvatar == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_realloveAnchor_more;
      ImageView ivRealloveAnchorMore = rootView.findViewById(id);
      if (ivRealloveAnchorMore == null) {
        break missingId;
      }

      // The badge is looked up as TrueLoveFansBadgeLayout; an element of another class under this
      // id fails the assignment with ClassCastException instead of reaching the null check.
      id = velnelio.m55lp.xizjl.R.id.true_love_fans_badge_rank;
      TrueLoveFansBadgeLayout trueLoveFansBadgeRank = rootView.findViewById(id);
      if (trueLoveFansBadgeRank == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_expe;
      TextView tvRealloveAnchorExpe = rootView.findViewById(id);
      if (tvRealloveAnchorExpe == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_expechange;
      TextView tvRealloveAnchorExpechange = rootView.findViewById(id);
      if (tvRealloveAnchorExpechange == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_expeearn;
      TextView tvRealloveAnchorExpeearn = rootView.findViewById(id);
      if (tvRealloveAnchorExpeearn == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_liveing;
      ImageView tvRealloveAnchorLiveing = rootView.findViewById(id);
      if (tvRealloveAnchorLiveing == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_nickname;
      TextView tvRealloveAnchorNickname = rootView.findViewById(id);
      if (tvRealloveAnchorNickname == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_overtime;
      TextView tvRealloveAnchorOvertime = rootView.findViewById(id);
      if (tvRealloveAnchorOvertime == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_renew;
      RoundTextView tvRealloveAnchorRenew = rootView.findViewById(id);
      if (tvRealloveAnchorRenew == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_realloveAnchor_wear;
      TextView tvRealloveAnchorWear = rootView.findViewById(id);
      if (tvRealloveAnchorWear == null) {
        break missingId;
      }

      // Uses the imported R class, which is the same class the fully qualified names above refer
      // to.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new ItemTrueLoveAnchorBinding((ConstraintLayout) rootView, ivRealloveAnchorAvatar,
          ivRealloveAnchorMore, trueLoveFansBadgeRank, tvRealloveAnchorExpe,
          tvRealloveAnchorExpechange, tvRealloveAnchorExpeearn, tvRealloveAnchorLiveing,
          tvRealloveAnchorNickname, tvRealloveAnchorOvertime, tvRealloveAnchorRenew,
          tvRealloveAnchorWear, viewLine);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message points at
    // the exact layout entry; it is thrown as NullPointerException, in line with the @NonNull
    // contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
