/*
 * Wraps the item_greet_list_layout layout as a ViewBinding with a ConstraintLayout root and four
 * children: the content, nickNameTv and timeTv TextViews and the headImgIv ImageView. Both inflate
 * overloads inflate without attaching, add the root to the parent if asked, then call bind. bind
 * looks up each child by id and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemGreetListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView headImgIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView timeTv;

  private ItemGreetListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView headImgIv, @NonNull TextView nickNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.content = content;
    this.headImgIv = headImgIv;
    this.nickNameTv = nickNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater give the root layout parameters for it even though
    // attachToRoot is false. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.item_greet_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. With headImgIv and timeTv both absent, id is left at
    // headImgIv, and only that name appears in the message.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.headImgIv;
      ImageView headImgIv = rootView.findViewById(id);
      if (headImgIv == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGreetListLayoutBinding((ConstraintLayout) rootView, content, headImgIv,
          nickNameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
