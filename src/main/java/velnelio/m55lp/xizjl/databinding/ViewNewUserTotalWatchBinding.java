/*
 * Wraps a layout whose root is a RoundRectProgressLayout and holds its scrolling text, plain text
 * and image children. The inflate overloads build the layout detached, add it to a parent only
 * when asked, and always finish in bind. bind finds each child by ID and fails with the missing
 * ID's resource name.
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
import velnelio.m55lp.xizjl.view.RunwayTextView;
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout;

public final class ViewNewUserTotalWatchBinding implements ViewBinding {
  @NonNull
  private final RoundRectProgressLayout rootView;

  @NonNull
  public final RunwayTextView boxGet;

  @NonNull
  public final TextView boxGetNoScroll;

  @NonNull
  public final ImageView boxSvga;

  /**
   * Points at the same object as getRoot, since bind assigns the root view here rather than
   * looking it up.
   */
  @NonNull
  public final RoundRectProgressLayout watchTaskLayout;

  private ViewNewUserTotalWatchBinding(@NonNull RoundRectProgressLayout rootView,
      @NonNull RunwayTextView boxGet, @NonNull TextView boxGetNoScroll,
      @NonNull ImageView boxSvga, @NonNull RoundRectProgressLayout watchTaskLayout) {
    this.rootView = rootView;
    this.boxGet = boxGet;
    this.boxGetNoScroll = boxGetNoScroll;
    this.boxSvga = boxSvga;
    this.watchTaskLayout = watchTaskLayout;
  }

  @Override
  @NonNull
  public RoundRectProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserTotalWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewUserTotalWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the parent's type without adding the view. A true attachToParent needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_new_user_total_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewUserTotalWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boxGet;
      RunwayTextView boxGet = (RunwayTextView) rootView.findViewById(id);
      if (boxGet == null) {
        break missingId;
      }

      id = R.id.boxGetNoScroll;
      TextView boxGetNoScroll = (TextView) rootView.findViewById(id);
      if (boxGetNoScroll == null) {
        break missingId;
      }

      id = R.id.boxSvga;
      ImageView boxSvga = (ImageView) rootView.findViewById(id);
      if (boxSvga == null) {
        break missingId;
      }

      // No lookup is done here. A root of another type fails the cast with ClassCastException
      // before any binding is returned.
      RoundRectProgressLayout watchTaskLayout = (RoundRectProgressLayout) rootView;

      return new ViewNewUserTotalWatchBinding((RoundRectProgressLayout) rootView, boxGet,
          boxGetNoScroll, boxSvga, watchTaskLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
