/*
 * Binds the mb_live_voice_aloe_layout layout, a RelativeLayout root with a card, two text views
 * and a ViewPager, to final fields. Callers either inflate the layout or pass an existing tree to
 * bind, which fills every field or throws naming the first view it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;

public final class MbLiveVoiceAloeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpAloneVoiceRoot;

  private MbLiveVoiceAloeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTitle,
      @NonNull TextView tvOffline, @NonNull TextView tvTitle,
      @NonNull ViewPager vpAloneVoiceRoot) {
    this.rootView = rootView;
    this.cvTitle = cvTitle;
    this.tvOffline = tvOffline;
    this.tvTitle = tvTitle;
    this.vpAloneVoiceRoot = vpAloneVoiceRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveVoiceAloeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveVoiceAloeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false; when attachToParent is true the view is added below with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.mb_live_voice_aloe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveVoiceAloeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The IDs cv_title, tv_offline and tv_title are also looked up by the voice-more binding;
      // findViewById searches only rootView and its descendants, so each ID resolves to this
      // layout's own view.
      id = R.id.cv_title;
      CardView cvTitle = rootView.findViewById(id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_alone_voice_root;
      ViewPager vpAloneVoiceRoot = rootView.findViewById(id);
      if (vpAloneVoiceRoot == null) {
        break missingId;
      }

      return new MbLiveVoiceAloeLayoutBinding((RelativeLayout) rootView, cvTitle, tvOffline, tvTitle,
          vpAloneVoiceRoot);
    }
    // Reached only by a break, when id holds the first unmatched ID; the resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
