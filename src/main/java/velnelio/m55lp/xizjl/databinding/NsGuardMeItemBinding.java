/*
 * Binds a row holding an avatar, a name, a badge text, two level images and two inner
 * LinearLayouts. inflate builds the row and passes its root to bind. bind checks seven ids in
 * order and throws at the first absent one, giving its resource name. Otherwise it returns a
 * holder whose final fields point at those views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsGuardMeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child container found by context_layout, not the root. Both are LinearLayouts, so
   * getRoot() and this field refer to different views.
   */
  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final ImageView ivGuardLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView nsGuardMeAvatar;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  private NsGuardMeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextLayout, @NonNull ImageView ivGuardLevel,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llInfo, @NonNull ImageView nsGuardMeAvatar,
      @NonNull TextView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contextLayout = contextLayout;
    this.ivGuardLevel = ivGuardLevel;
    this.ivLevel = ivLevel;
    this.llInfo = llInfo;
    this.nsGuardMeAvatar = nsGuardMeAvatar;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the row
   * comes back detached.
   */
  @NonNull
  public static NsGuardMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsGuardMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. With false, the row is returned
    // detached, and parent only shaped its layout params.
    View root = inflater.inflate(R.layout.ns_guard_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsGuardMeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // For example, if tv_badge is missing, id ends up holding tv_badge's value and tv_name is
    // never looked up.
    missingId: {
      id = R.id.context_layout;
      LinearLayout contextLayout = rootView.findViewById(id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.iv_guard_level;
      ImageView ivGuardLevel = rootView.findViewById(id);
      if (ivGuardLevel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ns_guard_me_avatar;
      ImageView nsGuardMeAvatar = rootView.findViewById(id);
      if (nsGuardMeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new NsGuardMeItemBinding((LinearLayout) rootView, contextLayout, ivGuardLevel, ivLevel,
          llInfo, nsGuardMeAvatar, tvBadge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
