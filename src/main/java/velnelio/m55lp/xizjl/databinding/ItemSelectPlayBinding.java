/*
 * Holds the single text view of an item_select_play row together with its ConstraintLayout root.
 * inflate creates the tree from the layout and passes it to bind. bind requires the content text
 * view to be present and otherwise throws a NullPointerException naming its id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemSelectPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSelectPlayContentTv;

  private ItemSelectPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSelectPlayContentTv) {
    this.rootView = rootView;
    this.itemSelectPlayContentTv = itemSelectPlayContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is attached only by the explicit addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_select_play_content_tv;
      TextView itemSelectPlayContentTv = rootView.findViewById(id);
      if (itemSelectPlayContentTv == null) {
        break missingId;
      }

      // With a single required child, the labeled block has one exit to the error path: a null
      // lookup. The root cast is unchecked and throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ItemSelectPlayBinding((ConstraintLayout) rootView, itemSelectPlayContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
