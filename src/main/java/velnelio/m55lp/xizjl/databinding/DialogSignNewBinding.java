/*
 * Connects the dialog_sign_new layout to typed fields. inflate builds the view tree, may attach it
 * to a parent, and passes the root to bind. bind finds three text views, a RoundTextView and a
 * FrameLayout by id and returns them with the root, or throws with the name of the first id not
 * found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogSignNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RoundTextView btnOk;

  /**
   * Field names come from the layout ids with underscores removed and the next letter capitalized.
   * So iv_clode becomes ivClode, even though the view is a FrameLayout.
   */
  @NonNull
  public final FrameLayout ivClode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogSignNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull RoundTextView btnOk, @NonNull FrameLayout ivClode, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClode = ivClode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_sign_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // The view with id btn_ok must be a RoundTextView or a subclass. The result of findViewById
      // is cast on assignment, so any other type throws ClassCastException instead of the
      // missing-id error.
      RoundTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_clode;
      FrameLayout ivClode = rootView.findViewById(id);
      if (ivClode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast works only if the root is a ConstraintLayout.
      return new DialogSignNewBinding((ConstraintLayout) rootView, btnCancel, btnOk, ivClode,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
