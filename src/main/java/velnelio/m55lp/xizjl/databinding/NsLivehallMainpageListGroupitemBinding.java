/*
 * Binds the ns_livehall_mainpage_list_groupitem layout, a RelativeLayout root, to typed fields for
 * its text, image and layout children. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child in field order and builds the immutable binding. The root is
 * exposed both through getRoot and through groupLayout, which hold the same object. A missing
 * child ends binding with an exception that names the first missing id.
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

public final class NsLivehallMainpageListGroupitemBinding implements ViewBinding {
    /**
     * Root of the inflated item; groupLayout points at this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView groupEnter;

    @NonNull
    public final ImageView groupIcon;

    /**
     * Not looked up as a child: bind assigns the root itself here, so this is identical to
     * getRoot.
     */
    @NonNull
    public final RelativeLayout groupLayout;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final TextView groupTitleContent;

    @NonNull
    public final ImageView icCityChoseArrow;

    @NonNull
    public final RelativeLayout rlTvTitlebar;

    @NonNull
    public final ImageView selectCityIv;

    @NonNull
    public final TextView selectCityTv;

    private NsLivehallMainpageListGroupitemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView groupEnter, @NonNull ImageView groupIcon,
            @NonNull RelativeLayout groupLayout, @NonNull TextView groupTitle,
            @NonNull TextView groupTitleContent, @NonNull ImageView icCityChoseArrow,
            @NonNull RelativeLayout rlTvTitlebar, @NonNull ImageView selectCityIv,
            @NonNull TextView selectCityTv) {
        this.rootView = rootView;
        this.groupEnter = groupEnter;
        this.groupIcon = groupIcon;
        this.groupLayout = groupLayout;
        this.groupTitle = groupTitle;
        this.groupTitleContent = groupTitleContent;
        this.icCityChoseArrow = icCityChoseArrow;
        this.rlTvTitlebar = rlTvTitlebar;
        this.selectCityIv = selectCityIv;
        this.selectCityTv = selectCityTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NsLivehallMainpageListGroupitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NsLivehallMainpageListGroupitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout params; addView below
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ns_livehall_mainpage_list_groupitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NsLivehallMainpageListGroupitemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out to the throw below; success returns from inside the block.
        // id is set before every lookup, so if selectCityIv is missing, id holds R.id.selectCityIv
        // when the break runs and the message names that view.
        missingId: {
            id = R.id.group_enter;
            TextView groupEnter = rootView.findViewById(id);
            if (groupEnter == null) {
                break missingId;
            }

            id = R.id.group_icon;
            ImageView groupIcon = rootView.findViewById(id);
            if (groupIcon == null) {
                break missingId;
            }

            // No lookup runs here, so id keeps group_icon's value until the next assignment. The
            // cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout groupLayout = (RelativeLayout) rootView;

            id = R.id.group_title;
            TextView groupTitle = rootView.findViewById(id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.group_title_content;
            TextView groupTitleContent = rootView.findViewById(id);
            if (groupTitleContent == null) {
                break missingId;
            }

            id = R.id.icCityChoseArrow;
            ImageView icCityChoseArrow = rootView.findViewById(id);
            if (icCityChoseArrow == null) {
                break missingId;
            }

            id = R.id.rl_tv_titlebar;
            RelativeLayout rlTvTitlebar = rootView.findViewById(id);
            if (rlTvTitlebar == null) {
                break missingId;
            }

            id = R.id.selectCityIv;
            ImageView selectCityIv = rootView.findViewById(id);
            if (selectCityIv == null) {
                break missingId;
            }

            id = R.id.selectCityTv;
            TextView selectCityTv = rootView.findViewById(id);
            if (selectCityTv == null) {
                break missingId;
            }

            return new NsLivehallMainpageListGroupitemBinding((RelativeLayout) rootView, groupEnter,
                    groupIcon, groupLayout, groupTitle, groupTitleContent, icCityChoseArrow,
                    rlTvTitlebar, selectCityIv, selectCityTv);
        }
        // getResourceName turns the last attempted id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
