/*
 * Holds the views of the shop_nobel_host_popitem layout, a LinearLayout root with two ImageViews
 * and two TextViews, each in a final field. inflate creates the tree and delegates to bind, which
 * resolves the four children by id in the order they are declared and builds the object only when
 * all are found. A failed lookup ends in an exception instead of a partly filled binding.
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

public final class ShopNobelHostPopitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nobleHostDataHostimage;

  @NonNull
  public final TextView nobleHostDataHostname;

  @NonNull
  public final ImageView nobleHostDataLevelimage;

  @NonNull
  public final TextView nobleHostDataRoomid;

  private ShopNobelHostPopitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nobleHostDataHostimage, @NonNull TextView nobleHostDataHostname,
      @NonNull ImageView nobleHostDataLevelimage, @NonNull TextView nobleHostDataRoomid) {
    this.rootView = rootView;
    this.nobleHostDataHostimage = nobleHostDataHostimage;
    this.nobleHostDataHostname = nobleHostDataHostname;
    this.nobleHostDataLevelimage = nobleHostDataLevelimage;
    this.nobleHostDataRoomid = nobleHostDataRoomid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopNobelHostPopitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: inflates detached, with no parent to supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopNobelHostPopitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is added afterwards, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.shop_nobel_host_popitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopNobelHostPopitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.noble_host_data_hostimage;
      // The cast assumes the view with this id is an ImageView; another view type throws
      // ClassCastException.
      ImageView nobleHostDataHostimage = (ImageView) rootView.findViewById(id);
      if (nobleHostDataHostimage == null) {
        break missingId;
      }

      id = R.id.noble_host_data_hostname;
      TextView nobleHostDataHostname = (TextView) rootView.findViewById(id);
      if (nobleHostDataHostname == null) {
        break missingId;
      }

      id = R.id.noble_host_data_levelimage;
      ImageView nobleHostDataLevelimage = (ImageView) rootView.findViewById(id);
      if (nobleHostDataLevelimage == null) {
        break missingId;
      }

      id = R.id.noble_host_data_roomid;
      TextView nobleHostDataRoomid = (TextView) rootView.findViewById(id);
      if (nobleHostDataRoomid == null) {
        break missingId;
      }

      return new ShopNobelHostPopitemBinding((LinearLayout) rootView, nobleHostDataHostimage,
          nobleHostDataHostname, nobleHostDataLevelimage, nobleHostDataRoomid);
    }
    // Example: with the first three views present and noble_host_data_roomid absent, id ends as
    // R.id.noble_host_data_roomid and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
