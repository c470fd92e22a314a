/*
 * Binds the game guide dialog layout. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds the close image and the SVGA player view by id and stores
 * them, with the root, in final fields. Callers get either a holder with every view present or an
 * exception.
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

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class DialogGameGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final SVGAImageView gameGuideSvga;

  private DialogGameGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBt,
      @NonNull SVGAImageView gameGuideSvga) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.gameGuideSvga = gameGuideSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters, so the view is not
    // added yet. When attachToParent is true, parent must be non-null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.dialog_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves id naming the
    // first view that was absent. For example, if closeBt is found but gameGuideSvga is not, the
    // exception names gameGuideSvga.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = rootView.findViewById(id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.gameGuideSvga;
      SVGAImageView gameGuideSvga = rootView.findViewById(id);
      if (gameGuideSvga == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogGameGuideBinding((ConstraintLayout) rootView, closeBt, gameGuideSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
