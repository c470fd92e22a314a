/*
 * Binds the mblive_sounds_room_list_header resource: a RelativeLayout root with a required
 * TextView and a required ImageView. Either inflate overload produces the unattached root, adds it
 * to the parent only when asked, and then calls bind. bind also accepts a header view inflated
 * elsewhere, provided its root is a RelativeLayout and both children exist.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbliveSoundsRoomListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView soundsRoomContent;

  @NonNull
  public final ImageView soundsRoomLogo;

  private MbliveSoundsRoomListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView soundsRoomContent, @NonNull ImageView soundsRoomLogo) {
    this.rootView = rootView;
    this.soundsRoomContent = soundsRoomContent;
    this.soundsRoomLogo = soundsRoomLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveSoundsRoomListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate suits callers that add the root themselves; the root's layout attributes
    // are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveSoundsRoomListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mblive_sounds_room_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveSoundsRoomListHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The content text is checked before the logo; if both are absent, only sounds_room_content
      // is named.
      id = R.id.sounds_room_content;
      TextView soundsRoomContent = (TextView) rootView.findViewById(id);
      if (soundsRoomContent == null) {
        break missingId;
      }

      id = R.id.sounds_room_logo;
      ImageView soundsRoomLogo = (ImageView) rootView.findViewById(id);
      if (soundsRoomLogo == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new MbliveSoundsRoomListHeaderBinding((RelativeLayout) rootView, soundsRoomContent,
          soundsRoomLogo);
    }
    // Runs only after a break; getResourceName gives the package:type/name form, so when only the
    // logo is absent the message ends with id/sounds_room_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
