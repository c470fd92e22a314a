/*
 * Shows a two-column grid of anchors for one province, fetched from the city channel, under a
 * header row that opens PositionActivity. onViewCreated reads the arguments, builds the adapter
 * over anchorList and starts the first load. onActivityResult takes the picked place, writes it
 * into ZalvoTiaApplication's static fields, turns the province name into a code and loads again.
 * Both loads use the shared province and page fields and refill the one anchorList in place.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.content.Intent;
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

import app.util.ApiUrls;
import app.util.RoomNavigator;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PositionActivity;
import velnelio.m55lp.xizjl.adapter.TypePageRecyAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The hall's city (nearby) tab (hall tag -1): a header row to choose the city, then the anchors
 * of the chosen province in a two-column grid (TypePageRecyAdapter). Arguments: province,
 * and from LiveHallFragment also hallTagID, page_position and the tab name under
 * LiveHallFragment.KEY_TAB_PAGE_NAME. The header opens PositionActivity; its answer sets the
 * application's city and province and reloads the list.
 */
public class CityFragment extends Fragment {

    /**
     * Request code that onActivityResult matches to tell the position picker's answer apart from
     * any other result.
     */
    private static final int REQUEST_CITY = 1001;

    /**
     * Refilled in place by loadAnchors and never replaced, so the list object given to the adapter
     * is the one that changes.
     */
    private final ArrayList<AnchorInfo> anchorList = new ArrayList<>();
    private TypePageRecyAdapter adapter;
    /**
     * Province code sent with each load: 0 without arguments, later the code RoomNavigator derives
     * from the picked province name.
     */
    private int province;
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
        // Without arguments the defaults are province 0, hall tag -1 and an empty tab name.
        province = args != null ? args.getInt("province", 0) : 0;
        int hallTagID = args != null ? args.getInt("hallTagID", -1) : -1;
        String tabName = args != null ? args.getString(LiveHallFragment.KEY_TAB_PAGE_NAME, "") : "";
        adapter = new TypePageRecyAdapter(requireActivity(), anchorList, "city", hallTagID, tabName);
        adapter.setOnCitySelectItemClick(() ->
                startActivityForResult(new Intent(requireContext(), PositionActivity.class), REQUEST_CITY));
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        // Header and hot-title rows span both columns; every other row is one cell, so two anchors
        // sit side by side.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) || adapter.isHotTitle(position) ? 2 : 1;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_live_child);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadAnchors();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer with data from the position picker is taken; cancelling leaves the
        // province and the list as they were.
        if (requestCode != REQUEST_CITY || resultCode != Activity.RESULT_OK || data == null) return;
        String provinceName = data.getStringExtra("provice");
        // The city is stored even when its extra is absent, but the province fields and code
        // change only when the "provice" extra is present.
        ZalvoTiaApplication.cityName = data.getStringExtra("city");
        if (provinceName != null) {
            ZalvoTiaApplication.province = provinceName;
            ZalvoTiaApplication.nearbyName = provinceName;
            province = RoomNavigator.getProvinceCode(provinceName);
        }
        // A new place starts again from page 0.
        page = 0;
        loadAnchors();
    }

    /** Page 0 of the city channel for the current province; the header row is redrawn with it. */
    private void loadAnchors() {
        NSRequestParams params = new NSRequestParams();
        params.put("province", province);
        params.put("page", page);
        HttpClient.getInstance().get(ApiUrls.channelCityUrl, params, new HttpCallback<SingleTypeResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, SingleTypeResultInfo result) {
                if (!isAdded() || adapter == null) return;
                // The grid is cleared before the answer is checked, so a non-200 code or null data
                // leaves only the header rows, and the adapter is still notified so the header
                // redraws.
                anchorList.clear();
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    anchorList.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // After a failure the previous anchors stay and the rows are only redrawn.
                if (!isAdded() || adapter == null) return;
                adapter.notifyDataSetChanged();
            }
        });
    }
}
