/*
 * Holds typed references to the root LinearLayout of the dialog_excitation_video layout, another
 * LinearLayout found by id and five TextViews. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind finds ll_total, tv_close, tv_close_second, tv_info,
 * tv_next and tv_next_finsh in that order. It throws a NullPointerException naming the first one
 * missing, so a constructed instance has all seven fields non-null.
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

public final class DialogExcitationVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id from the root, separately from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseSecond;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNextFinsh;

  /**
   * Private, so bind alone creates instances and does so only after all six child lookups succeed.
   */
  private DialogExcitationVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTotal, @NonNull TextView tvClose, @NonNull TextView tvCloseSecond,
      @NonNull TextView tvInfo, @NonNull TextView tvNext, @NonNull TextView tvNextFinsh) {
    this.rootView = rootView;
    this.llTotal = llTotal;
    this.tvClose = tvClose;
    this.tvCloseSecond = tvCloseSecond;
    this.tvInfo = tvInfo;
    this.tvNext = tvNext;
    this.tvNextFinsh = tvNextFinsh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind. Use llTotal, not this, for the child with id ll_total.
    return rootView;
  }

  @NonNull
  public static DialogExcitationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no parent layout params and is not placed in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExcitationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root. A non-null parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_excitation_video, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExcitationVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block at the first missing view. If tv_info and tv_next_finsh are both
    // absent, the report names tv_info.
    missingId: {
      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_second;
      TextView tvCloseSecond = rootView.findViewById(id);
      if (tvCloseSecond == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_next_finsh;
      TextView tvNextFinsh = rootView.findViewById(id);
      if (tvNextFinsh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogExcitationVideoBinding((LinearLayout) rootView, llTotal, tvClose,
          tvCloseSecond, tvInfo, tvNext, tvNextFinsh);
    }
    // id is the first id whose lookup returned null, shown as a package:id/name string after the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
