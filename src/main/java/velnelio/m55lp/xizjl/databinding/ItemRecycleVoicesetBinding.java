/*
 * Binds the item_recycle_voiceset row layout to typed fields for a check box and three text
 * labels. inflate builds the layout and optionally attaches it. bind then looks up the four
 * children in a fixed order and throws on the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemRecycleVoicesetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemVoicesetCheck;

  @NonNull
  public final TextView itemVoicesetName;

  @NonNull
  public final TextView itemVoicesetTitle;

  @NonNull
  public final TextView itemVoicesetTvName;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ItemRecycleVoicesetBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemVoicesetCheck, @NonNull TextView itemVoicesetName,
      @NonNull TextView itemVoicesetTitle, @NonNull TextView itemVoicesetTvName) {
    this.rootView = rootView;
    this.itemVoicesetCheck = itemVoicesetCheck;
    this.itemVoicesetName = itemVoicesetName;
    this.itemVoicesetTitle = itemVoicesetTitle;
    this.itemVoicesetTvName = itemVoicesetTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleVoicesetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleVoicesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params. The addView below
    // attaches, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recycle_voiceset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleVoicesetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_voiceset_check;
      CheckBox itemVoicesetCheck = rootView.findViewById(id);
      if (itemVoicesetCheck == null) {
        break missingId;
      }

      // Reached only if the check box was found, so a missing name label is reported ahead of the
      // two labels after it.
      id = R.id.item_voiceset_name;
      TextView itemVoicesetName = rootView.findViewById(id);
      if (itemVoicesetName == null) {
        break missingId;
      }

      id = R.id.item_voiceset_title;
      TextView itemVoicesetTitle = rootView.findViewById(id);
      if (itemVoicesetTitle == null) {
        break missingId;
      }

      id = R.id.item_voiceset_tv_name;
      TextView itemVoicesetTvName = rootView.findViewById(id);
      if (itemVoicesetTvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemRecycleVoicesetBinding((RelativeLayout) rootView, itemVoicesetCheck,
          itemVoicesetName, itemVoicesetTitle, itemVoicesetTvName);
    }
    // getResourceName turns the failed id into its resource name. For example, it gives the
    // item_voiceset_title entry when only the title label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
