/*
 * Wraps a layout whose views are added directly into a parent supplied by the caller, and gives
 * typed access to its progress bars, title, timer, icon and animation views. inflate adds the
 * layout's children to that parent and then calls bind on the same parent, so the parent itself
 * becomes the root that getRoot returns. bind must find every listed id somewhere below the root.
 * The first id it cannot find stops the search and raises an exception naming that id. The object
 * only holds the references found once at bind time and keeps no other state.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutPkProgressTitleBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group takes no space of its own; setting its visibility applies that
   * visibility to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RoundTextView leftProcessTv;

  @NonNull
  public final ImageView pkIcon;

  @NonNull
  public final TextView pkLeftTv;

  @NonNull
  public final TextView pkRightTv;

  @NonNull
  public final ConstraintLayout pkTimeLayout;

  @NonNull
  public final TextView pkTimeTv;

  @NonNull
  public final TextView pkTitleTv;

  @NonNull
  public final Group progressLayout;

  @NonNull
  public final SVGAImageView progressSVGA;

  @NonNull
  public final RoundTextView rightProcessTv;

  private LayoutPkProgressTitleBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull RoundTextView leftProcessTv, @NonNull ImageView pkIcon, @NonNull TextView pkLeftTv,
      @NonNull TextView pkRightTv, @NonNull ConstraintLayout pkTimeLayout,
      @NonNull TextView pkTimeTv, @NonNull TextView pkTitleTv, @NonNull Group progressLayout,
      @NonNull SVGAImageView progressSVGA, @NonNull RoundTextView rightProcessTv) {
    this.rootView = rootView;
    this.group = group;
    this.leftProcessTv = leftProcessTv;
    this.pkIcon = pkIcon;
    this.pkLeftTv = pkLeftTv;
    this.pkRightTv = pkRightTv;
    this.pkTimeLayout = pkTimeLayout;
    this.pkTimeTv = pkTimeTv;
    this.pkTitleTv = pkTitleTv;
    this.progressLayout = progressLayout;
    this.progressSVGA = progressSVGA;
    this.rightProcessTv = rightProcessTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because inflating into a non-null root with no attach flag adds the new
   * children to that root. A null parent fails at requireNonNull with the message "parent" before
   * anything is inflated.
   */
  @NonNull
  public static LayoutPkProgressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_pk_progress_title, parent);
    return bind(parent);
  }

  /**
   * Looks up eleven views in a fixed order, and id always holds the last id tried. For example, if
   * pk_right_tv is absent, the search breaks there, the six later views are never looked up, and
   * the exception names pk_right_tv.
   */
  @NonNull
  public static LayoutPkProgressTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.leftProcessTv;
      RoundTextView leftProcessTv = rootView.findViewById(id);
      if (leftProcessTv == null) {
        break missingId;
      }

      id = R.id.pkIcon;
      ImageView pkIcon = rootView.findViewById(id);
      if (pkIcon == null) {
        break missingId;
      }

      id = R.id.pk_left_tv;
      TextView pkLeftTv = rootView.findViewById(id);
      if (pkLeftTv == null) {
        break missingId;
      }

      id = R.id.pk_right_tv;
      TextView pkRightTv = rootView.findViewById(id);
      if (pkRightTv == null) {
        break missingId;
      }

      id = R.id.pk_time_layout;
      ConstraintLayout pkTimeLayout = rootView.findViewById(id);
      if (pkTimeLayout == null) {
        break missingId;
      }

      id = R.id.pk_time_tv;
      TextView pkTimeTv = rootView.findViewById(id);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.pk_title_tv;
      TextView pkTitleTv = rootView.findViewById(id);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      Group progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressSVGA;
      SVGAImageView progressSVGA = rootView.findViewById(id);
      if (progressSVGA == null) {
        break missingId;
      }

      id = R.id.rightProcessTv;
      RoundTextView rightProcessTv = rootView.findViewById(id);
      if (rightProcessTv == null) {
        break missingId;
      }

      return new LayoutPkProgressTitleBinding(rootView, group, leftProcessTv, pkIcon, pkLeftTv,
          pkRightTv, pkTimeLayout, pkTimeTv, pkTitleTv, progressLayout, progressSVGA,
          rightProcessTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
