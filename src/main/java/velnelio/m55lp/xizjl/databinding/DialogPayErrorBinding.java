/*
 * Holds typed references to every view of the dialog_pay_error layout: two Group views, two
 * images, the text views and a RoundTextView. inflate produces the view tree and passes its root
 * to bind. bind resolves the ten children in a fixed order, stops at the first one that is absent
 * and reports its resource name in a NullPointerException. All fields are final and set once by
 * the private constructor, so a holder exists only when every view was found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPayErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * gpPayErrorDefault and gpPayErrorTool are ConstraintLayout Group helpers, so setting visibility
   * on one applies it to the views it references in the layout.
   */
  @NonNull
  public final Group gpPayErrorDefault;

  @NonNull
  public final Group gpPayErrorTool;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivPayErrorContent;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvPayErrorCancel;

  @NonNull
  public final RoundTextView tvPayErrorCommit;

  @NonNull
  public final TextView tvPayErrorContent;

  @NonNull
  public final TextView tvPayErrorContent2;

  @NonNull
  public final TextView tvPayErrorName;

  private DialogPayErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpPayErrorDefault, @NonNull Group gpPayErrorTool, @NonNull ImageView imageview,
      @NonNull ImageView ivPayErrorContent, @NonNull TextView textview1,
      @NonNull TextView tvPayErrorCancel, @NonNull RoundTextView tvPayErrorCommit,
      @NonNull TextView tvPayErrorContent, @NonNull TextView tvPayErrorContent2,
      @NonNull TextView tvPayErrorName) {
    this.rootView = rootView;
    this.gpPayErrorDefault = gpPayErrorDefault;
    this.gpPayErrorTool = gpPayErrorTool;
    this.imageview = imageview;
    this.ivPayErrorContent = ivPayErrorContent;
    this.textview1 = textview1;
    this.tvPayErrorCancel = tvPayErrorCancel;
    this.tvPayErrorCommit = tvPayErrorCommit;
    this.tvPayErrorContent = tvPayErrorContent;
    this.tvPayErrorContent2 = tvPayErrorContent2;
    this.tvPayErrorName = tvPayErrorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the parent generate layout parameters for the
    // root. Attachment, if asked for, is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order of the fields, and id is reassigned before each one so that on
    // break it names the view that failed. For example, if tv_pay_error_cancel is absent, the five
    // earlier lookups succeed and the message ends with a name such as
    // package:id/tv_pay_error_cancel.
    missingId: {
      id = R.id.gp_pay_error_default;
      Group gpPayErrorDefault = rootView.findViewById(id);
      if (gpPayErrorDefault == null) {
        break missingId;
      }

      id = R.id.gp_pay_error_tool;
      Group gpPayErrorTool = rootView.findViewById(id);
      if (gpPayErrorTool == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_pay_error_content;
      ImageView ivPayErrorContent = rootView.findViewById(id);
      if (ivPayErrorContent == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_error_cancel;
      TextView tvPayErrorCancel = rootView.findViewById(id);
      if (tvPayErrorCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_error_commit;
      RoundTextView tvPayErrorCommit = rootView.findViewById(id);
      if (tvPayErrorCommit == null) {
        break missingId;
      }

      id = R.id.tv_pay_error_content;
      TextView tvPayErrorContent = rootView.findViewById(id);
      if (tvPayErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_error_content2;
      TextView tvPayErrorContent2 = rootView.findViewById(id);
      if (tvPayErrorContent2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_error_name;
      TextView tvPayErrorName = rootView.findViewById(id);
      if (tvPayErrorName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new DialogPayErrorBinding((ConstraintLayout) rootView, gpPayErrorDefault,
          gpPayErrorTool, imageview, ivPayErrorContent, textview1, tvPayErrorCancel,
          tvPayErrorCommit, tvPayErrorContent, tvPayErrorContent2, tvPayErrorName);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
