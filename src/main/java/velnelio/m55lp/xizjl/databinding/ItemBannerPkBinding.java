/*
 * Binds the item_banner_pk layout to typed fields for two images and three text views. The
 * layout's root is the project's RoundConstraintLayout. inflate creates the tree and passes it to
 * bind. bind looks up the five ids in a fixed order and either returns a complete binding or
 * throws, naming the first missing view. All fields are final and tied to that one tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemBannerPkBinding implements ViewBinding {
  /**
   * bind casts the root to RoundConstraintLayout, so a layout whose root is a plain
   * ConstraintLayout or any other class fails with a ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNum;

  private ItemBannerPkBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadBg, @NonNull TextView rankNum, @NonNull TextView tvHint,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.rankNum = rankNum;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it when asked, so bind receives the inflated
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_banner_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run ivHead, ivHeadBg, rankNum, tvHint, tvNum. If both rankNum and tvNum are absent,
    // the exception names rankNum, since the first break ends the block.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.rankNum;
      TextView rankNum = rootView.findViewById(id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemBannerPkBinding((RoundConstraintLayout) rootView, ivHead, ivHeadBg, rankNum,
          tvHint, tvNum);
    }
    // Reached only by a break, so id names the view that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
