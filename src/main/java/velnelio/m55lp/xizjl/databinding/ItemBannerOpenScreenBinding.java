/*
 * Binds the item_banner_open_screen layout, a ConstraintLayout root, to typed fields for a cover
 * image, a status image, a RoundTextView and a plain status text. Callers inflate the layout or
 * pass an existing tree to bind. bind looks up the four ids in order and builds the binding only
 * when all exist; otherwise it throws with the resource name of the first id it failed to find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemBannerOpenScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RoundTextView tvStatus;

  @NonNull
  public final TextView tvStatusText;

  private ItemBannerOpenScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivStatus,
      @NonNull RoundTextView tvStatus, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerOpenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens below so bind
    // always gets the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_open_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerOpenScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // ivCover and tvStatus use the project's own RoundImageView and RoundTextView types. A view
      // of another class under these ids fails the assignment with a ClassCastException instead of
      // reaching the null check.
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a root that is not a
      // ConstraintLayout.
      return new ItemBannerOpenScreenBinding((ConstraintLayout) rootView, ivCover, ivStatus,
          tvStatus, tvStatusText);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
