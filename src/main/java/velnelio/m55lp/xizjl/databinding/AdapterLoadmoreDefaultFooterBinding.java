/*
 * Wraps the adapter_loadmore_default_footer layout in a holder for an end text, a progress bar, a
 * status text, a failure frame and the root layout. Both inflate overloads route through bind.
 * bind looks up the four children by ID in order and throws, naming the first ID that is absent.
 * Only after all four are found does it take the root as the parent field and build the holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class AdapterLoadmoreDefaultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterLoadmoreDefaultFooterEndTv;

  @NonNull
  public final ProgressBar adapterLoadmoreDefaultFooterProgressbar;

  @NonNull
  public final TextView adapterLoadmoreDefaultFooterTv;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  /**
   * This field is the footer's root LinearLayout, the same object as rootView. It is unrelated to
   * the parent argument of inflate, which is the container the root may be attached to.
   */
  @NonNull
  public final LinearLayout parent;

  private AdapterLoadmoreDefaultFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterLoadmoreDefaultFooterEndTv,
      @NonNull ProgressBar adapterLoadmoreDefaultFooterProgressbar,
      @NonNull TextView adapterLoadmoreDefaultFooterTv, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.adapterLoadmoreDefaultFooterEndTv = adapterLoadmoreDefaultFooterEndTv;
    this.adapterLoadmoreDefaultFooterProgressbar = adapterLoadmoreDefaultFooterProgressbar;
    this.adapterLoadmoreDefaultFooterTv = adapterLoadmoreDefaultFooterTv;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoadmoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoadmoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, used only for layout params. Attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_loadmore_default_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoadmoreDefaultFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if the end text and progress bar exist but the
    // status text does not, id holds R.id.adapter_loadmore_default_footer_tv, and the failure
    // frame is never searched.
    missingId: {
      id = R.id.adapter_loadmore_default_footer_end_tv;
      TextView adapterLoadmoreDefaultFooterEndTv = rootView.findViewById(id);
      if (adapterLoadmoreDefaultFooterEndTv == null) {
        break missingId;
      }

      id = R.id.adapter_loadmore_default_footer_progressbar;
      ProgressBar adapterLoadmoreDefaultFooterProgressbar = rootView.findViewById(id);
      if (adapterLoadmoreDefaultFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.adapter_loadmore_default_footer_tv;
      TextView adapterLoadmoreDefaultFooterTv = rootView.findViewById(id);
      if (adapterLoadmoreDefaultFooterTv == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = rootView.findViewById(id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A non-LinearLayout root is therefore
      // reported as a ClassCastException only when no ID is missing.
      LinearLayout parent = (LinearLayout) rootView;

      return new AdapterLoadmoreDefaultFooterBinding((LinearLayout) rootView,
          adapterLoadmoreDefaultFooterEndTv, adapterLoadmoreDefaultFooterProgressbar,
          adapterLoadmoreDefaultFooterTv, loadMoreLoadFailView, parent);
    }
    // The failing ID is turned into its resource name so the exception identifies the absent view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
