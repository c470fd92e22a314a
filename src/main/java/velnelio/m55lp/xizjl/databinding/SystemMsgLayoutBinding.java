/*
 * Binds system_msg_layout, a LinearLayout screen with a ListView, an empty-state container and
 * text, a RippleImageButton, a right-hand title text and an included loading layout. bind resolves
 * each child by ID in declaration order. It stops at the first one missing and reports that view's
 * resource name in a NullPointerException. The included loading layout is wrapped in its own
 * NsLivehallLoadingBinding, so its inner views are reached through loadingLayout rather than
 * directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class SystemMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Nested binding for the included layout, built by NsLivehallLoadingBinding.bind from the view
   * found under loading_layout.
   */
  @NonNull
  public final NsLivehallLoadingBinding loadingLayout;

  @NonNull
  public final ListView msglist;

  @NonNull
  public final RippleImageButton notiLeft;

  @NonNull
  public final TextView notiTitleRight;

  @NonNull
  public final LinearLayout nsEmptyview;

  private SystemMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull NsLivehallLoadingBinding loadingLayout, @NonNull ListView msglist,
      @NonNull RippleImageButton notiLeft, @NonNull TextView notiTitleRight,
      @NonNull LinearLayout nsEmptyview) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loadingLayout = loadingLayout;
    this.msglist = msglist;
    this.notiLeft = notiLeft;
    this.notiTitleRight = notiTitleRight;
    this.nsEmptyview = nsEmptyview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so parent only shapes the layout params; attaching, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.system_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      TextView emptyText = rootView.findViewById(R.id.empty_text);
      if (emptyText == null) {
        id = R.id.empty_text;
        break missingId;
      }

      // Looked up as a plain View because the ID points at an included layout, not at a widget
      // this class exposes directly.
      View loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        id = R.id.loading_layout;
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; any
      // exception it throws propagates out of this method unchanged.
      NsLivehallLoadingBinding binding_loadingLayout = NsLivehallLoadingBinding.bind(loadingLayout);

      ListView msglist = rootView.findViewById(R.id.msglist);
      if (msglist == null) {
        id = R.id.msglist;
        break missingId;
      }

      RippleImageButton notiLeft = rootView.findViewById(R.id.noti_left);
      if (notiLeft == null) {
        id = R.id.noti_left;
        break missingId;
      }

      TextView notiTitleRight = rootView.findViewById(R.id.noti_title_right);
      if (notiTitleRight == null) {
        id = R.id.noti_title_right;
        break missingId;
      }

      LinearLayout nsEmptyview = rootView.findViewById(R.id.ns_emptyview);
      if (nsEmptyview == null) {
        id = R.id.ns_emptyview;
        break missingId;
      }

      // All six children were found. The root must be a LinearLayout or the cast throws.
      return new SystemMsgLayoutBinding((LinearLayout) rootView, emptyText, binding_loadingLayout,
          msglist, notiLeft, notiTitleRight, nsEmptyview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
