/*
 * Holds direct references to the root RoundLinearLayout of the dialog_account_hide layout and to
 * four child views, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind, which finds each child by id and passes them all to the
 * private constructor. bind can also wrap a view tree that is already inflated. Every reference is
 * final and set once.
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
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogAccountHideBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llOnLine;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvOnLine;

  private DialogAccountHideBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llHide, @NonNull LinearLayout llOnLine, @NonNull TextView tvHide,
      @NonNull TextView tvOnLine) {
    this.rootView = rootView;
    this.llHide = llHide;
    this.llOnLine = llOnLine;
    this.tvHide = tvHide;
    this.tvOnLine = tvOnLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false still lets it build layout params from
    // that parent, but returns the layout root rather than the parent. The add is then done by
    // hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountHideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llHide;
      LinearLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.llOnLine;
      LinearLayout llOnLine = rootView.findViewById(id);
      if (llOnLine == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvOnLine;
      TextView tvOnLine = rootView.findViewById(id);
      if (tvOnLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundLinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new DialogAccountHideBinding((RoundLinearLayout) rootView, llHide, llOnLine, tvHide,
          tvOnLine);
    }
    // Reached only through a break, with id holding the first lookup that failed: if llHide is
    // found but llOnLine is not, the message names llOnLine and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
