/*
 * Binds the item_search_label layout to typed fields for a divider, a title label and a right-side
 * icon, plus the root again as searchLabelView. inflate builds the layout, optionally attaching
 * it. bind looks up the three children in order and throws on the first one it cannot find.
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

public final class ItemSearchLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * Same object as rootView. bind fills it by casting the root, so no lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout searchLabelView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView toRightIv;

  /**
   * Private, so every instance comes from bind.
   */
  private ItemSearchLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout searchLabelView, @NonNull TextView titleTv,
      @NonNull ImageView toRightIv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.searchLabelView = searchLabelView;
    this.titleTv = titleTv;
    this.toRightIv = toRightIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. The addView below attaches once and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Runs after the divider lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the divider is found. A missing divider is reported first.
      ConstraintLayout searchLabelView = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toRightIv;
      ImageView toRightIv = rootView.findViewById(id);
      if (toRightIv == null) {
        break missingId;
      }

      return new ItemSearchLabelBinding((ConstraintLayout) rootView, dividerView, searchLabelView,
          titleTv, toRightIv);
    }
    // If the title label is absent, id still holds R.id.titleTv, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
