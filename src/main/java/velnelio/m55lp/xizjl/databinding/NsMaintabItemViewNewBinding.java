/*
 * Binds the views of the ns_maintab_item_view_new layout to typed fields, so callers reach them
 * without their own lookups. The two inflate methods build the view tree from the layout and pass
 * its root to bind. bind finds the six required child views by ID and stops at the first one that
 * is absent. Otherwise it wraps them, together with the root, in a holder whose getRoot returns
 * the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class NsMaintabItemViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final ImageView imageviewTag;

  @NonNull
  public final SVGAImageView svgImageView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final View tvSysmsgCount;

  private NsMaintabItemViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidLine, @NonNull ImageView imageviewTag, @NonNull SVGAImageView svgImageView,
      @NonNull TextView textview, @NonNull TextView tvMsgCount, @NonNull View tvSysmsgCount) {
    this.rootView = rootView;
    this.guidLine = guidLine;
    this.imageviewTag = imageviewTag;
    this.svgImageView = svgImageView;
    this.textview = textview;
    this.tvMsgCount = tvMsgCount;
    this.tvSysmsgCount = tvSysmsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMaintabItemViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMaintabItemViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns this layout's own root rather than
    // parent. parent is still used to build the root's layout params. Attaching is done by hand
    // below, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.ns_maintab_item_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMaintabItemViewNewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block as soon as a lookup returns null. id still holds that
    // lookup's ID, so the exception below names the first missing view in this order.
    missingId: {
      id = R.id.guidLine;
      Guideline guidLine = rootView.findViewById(id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.imageview_tag;
      ImageView imageviewTag = rootView.findViewById(id);
      if (imageviewTag == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.svgImageView;
      SVGAImageView svgImageView = rootView.findViewById(id);
      if (svgImageView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_sysmsg_count;
      View tvSysmsgCount = rootView.findViewById(id);
      if (tvSysmsgCount == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NsMaintabItemViewNewBinding((ConstraintLayout) rootView, guidLine, imageviewTag,
          svgImageView, textview, tvMsgCount, tvSysmsgCount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
