/*
 * Binds the ns_activitymessage_item layout: a LinearLayout root with an ImageView and three
 * TextViews. inflate creates the tree and hands the root to bind. bind finds the four children by
 * ID and either returns a binding or throws an exception naming the first missing one. The root is
 * exposed twice, through getRoot and through the messageitemlayout field.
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

public final class NsActivitymessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both; changes made through
     * either field affect one view.
     */
    @NonNull
    public final LinearLayout messageitemlayout;

    @NonNull
    public final ImageView notiActivityImg;

    @NonNull
    public final TextView notiContent;

    @NonNull
    public final TextView notiTime;

    @NonNull
    public final TextView notiTitleInfo;

    private NsActivitymessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageitemlayout, @NonNull ImageView notiActivityImg,
            @NonNull TextView notiContent, @NonNull TextView notiTime,
            @NonNull TextView notiTitleInfo) {
        this.rootView = rootView;
        this.messageitemlayout = messageitemlayout;
        this.notiActivityImg = notiActivityImg;
        this.notiContent = notiContent;
        this.notiTime = notiTime;
        this.notiTitleInfo = notiTitleInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsActivitymessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsActivitymessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attachment to the addView below, which runs only when
        // attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.ns_activitymessage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsActivitymessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is made for this field: the root itself fills it, so it cannot be missing
            // and id is not set for it.
            LinearLayout messageitemlayout = (LinearLayout) rootView;

            // Lookups start here, so the first ID that can reach the error is noti_activity_img.
            id = R.id.noti_activity_img;
            ImageView notiActivityImg = rootView.findViewById(id);
            if (notiActivityImg == null) {
                break missingId;
            }

            id = R.id.noti_content;
            TextView notiContent = rootView.findViewById(id);
            if (notiContent == null) {
                break missingId;
            }

            id = R.id.noti_time;
            TextView notiTime = rootView.findViewById(id);
            if (notiTime == null) {
                break missingId;
            }

            id = R.id.noti_title_info;
            TextView notiTitleInfo = rootView.findViewById(id);
            if (notiTitleInfo == null) {
                break missingId;
            }

            // If the root were not a LinearLayout, the cast at the start of the block would
            // already have thrown, so this cast cannot fail.
            return new NsActivitymessageItemBinding((LinearLayout) rootView, messageitemlayout,
                    notiActivityImg, notiContent, notiTime, notiTitleInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
