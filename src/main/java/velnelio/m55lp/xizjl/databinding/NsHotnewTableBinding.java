/*
 * Binds the ns_hotnew_table layout. Both inflate overloads end in bind, which finds the list, the
 * included title bar and the pull-to-refresh frame by id and passes them to the private
 * constructor. A missing child makes bind throw instead of returning a partial binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;

public final class NsHotnewTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvHotTable;

  @NonNull
  public final TitleTabBarBinding messageTitle;

  @NonNull
  public final PtrClassicFrameLayout ptrpFrameLayout;

  private NsHotnewTableBinding(@NonNull LinearLayout rootView, @NonNull ListView lvHotTable,
      @NonNull TitleTabBarBinding messageTitle, @NonNull PtrClassicFrameLayout ptrpFrameLayout) {
    this.rootView = rootView;
    this.lvHotTable = lvHotTable;
    this.messageTitle = messageTitle;
    this.ptrpFrameLayout = ptrpFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsHotnewTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsHotnewTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view here when asked. A true flag with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.ns_hotnew_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsHotnewTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.lv_hotTable;
      ListView lvHotTable = rootView.findViewById(id);
      if (lvHotTable == null) {
        break missingId;
      }

      id = R.id.message_title;
      View messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_messageTitle = TitleTabBarBinding.bind(messageTitle);

      id = R.id.ptrpFrameLayout;
      PtrClassicFrameLayout ptrpFrameLayout = rootView.findViewById(id);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      return new NsHotnewTableBinding((LinearLayout) rootView, lvHotTable, binding_messageTitle,
          ptrpFrameLayout);
    }
    // Reached only after a break, so the message names the first missing id in lookup order. For
    // example, a layout lacking both lv_hotTable and ptrpFrameLayout reports lv_hotTable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
