/*
 * Inflates the adapter_new_user_egg_record layout, or wraps a view that is already inflated, and
 * keeps typed references to its three TextViews so callers need not repeat lookups. Both inflate
 * overloads end in bind, which looks up every child by id and either returns a fully filled
 * instance or throws. The fields are final and set only in the private constructor, so each
 * instance holds all of its views for its whole life.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class AdapterNewUserEggRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvTitle;

  private AdapterNewUserEggRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvData, @NonNull TextView tvGiftInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvGiftInfo = tvGiftInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewUserEggRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewUserEggRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot false, inflate returns the root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.adapter_new_user_egg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewUserEggRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the labeled block is
    // left, id still holds the view that was not found.
    missingId: {
      id = R.id.tvData;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvGiftInfo;
      TextView tvGiftInfo = (TextView) rootView.findViewById(id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterNewUserEggRecordBinding((ConstraintLayout) rootView, tvData, tvGiftInfo,
          tvTitle);
    }
    // Reached only after a failed lookup; getResourceName turns the int id into a readable name,
    // for example one ending in id/tvGiftInfo, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
