/*
 * Binds the screenshot_pop layout's two image views and five share rows to typed fields on a
 * FrameLayout root. inflate builds the layout and passes the root to bind. bind looks up all seven
 * IDs in order and stops at the first absent one with a NullPointerException naming it. The fields
 * are final, so a binding always points at the views of one inflated tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * A view binding class for the layout file {@code screenshot_pop.xml}.
 */
public final class ScreenshotPopBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root to FrameLayout, so the layout's top
   * view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.iv_screenshot, the first lookup bind makes. If it is missing, no other view is
   * checked.
   */
  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView screenshotPopDel;

  /**
   * All five share fields are LinearLayouts, checked in the order share_qq, share_qqzone,
   * share_sina, share_wx, share_wxc. Each one must exist in the layout.
   */
  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqzone;

  @NonNull
  public final LinearLayout shareSina;

  @NonNull
  public final LinearLayout shareWx;

  @NonNull
  public final LinearLayout shareWxc;

  private ScreenshotPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScreenshot,
      @NonNull ImageView screenshotPopDel, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareQqzone, @NonNull LinearLayout shareSina,
      @NonNull LinearLayout shareWx, @NonNull LinearLayout shareWxc) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
    this.screenshotPopDel = screenshotPopDel;
    this.shareQq = shareQq;
    this.shareQqzone = shareQqzone;
    this.shareSina = shareSina;
    this.shareWx = shareWx;
    this.shareWxc = shareWxc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so the returned view is the root for bind. Manual
    // attachment with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.screenshot_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotPopBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception reports the ID that actually failed.
    int id;
    missingId: {
      id = R.id.iv_screenshot;
      ImageView ivScreenshot = (ImageView) rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.screenshot_pop_del;
      ImageView screenshotPopDel = (ImageView) rootView.findViewById(id);
      if (screenshotPopDel == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = (LinearLayout) rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqzone;
      LinearLayout shareQqzone = (LinearLayout) rootView.findViewById(id);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      LinearLayout shareSina = (LinearLayout) rootView.findViewById(id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_wx;
      LinearLayout shareWx = (LinearLayout) rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.share_wxc;
      LinearLayout shareWxc = (LinearLayout) rootView.findViewById(id);
      if (shareWxc == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to FrameLayout throws if the root
      // has another type.
      return new ScreenshotPopBinding((FrameLayout) rootView, ivScreenshot, screenshotPopDel,
          shareQq, shareQqzone, shareSina, shareWx, shareWxc);
    }
    // Example: if share_sina is absent, id holds R.id.share_sina at the break. The message names
    // that resource, and share_wx and share_wxc are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
