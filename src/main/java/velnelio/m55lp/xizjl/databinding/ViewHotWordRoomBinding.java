/*
 * Provides the view_hot_word_room layout with its one required child, the RecyclerView rvHotWord,
 * beside a ConstraintLayout root. inflate builds the tree, and bind checks the child before
 * wrapping the root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewHotWordRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHotWord;

  private ViewHotWordRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHotWord) {
    this.rootView = rootView;
    this.rvHotWord = rvHotWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotWordRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotWordRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView afterwards, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_hot_word_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotWordRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing rv_hot_word is the only way to reach the throw below.
      id = R.id.rv_hot_word;
      RecyclerView rvHotWord = rootView.findViewById(id);
      if (rvHotWord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewHotWordRoomBinding((ConstraintLayout) rootView, rvHotWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
