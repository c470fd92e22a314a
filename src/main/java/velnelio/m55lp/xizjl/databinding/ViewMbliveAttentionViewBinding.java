/*
 * Binds the view_mblive_attention_view layout, whose root must be a RoundConstraintLayout, to
 * typed references for its button and its text view. The inflate overloads inflate the layout,
 * attach it to a parent on request, and pass the root to bind. bind looks up both children in
 * order and throws, naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewMbliveAttentionViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView attentionButton;

  @NonNull
  public final TextView attentionTv;

  private ViewMbliveAttentionViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView attentionButton, @NonNull TextView attentionTv) {
    this.rootView = rootView;
    this.attentionButton = attentionButton;
    this.attentionTv = attentionTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbliveAttentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbliveAttentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mblive_attention_view, parent, false);
    // Needs a non-null parent when true. The inflater call above never attaches, so this is the
    // only place where the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbliveAttentionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.attention_button;
      // Checked before attention_tv, so if both views are missing the message names
      // attention_button.
      RoundTextView attentionButton = rootView.findViewById(R.id.attention_button);
      if (attentionButton == null) {
        break missingId;
      }

      id = R.id.attention_tv;
      TextView attentionTv = rootView.findViewById(R.id.attention_tv);
      if (attentionTv == null) {
        break missingId;
      }

      // If the layout's root is not a RoundConstraintLayout, this cast fails with
      // ClassCastException, and it does so only after both children were found.
      return new ViewMbliveAttentionViewBinding((RoundConstraintLayout) rootView, attentionButton,
          attentionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
