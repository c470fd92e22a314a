/*
 * Binds the view_live_lucky_bag layout to typed fields. inflate creates the tree, and bind
 * resolves four children by id, in order, before building the binding around the ConstraintLayout
 * root. Any child that findViewById cannot find stops the search, and the name of its id goes into
 * a NullPointerException, so no partly filled binding is returned.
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
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout;

public final class ViewLiveLuckyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveLuckyBag;

  @NonNull
  public final RoundRectProgressLayout liveLuckyBagLayout;

  @NonNull
  public final TextView luckyBagCountTv;

  @NonNull
  public final TextView tvLuckyBagTime;

  private ViewLiveLuckyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveLuckyBag, @NonNull RoundRectProgressLayout liveLuckyBagLayout,
      @NonNull TextView luckyBagCountTv, @NonNull TextView tvLuckyBagTime) {
    this.rootView = rootView;
    this.ivLiveLuckyBag = ivLiveLuckyBag;
    this.liveLuckyBagLayout = liveLuckyBagLayout;
    this.luckyBagCountTv = luckyBagCountTv;
    this.tvLuckyBagTime = tvLuckyBagTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is detached and the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added afterwards, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.view_live_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveLuckyBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Uses the same four ids as the lucky bag 2 binding, so each layout must declare all of
      // them.
      id = R.id.iv_live_lucky_bag;
      ImageView ivLiveLuckyBag = rootView.findViewById(id);
      if (ivLiveLuckyBag == null) {
        break missingId;
      }

      id = R.id.live_lucky_bag_layout;
      RoundRectProgressLayout liveLuckyBagLayout = rootView.findViewById(id);
      if (liveLuckyBagLayout == null) {
        break missingId;
      }

      id = R.id.luckyBagCountTv;
      TextView luckyBagCountTv = rootView.findViewById(id);
      if (luckyBagCountTv == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagTime;
      TextView tvLuckyBagTime = rootView.findViewById(id);
      if (tvLuckyBagTime == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view.
      return new ViewLiveLuckyBagBinding((ConstraintLayout) rootView, ivLiveLuckyBag,
          liveLuckyBagLayout, luckyBagCountTv, tvLuckyBagTime);
    }
    // With id at R.id.luckyBagCountTv after a failed third lookup, the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
