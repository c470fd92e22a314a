/*
 * Holds the three child views of an inflated item_true_love layout, whose root is a
 * RoundConstraintLayout. The inflate overloads build the view and hand it to bind. bind looks up
 * imageview, tv_true_love and tv_true_love_num in that order, then either returns a binding or
 * throws, naming the first id it did not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemTrueLoveBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvTrueLove;

  @NonNull
  public final TextView tvTrueLoveNum;

  private ItemTrueLoveBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView imageview, @NonNull TextView tvTrueLove, @NonNull TextView tvTrueLoveNum) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.tvTrueLove = tvTrueLove;
    this.tvTrueLoveNum = tvTrueLoveNum;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrueLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrueLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root; parent only supplies
    // layout params, and attaching happens on the next line when asked for, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_true_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrueLoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block exits to the throw at the first null lookup, with id still set to that
      // view's id.
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tv_true_love;
      TextView tvTrueLove = rootView.findViewById(id);
      if (tvTrueLove == null) {
        break missingId;
      }

      id = R.id.tv_true_love_num;
      TextView tvTrueLoveNum = rootView.findViewById(id);
      if (tvTrueLoveNum == null) {
        break missingId;
      }

      // A root that is not a RoundConstraintLayout fails this cast with ClassCastException, and
      // only after all three lookups have succeeded.
      return new ItemTrueLoveBinding((RoundConstraintLayout) rootView, imageview, tvTrueLove,
          tvTrueLoveNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
