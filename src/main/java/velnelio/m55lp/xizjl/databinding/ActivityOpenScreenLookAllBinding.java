/*
 * Binds the activity_open_screen_look_all layout, rooted in a ConstraintLayout, to three typed
 * view references: an ImageView, a Material TabLayout and a ViewPager2. Both inflate overloads
 * funnel into bind. bind checks each id in turn and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velnelio.m55lp.xizjl.R;

public final class ActivityOpenScreenLookAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabSize;

  @NonNull
  public final ViewPager2 viewPagerTabSize;

  private ActivityOpenScreenLookAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TabLayout tabSize,
      @NonNull ViewPager2 viewPagerTabSize) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabSize = tabSize;
    this.viewPagerTabSize = viewPagerTabSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenScreenLookAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenScreenLookAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is left false so the returned view is the layout root that bind expects.
    // Attaching happens afterwards and only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_screen_look_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenScreenLookAllBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, and id still holds the id that failed. For
    // example, it holds R.id.tab_size when only the TabLayout is absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_size;
      TabLayout tabSize = rootView.findViewById(R.id.tab_size);
      if (tabSize == null) {
        break missingId;
      }

      id = R.id.view_pager_tab_size;
      ViewPager2 viewPagerTabSize = rootView.findViewById(R.id.view_pager_tab_size);
      if (viewPagerTabSize == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ActivityOpenScreenLookAllBinding((ConstraintLayout) rootView, ivClose, tabSize,
          viewPagerTabSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
