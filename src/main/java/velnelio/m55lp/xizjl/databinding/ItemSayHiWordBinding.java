/*
 * Binds the item_say_hi_word layout to typed fields for its content label and delete icon. inflate
 * builds the layout, and bind looks up both children, throwing if either is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemSayHiWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView contentTv;

  @NonNull
  public final ImageView delete;

  /**
   * Private, so instances come only from bind.
   */
  private ItemSayHiWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView contentTv, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSayHiWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSayHiWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView below attaches once and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_say_hi_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSayHiWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_tv;
      RoundTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // Checked only after content_tv is found, so if both views are missing the error names
      // content_tv.
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSayHiWordBinding((ConstraintLayout) rootView, contentTv, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
