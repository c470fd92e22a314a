/*
 * Wraps the live_room_face layout, a LinearLayout root holding three TextViews, two nested
 * LinearLayouts, a FaceViewPager and a CirclePageIndicator, and gives typed access to each of
 * them. The inflate overloads build the view tree and pass it to bind, which looks up every child
 * by id and creates the holder only when all eight are found. Each field is final and points into
 * the same tree that getRoot returns, so the binding is only as long-lived as that tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;
import velnelio.m55lp.xizjl.view.FaceViewPager;

public final class LiveRoomFaceBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the passed view to LinearLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caitiaoFace;

  @NonNull
  public final TextView commonFace;

  @NonNull
  public final LinearLayout faceLl;

  @NonNull
  public final FaceViewPager liveRoomFaceViewpager;

  @NonNull
  public final CirclePageIndicator liveRoomFaceViewpagerIndicator;

  @NonNull
  public final LinearLayout llBugVip;

  @NonNull
  public final TextView tvBugVip;

  @NonNull
  public final TextView vipFace;

  private LiveRoomFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView caitiaoFace,
      @NonNull TextView commonFace, @NonNull LinearLayout faceLl,
      @NonNull FaceViewPager liveRoomFaceViewpager,
      @NonNull CirclePageIndicator liveRoomFaceViewpagerIndicator, @NonNull LinearLayout llBugVip,
      @NonNull TextView tvBugVip, @NonNull TextView vipFace) {
    this.rootView = rootView;
    this.caitiaoFace = caitiaoFace;
    this.commonFace = commonFace;
    this.faceLl = faceLl;
    this.liveRoomFaceViewpager = liveRoomFaceViewpager;
    this.liveRoomFaceViewpagerIndicator = liveRoomFaceViewpagerIndicator;
    this.llBugVip = llBugVip;
    this.tvBugVip = tvBugVip;
    this.vipFace = vipFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes until a container later
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent is still used to build layout
    // parameters; the explicit addView below does the attaching, and with attachToParent true and
    // parent null that call throws NullPointerException.
    View root = inflater.inflate(R.layout.live_room_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing child;
    // later children are not checked, and the order shown decides which name is reported.
    missingId: {
      id = R.id.caitiao_face;
      TextView caitiaoFace = rootView.findViewById(id);
      if (caitiaoFace == null) {
        break missingId;
      }

      id = R.id.common_face;
      TextView commonFace = rootView.findViewById(id);
      if (commonFace == null) {
        break missingId;
      }

      id = R.id.face_ll;
      LinearLayout faceLl = rootView.findViewById(id);
      if (faceLl == null) {
        break missingId;
      }

      id = R.id.live_room_face_viewpager;
      FaceViewPager liveRoomFaceViewpager = rootView.findViewById(id);
      if (liveRoomFaceViewpager == null) {
        break missingId;
      }

      id = R.id.live_room_face_viewpager_indicator;
      CirclePageIndicator liveRoomFaceViewpagerIndicator = rootView.findViewById(id);
      if (liveRoomFaceViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.ll_bug_vip;
      LinearLayout llBugVip = rootView.findViewById(id);
      if (llBugVip == null) {
        break missingId;
      }

      id = R.id.tv_bug_vip;
      TextView tvBugVip = rootView.findViewById(id);
      if (tvBugVip == null) {
        break missingId;
      }

      id = R.id.vip_face;
      TextView vipFace = rootView.findViewById(id);
      if (vipFace == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LiveRoomFaceBinding((LinearLayout) rootView, caitiaoFace, commonFace, faceLl,
          liveRoomFaceViewpager, liveRoomFaceViewpagerIndicator, llBugVip, tvBugVip, vipFace);
    }
    // For example, if common_face is absent, caitiao_face is found first, the break leaves id at
    // R.id.common_face, and the message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
