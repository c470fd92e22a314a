/*
 * Binds the user_attention_anchor layout. Its ConstraintLayout root holds a RecyclerView, a
 * SmartRefreshLayout, an ImageView, a constraint Group, a TextView and an included title bar. Both
 * inflate overloads build the tree and finish in bind, which resolves the six ids in a fixed order
 * and builds the binding only when all are present. The title bar is wrapped as a nested
 * TitleTabBarBinding as soon as its view is found, before tvHint is checked.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class UserAttentionAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attentionList;

  @NonNull
  public final ImageView cbRemind;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references together
   * rather than being drawn itself.
   */
  @NonNull
  public final Group gpRemind;

  @NonNull
  public final SmartRefreshLayout ptrpFrameLayout;

  @NonNull
  public final TitleTabBarBinding titleLayout;

  @NonNull
  public final TextView tvHint;

  private UserAttentionAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attentionList, @NonNull ImageView cbRemind, @NonNull Group gpRemind,
      @NonNull SmartRefreshLayout ptrpFrameLayout, @NonNull TitleTabBarBinding titleLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.attentionList = attentionList;
    this.cbRemind = cbRemind;
    this.gpRemind = gpRemind;
    this.ptrpFrameLayout = ptrpFrameLayout;
    this.titleLayout = titleLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAttentionAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAttentionAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets layout params suited to that
    // parent. The explicit addView below does the attaching, and it throws when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.user_attention_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAttentionAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attention_list;
      RecyclerView attentionList = rootView.findViewById(R.id.attention_list);
      if (attentionList == null) {
        break missingId;
      }

      id = R.id.cbRemind;
      ImageView cbRemind = rootView.findViewById(R.id.cbRemind);
      if (cbRemind == null) {
        break missingId;
      }

      id = R.id.gpRemind;
      Group gpRemind = rootView.findViewById(R.id.gpRemind);
      if (gpRemind == null) {
        break missingId;
      }

      id = R.id.ptrpFrameLayout;
      SmartRefreshLayout ptrpFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created before tvHint is looked up. If tvHint turns out to be
      // missing, this nested binding is discarded and the error names tvHint.
      TitleTabBarBinding binding_titleLayout = TitleTabBarBinding.bind(titleLayout);

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
      // even though every child was found.
      return new UserAttentionAnchorBinding((ConstraintLayout) rootView, attentionList, cbRemind,
          gpRemind, ptrpFrameLayout, binding_titleLayout, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
