/*
 * Wraps a notice-row layout made of two images, four text views and a divider view under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves seven ids
 * in order and stops at the first one missing, throwing a NullPointerException that names it. On
 * success, the private constructor stores each view in a final public field. One id comes from
 * another package's R class rather than the app's, so the layout must use that same id value for
 * the lookup to succeed.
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

public final class PartyDynamicNoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields are set once from bind's lookups and are non-null on any constructed instance.
   */
  @NonNull
  public final ImageView ivDynamicPartyIcon;

  @NonNull
  public final ImageView ivPartyUserAvatar;

  @NonNull
  public final TextView tvDynamicPartySendTime;

  @NonNull
  public final TextView tvPartyDynamicContent;

  @NonNull
  public final TextView tvPartyDynamicContent2;

  @NonNull
  public final TextView tvPartyUserName;

  /**
   * Typed as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances exist only after bind has verified every child.
   */
  private PartyDynamicNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDynamicPartyIcon, @NonNull ImageView ivPartyUserAvatar,
      @NonNull TextView tvDynamicPartySendTime, @NonNull TextView tvPartyDynamicContent,
      @NonNull TextView tvPartyDynamicContent2, @NonNull TextView tvPartyUserName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDynamicPartyIcon = ivDynamicPartyIcon;
    this.ivPartyUserAvatar = ivPartyUserAvatar;
    this.tvDynamicPartySendTime = tvDynamicPartySendTime;
    this.tvPartyDynamicContent = tvPartyDynamicContent;
    this.tvPartyDynamicContent2 = tvPartyDynamicContent2;
    this.tvPartyUserName = tvPartyUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the inflated view, not the parent, is returned. It
    // is then added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.party_dynamic_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDynamicNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the throw after this block. The id variable then
    // still identifies the view that failed.
    missingId: {
      id = R.id.iv_dynamic_party_icon;
      ImageView ivDynamicPartyIcon = (ImageView) rootView.findViewById(id);
      if (ivDynamicPartyIcon == null) {
        break missingId;
      }

      id = R.id.iv_party_user_avatar;
      ImageView ivPartyUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivPartyUserAvatar == null) {
        break missingId;
      }

      // The id mixes cases: tv_dynamic_party_sendTime. A layout that declares the id in a
      // different case does not match it.
      id = R.id.tv_dynamic_party_sendTime;
      TextView tvDynamicPartySendTime = (TextView) rootView.findViewById(id);
      if (tvDynamicPartySendTime == null) {
        break missingId;
      }

      id = R.id.tv_party_dynamic_content;
      TextView tvPartyDynamicContent = (TextView) rootView.findViewById(id);
      if (tvPartyDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_party_dynamic_content2;
      TextView tvPartyDynamicContent2 = (TextView) rootView.findViewById(id);
      if (tvPartyDynamicContent2 == null) {
        break missingId;
      }

      id = R.id.tv_party_user_name;
      TextView tvPartyUserName = (TextView) rootView.findViewById(id);
      if (tvPartyUserName == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a different package's R class. If the
      // layout's divider uses an id with a different value, the lookup returns null and bind
      // throws.
      id = velnelio.m55lp.xizjl.R.id.view_line;
      // No cast is applied, so only a missing view can fail this step, not a wrong type.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PartyDynamicNoticeItemBinding((ConstraintLayout) rootView, ivDynamicPartyIcon,
          ivPartyUserAvatar, tvDynamicPartySendTime, tvPartyDynamicContent, tvPartyDynamicContent2,
          tvPartyUserName, viewLine);
    }
    // Example: if the divider is missing, id still holds the view_line value, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
