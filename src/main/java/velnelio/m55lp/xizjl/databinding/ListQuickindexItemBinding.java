/*
 * Binds one quick-index list item: a LinearLayout root holding a city name text, a quick index
 * text and a title text. inflate creates the row, and bind looks up the three TextViews in the
 * order city_name, quick_index, v_title. The holder is built only when all three are present. The
 * root also serves as the simpleContent field.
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

public final class ListQuickindexItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView quickIndex;

    @NonNull
    public final LinearLayout simpleContent;

    @NonNull
    public final TextView vTitle;

    private ListQuickindexItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
            @NonNull TextView quickIndex, @NonNull LinearLayout simpleContent, @NonNull TextView vTitle) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.quickIndex = quickIndex;
        this.simpleContent = simpleContent;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListQuickindexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListQuickindexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise the root is added to it
        // after inflation.
        View root = inflater.inflate(R.layout.list_quickindex_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListQuickindexItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.city_name;
            TextView cityName = rootView.findViewById(id);
            if (cityName == null) {
                break missingId;
            }

            id = R.id.quick_index;
            TextView quickIndex = rootView.findViewById(id);
            if (quickIndex == null) {
                break missingId;
            }

            // simpleContent is the root cast, not a found child, so it is the same object getRoot
            // returns. A non-LinearLayout root throws ClassCastException here, after city_name and
            // quick_index were found.
            LinearLayout simpleContent = (LinearLayout) rootView;

            id = R.id.v_title;
            TextView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            return new ListQuickindexItemBinding((LinearLayout) rootView, cityName, quickIndex, simpleContent, vTitle);
        }
        // If only v_title is absent, the two earlier lookups succeeded and id holds R.id.v_title,
        // so that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
