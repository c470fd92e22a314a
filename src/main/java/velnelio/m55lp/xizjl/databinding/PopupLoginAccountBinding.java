/*
 * Binds the popup_login_account layout: a ConstraintLayout root and the RecyclerView
 * recyclerAccountData inside it. inflate builds the tree and passes it to bind, which finds the
 * list once and fails with an exception naming its id when it is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PopupLoginAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view itself is held. Its adapter and layout manager are not set here, so they
   * must be attached before it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerAccountData;

  private PopupLoginAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAccountData) {
    this.rootView = rootView;
    this.recyclerAccountData = recyclerAccountData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. With false, the root is returned unattached and the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_account_data;
      RecyclerView recyclerAccountData = (RecyclerView) rootView.findViewById(id);
      if (recyclerAccountData == null) {
        break missingId;
      }

      return new PopupLoginAccountBinding((ConstraintLayout) rootView, recyclerAccountData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
