/*
 * Binds the ns_anchormessage_item layout, a ConstraintLayout row with an avatar, title, content,
 * time, unread count, live label, check box and two relationship icons grouped in linear layouts.
 * Both inflate overloads end in bind, which resolves thirteen view references. Twelve come from id
 * lookups under the root, and one, rlItem, comes from casting the root itself. The first id that
 * is not found stops binding with a NullPointerException carrying that id's resource name, so a
 * returned instance holds no null fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnchorHeadView;

public final class NsAnchormessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorContent;

  @NonNull
  public final AnchorHeadView anchorImage;

  @NonNull
  public final TextView anchorTime;

  @NonNull
  public final TextView anchorTitle;

  @NonNull
  public final ImageView conversationIsFiend;

  @NonNull
  public final ImageView conversationIsanchor;

  @NonNull
  public final ConstraintLayout headImageLayout;

  @NonNull
  public final CheckBox itemAnchorCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRelationship;

  /**
   * Refers to the same ConstraintLayout as rootView, so getRoot and rlItem return one object.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvUnReadNum;

  /**
   * Arguments arrive in the field order used by bind; several share a type, such as the five
   * TextView parameters, so swapping two of them compiles but binds the wrong views.
   */
  private NsAnchormessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorContent, @NonNull AnchorHeadView anchorImage,
      @NonNull TextView anchorTime, @NonNull TextView anchorTitle,
      @NonNull ImageView conversationIsFiend, @NonNull ImageView conversationIsanchor,
      @NonNull ConstraintLayout headImageLayout, @NonNull CheckBox itemAnchorCheck,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRelationship,
      @NonNull ConstraintLayout rlItem, @NonNull TextView tvLiving, @NonNull TextView tvUnReadNum) {
    this.rootView = rootView;
    this.anchorContent = anchorContent;
    this.anchorImage = anchorImage;
    this.anchorTime = anchorTime;
    this.anchorTitle = anchorTitle;
    this.conversationIsFiend = conversationIsFiend;
    this.conversationIsanchor = conversationIsanchor;
    this.headImageLayout = headImageLayout;
    this.itemAnchorCheck = itemAnchorCheck;
    this.llContent = llContent;
    this.llRelationship = llRelationship;
    this.rlItem = rlItem;
    this.tvLiving = tvLiving;
    this.tvUnReadNum = tvUnReadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchormessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchormessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater can still derive layout params from parent;
    // attachment, when requested, is done by the addView call below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.ns_anchormessage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchormessageItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.anchor_content;
      TextView anchorContent = rootView.findViewById(id);
      if (anchorContent == null) {
        break missingId;
      }

      id = R.id.anchor_image;
      AnchorHeadView anchorImage = rootView.findViewById(id);
      if (anchorImage == null) {
        break missingId;
      }

      id = R.id.anchor_time;
      TextView anchorTime = rootView.findViewById(id);
      if (anchorTime == null) {
        break missingId;
      }

      id = R.id.anchor_title;
      TextView anchorTitle = rootView.findViewById(id);
      if (anchorTitle == null) {
        break missingId;
      }

      id = R.id.conversation_isFiend;
      ImageView conversationIsFiend = rootView.findViewById(id);
      if (conversationIsFiend == null) {
        break missingId;
      }

      id = R.id.conversation_isanchor;
      ImageView conversationIsanchor = rootView.findViewById(id);
      if (conversationIsanchor == null) {
        break missingId;
      }

      id = R.id.headImageLayout;
      ConstraintLayout headImageLayout = rootView.findViewById(id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.item_anchor_check;
      CheckBox itemAnchorCheck = rootView.findViewById(id);
      if (itemAnchorCheck == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llRelationship;
      LinearLayout llRelationship = rootView.findViewById(id);
      if (llRelationship == null) {
        break missingId;
      }

      // The row container is the root, so it is cast rather than searched for; a root of another
      // type fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_living;
      TextView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvUnReadNum;
      TextView tvUnReadNum = rootView.findViewById(id);
      if (tvUnReadNum == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null views.
      return new NsAnchormessageItemBinding((ConstraintLayout) rootView, anchorContent, anchorImage,
          anchorTime, anchorTitle, conversationIsFiend, conversationIsanchor, headImageLayout,
          itemAnchorCheck, llContent, llRelationship, rlItem, tvLiving, tvUnReadNum);
    }
    // Example: if llContent and tvUnReadNum are both absent, llContent is checked first, so the
    // message reports llContent's resource name and tvUnReadNum is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
