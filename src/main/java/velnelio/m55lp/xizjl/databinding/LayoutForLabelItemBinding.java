/*
 * Holds the label item layout's RelativeLayout root and its one LabelsView, found under id
 * lv_label. inflate creates the view tree and bind resolves the child, so both routes go through
 * the same checks. A missing lv_label ends in a NullPointerException carrying its resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.LabelsView;

public final class LayoutForLabelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LabelsView lvLabel;

  private LayoutForLabelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelsView lvLabel) {
    this.rootView = rootView;
    this.lvLabel = lvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForLabelItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.lv_label;
      // The cast assumes the view under lv_label is a LabelsView or a subclass; any other view
      // under that id throws ClassCastException.
      LabelsView lvLabel = (LabelsView) rootView.findViewById(id);
      if (lvLabel == null) {
        break missingId;
      }

      return new LayoutForLabelItemBinding((RelativeLayout) rootView, lvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, the message can only ever name lv_label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
