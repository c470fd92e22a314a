/*
 * Binds the new user interaction chat layout: seven children under a ConstraintLayout root, one of
 * them an SVGAImageView from the svgaplayer library and one a plain divider View. bind searches
 * them in the order bgView, content, divideView, giftIv, icon, send, title. It builds the binding
 * only if all are found, otherwise it throws NullPointerException naming the first missing id.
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

import com.opensource.svgaplayer.SVGAImageView;
import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutNewUserInteractionChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView content;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final SVGAImageView giftIv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundTextView send;

  @NonNull
  public final TextView title;

  private LayoutNewUserInteractionChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull TextView content, @NonNull View divideView,
      @NonNull SVGAImageView giftIv, @NonNull ImageView icon, @NonNull RoundTextView send,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
    this.divideView = divideView;
    this.giftIv = giftIv;
    this.icon = icon;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserInteractionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserInteractionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. parent must be non-null
    // whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.layout_new_user_interaction_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserInteractionChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The unqualified R is the imported velnelio.m55lp.xizjl.R, the same class written out in
      // full on other lookups, so both forms name ids from one resource set.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.divideView;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.giftIv;
      // The cast to SVGAImageView happens on assignment, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view error.
      SVGAImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.send;
      RoundTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast is the last step that can fail.
      return new LayoutNewUserInteractionChatBinding((ConstraintLayout) rootView, bgView, content,
          divideView, giftIv, icon, send, title);
    }
    // Example: if send is absent, bgView through icon were found, id is R.id.send, and the message
    // names send's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
