/*
 * Binds the views of the dialog_store_give layout, including an EditText for input, into typed
 * fields. inflate builds the tree and passes the root to bind, which looks up each child; a
 * missing id ends in a NullPointerException that names it. The short name R here refers to
 * com.tencent.qcloud.tim.uikit.R, so every app resource is written with its full package name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogStoreGiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clGiveContainer;

  /**
   * Holds the same object as rootView: bind does not look this view up but reuses the root, so
   * both names point to the layout's top element.
   */
  @NonNull
  public final ConstraintLayout clGiveRoot;

  @NonNull
  public final EditText etStoreGive;

  @NonNull
  public final ImageView ivGiveClose;

  @NonNull
  public final TextView tvBlance9bi;

  @NonNull
  public final TextView tvBlance9dian;

  @NonNull
  public final RoundTextView tvGive;

  @NonNull
  public final TextView tvStoreGiveDesc;

  @NonNull
  public final TextView tvStoreGivePrice;

  /**
   * Typed as TextView, so whatever sits under view_line must be a TextView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView viewLine;

  @NonNull
  public final View viewPlaceholder;

  private DialogStoreGiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clGiveContainer, @NonNull ConstraintLayout clGiveRoot,
      @NonNull EditText etStoreGive, @NonNull ImageView ivGiveClose, @NonNull TextView tvBlance9bi,
      @NonNull TextView tvBlance9dian, @NonNull RoundTextView tvGive,
      @NonNull TextView tvStoreGiveDesc, @NonNull TextView tvStoreGivePrice,
      @NonNull TextView viewLine, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clGiveContainer = clGiveContainer;
    this.clGiveRoot = clGiveRoot;
    this.etStoreGive = etStoreGive;
    this.ivGiveClose = ivGiveClose;
    this.tvBlance9bi = tvBlance9bi;
    this.tvBlance9dian = tvBlance9dian;
    this.tvGive = tvGive;
    this.tvStoreGiveDesc = tvStoreGiveDesc;
    this.tvStoreGivePrice = tvStoreGivePrice;
    this.viewLine = viewLine;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app's own R by its full name, because the imported R belongs to the UI kit library.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_store_give, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreGiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the error path can report
    // that exact view.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.cl_give_container;
      RoundConstraintLayout clGiveContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (clGiveContainer == null) {
        break missingId;
      }

      // The root itself serves as clGiveRoot, so no lookup or null check is needed. The cast
      // throws ClassCastException if the top element is not a ConstraintLayout.
      ConstraintLayout clGiveRoot = (ConstraintLayout) rootView;

      id = velnelio.m55lp.xizjl.R.id.et_store_give;
      EditText etStoreGive = (EditText) rootView.findViewById(id);
      if (etStoreGive == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_give_close;
      ImageView ivGiveClose = (ImageView) rootView.findViewById(id);
      if (ivGiveClose == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_blance_9bi;
      TextView tvBlance9bi = (TextView) rootView.findViewById(id);
      if (tvBlance9bi == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_blance_9dian;
      TextView tvBlance9dian = (TextView) rootView.findViewById(id);
      if (tvBlance9dian == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_give;
      RoundTextView tvGive = (RoundTextView) rootView.findViewById(id);
      if (tvGive == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_store_give_desc;
      TextView tvStoreGiveDesc = (TextView) rootView.findViewById(id);
      if (tvStoreGiveDesc == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_store_give_price;
      TextView tvStoreGivePrice = (TextView) rootView.findViewById(id);
      if (tvStoreGivePrice == null) {
        break missingId;
      }

      // This id comes from the imported UI kit R, not the app's R. findViewById succeeds only if
      // the layout's view carries that same integer.
      id = R.id.view_line;
      TextView viewLine = (TextView) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // clGiveRoot and rootView receive the same view, so the binding holds the root in two
      // fields.
      return new DialogStoreGiveBinding((ConstraintLayout) rootView, clGiveContainer, clGiveRoot,
          etStoreGive, ivGiveClose, tvBlance9bi, tvBlance9dian, tvGive, tvStoreGiveDesc,
          tvStoreGivePrice, viewLine, viewPlaceholder);
    }
    // Only reached through a break; it turns the last id tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
