/*
 * Binds the dialog_gift_wall_path layout, whose root is a RoundConstraintLayout, to four typed
 * child views: two image views and two text views. The inflate overloads build the tree and call
 * bind. Bind resolves each id in order and either constructs the binding or throws on the first
 * missing one. The binding keeps final references to that single tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Constructed only via bind, since the constructor is private.
 */
public final class DialogGiftWallPathBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogGiftWallIv;

  @NonNull
  public final RoundTextView dialogGiftWallKnowTv;

  @NonNull
  public final AppCompatImageView dialogGiftWallPath;

  @NonNull
  public final TextView dialogGiftWallPathTv;

  private DialogGiftWallPathBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView dialogGiftWallIv,
      @NonNull RoundTextView dialogGiftWallKnowTv,
      @NonNull AppCompatImageView dialogGiftWallPath, @NonNull TextView dialogGiftWallPathTv) {
    this.rootView = rootView;
    this.dialogGiftWallIv = dialogGiftWallIv;
    this.dialogGiftWallKnowTv = dialogGiftWallKnowTv;
    this.dialogGiftWallPath = dialogGiftWallPath;
    this.dialogGiftWallPathTv = dialogGiftWallPathTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallPathBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root. A non-null parent still
    // lets the root's layout params be resolved.
    View root = inflater.inflate(R.layout.dialog_gift_wall_path, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallPathBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order and the block is left on the first null. The id variable then
    // names the missing view.
    missingId: {
      id = R.id.dialog_gift_wall_iv;
      // The generic findViewById result is cast to AppCompatImageView on assignment. A view with
      // this id but another type therefore throws ClassCastException rather than reaching the
      // missing-id message.
      AppCompatImageView dialogGiftWallIv = rootView.findViewById(id);
      if (dialogGiftWallIv == null) {
        break missingId;
      }

      id = R.id.dialog_gift_wall_know_tv;
      RoundTextView dialogGiftWallKnowTv = rootView.findViewById(id);
      if (dialogGiftWallKnowTv == null) {
        break missingId;
      }

      id = R.id.dialog_gift_wall_path;
      AppCompatImageView dialogGiftWallPath = rootView.findViewById(id);
      if (dialogGiftWallPath == null) {
        break missingId;
      }

      id = R.id.dialog_gift_wall_path_tv;
      TextView dialogGiftWallPathTv = rootView.findViewById(id);
      if (dialogGiftWallPathTv == null) {
        break missingId;
      }

      // All four views were found. The cast requires a RoundConstraintLayout root and throws
      // ClassCastException otherwise.
      return new DialogGiftWallPathBinding((RoundConstraintLayout) rootView, dialogGiftWallIv,
          dialogGiftWallKnowTv, dialogGiftWallPath, dialogGiftWallPathTv);
    }
    // Looks up the resource name of the id that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
