/*
 * Binds title_bottom_splite_view_layout, whose LinearLayout root has no child bound by ID, so the
 * only exposed view is the root itself. inflate builds the layout and bind wraps the root.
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

public final class TitleBottomSpliteViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitleBottomSpliteViewLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBottomSpliteViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBottomSpliteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies the layout params, and addView follows when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.title_bottom_splite_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBottomSpliteViewLayoutBinding bind(@NonNull View rootView) {
    // With no ID lookup, this check is what rejects a null root before the LinearLayout cast, and
    // that cast throws for a root of any other class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleBottomSpliteViewLayoutBinding((LinearLayout) rootView);
  }
}
