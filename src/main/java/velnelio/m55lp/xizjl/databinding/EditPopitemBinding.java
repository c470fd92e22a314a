/*
 * Wraps the edit_popitem layout, whose root must be a LinearLayout holding a TextView with id
 * shop_mounth, and exposes that TextView as a field. Both inflate overloads end in bind, and bind
 * can also be called on a view the caller already holds. bind finds the child or throws, so any
 * instance it returns has non-null fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class EditPopitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopMounth;

  private EditPopitemBinding(@NonNull LinearLayout rootView, @NonNull TextView shopMounth) {
    this.rootView = rootView;
    this.shopMounth = shopMounth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_popitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.shop_mounth;
      TextView shopMounth = rootView.findViewById(id);
      if (shopMounth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new EditPopitemBinding((LinearLayout) rootView, shopMounth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
