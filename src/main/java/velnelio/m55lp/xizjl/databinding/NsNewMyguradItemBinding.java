/*
 * Binds the fifteen views of the ns_new_mygurad_item layout (the root and fourteen children) to
 * typed fields. The fields include custom classes: RoundConstraintLayout, MyToggleButton and
 * RoundTextView. Inflation always ends in bind, which also accepts a view that was inflated
 * elsewhere. bind looks up the fourteen children in a fixed order and reports the first missing ID
 * as a NullPointerException. When all are found, it builds an instance holding them and the root,
 * cast to LinearLayout, in final fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.MyToggleButton;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsNewMyguradItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type, narrowing the View type declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorLevel;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final RoundConstraintLayout contextLayout;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final TextView growUpData;

  @NonNull
  public final TextView growUpDataView;

  @NonNull
  public final MyToggleButton guradBtn;

  @NonNull
  public final ImageView level;

  /**
   * Typed as plain View, so any kind of view carrying the line ID binds here without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundTextView llNsLiveSubscribeBtn;

  @NonNull
  public final ImageView nsLiveSubscribeAvatar;

  @NonNull
  public final TextView toDayCanGet;

  @NonNull
  public final ImageView upDownIv;

  @NonNull
  public final TextView upDownTv;

  private NsNewMyguradItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView anchorLevel,
      @NonNull TextView anchorName, @NonNull RoundConstraintLayout contextLayout,
      @NonNull TextView endtime, @NonNull TextView growUpData, @NonNull TextView growUpDataView,
      @NonNull MyToggleButton guradBtn, @NonNull ImageView level, @NonNull View line,
      @NonNull RoundTextView llNsLiveSubscribeBtn, @NonNull ImageView nsLiveSubscribeAvatar,
      @NonNull TextView toDayCanGet, @NonNull ImageView upDownIv, @NonNull TextView upDownTv) {
    this.rootView = rootView;
    this.anchorLevel = anchorLevel;
    this.anchorName = anchorName;
    this.contextLayout = contextLayout;
    this.endtime = endtime;
    this.growUpData = growUpData;
    this.growUpDataView = growUpDataView;
    this.guradBtn = guradBtn;
    this.level = level;
    this.line = line;
    this.llNsLiveSubscribeBtn = llNsLiveSubscribeBtn;
    this.nsLiveSubscribeAvatar = nsLiveSubscribeAvatar;
    this.toDayCanGet = toDayCanGet;
    this.upDownIv = upDownIv;
    this.upDownTv = upDownTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsNewMyguradItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsNewMyguradItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attachment is done by the addView below. A true
    // attachToParent therefore requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ns_new_mygurad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsNewMyguradItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the fourteen lookups. A break therefore leaves it on the
    // first ID not found, for example level if anchor_level through gurad_btn all resolve but
    // level does not.
    missingId: {
      id = R.id.anchor_level;
      ImageView anchorLevel = rootView.findViewById(id);
      if (anchorLevel == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      TextView anchorName = rootView.findViewById(id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.context_layout;
      // The generic findViewById result is cast to the declared type here. A view with this ID of
      // another class throws ClassCastException rather than taking the missing-ID path.
      RoundConstraintLayout contextLayout = rootView.findViewById(id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.growUpData;
      TextView growUpData = rootView.findViewById(id);
      if (growUpData == null) {
        break missingId;
      }

      id = R.id.growUpDataView;
      TextView growUpDataView = rootView.findViewById(id);
      if (growUpDataView == null) {
        break missingId;
      }

      id = R.id.gurad_btn;
      // The same cast rule applies to MyToggleButton: only a null result reaches the missing-ID
      // path.
      MyToggleButton guradBtn = rootView.findViewById(id);
      if (guradBtn == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_ns_live_subscribe_btn;
      RoundTextView llNsLiveSubscribeBtn = rootView.findViewById(id);
      if (llNsLiveSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.ns_live_subscribe_avatar;
      ImageView nsLiveSubscribeAvatar = rootView.findViewById(id);
      if (nsLiveSubscribeAvatar == null) {
        break missingId;
      }

      id = R.id.toDayCanGet;
      TextView toDayCanGet = rootView.findViewById(id);
      if (toDayCanGet == null) {
        break missingId;
      }

      id = R.id.upDownIv;
      ImageView upDownIv = rootView.findViewById(id);
      if (upDownIv == null) {
        break missingId;
      }

      id = R.id.upDownTv;
      TextView upDownTv = rootView.findViewById(id);
      if (upDownTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. The root cast fails with
      // ClassCastException for a non-LinearLayout root.
      return new NsNewMyguradItemBinding((LinearLayout) rootView, anchorLevel, anchorName,
          contextLayout, endtime, growUpData, growUpDataView, guradBtn, level, line,
          llNsLiveSubscribeBtn, nsLiveSubscribeAvatar, toDayCanGet, upDownIv, upDownTv);
    }
    // Reports the resource name of the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
