/*
 * Binds the item_reallove_anchor_header layout: an image, a MyToggleButton, five text views and
 * two plain views under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind resolves all nine children by id in a fixed order and stops at the first one it
 * cannot find. Most ids come from the app's R class, but view_line is taken from the
 * com.tencent.qcloud.tim.uikit R class. The layout must therefore use that library's id for the
 * divider.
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
import velnelio.m55lp.xizjl.view.MyToggleButton;

public final class ItemRealloveAnchorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRealloveUserTag;

  @NonNull
  public final MyToggleButton toggleReallovePush;

  @NonNull
  public final TextView tvRealloveJoinmore;

  @NonNull
  public final TextView tvRealloveLovenameHeader;

  @NonNull
  public final TextView txtRealloveExpeLoss;

  @NonNull
  public final TextView txtRealloveExpeLossRemind;

  @NonNull
  public final TextView txtRealloveWear;

  /**
   * viewLine and viewSpace are typed as plain View, so any view class at those ids is accepted,
   * and only their presence is checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  private ItemRealloveAnchorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRealloveUserTag, @NonNull MyToggleButton toggleReallovePush,
      @NonNull TextView tvRealloveJoinmore, @NonNull TextView tvRealloveLovenameHeader,
      @NonNull TextView txtRealloveExpeLoss, @NonNull TextView txtRealloveExpeLossRemind,
      @NonNull TextView txtRealloveWear, @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivRealloveUserTag = ivRealloveUserTag;
    this.toggleReallovePush = toggleReallovePush;
    this.tvRealloveJoinmore = tvRealloveJoinmore;
    this.tvRealloveLovenameHeader = tvRealloveLovenameHeader;
    this.txtRealloveExpeLoss = txtRealloveExpeLoss;
    this.txtRealloveExpeLossRemind = txtRealloveExpeLossRemind;
    this.txtRealloveWear = txtRealloveWear;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealloveAnchorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealloveAnchorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reallove_anchor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealloveAnchorHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and the first null breaks out with id still naming the
    // missing view.
    missingId: {
      id = R.id.ivRealloveUserTag;
      ImageView ivRealloveUserTag = rootView.findViewById(id);
      if (ivRealloveUserTag == null) {
        break missingId;
      }

      id = R.id.toggleReallovePush;
      MyToggleButton toggleReallovePush = rootView.findViewById(id);
      if (toggleReallovePush == null) {
        break missingId;
      }

      id = R.id.tvRealloveJoinmore;
      TextView tvRealloveJoinmore = rootView.findViewById(id);
      if (tvRealloveJoinmore == null) {
        break missingId;
      }

      id = R.id.tvRealloveLovenameHeader;
      TextView tvRealloveLovenameHeader = rootView.findViewById(id);
      if (tvRealloveLovenameHeader == null) {
        break missingId;
      }

      // These two ids use snake_case resource names while their fields are camelCase, so renaming
      // an id in the layout means changing the constant here and not the field name.
      id = R.id.txt_reallove_expe_loss;
      TextView txtRealloveExpeLoss = rootView.findViewById(id);
      if (txtRealloveExpeLoss == null) {
        break missingId;
      }

      id = R.id.txt_reallove_expe_loss_remind;
      TextView txtRealloveExpeLossRemind = rootView.findViewById(id);
      if (txtRealloveExpeLossRemind == null) {
        break missingId;
      }

      id = R.id.txtRealloveWear;
      TextView txtRealloveWear = rootView.findViewById(id);
      if (txtRealloveWear == null) {
        break missingId;
      }

      // This id comes from the com.tencent.qcloud.tim.uikit R class rather than the app's R, so
      // the divider in the layout must carry that library id. A view using an app-defined id of
      // the same name would not be found here.
      id = velnelio.m55lp.xizjl.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ItemRealloveAnchorHeaderBinding((ConstraintLayout) rootView, ivRealloveUserTag,
          toggleReallovePush, tvRealloveJoinmore, tvRealloveLovenameHeader, txtRealloveExpeLoss,
          txtRealloveExpeLossRemind, txtRealloveWear, viewLine, viewSpace);
    }
    // Example: if the first seven views resolve but view_line does not, id holds the library's
    // view_line id, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
