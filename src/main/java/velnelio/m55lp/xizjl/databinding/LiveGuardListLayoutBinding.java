/*
 * Wraps one inflated copy of the live_guard_list_layout resource, keeping its LinearLayout root
 * and seventeen child views as final fields. inflate builds the tree and passes its root to bind,
 * while bind can also be called on a tree inflated some other way. bind fetches each view by ID in
 * a fixed order and builds the instance only when none is missing, so every public field is
 * non-null once constructed.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LiveGuardListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnGuard;

  /**
   * Declared as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View clickGuardList;

  @NonNull
  public final TextView growUpData;

  @NonNull
  public final ImageView guardExplain;

  @NonNull
  public final TextView guardListTitle;

  /**
   * The lookup result is assigned to RelativeLayout, so the view under R.id.head must be one.
   */
  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final CircleImageFrameView ivGuardItem;

  @NonNull
  public final ImageView ivGuardLevel;

  @NonNull
  public final ConstraintLayout llGuardListView;

  @NonNull
  public final RecyclerView mbopGuardListLv;

  @NonNull
  public final TextView myName;

  @NonNull
  public final ConstraintLayout openLayout;

  @NonNull
  public final TextView overTime;

  @NonNull
  public final ConstraintLayout reNewLayout;

  @NonNull
  public final RoundTextView renew;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvOnlineNum;

  /**
   * Private, so the only path to an instance is bind, after all seventeen lookups have succeeded.
   */
  private LiveGuardListLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnGuard,
      @NonNull View clickGuardList, @NonNull TextView growUpData, @NonNull ImageView guardExplain,
      @NonNull TextView guardListTitle, @NonNull RelativeLayout head,
      @NonNull CircleImageFrameView ivGuardItem, @NonNull ImageView ivGuardLevel,
      @NonNull ConstraintLayout llGuardListView, @NonNull RecyclerView mbopGuardListLv,
      @NonNull TextView myName, @NonNull ConstraintLayout openLayout, @NonNull TextView overTime,
      @NonNull ConstraintLayout reNewLayout, @NonNull RoundTextView renew,
      @NonNull View shadowView, @NonNull TextView tvOnlineNum) {
    this.rootView = rootView;
    this.btnGuard = btnGuard;
    this.clickGuardList = clickGuardList;
    this.growUpData = growUpData;
    this.guardExplain = guardExplain;
    this.guardListTitle = guardListTitle;
    this.head = head;
    this.ivGuardItem = ivGuardItem;
    this.ivGuardLevel = ivGuardLevel;
    this.llGuardListView = llGuardListView;
    this.mbopGuardListLv = mbopGuardListLv;
    this.myName = myName;
    this.openLayout = openLayout;
    this.overTime = overTime;
    this.reNewLayout = reNewLayout;
    this.renew = renew;
    this.shadowView = shadowView;
    this.tvOnlineNum = tvOnlineNum;
  }

  /**
   * Gives back the root handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the returned root itself.
   */
  @NonNull
  public static LiveGuardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGuardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the inflated root rather than the
    // parent, which bind requires; attaching is done separately below.
    View root = inflater.inflate(R.layout.live_guard_list_layout, parent, false);
    // parent must not be null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast when the instance is built, and each
   * listed ID must exist somewhere in its tree.
   */
  @NonNull
  public static LiveGuardListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // On the first null lookup control breaks out here with id naming the missing view; for
    // example, a tree lacking renew fails after fifteen successful lookups with id equal to
    // R.id.renew.
    missingId: {
      id = R.id.btn_guard;
      RoundTextView btnGuard = rootView.findViewById(id);
      if (btnGuard == null) {
        break missingId;
      }

      id = R.id.click_guard_list;
      View clickGuardList = rootView.findViewById(id);
      if (clickGuardList == null) {
        break missingId;
      }

      id = R.id.growUpData;
      TextView growUpData = rootView.findViewById(id);
      if (growUpData == null) {
        break missingId;
      }

      // R.id.guard_explain is also required by the guard buy binding; the lookups do not clash
      // because findViewById only searches below the rootView given to each bind.
      id = R.id.guard_explain;
      ImageView guardExplain = rootView.findViewById(id);
      if (guardExplain == null) {
        break missingId;
      }

      id = R.id.guard_list_title;
      TextView guardListTitle = rootView.findViewById(id);
      if (guardListTitle == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_guard_item;
      CircleImageFrameView ivGuardItem = rootView.findViewById(id);
      if (ivGuardItem == null) {
        break missingId;
      }

      id = R.id.iv_guard_level;
      ImageView ivGuardLevel = rootView.findViewById(id);
      if (ivGuardLevel == null) {
        break missingId;
      }

      id = R.id.ll_guard_list_View;
      ConstraintLayout llGuardListView = rootView.findViewById(id);
      if (llGuardListView == null) {
        break missingId;
      }

      id = R.id.mbop_guard_list_lv;
      RecyclerView mbopGuardListLv = rootView.findViewById(id);
      if (mbopGuardListLv == null) {
        break missingId;
      }

      id = R.id.myName;
      TextView myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.openLayout;
      ConstraintLayout openLayout = rootView.findViewById(id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.overTime;
      TextView overTime = rootView.findViewById(id);
      if (overTime == null) {
        break missingId;
      }

      // reNewLayout and renew are separate IDs and both are required.
      id = R.id.reNewLayout;
      ConstraintLayout reNewLayout = rootView.findViewById(id);
      if (reNewLayout == null) {
        break missingId;
      }

      id = R.id.renew;
      RoundTextView renew = rootView.findViewById(id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new LiveGuardListLayoutBinding((LinearLayout) rootView, btnGuard, clickGuardList,
          growUpData, guardExplain, guardListTitle, head, ivGuardItem, ivGuardLevel,
          llGuardListView, mbopGuardListLv, myName, openLayout, overTime, reNewLayout, renew,
          shadowView, tvOnlineNum);
    }
    // Converts the failing ID into its package:type/name form, which throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
