/*
 * Gives typed access to the seven required children of a family_member_item row under its
 * RelativeLayout root. The inflate overloads inflate the row and end in bind. bind fetches each
 * child by id, stops at the first one that is absent, and builds the holder only when every lookup
 * succeeds; after that all references are final.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final ImageView familyMemberItemGrade;

  @NonNull
  public final TextView familyMemberItemName;

  /**
   * Kept as a plain View, so bind applies no cast and accepts any view class carrying this id.
   */
  @NonNull
  public final View familyMemberLine;

  @NonNull
  public final RelativeLayout familyTop;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView nsLiveSubscribeAvatar;

  private FamilyMemberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contextLayout, @NonNull ImageView familyMemberItemGrade,
      @NonNull TextView familyMemberItemName, @NonNull View familyMemberLine,
      @NonNull RelativeLayout familyTop, @NonNull ImageView iconMore,
      @NonNull ImageView nsLiveSubscribeAvatar) {
    this.rootView = rootView;
    this.contextLayout = contextLayout;
    this.familyMemberItemGrade = familyMemberItemGrade;
    this.familyMemberItemName = familyMemberItemName;
    this.familyMemberLine = familyMemberLine;
    this.familyTop = familyTop;
    this.iconMore = iconMore;
    this.nsLiveSubscribeAvatar = nsLiveSubscribeAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with addView
   * only after the inflater returns it unattached.
   */
  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the shared id variable is overwritten before each one, so
   * after a break it still holds the id of the missing view. Example: if context_layout and
   * family_member_item_grade resolve but family_member_item_name does not, id equals
   * R.id.family_member_item_name and the four remaining lookups never run.
   */
  @NonNull
  public static FamilyMemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.context_layout;
      LinearLayout contextLayout = (LinearLayout) rootView.findViewById(id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.family_member_item_grade;
      ImageView familyMemberItemGrade = (ImageView) rootView.findViewById(id);
      if (familyMemberItemGrade == null) {
        break missingId;
      }

      id = R.id.family_member_item_name;
      TextView familyMemberItemName = (TextView) rootView.findViewById(id);
      if (familyMemberItemName == null) {
        break missingId;
      }

      id = R.id.family_member_line;
      // Unlike the other lookups, this one has no cast, so only absence can make this step fail.
      View familyMemberLine = rootView.findViewById(id);
      if (familyMemberLine == null) {
        break missingId;
      }

      id = R.id.family_top;
      RelativeLayout familyTop = (RelativeLayout) rootView.findViewById(id);
      if (familyTop == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = (ImageView) rootView.findViewById(id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ns_live_subscribe_avatar;
      ImageView nsLiveSubscribeAvatar = (ImageView) rootView.findViewById(id);
      if (nsLiveSubscribeAvatar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after every child was found.
      return new FamilyMemberItemBinding((RelativeLayout) rootView, contextLayout,
          familyMemberItemGrade, familyMemberItemName, familyMemberLine, familyTop, iconMore,
          nsLiveSubscribeAvatar);
    }
    // Turns the numeric id into a readable resource name for the message; the result is an
    // unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
