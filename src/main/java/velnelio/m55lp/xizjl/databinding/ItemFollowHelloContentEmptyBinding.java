/*
 * Binds the children of the item_follow_hello_content_empty layout to final, typed fields so
 * callers reach them without repeated lookups. Either inflate builds the layout and passes its
 * root to bind, or a caller passes an existing root to bind directly. bind searches for all six
 * children in a fixed order and constructs the object only when every one is found; otherwise it
 * throws, naming the first missing id. getRoot hands back that same root, so the binding and its
 * view tree stay paired.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class ItemFollowHelloContentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout flContentAddText;

  @NonNull
  public final RoundFrameLayout rlContentAddVoice;

  @NonNull
  public final TextView tvContentAddText;

  @NonNull
  public final TextView tvContentAddVoice;

  @NonNull
  public final TextView tvContentEmptyName;

  @NonNull
  public final TextView tvContentEmptyTitle;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemFollowHelloContentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout flContentAddText, @NonNull RoundFrameLayout rlContentAddVoice,
      @NonNull TextView tvContentAddText, @NonNull TextView tvContentAddVoice,
      @NonNull TextView tvContentEmptyName, @NonNull TextView tvContentEmptyTitle) {
    this.rootView = rootView;
    this.flContentAddText = flContentAddText;
    this.rlContentAddVoice = rlContentAddVoice;
    this.tvContentAddText = tvContentAddText;
    this.tvContentAddVoice = tvContentAddVoice;
    this.tvContentEmptyName = tvContentEmptyName;
    this.tvContentEmptyTitle = tvContentEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowHelloContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowHelloContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, inflate returns the parent instead of the layout root,
    // and bind must receive the layout root. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_follow_hello_content_empty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowHelloContentEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is set before each search, so the first null breaks out with id naming exactly that
    // child; children after it are not checked.
    missingId: {
      id = 2131297459;
      RoundFrameLayout flContentAddText = rootView.findViewById(id);
      if (flContentAddText == null) {
        break missingId;
      }

      id = 2131300359;
      RoundFrameLayout rlContentAddVoice = rootView.findViewById(id);
      if (rlContentAddVoice == null) {
        break missingId;
      }

      id = R.id.tv_content_add_text;
      TextView tvContentAddText = rootView.findViewById(id);
      if (tvContentAddText == null) {
        break missingId;
      }

      id = R.id.tv_content_add_voice;
      TextView tvContentAddVoice = rootView.findViewById(id);
      if (tvContentAddVoice == null) {
        break missingId;
      }

      id = 2131301485;
      TextView tvContentEmptyName = rootView.findViewById(id);
      if (tvContentEmptyName == null) {
        break missingId;
      }

      id = R.id.tv_content_empty_title;
      TextView tvContentEmptyTitle = rootView.findViewById(id);
      if (tvContentEmptyTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ItemFollowHelloContentEmptyBinding((ConstraintLayout) rootView, flContentAddText,
          rlContentAddVoice, tvContentAddText, tvContentAddVoice, tvContentEmptyName,
          tvContentEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
