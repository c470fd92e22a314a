package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMainInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Group loadView;

  @NonNull
  public final ProgressBar loadingImg;

  @NonNull
  public final TextView loadingTx;

  @NonNull
  public final ImageView mainDialogCloseIv;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final View viewLoc;

  private ActivityMainInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView imageView,
      @NonNull Group loadView, @NonNull ProgressBar loadingImg, @NonNull TextView loadingTx,
      @NonNull ImageView mainDialogCloseIv, @NonNull SVGAImageView svgaView,
      @NonNull View viewLoc) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.loadView = loadView;
    this.loadingImg = loadingImg;
    this.loadingTx = loadingTx;
    this.mainDialogCloseIv = mainDialogCloseIv;
    this.svgaView = svgaView;
    this.viewLoc = viewLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainInsertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, so contentContainer always equals rootView. A root
      // that is not a ConstraintLayout fails here with ClassCastException before any ID is
      // checked.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load_view;
      // A Group is a ConstraintLayout helper that sets the visibility of the views it references.
      // Only its presence is checked here, not which views it lists.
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

      id = R.id.svga_view;
      SVGAImageView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.view_loc;
      // view_loc is kept as a plain View, so a view of any type with that ID satisfies the lookup.
      View viewLoc = rootView.findViewById(id);
      if (viewLoc == null) {
        break missingId;
      }

      return new ActivityMainInsertBinding((ConstraintLayout) rootView, contentContainer, imageView,
          loadView, loadingImg, loadingTx, mainDialogCloseIv, svgaView, viewLoc);
    }
    // Reached only through a break. id then holds the last ID searched, for example R.id.svga_view
    // when the SVGA view is absent but all earlier ones were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
