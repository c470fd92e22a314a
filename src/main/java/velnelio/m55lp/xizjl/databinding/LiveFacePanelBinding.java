/*
 * Binds the fifteen views of the live_face_panel layout to typed fields, along with its
 * LinearLayout root. Both inflate overloads create the layout and then call bind. bind resolves
 * each id in declaration order and throws on the first one that is missing, naming its resource.
 * After construction the fields never change.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LiveFacePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caitiaoFace;

  /**
   * Typed only as View, so any widget with this id satisfies bind; the same holds for
   * commonFaceIdentify, doutuIdentify and vipFaceIdentify.
   */
  @NonNull
  public final View caitiaoFaceIdentify;

  @NonNull
  public final TextView commonFace;

  @NonNull
  public final View commonFaceIdentify;

  @NonNull
  public final View doutuIdentify;

  @NonNull
  public final LinearLayout faceLl;

  @NonNull
  public final FrameLayout flFace;

  @NonNull
  public final LinearLayout llBugVip;

  @NonNull
  public final LinearLayout llColorbar;

  @NonNull
  public final LinearLayout llDoutu;

  @NonNull
  public final TextView tvBugVip;

  @NonNull
  public final TextView tvDoutuTitle;

  @NonNull
  public final TextView vipFace;

  @NonNull
  public final View vipFaceIdentify;

  /**
   * Private: all instances come from bind, which has already checked every argument.
   */
  private LiveFacePanelBinding(@NonNull LinearLayout rootView, @NonNull TextView caitiaoFace,
      @NonNull View caitiaoFaceIdentify, @NonNull TextView commonFace,
      @NonNull View commonFaceIdentify, @NonNull View doutuIdentify, @NonNull LinearLayout faceLl,
      @NonNull FrameLayout flFace, @NonNull LinearLayout llBugVip, @NonNull LinearLayout llColorbar,
      @NonNull LinearLayout llDoutu, @NonNull TextView tvBugVip, @NonNull TextView tvDoutuTitle,
      @NonNull TextView vipFace, @NonNull View vipFaceIdentify) {
    this.rootView = rootView;
    this.caitiaoFace = caitiaoFace;
    this.caitiaoFaceIdentify = caitiaoFaceIdentify;
    this.commonFace = commonFace;
    this.commonFaceIdentify = commonFaceIdentify;
    this.doutuIdentify = doutuIdentify;
    this.faceLl = faceLl;
    this.flFace = flFace;
    this.llBugVip = llBugVip;
    this.llColorbar = llColorbar;
    this.llDoutu = llDoutu;
    this.tvBugVip = tvBugVip;
    this.tvDoutuTitle = tvDoutuTitle;
    this.vipFace = vipFace;
    this.vipFaceIdentify = vipFaceIdentify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFacePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFacePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the panel root, which bind needs to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.live_face_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below sets which id is reported: with both fl_face and tv_bug_vip
   * absent, the message names fl_face.
   */
  @NonNull
  public static LiveFacePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.caitiao_face;
      TextView caitiaoFace = rootView.findViewById(id);
      if (caitiaoFace == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so the ids may sit at any
      // depth.
      id = R.id.caitiao_face_identify;
      View caitiaoFaceIdentify = rootView.findViewById(id);
      if (caitiaoFaceIdentify == null) {
        break missingId;
      }

      id = R.id.common_face;
      TextView commonFace = rootView.findViewById(id);
      if (commonFace == null) {
        break missingId;
      }

      id = R.id.common_face_identify;
      View commonFaceIdentify = rootView.findViewById(id);
      if (commonFaceIdentify == null) {
        break missingId;
      }

      id = R.id.doutu_identify;
      View doutuIdentify = rootView.findViewById(id);
      if (doutuIdentify == null) {
        break missingId;
      }

      id = R.id.face_ll;
      LinearLayout faceLl = rootView.findViewById(id);
      if (faceLl == null) {
        break missingId;
      }

      id = R.id.fl_face;
      FrameLayout flFace = rootView.findViewById(id);
      if (flFace == null) {
        break missingId;
      }

      id = R.id.ll_bug_vip;
      LinearLayout llBugVip = rootView.findViewById(id);
      if (llBugVip == null) {
        break missingId;
      }

      id = R.id.ll_colorbar;
      LinearLayout llColorbar = rootView.findViewById(id);
      if (llColorbar == null) {
        break missingId;
      }

      id = R.id.ll_doutu;
      LinearLayout llDoutu = rootView.findViewById(id);
      if (llDoutu == null) {
        break missingId;
      }

      id = R.id.tv_bug_vip;
      TextView tvBugVip = rootView.findViewById(id);
      if (tvBugVip == null) {
        break missingId;
      }

      id = R.id.tv_doutu_title;
      TextView tvDoutuTitle = rootView.findViewById(id);
      if (tvDoutuTitle == null) {
        break missingId;
      }

      id = R.id.vip_face;
      TextView vipFace = rootView.findViewById(id);
      if (vipFace == null) {
        break missingId;
      }

      id = R.id.vip_face_identify;
      View vipFaceIdentify = rootView.findViewById(id);
      if (vipFaceIdentify == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root of the wrong type
      // shows up as a ClassCastException and not as a missing-view error.
      return new LiveFacePanelBinding((LinearLayout) rootView, caitiaoFace, caitiaoFaceIdentify,
          commonFace, commonFaceIdentify, doutuIdentify, faceLl, flFace, llBugVip, llColorbar,
          llDoutu, tvBugVip, tvDoutuTitle, vipFace, vipFaceIdentify);
    }
    // getResourceName gives the package-qualified name, which makes the exception message point to
    // the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
