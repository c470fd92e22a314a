/*
 * Binds the mb_play_select_tab layout. inflate builds it and hands the root LinearLayout to bind,
 * which finds leftBtn, lvTab and tvTitle by id and returns them together, or throws a
 * NullPointerException naming the first missing id. lvTab is a framework ListView rather than a
 * RecyclerView, so it takes a ListAdapter.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class MbPlaySelectTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final ListView lvTab;

  @NonNull
  public final TextView tvTitle;

  private MbPlaySelectTabBinding(@NonNull LinearLayout rootView,
      @NonNull RippleImageButton leftBtn, @NonNull ListView lvTab, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.lvTab = lvTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlaySelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlaySelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that inflate returns the root and not the parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mb_play_select_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlaySelectTabBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run left_btn, lv_tab, tv_title; that order decides which id the error names when
      // more than one is absent.
      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.lv_tab;
      ListView lvTab = rootView.findViewById(id);
      if (lvTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new MbPlaySelectTabBinding((LinearLayout) rootView, leftBtn, lvTab, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
