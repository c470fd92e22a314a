/*
 * Binds the search_history_tag_item layout, a LinearLayout root holding one RoundTextView, to
 * typed fields. inflate inflates the layout and hands the root to bind. bind requires the tv_tag
 * view and throws a NullPointerException naming that ID when it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * A view binding class for the layout file {@code search_history_tag_item.xml}.
 */
public final class SearchHistoryTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvTag;

  /**
   * Private; bind is its only caller, so tvTag is never null here.
   */
  private SearchHistoryTagItemBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root itself. A true attachToParent calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.search_history_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tag;
      RoundTextView tvTag = (RoundTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after tv_tag is found, so a wrong root type throws
      // ClassCastException.
      return new SearchHistoryTagItemBinding((LinearLayout) rootView, tvTag);
    }
    // Reached only when tv_tag is missing; id still holds R.id.tv_tag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
