/*
 * Holds typed references to the views of the fragment_personal_video_list layout, whose root
 * RelativeLayout is exposed twice, through getRoot and as personVideoLayout. inflate inflates the
 * layout and passes its root to bind. bind looks up four required child ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentPersonalVideoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView: bind takes it from the root itself instead of a lookup, so it
     * is never missing.
     */
    @NonNull
    public final RelativeLayout personVideoLayout;

    @NonNull
    public final RecyclerView personalVideoRv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView videoListRecordIv;

    private FragmentPersonalVideoListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout personVideoLayout, @NonNull RecyclerView personalVideoRv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
            @NonNull ImageView videoListRecordIv) {
        this.rootView = rootView;
        this.personVideoLayout = personVideoLayout;
        this.personalVideoRv = personalVideoRv;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.videoListRecordIv = videoListRecordIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root instead of parent. Attaching, if
        // asked for, is done by addView and needs a non-null parent.
        View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.fragment_personal_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalVideoListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any child is checked.
            RelativeLayout personVideoLayout = (RelativeLayout) rootView;

            // id is set before each lookup so that, after a break, the error below names the view
            // that failed; for example, a missing scroll_view leaves id at R.id.scroll_view.
            id = R.id.personalVideoRv;
            RecyclerView personalVideoRv = rootView.findViewById(R.id.personalVideoRv);
            if (personalVideoRv == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.videoListRecordIv;
            ImageView videoListRecordIv = rootView.findViewById(R.id.videoListRecordIv);
            if (videoListRecordIv == null) {
                break missingId;
            }

            return new FragmentPersonalVideoListBinding((RelativeLayout) rootView, personVideoLayout,
                    personalVideoRv, refreshLayout, scrollView, videoListRecordIv);
        }
        // Reached only by a break; getResourceName gives the full package:type/entry name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
