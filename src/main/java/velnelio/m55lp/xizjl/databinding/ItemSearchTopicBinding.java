/*
 * Wraps one inflated item_search_topic layout so callers reach its card, image, two text views and
 * ConstraintLayout root through typed fields instead of repeated lookups. Callers either call
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree they
 * already hold. Both paths end in the private constructor, so every instance holds all five views
 * non-null. bind fails fast with a NullPointerException naming the first absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemSearchTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView searchTopicCv;

  @NonNull
  public final TextView searchTopicDesc;

  @NonNull
  public final ImageView searchTopicIv;

  @NonNull
  public final TextView searchTopicName;

  /**
   * Same object as the root returned by getRoot. bind fills it by casting the root, not by an id
   * lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout searchTopicView;

  private ItemSearchTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView searchTopicCv, @NonNull TextView searchTopicDesc,
      @NonNull ImageView searchTopicIv, @NonNull TextView searchTopicName,
      @NonNull ConstraintLayout searchTopicView) {
    this.rootView = rootView;
    this.searchTopicCv = searchTopicCv;
    this.searchTopicDesc = searchTopicDesc;
    this.searchTopicIv = searchTopicIv;
    this.searchTopicName = searchTopicName;
    this.searchTopicView = searchTopicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build layout params for
    // the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Passing parent only lets it build matching layout
    // params, and the explicit addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.searchTopicCv;
      CardView searchTopicCv = rootView.findViewById(id);
      if (searchTopicCv == null) {
        break missingId;
      }

      id = R.id.searchTopicDesc;
      TextView searchTopicDesc = rootView.findViewById(id);
      if (searchTopicDesc == null) {
        break missingId;
      }

      id = R.id.searchTopicIv;
      ImageView searchTopicIv = rootView.findViewById(id);
      if (searchTopicIv == null) {
        break missingId;
      }

      id = R.id.searchTopicName;
      TextView searchTopicName = rootView.findViewById(id);
      if (searchTopicName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. It runs
      // only after the four lookups succeed, so a missing child is reported before a wrong root
      // type.
      ConstraintLayout searchTopicView = (ConstraintLayout) rootView;

      return new ItemSearchTopicBinding((ConstraintLayout) rootView, searchTopicCv,
          searchTopicDesc, searchTopicIv, searchTopicName, searchTopicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
