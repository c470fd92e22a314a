/*
 * Binds fragment_gift_exhibition_pavilion, a ConstraintLayout holding two images, a progress bar
 * and three text views. bind looks them up by id in declaration order, stops at the first one not
 * found and throws a NullPointerException with that id's resource name. When all six exist, it
 * returns an instance whose final fields point at them. The inflate overloads create the tree,
 * attach it only on request, and delegate to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FragmentGiftExhibitionPavilionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ProgressBar progressGiftExhibition;

  @NonNull
  public final TextView tvExhibitionNum;

  @NonNull
  public final TextView tvExhibitionNum2;

  @NonNull
  public final TextView tvExhibitionTitle;

  /**
   * Private, so instances exist only through bind, after every argument has passed its null check.
   */
  private FragmentGiftExhibitionPavilionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivBg2,
      @NonNull ProgressBar progressGiftExhibition, @NonNull TextView tvExhibitionNum,
      @NonNull TextView tvExhibitionNum2, @NonNull TextView tvExhibitionTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.progressGiftExhibition = progressGiftExhibition;
    this.tvExhibitionNum = tvExhibitionNum;
    this.tvExhibitionNum2 = tvExhibitionNum2;
    this.tvExhibitionTitle = tvExhibitionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftExhibitionPavilionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftExhibitionPavilionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; the addView below attaches it when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gift_exhibition_pavilion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftExhibitionPavilionBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the throw below always reports the lookup that
    // broke out of this block.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = (ImageView) rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.progressGiftExhibition;
      // The cast requires the view with id progressGiftExhibition to be a ProgressBar or a
      // subclass; any other class throws ClassCastException here.
      ProgressBar progressGiftExhibition = (ProgressBar) rootView.findViewById(id);
      if (progressGiftExhibition == null) {
        break missingId;
      }

      id = R.id.tvExhibitionNum;
      TextView tvExhibitionNum = (TextView) rootView.findViewById(id);
      if (tvExhibitionNum == null) {
        break missingId;
      }

      id = R.id.tvExhibitionNum2;
      TextView tvExhibitionNum2 = (TextView) rootView.findViewById(id);
      if (tvExhibitionNum2 == null) {
        break missingId;
      }

      id = R.id.tvExhibitionTitle;
      TextView tvExhibitionTitle = (TextView) rootView.findViewById(id);
      if (tvExhibitionTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new FragmentGiftExhibitionPavilionBinding((ConstraintLayout) rootView, ivBg, ivBg2,
          progressGiftExhibition, tvExhibitionNum, tvExhibitionNum2, tvExhibitionTitle);
    }
    // getResourceName converts the failing id, for example tvExhibitionNum2, into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
