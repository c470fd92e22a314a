/*
 * Binds the layout_game_head_line tree, whose ConstraintLayout root is also exposed as
 * consGameNewHead and holds a background image and a content text view. bind casts the root first,
 * then looks up the two children and throws with the name of the first one it cannot find. inflate
 * creates the tree and routes it through bind.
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

public final class LayoutGameHeadLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGameNewHead;

  @NonNull
  public final ImageView ivGameHeadLineBg;

  @NonNull
  public final TextView tvGameHeadLineContent;

  private LayoutGameHeadLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGameNewHead, @NonNull ImageView ivGameHeadLineBg,
      @NonNull TextView tvGameHeadLineContent) {
    this.rootView = rootView;
    this.consGameNewHead = consGameNewHead;
    this.ivGameHeadLineBg = ivGameHeadLineBg;
    this.tvGameHeadLineContent = tvGameHeadLineContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameHeadLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameHeadLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_game_head_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameHeadLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned, and it never breaks to the error path. A root
      // of another type throws ClassCastException here instead.
      ConstraintLayout consGameNewHead = (ConstraintLayout) rootView;

      id = R.id.iv_game_head_line_bg;
      ImageView ivGameHeadLineBg = rootView.findViewById(id);
      if (ivGameHeadLineBg == null) {
        break missingId;
      }

      id = R.id.tv_game_head_line_content;
      TextView tvGameHeadLineContent = rootView.findViewById(id);
      if (tvGameHeadLineContent == null) {
        break missingId;
      }

      return new LayoutGameHeadLineBinding((ConstraintLayout) rootView, consGameNewHead,
          ivGameHeadLineBg, tvGameHeadLineContent);
    }
    // id holds either iv_game_head_line_bg or tv_game_head_line_content, whichever lookup came
    // back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
