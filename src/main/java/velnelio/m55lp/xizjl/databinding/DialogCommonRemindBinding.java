/*
 * Binds the dialog_common_remind layout: a LinearLayout root with a title, cancel and confirm
 * RoundTextViews, and horizontal and vertical line views. inflate creates the tree and bind
 * resolves the five children by id in a fixed order. bind builds the binding only when all five
 * exist, and otherwise throws with the first missing id.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogCommonRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonRemindBinding(@NonNull LinearLayout rootView, @NonNull View lineH,
      @NonNull View lineV, @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineH = lineH;
    this.lineV = lineV;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done only by the addView below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_common_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of checks decides which id is reported when several are absent. line_h is checked
    // first, so a layout lacking both lines reports line_h.
    missingId: {
      id = R.id.line_h;
      View lineH = rootView.findViewById(id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = rootView.findViewById(id);
      if (lineV == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_cancel;
      // tv_cancel and tv_confirm are read as RoundTextView here, while the confirm, layout and
      // currency bindings read the same ids as TextView. Each layout's own declaration decides
      // whether the cast succeeds.
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_confirm;
      RoundTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new DialogCommonRemindBinding((LinearLayout) rootView, lineH, lineV, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
