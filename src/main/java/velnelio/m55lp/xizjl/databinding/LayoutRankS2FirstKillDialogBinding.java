/*
 * Binds the layout_rank_s2_first_kill_dialog view tree, a ConstraintLayout root holding an
 * ImageView, a CircleImageFrameView and a TextView. Both inflate overloads delegate to bind. bind
 * resolves the three children by id and only then builds the binding, throwing a
 * NullPointerException with the resource name of the first missing one.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutRankS2FirstKillDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final CircleImageFrameView headIv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private LayoutRankS2FirstKillDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull CircleImageFrameView headIv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.headIv = headIv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankS2FirstKillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS2FirstKillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Attaching is left to addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rank_s2_first_kill_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankS2FirstKillDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so only a break leads to the exception code after it.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      // If bgIv exists but headIv does not, id is R.id.headIv at the break and valueTv is never
      // searched.
      id = R.id.headIv;
      CircleImageFrameView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutRankS2FirstKillDialogBinding((ConstraintLayout) rootView, bgIv, headIv,
          valueTv);
    }
    // Turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
