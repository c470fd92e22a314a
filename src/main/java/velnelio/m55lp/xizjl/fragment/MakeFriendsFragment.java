/*
 * Shows one channel tag's anchors in a two-column grid, using the tab name as the tag for
 * ApiManager.getChannelTag. onViewCreated reads the arguments, builds the adapter and its span
 * rule, and starts loadAnchors. loadAnchors marks every anchor as a grid item and hands the list
 * to the adapter.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MakeFriendsAdapter;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;

/**
 * The hall's "make friends" tab (hall tag 20): the anchors of the tab's channel tag in a
 * two-column grid (MakeFriendsAdapter), the banner rows spanning the whole width.
 * Arguments: hallTagID, page_position and the tab name under LiveHallFragment.KEY_TAB_PAGE_NAME.
 */
public class MakeFriendsFragment extends Fragment {

    private MakeFriendsAdapter adapter;
    /**
     * Sent as the channel tag; stays empty when the argument is missing.
     */
    private String tabName = "";
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tab_child, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // The hall tag defaults to 20 when there are no arguments or no hallTagID.
        int hallTagID = args != null ? args.getInt("hallTagID", 20) : 20;
        if (args != null && args.getString(LiveHallFragment.KEY_TAB_PAGE_NAME) != null) {
            tabName = args.getString(LiveHallFragment.KEY_TAB_PAGE_NAME);
        }
        adapter = new MakeFriendsAdapter(requireContext(), hallTagID, tabName);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only TYPE_GRID rows take one of the two columns; every other view type takes the
                // full width.
                return adapter.getItemViewType(position) == MakeFriendsAdapter.TYPE_GRID ? 1 : 2;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_live_child);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadAnchors();
    }

    /** Page 0 of the tab's channel tag; every anchor becomes a grid cell. */
    private void loadAnchors() {
        ApiManager.getInstance().getChannelTag(tabName, page, new ApiCallbacks.SingleTypeResultCallback() {
            @Override
            public void onResult(SingleTypeResultInfo datainfo, int index) {
                // The result can arrive after the view is gone, and a detached fragment ignores
                // it.
                if (!isAdded() || adapter == null) return;
                ArrayList<AnchorInfo> list = new ArrayList<>();
                List<AnchorInfo> data = datainfo != null ? datainfo.getData() : null;
                if (data != null) {
                    for (AnchorInfo info : data) {
                        // Marking each anchor TYPE_GRID is what makes the span lookup give it a
                        // single column.
                        info.setType(MakeFriendsAdapter.TYPE_GRID);
                        list.add(info);
                    }
                }
                // A null result or null data still calls setData, with an empty list.
                adapter.setData(list);
            }
        });
    }
}
