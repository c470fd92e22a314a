/*
 * Wraps the true_love_note_popup_view layout, whose LinearLayout root is the only view it exposes.
 * No children are looked up, so bind only checks for a null root and casts it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class TrueLoveNotePopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrueLoveNotePopupViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrueLoveNotePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueLoveNotePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the LinearLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.true_love_note_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueLoveNotePopupViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored and would only
    // fail later, when used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TrueLoveNotePopupViewBinding((LinearLayout) rootView);
  }
}
