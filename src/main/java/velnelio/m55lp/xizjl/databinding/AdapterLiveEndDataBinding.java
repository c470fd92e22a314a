/*
 * Wraps the adapter_live_end_data layout in a holder for a background view and two text views, one
 * for a value and one for its label. Both inflate overloads call bind on the inflated root. bind
 * looks up the three children in order, returns the holder when all exist, and otherwise throws,
 * naming the first absent ID.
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

public final class AdapterLiveEndDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView dataName;

  private AdapterLiveEndDataBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView data, @NonNull TextView dataName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.data = data;
    this.dataName = dataName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveEndDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveEndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below attaches manually and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_live_end_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveEndDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If bgView and data are found but dataName is not, id remains R.id.dataName and the thrown
    // message names it.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dataName;
      TextView dataName = rootView.findViewById(id);
      if (dataName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails with
      // ClassCastException.
      return new AdapterLiveEndDataBinding((ConstraintLayout) rootView, bgView, data, dataName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
