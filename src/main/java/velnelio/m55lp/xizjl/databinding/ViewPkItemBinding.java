/*
 * Inflates an item layout with a highlight image, a highlighted number and the text before and
 * after it, and binds those four children of a ConstraintLayout root. The inflate overloads create
 * the view tree and hand it to bind. bind checks the ids in a fixed order and either returns a
 * holder of final references or throws, naming the first one not found.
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

public final class ViewPkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHighlightNumber;

  @NonNull
  public final TextView tvHighlightNumber;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvSuffix;

  private ViewPkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHighlightNumber, @NonNull TextView tvHighlightNumber,
      @NonNull TextView tvPrefix, @NonNull TextView tvSuffix) {
    this.rootView = rootView;
    this.ivHighlightNumber = ivHighlightNumber;
    this.tvHighlightNumber = tvHighlightNumber;
    this.tvPrefix = tvPrefix;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached; the caller
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_pk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if tv_prefix is absent, the two earlier views are
    // found, id is left at tv_prefix, and the exception names that resource.
    missingId: {
      id = R.id.iv_highlight_number;
      ImageView ivHighlightNumber = rootView.findViewById(id);
      if (ivHighlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_highlight_number;
      TextView tvHighlightNumber = rootView.findViewById(id);
      if (tvHighlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = rootView.findViewById(id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = rootView.findViewById(id);
      if (tvSuffix == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all four children are found.
      return new ViewPkItemBinding((ConstraintLayout) rootView, ivHighlightNumber,
          tvHighlightNumber, tvPrefix, tvSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
