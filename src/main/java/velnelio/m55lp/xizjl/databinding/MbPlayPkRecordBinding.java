/*
 * Binds the mb_play_pk_record layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up six child views by id and stores them, with the
 * root, in one instance whose fields never change. Callers either inflate a new tree or call bind
 * on a tree they already hold, and both paths end in bind. So a layout that lacks any of the six
 * ids fails the same way, with a NullPointerException naming the first missing id in lookup order.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayPkRecordBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView chatPKRecord;

  @NonNull
  public final RoundTextView indicatorView;

  @NonNull
  public final RelativeLayout ivDismiss;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final RecyclerView lvRecord;

  @NonNull
  public final TextView rightTv;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private MbPlayPkRecordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView chatPKRecord, @NonNull RoundTextView indicatorView,
      @NonNull RelativeLayout ivDismiss, @NonNull TextView leftTv,
      @NonNull RecyclerView lvRecord, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.chatPKRecord = chatPKRecord;
    this.indicatorView = indicatorView;
    this.ivDismiss = ivDismiss;
    this.leftTv = leftTv;
    this.lvRecord = lvRecord;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no LayoutParams built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is used only to build the root's LayoutParams,
    // so inflate returns the layout's own root rather than the parent, and attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.mb_play_pk_record, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the one that failed.
      // findViewById searches rootView and all its descendants.
      id = R.id.chatPKRecord;
      RecyclerView chatPKRecord = rootView.findViewById(id);
      if (chatPKRecord == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      RoundTextView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      RelativeLayout ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.lv_record;
      RecyclerView lvRecord = rootView.findViewById(id);
      if (lvRecord == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundLinearLayout.
      return new MbPlayPkRecordBinding((RoundLinearLayout) rootView, chatPKRecord, indicatorView,
          ivDismiss, leftTv, lvRecord, rightTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
