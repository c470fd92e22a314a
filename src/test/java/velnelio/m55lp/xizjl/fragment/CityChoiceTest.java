/*
 * Walks the hall's nearby tab against an in-process backend: the tab lists every live room until a
 * place is picked, its header row opens PositionActivity, and two row taps there pick a province
 * and then a city. The picker's result intent is handed back to the main screen by hand, after
 * which the application-wide cityName and province hold the choice, the list shrinks to the chosen
 * province's rooms and the header shows the city.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.HomeHotHelper;
import app.util.ZalvoTiaOtherHttpManager;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.PositionActivity;
import velnelio.m55lp.xizjl.adapter.TypePageRecyAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job AO (city): the hall's nearby tab opens the location picker; the province and city chosen there are kept and shown, and the tab lists that province's rooms. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        // A logged-in session against the backend, stopped in tearDown.
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void chosenCityIsKeptAndShown() {
        // The home tabs are fetched and awaited until the tab JSON holds "附近" before the main
        // screen opens, so the hall's pages include the one holding CityFragment.
        HomeHotHelper.requestHomeTags(null, null);
        assertTrue(HallBackend.await(() -> ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson().contains("附近")));
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        // Bottom tab 0 is the hall.
        LiveHallFragment hall = (LiveHallFragment) ((BottomTabLayout) main.findViewById(R.id.main_tab_bottom_layout)).getFragment(0);
        assertTrue(HallBackend.await(() -> hall.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CityFragment)));
        CityFragment city = (CityFragment) hall.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityFragment).findFirst().get();
        RecyclerView list = city.requireView().findViewById(R.id.rv_live_child);
        TypePageRecyAdapter rooms = (TypePageRecyAdapter) list.getAdapter();
        assertTrue(HallBackend.await(() -> rooms.getItemCount() == 5)); // no province yet: the header and all 4 live rooms
        // The list is measured and laid out by hand at 1080 by 2000; without that
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Row 0 is the header; its group_layout is what opens the picker.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_layout).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(PositionActivity.class.getName(), pick.getComponent().getClassName());

        PositionActivity picker = backend.open(PositionActivity.class, pick);
        ListView rows = picker.findViewById(R.id.list);
        // clickGuardOpen comes before each tap so neither is dropped; the first tap picks the
        // province in row 0, the second the city in row 0 of the list shown next.
        HallBackend.clickGuardOpen();
        rows.performItemClick(null, 0, 0);
        HallBackend.clickGuardOpen();
        rows.performItemClick(null, 0, 0);
        // Picking the city ends the picker with a result intent carrying "city" and "provice"
        // extras.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        String cityName = result.getStringExtra("city");
        assertTrue(cityName != null && !cityName.isEmpty());

        // Robolectric passes no results between activities, so the picker's result is delivered to
        // the main screen for the original pick intent, then idle gives the update time.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result);
        HallBackend.idle(200);
        assertEquals(cityName, ZalvoTiaApplication.cityName);
        assertEquals(result.getStringExtra("provice"), ZalvoTiaApplication.province);
        // the list now holds the live rooms of the chosen province (北京, the first row): the stand-in's two there
        assertTrue(HallBackend.await(() -> rooms.getItemCount() == 3));
        assertEquals("星光小鹿", rooms.getItem(0).getNickname());
        assertEquals("阿杰唱歌", rooms.getItem(1).getNickname());
        list.setItemAnimator(null); // rebind row 0 in place, no change animation holding the old row
        // Rebinding row 0 and laying out again makes the header show the stored city instead of
        // its first binding's text.
        list.getAdapter().notifyItemChanged(0);
        HallBackend.idle(200);
        list.layout(0, 0, 1080, 2000);
        assertEquals(cityName, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_title)).getText().toString());
    }
}
