/*
 * Binds the dialog_congratulations_obtain layout: a ConstraintLayout root holding three
 * AppCompatImageView images, a dismiss ImageView and a text view. inflate builds the tree and
 * passes it to bind, which resolves the five children by id. bind constructs the binding only when
 * every one is found. The result exposes the views as final fields and the root through getRoot; a
 * missing id ends in an exception that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogCongratulationsObtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView conObtainBgIv;

  @NonNull
  public final ImageView conObtainDismissIv;

  @NonNull
  public final AppCompatImageView conObtainIv;

  @NonNull
  public final TextView conObtainTv;

  @NonNull
  public final AppCompatImageView dialogCongratulationsObtainIv;

  private DialogCongratulationsObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView conObtainBgIv, @NonNull ImageView conObtainDismissIv,
      @NonNull AppCompatImageView conObtainIv, @NonNull TextView conObtainTv,
      @NonNull AppCompatImageView dialogCongratulationsObtainIv) {
    // All six fields are assigned exactly once, and since only bind calls this private
    // constructor, none is null.
    this.rootView = rootView;
    this.conObtainBgIv = conObtainBgIv;
    this.conObtainDismissIv = conObtainDismissIv;
    this.conObtainIv = conObtainIv;
    this.conObtainTv = conObtainTv;
    this.dialogCongratulationsObtainIv = dialogCongratulationsObtainIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationsObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller adds getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationsObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The explicit addView below is the only attaching step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_congratulations_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsObtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failing lookup. For example, with con_obtain_iv absent,
    // con_obtain_bg_iv and con_obtain_dismiss_iv are found, the break skips the last two lookups,
    // and the throw names con_obtain_iv.
    missingId: {
      id = R.id.con_obtain_bg_iv;
      AppCompatImageView conObtainBgIv = rootView.findViewById(id);
      if (conObtainBgIv == null) {
        break missingId;
      }

      id = R.id.con_obtain_dismiss_iv;
      // Typed as plain ImageView, unlike its three AppCompatImageView neighbours, so any ImageView
      // subclass satisfies this lookup.
      ImageView conObtainDismissIv = rootView.findViewById(id);
      if (conObtainDismissIv == null) {
        break missingId;
      }

      id = R.id.con_obtain_iv;
      AppCompatImageView conObtainIv = rootView.findViewById(id);
      if (conObtainIv == null) {
        break missingId;
      }

      id = R.id.con_obtain_tv;
      TextView conObtainTv = rootView.findViewById(id);
      if (conObtainTv == null) {
        break missingId;
      }

      id = R.id.dialog_congratulations_obtain_iv;
      AppCompatImageView dialogCongratulationsObtainIv = rootView.findViewById(id);
      if (dialogCongratulationsObtainIv == null) {
        break missingId;
      }

      return new DialogCongratulationsObtainBinding((ConstraintLayout) rootView, conObtainBgIv,
          conObtainDismissIv, conObtainIv, conObtainTv, dialogCongratulationsObtainIv);
    }
    // getResourceName resolves against rootView's resources, giving a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
