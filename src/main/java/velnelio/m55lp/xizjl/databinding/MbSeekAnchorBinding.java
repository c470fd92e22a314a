/*
 * Binds the mb_seek_anchor layout to eight typed fields: a TextView, two ImageViews, two
 * RelativeLayouts, a ListView, a LinearLayout and an EditText. inflate builds the tree and passes
 * the root to bind. bind looks up each view by id in a fixed order, and either returns a complete
 * instance or throws a NullPointerException naming the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbSeekAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacleBtn;

  @NonNull
  public final ImageView inputReset;

  @NonNull
  public final RelativeLayout ivDismiss;

  @NonNull
  public final ListView lvFrident;

  @NonNull
  public final RelativeLayout rlListRoot;

  @NonNull
  public final LinearLayout searchEditLayout;

  @NonNull
  public final ImageView searchIconIv;

  @NonNull
  public final EditText searchInput;

  private MbSeekAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView cacleBtn,
      @NonNull ImageView inputReset, @NonNull RelativeLayout ivDismiss,
      @NonNull ListView lvFrident, @NonNull RelativeLayout rlListRoot,
      @NonNull LinearLayout searchEditLayout, @NonNull ImageView searchIconIv,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.cacleBtn = cacleBtn;
    this.inputReset = inputReset;
    this.ivDismiss = ivDismiss;
    this.lvFrident = lvFrident;
    this.rlListRoot = rlListRoot;
    this.searchEditLayout = searchEditLayout;
    this.searchIconIv = searchIconIv;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbSeekAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbSeekAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from that parent while still
    // returning the root itself; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.mb_seek_anchor, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbSeekAnchorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error report the failing view: for example,
      // if only rl_list_root is absent, the lookups pass through lv_frident and then break with id
      // set to rl_list_root.
      id = R.id.cacle_btn;
      TextView cacleBtn = rootView.findViewById(id);
      if (cacleBtn == null) {
        break missingId;
      }

      id = R.id.input_reset;
      ImageView inputReset = rootView.findViewById(id);
      if (inputReset == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      // Typed as a RelativeLayout here. A different view type under iv_dismiss throws
      // ClassCastException on assignment, not the missing-view error.
      RelativeLayout ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lv_frident;
      ListView lvFrident = rootView.findViewById(id);
      if (lvFrident == null) {
        break missingId;
      }

      id = R.id.rl_list_root;
      RelativeLayout rlListRoot = rootView.findViewById(id);
      if (rlListRoot == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      LinearLayout searchEditLayout = rootView.findViewById(id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_icon_iv;
      ImageView searchIconIv = rootView.findViewById(id);
      if (searchIconIv == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MbSeekAnchorBinding((LinearLayout) rootView, cacleBtn, inputReset, ivDismiss,
          lvFrident, rlListRoot, searchEditLayout, searchIconIv, searchInput);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
