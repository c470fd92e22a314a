/*
 * Inflates item_anchor_start_pk, a RoundConstraintLayout that holds a background image and two
 * text views, and keeps typed handles to them. inflate delegates to bind, which checks the
 * children in a fixed order and throws on the first absent one. The root is never looked up, only
 * cast, and it serves both as rootView and as itemLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemAnchorStartPkBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so this field
   * is set whenever binding succeeds.
   */
  @NonNull
  public final RoundConstraintLayout itemLayout;

  @NonNull
  public final ImageView pkBgIv;

  @NonNull
  public final TextView startPkContentTv;

  @NonNull
  public final TextView startPkTitleTv;

  private ItemAnchorStartPkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout itemLayout, @NonNull ImageView pkBgIv,
      @NonNull TextView startPkContentTv, @NonNull TextView startPkTitleTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.pkBgIv = pkBgIv;
    this.startPkContentTv = startPkContentTv;
    this.startPkTitleTv = startPkTitleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorStartPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorStartPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done separately below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_start_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorStartPkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pkBgIv, start_pk_content_tv, start_pk_title_tv. If both text views are missing,
    // only start_pk_content_tv is reported.
    missingId: {
      // Throws ClassCastException, not the missing-view exception, when the layout's root is not a
      // RoundConstraintLayout.
      RoundConstraintLayout itemLayout = (RoundConstraintLayout) rootView;
      id = R.id.pkBgIv;
      ImageView pkBgIv = (ImageView) rootView.findViewById(id);
      if (pkBgIv == null) {
        break missingId;
      }

      id = R.id.start_pk_content_tv;
      TextView startPkContentTv = (TextView) rootView.findViewById(id);
      if (startPkContentTv == null) {
        break missingId;
      }

      id = R.id.start_pk_title_tv;
      TextView startPkTitleTv = (TextView) rootView.findViewById(id);
      if (startPkTitleTv == null) {
        break missingId;
      }

      return new ItemAnchorStartPkBinding((RoundConstraintLayout) rootView, itemLayout, pkBgIv,
          startPkContentTv, startPkTitleTv);
    }
    // getResourceName turns the int ID into its readable resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
