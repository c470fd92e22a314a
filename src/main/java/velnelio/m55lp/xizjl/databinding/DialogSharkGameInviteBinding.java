/*
 * Connects the dialog_shark_game_invite layout to typed fields. inflate builds the view tree from
 * that layout, may add it to a parent, and hands the root to bind. bind finds three image views,
 * two text views and a nested ConstraintLayout by id. It returns a binding holding them with the
 * root, or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogSharkGameInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelTv;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView countDownTimeTv;

  @NonNull
  public final ImageView inviteTv;

  @NonNull
  public final ImageView knowTv;

  @NonNull
  public final TextView title;

  private DialogSharkGameInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelTv, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView countDownTimeTv, @NonNull ImageView inviteTv, @NonNull ImageView knowTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.containerLayout = containerLayout;
    this.countDownTimeTv = countDownTimeTv;
    this.inviteTv = inviteTv;
    this.knowTv = knowTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharkGameInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharkGameInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching happens below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_shark_game_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharkGameInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from cancelTv through title, and the first null ends the block.
    // So a layout lacking both knowTv and title reports knowTv.
    missingId: {
      // The fully qualified R ids and the bare R.id.title below name the same imported class, so
      // both spellings resolve to the same values.
      id = velnelio.m55lp.xizjl.R.id.cancelTv;
      ImageView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.containerLayout;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.countDownTimeTv;
      TextView countDownTimeTv = rootView.findViewById(id);
      if (countDownTimeTv == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.inviteTv;
      ImageView inviteTv = rootView.findViewById(id);
      if (inviteTv == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.knowTv;
      ImageView knowTv = rootView.findViewById(id);
      if (knowTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This succeeds only when the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogSharkGameInviteBinding((ConstraintLayout) rootView, cancelTv, containerLayout,
          countDownTimeTv, inviteTv, knowTv, title);
    }
    // getResourceName gives the id in package:type/name form, so the message shows the layout's id
    // name rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
