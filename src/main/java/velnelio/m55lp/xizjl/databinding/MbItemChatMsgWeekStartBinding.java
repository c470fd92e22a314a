/*
 * Keeps typed references to the views of the week-start chat item layout, so callers can reach
 * them without repeated lookups. A caller uses inflate to build the view tree, and optionally
 * attach it, and inflate then hands the root to bind. bind resolves each child by id and throws a
 * NullPointerException that names the first id it cannot find. The root is also exposed as
 * chatItemContainer, so that field and getRoot return the same ConstraintLayout.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * Instances exist only after bind has found every required view, so each public field is non-null
 * for the object's lifetime.
 */
public final class MbItemChatMsgWeekStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final RoundConstraintLayout weekStartLayout;

  @NonNull
  public final TextView weekStartTv;

  private MbItemChatMsgWeekStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemContainer,
      @NonNull RoundConstraintLayout weekStartLayout, @NonNull TextView weekStartTv) {
    this.rootView = rootView;
    this.chatItemContainer = chatItemContainer;
    this.weekStartLayout = weekStartLayout;
    this.weekStartTv = weekStartTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemChatMsgWeekStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemChatMsgWeekStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached until the explicit addView below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mb_item_chat_msg_week_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemChatMsgWeekStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as this container, and the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.weekStartLayout;
      RoundConstraintLayout weekStartLayout = rootView.findViewById(id);
      if (weekStartLayout == null) {
        break missingId;
      }

      id = R.id.weekStartTv;
      TextView weekStartTv = rootView.findViewById(id);
      if (weekStartTv == null) {
        break missingId;
      }

      return new MbItemChatMsgWeekStartBinding((ConstraintLayout) rootView, chatItemContainer,
          weekStartLayout, weekStartTv);
    }
    // After a break, id still holds the lookup that failed, for example R.id.weekStartTv when only
    // the text view is absent, and getResourceName turns it into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
