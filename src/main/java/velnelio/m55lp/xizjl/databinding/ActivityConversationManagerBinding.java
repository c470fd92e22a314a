/*
 * Binds the activity_conversation_manager layout: a select-all CheckBox, a RecyclerView and two
 * TextViews under a ConstraintLayout root. Either inflate overload builds the tree and calls bind.
 * bind resolves the four children by ID in declaration order and throws NullPointerException
 * naming the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityConversationManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChooseAll;

  /**
   * Only the view is bound here. The caller must set an adapter and a layout manager before the
   * list shows any items.
   */
  @NonNull
  public final RecyclerView rvConversaionManager;

  @NonNull
  public final TextView tvDeleteConversaion;

  @NonNull
  public final TextView tvFinish;

  private ActivityConversationManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChooseAll, @NonNull RecyclerView rvConversaionManager,
      @NonNull TextView tvDeleteConversaion, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.cbChooseAll = cbChooseAll;
    this.rvConversaionManager = rvConversaionManager;
    this.tvDeleteConversaion = tvDeleteConversaion;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, parent provides layout params only. Attaching is explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationManagerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cb_choose_all and rv_conversaion_manager are present but tv_delete_conversaion
    // is missing, id stays at R.id.tv_delete_conversaion and tv_finish is never looked up.
    missingId: {
      id = R.id.cb_choose_all;
      CheckBox cbChooseAll = rootView.findViewById(id);
      if (cbChooseAll == null) {
        break missingId;
      }

      id = R.id.rv_conversaion_manager;
      RecyclerView rvConversaionManager = rootView.findViewById(id);
      if (rvConversaionManager == null) {
        break missingId;
      }

      id = R.id.tv_delete_conversaion;
      TextView tvDeleteConversaion = rootView.findViewById(id);
      if (tvDeleteConversaion == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivityConversationManagerBinding((ConstraintLayout) rootView, cbChooseAll,
          rvConversaionManager, tvDeleteConversaion, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
