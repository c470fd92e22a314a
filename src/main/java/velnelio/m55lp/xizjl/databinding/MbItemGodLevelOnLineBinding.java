/*
 * Binds the god-level online chat item layout to its root, an AppCompatImageView badge and a
 * content TextView. inflate builds the hierarchy and delegates to bind. bind casts the root, then
 * looks up the badge and the text. It throws a NullPointerException naming the first id it cannot
 * find. consChatGod is the root itself, so it and getRoot refer to the same ConstraintLayout.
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

public final class MbItemGodLevelOnLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consChatGod;

  @NonNull
  public final AppCompatImageView ivPublicChatGod;

  @NonNull
  public final TextView tvContent;

  private MbItemGodLevelOnLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consChatGod, @NonNull AppCompatImageView ivPublicChatGod,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.consChatGod = consChatGod;
    this.ivPublicChatGod = ivPublicChatGod;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemGodLevelOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemGodLevelOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; the explicit addView attaches the view when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.mb_item_god_level_on_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemGodLevelOnLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root as this container needs no lookup, but a root of another type throws
      // ClassCastException before either id is checked.
      ConstraintLayout consChatGod = (ConstraintLayout) rootView;

      id = R.id.iv_public_chat_god;
      // The assignment casts to AppCompatImageView, so a plain view under this id would throw
      // ClassCastException rather than being reported as missing.
      AppCompatImageView ivPublicChatGod = rootView.findViewById(id);
      if (ivPublicChatGod == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new MbItemGodLevelOnLineBinding((ConstraintLayout) rootView, consChatGod,
          ivPublicChatGod, tvContent);
    }
    // id keeps the value of the failed lookup, so a missing badge is reported as
    // iv_public_chat_god even if tv_content is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
