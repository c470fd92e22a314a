/*
 * Inflates or wraps the fragment_greet_list_layout layout and keeps typed references to its
 * RelativeLayout root, a RecyclerView, a SmartRefreshLayout and a nested TitleTabBarBinding for an
 * included sub-layout. Both inflation paths end in bind, which checks the three children in order
 * and throws with the name of the first id that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentGreetListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView greetListRv;

  /**
   * Holds a binding object rather than a View. bind builds it from the view found under
   * R.id.layout_title.
   */
  @NonNull
  public final TitleTabBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentGreetListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView greetListRv, @NonNull TitleTabBarBinding layoutTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.greetListRv = greetListRv;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToRoot false, the parent only lends layout params. When
    // attachToParent is true it must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_greet_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.greet_list_rv;
      RecyclerView greetListRv = rootView.findViewById(id);
      if (greetListRv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because its children are reached through TitleTabBarBinding.bind
      // on the next step. That call runs before smartRefreshLayout is checked.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_layoutTitle = TitleTabBarBinding.bind(layoutTitle);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentGreetListLayoutBinding((RelativeLayout) rootView, greetListRv,
          binding_layoutTitle, smartRefreshLayout);
    }
    // For example, with greet_list_rv present but layout_title absent, id equals R.id.layout_title
    // here and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
