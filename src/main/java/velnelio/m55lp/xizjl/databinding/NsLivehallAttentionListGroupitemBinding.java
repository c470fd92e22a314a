/*
 * Binds the group header row of an attention list: a RelativeLayout root holding an enter text, an
 * icon, a title and two nested RelativeLayouts. groupLayout is the root itself, taken by a cast
 * between the icon and title lookups, while the other five children are found by id. bind stops at
 * the first missing id and throws with its resource name; otherwise it returns a binding with all
 * fields set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLivehallAttentionListGroupitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupEnter;

  @NonNull
  public final ImageView groupIcon;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlItemContent;

  private NsLivehallAttentionListGroupitemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupEnter, @NonNull ImageView groupIcon,
      @NonNull RelativeLayout groupLayout, @NonNull TextView groupTitle,
      @NonNull RelativeLayout rlGroup, @NonNull RelativeLayout rlItemContent) {
    this.rootView = rootView;
    this.groupEnter = groupEnter;
    this.groupIcon = groupIcon;
    this.groupLayout = groupLayout;
    this.groupTitle = groupTitle;
    this.rlGroup = rlGroup;
    this.rlItemContent = rlItemContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLivehallAttentionListGroupitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLivehallAttentionListGroupitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_livehall_attention_list_groupitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLivehallAttentionListGroupitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById checks the view it is called on as well as its descendants, so each id may
    // match the root or any child. The lookups run in this order: group_enter, group_icon,
    // group_title, rl_group, rl_item_content.
    missingId: {
      id = R.id.group_enter;
      TextView groupEnter = rootView.findViewById(id);
      if (groupEnter == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      // There is no lookup or break here, so a missing-id message can never name groupLayout. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout groupLayout = (RelativeLayout) rootView;

      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_item_content;
      RelativeLayout rlItemContent = rootView.findViewById(id);
      if (rlItemContent == null) {
        break missingId;
      }

      // Example: if rl_group is absent, id holds R.id.rl_group when the break fires, and
      // rl_item_content is never searched.
      return new NsLivehallAttentionListGroupitemBinding((RelativeLayout) rootView, groupEnter,
          groupIcon, groupLayout, groupTitle, rlGroup, rlItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
