/*
 * Binds the fragment_store_parent layout, exposing a FrameLayout, a RadioGroup, three RadioButtons
 * and a NoScrollViewPager from it. inflate builds the tree and passes its root to bind, which
 * looks up six views by id and throws on the first absent one. The private constructor runs only
 * once all six are found, so every field is set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.NoScrollViewPager;

public final class FragmentStoreParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * The three buttons are separate fields. bind finds each by its own id, so they resolve whether
   * or not they sit inside rgStoreTitle.
   */
  @NonNull
  public final RadioButton rbStoreTitleBeautyNumber;

  @NonNull
  public final RadioButton rbStoreTitleProp;

  @NonNull
  public final RadioButton rbStoreTitleVip;

  @NonNull
  public final RadioGroup rgStoreTitle;

  /**
   * Typed as the project's NoScrollViewPager; a view with this id of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpStore;

  /**
   * Private: instances come only from bind, after all six lookups succeeded.
   */
  private FragmentStoreParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull RadioButton rbStoreTitleBeautyNumber,
      @NonNull RadioButton rbStoreTitleProp, @NonNull RadioButton rbStoreTitleVip,
      @NonNull RadioGroup rgStoreTitle, @NonNull NoScrollViewPager vpStore) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.rbStoreTitleBeautyNumber = rbStoreTitleBeautyNumber;
    this.rbStoreTitleProp = rbStoreTitleProp;
    this.rbStoreTitleVip = rbStoreTitleVip;
    this.rgStoreTitle = rgStoreTitle;
    this.vpStore = vpStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it, and only when asked.
    View root = inflater.inflate(R.layout.fragment_store_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Assigning id before each lookup is what lets the code after this block name the missing
    // view.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rb_store_title_beauty_number;
      RadioButton rbStoreTitleBeautyNumber = rootView.findViewById(id);
      if (rbStoreTitleBeautyNumber == null) {
        break missingId;
      }

      id = R.id.rb_store_title_prop;
      RadioButton rbStoreTitleProp = rootView.findViewById(id);
      if (rbStoreTitleProp == null) {
        break missingId;
      }

      id = R.id.rb_store_title_vip;
      RadioButton rbStoreTitleVip = rootView.findViewById(id);
      if (rbStoreTitleVip == null) {
        break missingId;
      }

      id = R.id.rg_store_title;
      RadioGroup rgStoreTitle = rootView.findViewById(id);
      if (rgStoreTitle == null) {
        break missingId;
      }

      id = R.id.vp_store;
      NoScrollViewPager vpStore = rootView.findViewById(id);
      if (vpStore == null) {
        break missingId;
      }

      // Casting rootView here requires the layout's top element to be a ConstraintLayout.
      return new FragmentStoreParentBinding((ConstraintLayout) rootView, flTitle,
          rbStoreTitleBeautyNumber, rbStoreTitleProp, rbStoreTitleVip, rgStoreTitle, vpStore);
    }
    // Resolves the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
