/*
 * Holds references to the views of a message list layout rooted in a LinearLayout: a RecyclerView,
 * several text views, an edit row and an included loading layout. The included part is exposed as
 * an NsLivehallLoadingBinding rather than a plain view, so its children are reached through that
 * object. inflate creates the root and passes it to bind, which resolves each child in a fixed
 * order and throws when one is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsMessagelist2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRemindSetting;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Nested binding built from the view with id loading_layout, not that view itself.
   */
  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView msglist;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLiveRemindInfo;

  @NonNull
  public final TextView tvSelectAll;

  private NsMessagelist2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRemindSetting, @NonNull LinearLayout llEdit,
      @NonNull NsLivehallLoadingBinding loadingLayout, @NonNull RecyclerView msglist,
      @NonNull TextView tvDelete, @NonNull TextView tvLiveRemindInfo,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnRemindSetting = btnRemindSetting;
    this.llEdit = llEdit;
    this.loadingLayout = loadingLayout;
    this.msglist = msglist;
    this.tvDelete = tvDelete;
    this.tvLiveRemindInfo = tvLiveRemindInfo;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMessagelist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMessagelist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // parent, when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ns_messagelist2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMessagelist2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_remind_setting;
      TextView btnRemindSetting = rootView.findViewById(id);
      if (btnRemindSetting == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Taken as a plain View because it is only handed to NsLivehallLoadingBinding.bind to build
      // the nested binding.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // No exception from this nested bind is caught here, so a failure inside it ends this method
      // before msglist and later children are checked.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      id = R.id.msglist;
      RecyclerView msglist = rootView.findViewById(id);
      if (msglist == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_live_remind_info;
      TextView tvLiveRemindInfo = rootView.findViewById(id);
      if (tvLiveRemindInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new NsMessagelist2Binding((LinearLayout) rootView, btnRemindSetting, llEdit,
          binding_loadingLayout, msglist, tvDelete, tvLiveRemindInfo, tvSelectAll);
    }
    // Only reached through a break, so id still holds the value whose lookup returned null; for a
    // missing msglist that is R.id.msglist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
