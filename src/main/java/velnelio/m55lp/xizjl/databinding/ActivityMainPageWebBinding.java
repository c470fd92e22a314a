package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class ActivityMainPageWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Group loadView;

  @NonNull
  public final ProgressBar loadingImg;

  @NonNull
  public final TextView loadingTx;

  @NonNull
  public final ImageView mainDialogCloseIv;

  @NonNull
  public final SVGAImageView mainPageSvgImage;

  @NonNull
  public final View viewSvgCommit;

  @NonNull
  public final WebView webView;

  private ActivityMainPageWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull Group loadView,
      @NonNull ProgressBar loadingImg, @NonNull TextView loadingTx,
      @NonNull ImageView mainDialogCloseIv, @NonNull SVGAImageView mainPageSvgImage,
      @NonNull View viewSvgCommit, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.loadView = loadView;
    this.loadingImg = loadingImg;
    this.loadingTx = loadingTx;
    this.mainDialogCloseIv = mainDialogCloseIv;
    this.mainPageSvgImage = mainPageSvgImage;
    this.viewSvgCommit = viewSvgCommit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPageWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToRoot false the returned view stays the
    // layout root, which bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_main_page_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPageWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for contentContainer because the root doubles as it. The cast also
      // fixes the root's type and throws ClassCastException for any other root class.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.load_view;
      Group loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ProgressBar loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_tx;
      TextView loadingTx = rootView.findViewById(id);
      if (loadingTx == null) {
        break missingId;
      }

      id = R.id.main_dialog_close_iv;
      ImageView mainDialogCloseIv = rootView.findViewById(id);
      if (mainDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.main_page_svg_image;
      SVGAImageView mainPageSvgImage = rootView.findViewById(id);
      if (mainPageSvgImage == null) {
        break missingId;
      }

      id = R.id.view_svg_commit;
      View viewSvgCommit = rootView.findViewById(id);
      if (viewSvgCommit == null) {
        break missingId;
      }

      // The fully qualified name points to the same R class as the import, so this resolves the
      // webView ID exactly like the other lookups.
      id = velnelio.m55lp.xizjl.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The WebView is the last ID checked, so the object is built only once it and every earlier
      // view are found.
      return new ActivityMainPageWebBinding((ConstraintLayout) rootView, contentContainer, loadView,
          loadingImg, loadingTx, mainDialogCloseIv, mainPageSvgImage, viewSvgCommit, webView);
    }
    // The message ends with the resource name of the missing ID, in package:id/name form, for
    // example view_svg_commit if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
