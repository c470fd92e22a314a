/*
 * Binds the fragment_video_cover layout, whose root is a LinearLayout, to six views. These include
 * a RippleImageButton, a SmartRefreshLayout and a RecyclerView. The inflate overloads inflate the
 * layout without attaching it, add it to the parent only on request, and pass the root to bind.
 * bind resolves the six ids in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it did not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class FragmentVideoCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleImageButton backBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final TextView uploadTipsTv;

  @NonNull
  public final TextView uploadTv;

  @NonNull
  public final RecyclerView videoCoverList;

  private FragmentVideoCoverBinding(@NonNull LinearLayout rootView,
      @NonNull RippleImageButton backBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ImageView tipsIv, @NonNull TextView uploadTipsTv, @NonNull TextView uploadTv,
      @NonNull RecyclerView videoCoverList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tipsIv = tipsIv;
    this.uploadTipsTv = uploadTipsTv;
    this.uploadTv = uploadTv;
    this.videoCoverList = videoCoverList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout params, so its own layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is always the LinearLayout root that
    // bind casts, never the parent.
    View root = inflater.inflate(R.layout.fragment_video_cover, parent, false);
    // Attaching is a separate, optional step; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById so that, after a break, it still identifies the view
    // that was missing.
    missingId: {
      id = R.id.backBtn;
      RippleImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tipsIv;
      ImageView tipsIv = rootView.findViewById(id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.uploadTipsTv;
      TextView uploadTipsTv = rootView.findViewById(id);
      if (uploadTipsTv == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = rootView.findViewById(id);
      if (uploadTv == null) {
        break missingId;
      }

      // This is the last check, so a layout missing only videoCoverList still runs all five
      // earlier lookups before failing here.
      id = R.id.videoCoverList;
      RecyclerView videoCoverList = rootView.findViewById(id);
      if (videoCoverList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the five earlier lookups do not
      // check the root's type.
      return new FragmentVideoCoverBinding((LinearLayout) rootView, backBtn, smartRefreshLayout,
          tipsIv, uploadTipsTv, uploadTv, videoCoverList);
    }
    // Reached only through a break; for example, a missing uploadTipsTv stops the lookups at that
    // point, and the message names uploadTipsTv rather than any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
