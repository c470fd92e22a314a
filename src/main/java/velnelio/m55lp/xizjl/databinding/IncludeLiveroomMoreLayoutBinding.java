/*
 * Binds the view tree inflated from R.layout.include_liveroom_more_layout, whose LinearLayout root
 * carries a RecyclerView and a FrameLayout. bind looks up those two children by id and fails with
 * a NullPointerException naming the first one missing. It takes drawerMenuLayout to be the root
 * itself, so that field and getRoot return the same object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class IncludeLiveroomMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; bind fails if the layout lacks it.
   */
  @NonNull
  public final RecyclerView bannerRecycler;

  @NonNull
  public final FrameLayout closeLayout;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the same object returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout drawerMenuLayout;

  private IncludeLiveroomMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bannerRecycler, @NonNull FrameLayout closeLayout,
      @NonNull LinearLayout drawerMenuLayout) {
    this.rootView = rootView;
    this.bannerRecycler = bannerRecycler;
    this.closeLayout = closeLayout;
    this.drawerMenuLayout = drawerMenuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveroomMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveroomMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the new root; when attachToParent is true,
    // parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.include_liveroom_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveroomMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the lookup that failed; e.g. with bannerRecycler present and
    // closeLayout absent, the message names R.id.closeLayout.
    missingId: {
      id = R.id.bannerRecycler;
      RecyclerView bannerRecycler = rootView.findViewById(id);
      if (bannerRecycler == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      FrameLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      // This cast and the one below require the root to be a LinearLayout; no lookup is done, so
      // this step cannot break out of the block.
      LinearLayout drawerMenuLayout = (LinearLayout) rootView;

      return new IncludeLiveroomMoreLayoutBinding((LinearLayout) rootView, bannerRecycler,
          closeLayout, drawerMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
