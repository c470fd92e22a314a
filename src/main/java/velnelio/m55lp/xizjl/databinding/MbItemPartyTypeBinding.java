/*
 * Wraps the party-type item layout: it either inflates the layout or takes an already inflated
 * root, then looks up the required child views once and keeps them in final fields, so callers
 * reach them without repeated findViewById calls. Both inflate overloads end in bind, which is the
 * single place where views are resolved and checked. A missing view stops construction with an
 * exception naming the absent ID. The root must be a ConstraintLayout, and consParty is that same
 * root object, not a separate child.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemPartyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consParty;

  @NonNull
  public final AppCompatImageView ivPublicChatParty;

  @NonNull
  public final TextView tvPartyChatTitle;

  @NonNull
  public final TextView tvPartyChatTopic;

  private MbItemPartyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consParty, @NonNull AppCompatImageView ivPublicChatParty,
      @NonNull TextView tvPartyChatTitle, @NonNull TextView tvPartyChatTopic) {
    this.rootView = rootView;
    // consParty and rootView refer to one instance, so a change made through either field affects
    // the same view.
    this.consParty = consParty;
    this.ivPublicChatParty = ivPublicChatParty;
    this.tvPartyChatTitle = tvPartyChatTitle;
    this.tvPartyChatTopic = tvPartyChatTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemPartyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemPartyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attachment is left to the explicit addView below; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mb_item_party_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemPartyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-ID exception.
      ConstraintLayout consParty = (ConstraintLayout) rootView;

      id = R.id.iv_public_chat_party;
      AppCompatImageView ivPublicChatParty = rootView.findViewById(id);
      if (ivPublicChatParty == null) {
        break missingId;
      }

      id = R.id.tv_party_chat_title;
      TextView tvPartyChatTitle = rootView.findViewById(id);
      if (tvPartyChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_party_chat_topic;
      TextView tvPartyChatTopic = rootView.findViewById(id);
      if (tvPartyChatTopic == null) {
        break missingId;
      }

      return new MbItemPartyTypeBinding((ConstraintLayout) rootView, consParty, ivPublicChatParty,
          tvPartyChatTitle, tvPartyChatTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
