/*
 * Binds the item_search_anchor layout to typed fields for a row with a circular head view, name,
 * description, level icon, follow button, and a living-state icon and label. inflate builds the
 * layout, optionally attaching it. bind looks up each child in a fixed order and throws on the
 * first one it cannot find. searchAnchorView is not looked up, because it is the root itself.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemSearchAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView livingStateIv;

  @NonNull
  public final TextView livingStateTV;

  @NonNull
  public final RoundTextView searchAnchorFollow;

  @NonNull
  public final CircleImageFrameView searchAnchorHead;

  @NonNull
  public final ImageView searchAnchorLevel;

  @NonNull
  public final TextView searchAnchorName;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout searchAnchorView;

  @NonNull
  public final TextView searchAnchordesc;

  /**
   * Private, so instances come only from bind, once all seven lookups have succeeded.
   */
  private ItemSearchAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView livingStateIv, @NonNull TextView livingStateTV,
      @NonNull RoundTextView searchAnchorFollow, @NonNull CircleImageFrameView searchAnchorHead,
      @NonNull ImageView searchAnchorLevel, @NonNull TextView searchAnchorName,
      @NonNull ConstraintLayout searchAnchorView, @NonNull TextView searchAnchordesc) {
    this.rootView = rootView;
    this.livingStateIv = livingStateIv;
    this.livingStateTV = livingStateTV;
    this.searchAnchorFollow = searchAnchorFollow;
    this.searchAnchorHead = searchAnchorHead;
    this.searchAnchorLevel = searchAnchorLevel;
    this.searchAnchorName = searchAnchorName;
    this.searchAnchorView = searchAnchorView;
    this.searchAnchordesc = searchAnchordesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params. The addView below does
    // the attaching, and it throws NullPointerException for a true flag with a null parent.
    View root = inflater.inflate(R.layout.item_search_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAnchorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.livingStateIv;
      ImageView livingStateIv = rootView.findViewById(id);
      if (livingStateIv == null) {
        break missingId;
      }

      id = R.id.livingStateTV;
      TextView livingStateTV = rootView.findViewById(id);
      if (livingStateTV == null) {
        break missingId;
      }

      id = R.id.searchAnchorFollow;
      RoundTextView searchAnchorFollow = rootView.findViewById(id);
      if (searchAnchorFollow == null) {
        break missingId;
      }

      id = R.id.searchAnchorHead;
      CircleImageFrameView searchAnchorHead = rootView.findViewById(id);
      if (searchAnchorHead == null) {
        break missingId;
      }

      id = R.id.searchAnchorLevel;
      ImageView searchAnchorLevel = rootView.findViewById(id);
      if (searchAnchorLevel == null) {
        break missingId;
      }

      id = R.id.searchAnchorName;
      TextView searchAnchorName = rootView.findViewById(id);
      if (searchAnchorName == null) {
        break missingId;
      }

      // Sits among the lookups but needs none. It throws ClassCastException if the root is not a
      // ConstraintLayout, and only after the six lookups above have run.
      ConstraintLayout searchAnchorView = (ConstraintLayout) rootView;

      // This is the last lookup, so the description label is reported only when every other child
      // was found.
      id = R.id.searchAnchordesc;
      TextView searchAnchordesc = rootView.findViewById(id);
      if (searchAnchordesc == null) {
        break missingId;
      }

      return new ItemSearchAnchorBinding((ConstraintLayout) rootView, livingStateIv, livingStateTV,
          searchAnchorFollow, searchAnchorHead, searchAnchorLevel, searchAnchorName, searchAnchorView,
          searchAnchordesc);
    }
    // id names the first failed lookup. If livingStateTV and searchAnchorName are both absent, the
    // message names livingStateTV, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
