/*
 * Wraps the root of R.layout.include_person_info_gift_wall and exposes no child views. bind
 * rejects a null root and casts the rest to ConstraintLayout, so the layout's root element must
 * have that type.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class IncludePersonInfoGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludePersonInfoGiftWallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePersonInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePersonInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the add below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_person_info_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePersonInfoGiftWallBinding bind(@NonNull View rootView) {
    // No child lookups exist, so a null root is the only case reported, as a NullPointerException
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new IncludePersonInfoGiftWallBinding((ConstraintLayout) rootView);
  }
}
