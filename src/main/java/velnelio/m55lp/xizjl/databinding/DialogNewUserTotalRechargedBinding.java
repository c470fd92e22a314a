/*
 * Binds the views of the dialog_new_user_total_recharged layout to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up six required ids in a
 * fixed order and constructs the binding only if every one is found. Otherwise it throws, naming
 * the first id that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogNewUserTotalRechargedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView getTips;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView rechargedMoney;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView toGetBt;

  private DialogNewUserTotalRechargedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull TextView getTips, @NonNull RecyclerView giftList,
      @NonNull TextView rechargedMoney, @NonNull TextView tips, @NonNull ImageView toGetBt) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.getTips = getTips;
    this.giftList = giftList;
    this.rechargedMoney = rechargedMoney;
    this.tips = tips;
    this.toGetBt = toGetBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserTotalRechargedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserTotalRechargedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the next step. Parent is touched there only when attachToParent is
    // true, so a null parent requires false.
    View root = inflater.inflate(R.layout.dialog_new_user_total_recharged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserTotalRechargedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that was not
    // found. For example, with bg_view present and getTips absent, the block exits holding
    // R.id.getTips.
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.getTips;
      TextView getTips = rootView.findViewById(id);
      if (getTips == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = rootView.findViewById(id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.recharged_money;
      TextView rechargedMoney = rootView.findViewById(id);
      if (rechargedMoney == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.to_get_bt;
      ImageView toGetBt = rootView.findViewById(id);
      if (toGetBt == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; a root of another class fails this cast with a
      // ClassCastException.
      return new DialogNewUserTotalRechargedBinding((ConstraintLayout) rootView, bgView, getTips,
          giftList, rechargedMoney, tips, toGetBt);
    }
    // Only a break reaches here; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
