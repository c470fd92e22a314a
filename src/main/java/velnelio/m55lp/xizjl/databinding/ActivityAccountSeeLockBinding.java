/*
 * Binds the activity_account_see_lock layout, which holds three nested ConstraintLayouts, a
 * RecyclerView, images and counters, to typed final fields. inflate creates the tree and passes it
 * to bind, which looks up the eleven child ids in sequence and calls the private constructor only
 * once all are found. A missing id stops the sequence and is thrown as a NullPointerException
 * carrying its resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.MultiplyImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Each instance is built by bind with every view present, so fields need no null checks where
 * used.
 */
public final class ActivityAccountSeeLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three nested ConstraintLayout fields besides the private root; findViewById matches by
   * id, not class, so each needs its own id.
   */
  @NonNull
  public final ConstraintLayout constraintEmpty;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout constrantInfo;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final MultiplyImageView multiplyView;

  /**
   * Only located here; the binding sets no layout manager or adapter, and a RecyclerView shows no
   * items until it has both.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RelativeLayout rlAnchor;

  /**
   * A RoundTextView, while tvComplete, tvCount and tvInfo below are plain TextViews; a layout
   * element of the wrong class fails in bind with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvAnchorCount;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores the eleven views and the root exactly as bind found them.
   */
  private ActivityAccountSeeLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEmpty, @NonNull ConstraintLayout constraintTop,
      @NonNull ConstraintLayout constrantInfo, @NonNull ImageView imageview,
      @NonNull MultiplyImageView multiplyView, @NonNull RecyclerView recy,
      @NonNull RelativeLayout rlAnchor, @NonNull RoundTextView tvAnchorCount,
      @NonNull TextView tvComplete, @NonNull TextView tvCount, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.constraintEmpty = constraintEmpty;
    this.constraintTop = constraintTop;
    this.constrantInfo = constrantInfo;
    this.imageview = imageview;
    this.multiplyView = multiplyView;
    this.recy = recy;
    this.rlAnchor = rlAnchor;
    this.tvAnchorCount = tvAnchorCount;
    this.tvComplete = tvComplete;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes get no parent to turn them
   * into layout params.
   */
  @NonNull
  public static ActivityAccountSeeLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException; the
   * root is attached after inflation, so bind gets the root rather than the parent.
   */
  @NonNull
  public static ActivityAccountSeeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_see_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order, constraintEmpty first and tvInfo last, decides which id is reported when
   * more than one is missing.
   */
  @NonNull
  public static ActivityAccountSeeLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.constraintEmpty;
      ConstraintLayout constraintEmpty = rootView.findViewById(id);
      if (constraintEmpty == null) {
        break missingId;
      }

      id = R.id.constraintTop;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.constrantInfo;
      ConstraintLayout constrantInfo = rootView.findViewById(id);
      if (constrantInfo == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.multiplyView;
      MultiplyImageView multiplyView = rootView.findViewById(id);
      if (multiplyView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.rlAnchor;
      RelativeLayout rlAnchor = rootView.findViewById(id);
      if (rlAnchor == null) {
        break missingId;
      }

      id = R.id.tvAnchorCount;
      RoundTextView tvAnchorCount = rootView.findViewById(id);
      if (tvAnchorCount == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityAccountSeeLockBinding((ConstraintLayout) rootView, constraintEmpty,
          constraintTop, constrantInfo, imageview, multiplyView, recy, rlAnchor, tvAnchorCount,
          tvComplete, tvCount, tvInfo);
    }
    // Example: if only recy is absent, the first five lookups pass, id stays at R.id.recy, and the
    // message ends in id/recy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
