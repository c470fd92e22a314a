/*
 * Binds the return_last_room_layout views to typed fields. Each inflate overload inflates the
 * layout and passes its root to bind. bind finds lastRoomIcon, packUp and returnLastRoomTv by ID
 * and throws a NullPointerException naming the first ID it cannot find. The root itself also fills
 * the returnLastRoomLayout field, so that view needs no lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * A view binding class for the layout file {@code return_last_room_layout.xml}.
 */
public final class ReturnLastRoomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as returnLastRoomLayout, because bind passes the
   * root for both.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CircleImageFrameView lastRoomIcon;

  @NonNull
  public final ImageView packUp;

  /**
   * Refers to the same object as rootView; bind assigns the root to both, which gives callers
   * public access to it.
   */
  @NonNull
  public final RoundLinearLayout returnLastRoomLayout;

  @NonNull
  public final RoundTextView returnLastRoomTv;

  private ReturnLastRoomLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CircleImageFrameView lastRoomIcon, @NonNull ImageView packUp,
      @NonNull RoundLinearLayout returnLastRoomLayout, @NonNull RoundTextView returnLastRoomTv) {
    this.rootView = rootView;
    this.lastRoomIcon = lastRoomIcon;
    this.packUp = packUp;
    this.returnLastRoomLayout = returnLastRoomLayout;
    this.returnLastRoomTv = returnLastRoomTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnLastRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnLastRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root for bind. When
    // attachToParent is true a non-null parent is required, because addView is called on it.
    View root = inflater.inflate(R.layout.return_last_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnLastRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastRoomIcon;
      CircleImageFrameView lastRoomIcon = (CircleImageFrameView) rootView.findViewById(id);
      if (lastRoomIcon == null) {
        break missingId;
      }

      id = R.id.packUp;
      ImageView packUp = (ImageView) rootView.findViewById(id);
      if (packUp == null) {
        break missingId;
      }

      // No findViewById and no null check: the root is cast directly. This step can never take the
      // missing-ID path, but a root that is not a RoundLinearLayout throws ClassCastException
      // here.
      RoundLinearLayout returnLastRoomLayout = (RoundLinearLayout) rootView;

      id = R.id.returnLastRoomTv;
      RoundTextView returnLastRoomTv = (RoundTextView) rootView.findViewById(id);
      if (returnLastRoomTv == null) {
        break missingId;
      }

      return new ReturnLastRoomLayoutBinding((RoundLinearLayout) rootView, lastRoomIcon, packUp,
          returnLastRoomLayout, returnLastRoomTv);
    }
    // id is the last value assigned before the break. For example, when only the text view is
    // absent it is R.id.returnLastRoomTv, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
