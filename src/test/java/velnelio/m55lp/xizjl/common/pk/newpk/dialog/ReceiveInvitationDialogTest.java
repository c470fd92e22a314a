package velnelio.m55lp.xizjl.common.pk.newpk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.core.AppConfig;
import app.core.AppStartup;
import app.util.AccountManager;
import app.util.ChatClient;
import app.util.HomeHotHelper;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.pk.PkChatModeUserLayout;
import velnelio.m55lp.xizjl.common.pk.newpk.BlackListFragment;
import velnelio.m55lp.xizjl.common.pk.newpk.LaunchPkFragment;
import velnelio.m55lp.xizjl.common.pk.newpk.PkSettingFragment;
import velnelio.m55lp.xizjl.common.pk.newpk.SearchAnchorFragment;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.fragment.LiveTabChildFragment;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/**
 * Job O (PK): two anchors are live; A taps his room's PK button and invites B from the list, B's room shows the
 * invitation and B accepts, both rooms show the PK, and a viewer's gift in A's room moves A's score in both;
 * a viewer who enters A's room from the hall during the PK sees it; a refusal is told in A's room. Two anchors who
 * both tap 单人PK (the random match) in the PK sheet are paired; one who cancels while waiting is paired with nobody;
 * a hang-up while preparing ends the PK in both rooms. A withdrawn invite leaves the invitee's room; an anchor who put
 * the inviter on his PK blacklist, or turned friend invites off, refuses the invite. In the sheet's 好友派对 tab A
 * invites B and C into his team; the team PK starts with the three of them and runs in each room.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveInvitationDialogTest {

    private BackendServer server;
    private final Map<Long, String> tokens = new HashMap<>();
    private Data.Room roomA;
    private Data.User a;
    private Data.User b;
    private MBPlayLiveFragment liveA;
    private MBPlayLiveFragment liveB;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AppStartup.initSdkModules();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void tearDown() {
        NewPkDialogManager.Companion.getInstance().reset();
        StoreJobsSupport.stopBackend(server);
    }

    /** The anchor's phone is in hand: he is the one logged in. */
    private void phoneOf(Data.User anchor) {
        UserBase user = new Gson().fromJson(new Gson().toJson(anchor), UserBase.class);
        AccountManager.getInstance().login(user, tokens.computeIfAbsent(anchor.uid, k -> server.data().issueToken(anchor)),
                user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        ZalvoTiaApplication.accountManager = AccountManager.getInstance();
    }

    /** The app keeps one room connection per process: each phone gets its own. */
    private static void newRoomConnection() throws Exception {
        Field client = ChatClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** The anchor goes live from his me tab (as MBPlayLiveRoomActivityTest does) on a phone of his own. */
    private MBPlayLiveFragment goLive(Data.User anchor) throws Exception {
        phoneOf(anchor);
        newRoomConnection();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, tab).setup().get();
        me.findViewById(R.id.itemMiddleStartLiving).performClick();
        Dialog start = ShadowDialog.getLatestDialog();
        StoreJobsSupport.pass(1000);
        start.findViewById(R.id.ll_start_live).performClick();
        assertTrue(StoreJobsSupport.until(() -> shadowOf(me).peekNextStartedActivity() != null));
        MBPlayLiveRoomActivity activity = Robolectric.buildActivity(MBPlayLiveRoomActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        StoreJobsSupport.pass(2000);
        MBPlayLiveFragment live = (MBPlayLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        live.requireView().findViewById(R.id.btn_start_live).performClick();
        StoreJobsSupport.pass(2000);
        long rid = server.data().roomOfAnchor(anchor.uid).rid;
        assertTrue(StoreJobsSupport.until(() -> !backend.LiveRoomRoutes.roomServer(server).clientsOf(rid).isEmpty()));
        return live;
    }

    private static String text(Fragment room, int id) {
        TextView view = room.requireView().findViewById(id);
        return view == null || !view.isShown() ? null : view.getText().toString();
    }

    /** Two anchors of the stand-in's live rooms go live, each on his own phone. */
    private void bothLive() throws Exception {
        roomA = server.data().liveRooms().get(0);
        Data.Room roomB = server.data().liveRooms().get(1);
        a = server.data().users.get(roomA.uid);
        b = server.data().users.get(roomB.uid);
        liveA = goLive(a);
        liveB = goLive(b);
    }

    /** Both anchors go live; A taps his room's PK button and invites B from the list; B's room shows the invitation. */
    private Dialog inviteFromTheRoom() throws Exception {
        bothLive();

        phoneOf(a);
        StoreJobsSupport.pass(600);
        liveA.requireView().findViewById(R.id.iv_mb_liveroom_pk).performClick();
        assertTrue(StoreJobsSupport.until(() -> launchPage(liveA) != null && launchPage(liveA).getView() != null));
        RecyclerView list = launchPage(liveA).requireView().findViewById(R.id.rcRecommend);
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(list);
            return list.getChildCount() > 0;
        }));
        View row = list.getChildAt(0);
        assertEquals(b.nickname, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        StoreJobsSupport.pass(600);
        row.findViewById(R.id.tvInviteForPk).performClick();

        phoneOf(b);
        assertTrue(StoreJobsSupport.until(() -> shown(ReceiveInvitationDialog.class) != null));
        Dialog invitation = shown(ReceiveInvitationDialog.class);
        assertEquals(liveB.getString(R.string.initiate_pk3, a.nickname),
                ((TextView) invitation.findViewById(R.id.tvTitle)).getText().toString());
        return invitation;
    }

    /** B accepts A's invite; after the preparation both rooms show the PK, each with its own anchor on the left. */
    private void pkRunning() throws Exception {
        Dialog invitation = inviteFromTheRoom();
        StoreJobsSupport.pass(600);
        invitation.findViewById(R.id.tvAcceptInvitation).performClick();
        assertTrue(StoreJobsSupport.until(() -> !invitation.isShowing()));
        assertTrue(StoreJobsSupport.until(() -> "0".equals(text(liveA, R.id.pk_left_tv)) && "0".equals(text(liveB, R.id.pk_left_tv))));
        assertEquals("0", text(liveA, R.id.pk_right_tv));
    }

    /** A viewer's gift in A's room; answers A's score. */
    private String giftToA() throws Exception {
        Data.User viewer = server.data().newUser("pkviewer", "PK观众");
        Data.Gift gift = server.data().gifts.get(2L);
        new URL(server.url() + "/send/sendGift?rid=" + roomA.rid + "&gid=" + gift.gid + "&count=1&token="
                + server.data().issueToken(viewer)).openStream().close();
        return String.valueOf(gift.price);
    }

    @Test
    public void anchorInvitesAFriendWhoAcceptsAndGiftsMoveTheScore() throws Exception {
        pkRunning();
        // A viewer's gift in A's room moves A's score in both rooms.
        String score = giftToA();
        assertTrue(StoreJobsSupport.until(() -> score.equals(text(liveA, R.id.pk_left_tv)) && score.equals(text(liveB, R.id.pk_right_tv))));
        assertEquals("0", text(liveB, R.id.pk_left_tv));
    }

    @Test
    public void aViewerWhoEntersDuringThePkSeesIt() throws Exception {
        pkRunning();
        String score = giftToA();
        assertTrue(StoreJobsSupport.until(() -> score.equals(text(liveA, R.id.pk_left_tv))));

        // Viewer C, on a phone of his own, taps A's room in the hall.
        StoreJobsSupport.login(server, "pkwatcher", 0);
        newRoomConnection();
        // the hall's tabs, as the splash fetches them before the main screen
        boolean[] tags = new boolean[1];
        HomeHotHelper.requestHomeTags(data -> {
            tags[0] = true;
            return kotlin.Unit.INSTANCE;
        }, null);
        assertTrue(StoreJobsSupport.until(() -> tags[0]));
        ActivityController<MainTabActivity> mainTabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = mainTabs.get();
        LiveHallFragment hall = (LiveHallFragment) ((BottomTabLayout) main.findViewById(R.id.main_tab_bottom_layout)).getFragment(0);
        assertTrue(StoreJobsSupport.until(() -> hall.getCurrentFragment() instanceof LiveTabChildFragment));
        RecyclerView list = hall.getCurrentFragment().requireView().findViewById(R.id.rv_live_child);
        assertTrue(StoreJobsSupport.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        StoreJobsSupport.layout(list);
        StoreJobsSupport.pass(600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<MBLiveRoomActivity> roomScreen = Robolectric.buildActivity(MBLiveRoomActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MBLiveRoomActivity activity = roomScreen.get();
        assertTrue(StoreJobsSupport.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container) instanceof MBLiveFragment));
        MBLiveFragment room = (MBLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
        assertTrue(StoreJobsSupport.until(() -> room.getRoomInfo() != null));
        assertEquals(String.valueOf(roomA.rid), String.valueOf(room.getRoomInfo().getRid()));
        StoreJobsSupport.pass(2000); // the room hands the enter answer to its chat part

        // C's room shows the PK bar: A's score on the left, B's on the right, and B's name.
        Fragment chat = room.getLiveCommonFragment();
        assertTrue(StoreJobsSupport.until(() -> score.equals(text(chat, R.id.pk_left_tv)) && "0".equals(text(chat, R.id.pk_right_tv))));
        assertEquals(b.nickname, text(chat, R.id.pk_nick_name_tv));
        // C leaves the room and closes the app, so its hall hears no later login (the next test's) and asks nothing.
        roomScreen.pause().stop().destroy();
        mainTabs.pause().stop().destroy();
    }

    @Test
    public void aRefusedInviteIsToldInTheInvitersRoom() throws Exception {
        Dialog invitation = inviteFromTheRoom();
        StoreJobsSupport.pass(600);
        invitation.findViewById(R.id.tvRefuseInvitation).performClick();
        assertTrue(StoreJobsSupport.until(() -> !invitation.isShowing()));
        assertTrue(StoreJobsSupport.until(() -> ShadowToast.showedToast(b.nickname + "拒绝了你的PK邀请")));
        assertEquals(null, text(liveA, R.id.pk_left_tv));
    }

    private static LaunchPkFragment launchPage(MBPlayLiveFragment room) {
        for (Fragment f : room.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof LaunchPkFragment) return (LaunchPkFragment) f;
        }
        return null;
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    /** The anchor taps his room's PK button, then 单人PK (the random match) in the PK sheet, which closes. */
    private void randomMatch(MBPlayLiveFragment live, Data.User anchor) throws Exception {
        phoneOf(anchor);
        StoreJobsSupport.pass(600);
        live.requireView().findViewById(R.id.iv_mb_liveroom_pk).performClick();
        assertTrue(StoreJobsSupport.until(() -> launchPage(live) != null && launchPage(live).getView() != null));
        StoreJobsSupport.pass(600);
        launchPage(live).requireView().findViewById(R.id.tvSinglePersonPk).performClick();
        assertTrue(StoreJobsSupport.until(() -> launchPage(live) == null));
    }

    @Test
    public void twoAnchorsAskingForARandomMatchArePairedAndBothRoomsShowThePk() throws Exception {
        bothLive();
        randomMatch(liveA, a);
        randomMatch(liveB, b);
        assertTrue(StoreJobsSupport.until(() -> "0".equals(text(liveA, R.id.pk_left_tv)) && "0".equals(text(liveB, R.id.pk_left_tv))));
    }

    @Test
    public void aRandomMatchCancelledWhileWaitingPairsWithNobody() throws Exception {
        bothLive();
        randomMatch(liveA, a);
        // A taps the PK button again: the matching dialog shows, and he cancels.
        StoreJobsSupport.pass(600);
        liveA.requireView().findViewById(R.id.iv_mb_liveroom_pk).performClick();
        assertTrue(StoreJobsSupport.until(() -> shown(LaunchPkDialog.class) != null));
        Dialog matching = shown(LaunchPkDialog.class);
        StoreJobsSupport.pass(600);
        matching.findViewById(R.id.tvCancel).performClick();
        assertTrue(StoreJobsSupport.until(() -> !matching.isShowing() && ShadowToast.showedToast("已取消匹配")));

        // B then asks: he waits, and A's PK button opens the PK sheet again.
        randomMatch(liveB, b);
        assertEquals("正在匹配中，请稍候", ShadowToast.getTextOfLatestToast());
        phoneOf(a);
        StoreJobsSupport.pass(600);
        liveA.requireView().findViewById(R.id.iv_mb_liveroom_pk).performClick();
        assertTrue(StoreJobsSupport.until(() -> launchPage(liveA) != null));
        assertEquals(null, text(liveA, R.id.prepareTime));
    }

    @Test
    public void aHangUpWhilePreparingEndsThePkInBothRooms() throws Exception {
        server.data().pkPrepareSeconds = 10; // room for the tap on a loaded machine
        bothLive();
        randomMatch(liveA, a);
        randomMatch(liveB, b);
        assertTrue(StoreJobsSupport.until(() -> text(liveA, R.id.prepareTime) != null && text(liveB, R.id.prepareTime) != null));
        phoneOf(a);
        liveA.requireView().findViewById(R.id.hangUpTv).performClick();
        shown(NewPkHangUpDialog.class).findViewById(R.id.tvConfirm).performClick();
        assertTrue(StoreJobsSupport.until(() -> text(liveA, R.id.prepareTime) == null && text(liveB, R.id.prepareTime) == null));

        // The preparation's time goes by and no PK shows in either room.
        Thread.sleep(10_000);
        StoreJobsSupport.pass(600);
        assertEquals(null, text(liveA, R.id.pk_left_tv));
        assertEquals(null, text(liveB, R.id.pk_left_tv));
    }

    @Test
    public void aWithdrawnInviteLeavesTheInviteesRoom() throws Exception {
        Dialog invitation = inviteFromTheRoom();
        // A taps his PK button again: his pending invite shows, and he withdraws it.
        phoneOf(a);
        StoreJobsSupport.pass(600);
        liveA.requireView().findViewById(R.id.iv_mb_liveroom_pk).performClick();
        assertTrue(StoreJobsSupport.until(() -> shown(SendInvitationDialog.class) != null));
        Dialog sent = shown(SendInvitationDialog.class);
        sent.findViewById(R.id.tvCancelInvite).performClick();
        assertTrue(StoreJobsSupport.until(() -> !invitation.isShowing() && !sent.isShowing()));
        assertTrue(ShadowToast.showedToast(a.nickname + "取消了PK邀请"));
        assertEquals(null, text(liveB, R.id.pk_left_tv));
    }

    private static <T extends Fragment> T child(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The anchor's PK button opens the PK sheet. */
    private LaunchPkFragment openSheet(MBPlayLiveFragment live, Data.User anchor) throws Exception {
        phoneOf(anchor);
        StoreJobsSupport.pass(600);
        live.requireView().findViewById(R.id.iv_mb_liveroom_pk).performClick();
        assertTrue(StoreJobsSupport.until(() -> launchPage(live) != null && launchPage(live).getView() != null));
        StoreJobsSupport.pass(600);
        return launchPage(live);
    }

    /** The row of a list that names the anchor. */
    private static View row(RecyclerView list, String nickname) throws Exception {
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (nickname.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) return true;
            }
            return false;
        }));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (nickname.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(nickname);
    }

    @Test
    public void aPullUpAtTheBottomOfThePkSheetsRecommendListLoadsTheNextAnchors() throws Exception {
        // eleven more anchors are live: with the stand-in's, more than the list's page of 10
        Data.User last = null;
        for (int i = 1; i <= 11; i++) {
            last = server.data().newUser(null, "开播主播" + i);
            Data.Room room = new Data.Room();
            room.rid = 300000 + last.uid;
            room.uid = room.artistuid = last.uid;
            room.nickname = last.nickname;
            room.status = 1;
            server.data().rooms.put(room.rid, room);
            last.is_anchor = 1;
            last.rid = String.valueOf(room.rid);
        }
        bothLive();
        LaunchPkFragment sheet = openSheet(liveA, a);
        RecyclerView list = sheet.requireView().findViewById(R.id.rcRecommend);
        assertTrue(StoreJobsSupport.until(() -> list.getAdapter().getItemCount() == 10));
        // A scrolls the list to its bottom and pulls it up: the next page's anchors come under the first 10
        pullUpAtTheBottom(list);
        assertTrue("the next page is loaded", StoreJobsSupport.until(() -> list.getAdapter().getItemCount() == 15));
        // again at the new bottom: the last of them shows, and a further pull finds no more
        pullUpAtTheBottom(list);
        assertTrue("a further pull is answered", StoreJobsSupport.until(() -> ShadowToast.showedToast("没有更多的推荐啦~")));
        String lastName = last.nickname;
        assertTrue(java.util.stream.IntStream.range(0, list.getChildCount()).anyMatch(i ->
                lastName.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText())));
        sheet.dismissAllowingStateLoss();
    }

    /** The user scrolls the list to its bottom with swipes up, then swipes up once more there. */
    private static void pullUpAtTheBottom(RecyclerView list) {
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) swipeUp(list);
        assertTrue("the list is at its bottom", !list.canScrollVertically(1));
        swipeUp(list);
    }

    /** A finger drags the list up 200 dp from near its bottom, and lets go. */
    private static void swipeUp(RecyclerView list) {
        View window = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() - 10, drag = 200 * list.getResources().getDisplayMetrics().density;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y - drag / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y - drag, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y - drag, 0));
        StoreJobsSupport.pass(1000); // the list's fling settles
    }

    /** A invites B from his PK sheet: answers whether B's room shows the invitation. */
    private boolean inviteFromTheSheet(String refusal) throws Exception {
        LaunchPkFragment sheet = openSheet(liveA, a);
        row(sheet.requireView().findViewById(R.id.rcRecommend), b.nickname).findViewById(R.id.tvInviteForPk).performClick();
        // the stand-in's answer: the refusal's toast, or the invitation in B's room
        StoreJobsSupport.until(() -> ShadowToast.showedToast(refusal) || shown(ReceiveInvitationDialog.class) != null);
        StoreJobsSupport.pass(1500);
        sheet.dismissAllowingStateLoss();
        StoreJobsSupport.pass(600);
        return shown(ReceiveInvitationDialog.class) != null;
    }

    @Test
    public void anAnchorWhoBlacklistedTheInviterOrTurnedFriendInvitesOffRefusesHisInvite() throws Exception {
        bothLive();
        // B, in his PK sheet's gear: PK黑名单, search A and add him.
        LaunchPkFragment sheet = openSheet(liveB, b);
        sheet.requireView().findViewById(R.id.ivSetting).performClick();
        assertTrue(StoreJobsSupport.until(() -> child(sheet, PkSettingFragment.class) != null));
        PkSettingFragment setting = child(sheet, PkSettingFragment.class);
        RecyclerView settings = setting.requireView().findViewById(R.id.settingList);
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(settings);
            return settings.getChildCount() == 2;
        }));
        assertEquals("关闭好友PK邀请", ((TextView) settings.getChildAt(0).findViewById(R.id.settingTitle)).getText().toString());
        StoreJobsSupport.pass(600);
        settings.getChildAt(1).performClick();
        assertTrue(StoreJobsSupport.until(() -> child(setting, BlackListFragment.class) != null));
        BlackListFragment black = child(setting, BlackListFragment.class);
        StoreJobsSupport.pass(600);
        black.requireView().findViewById(R.id.searchEdit).performClick();
        assertTrue(StoreJobsSupport.until(() -> child(black, SearchAnchorFragment.class) != null));
        SearchAnchorFragment search = child(black, SearchAnchorFragment.class);
        ((TextView) search.requireView().findViewById(R.id.searchEdit)).setText(a.nickname);
        StoreJobsSupport.pass(300); // the search runs 200 ms after the last keystroke
        View found = row(search.requireView().findViewById(R.id.resultList), a.nickname);
        assertEquals("添加", ((TextView) found.findViewById(R.id.tvInviteForPk)).getText().toString());
        StoreJobsSupport.pass(600);
        found.findViewById(R.id.tvInviteForPk).performClick();
        assertTrue(StoreJobsSupport.until(() -> shown(NewPkTipsDialog.class) != null));
        StoreJobsSupport.pass(600);
        shown(NewPkTipsDialog.class).findViewById(R.id.tvConfirm).performClick();
        assertTrue(StoreJobsSupport.until(() -> ShadowToast.showedToast("已加入黑名单")));
        search.dismissAllowingStateLoss();
        // His blacklist lists A; the gear counts him.
        View listed = row(black.requireView().findViewById(R.id.resultList), a.nickname);
        assertEquals("移除", ((TextView) listed.findViewById(R.id.tvInviteForPk)).getText().toString());
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(settings);
            return "1".equals(((TextView) settings.getChildAt(1).findViewById(R.id.numTv)).getText().toString());
        }));
        sheet.dismissAllowingStateLoss();
        StoreJobsSupport.pass(600);

        // A's invite is refused: B's room shows nothing.
        assertEquals(false, inviteFromTheSheet("对方已将你加入PK黑名单"));
        assertTrue(ShadowToast.showedToast("对方已将你加入PK黑名单"));

        // B takes A off his blacklist and turns friend invites off: A's invite is refused again.
        LaunchPkFragment sheetB = openSheet(liveB, b);
        sheetB.requireView().findViewById(R.id.ivSetting).performClick();
        assertTrue(StoreJobsSupport.until(() -> child(sheetB, PkSettingFragment.class) != null));
        PkSettingFragment settingB = child(sheetB, PkSettingFragment.class);
        RecyclerView settingsB = settingB.requireView().findViewById(R.id.settingList);
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(settingsB);
            return settingsB.getChildCount() == 2;
        }));
        StoreJobsSupport.pass(600);
        settingsB.getChildAt(1).performClick();
        assertTrue(StoreJobsSupport.until(() -> child(settingB, BlackListFragment.class) != null));
        BlackListFragment blackB = child(settingB, BlackListFragment.class);
        View remove = row(blackB.requireView().findViewById(R.id.resultList), a.nickname);
        StoreJobsSupport.pass(600);
        remove.findViewById(R.id.tvInviteForPk).performClick();
        assertTrue(StoreJobsSupport.until(() -> ShadowToast.showedToast("已移出黑名单")));
        blackB.dismissAllowingStateLoss();
        // The gear reloads its list on the removal; its count goes before B taps the switch.
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(settingsB);
            return !settingsB.getChildAt(1).findViewById(R.id.numTv).isShown();
        }));
        StoreJobsSupport.pass(600);
        settingsB.getChildAt(0).performClick();
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(settingsB);
            return ((android.widget.CheckBox) settingsB.getChildAt(0).findViewById(R.id.settingCb)).isChecked();
        }));
        sheetB.dismissAllowingStateLoss();
        StoreJobsSupport.pass(600);
        assertEquals(false, inviteFromTheSheet("对方已关闭好友PK邀请"));
        assertTrue(ShadowToast.showedToast("对方已关闭好友PK邀请"));
    }

    /** The names on the team PK's anchor slots in a room, in slot order. */
    private static String slots(MBPlayLiveFragment room) {
        View panel = room.requireView().findViewById(R.id.pkChatModeRootView);
        StringBuilder names = new StringBuilder();
        for (int id : new int[]{R.id.user1, R.id.user2, R.id.user3, R.id.user4}) {
            PkChatModeUserLayout slot = panel.findViewById(id);
            if (slot == null || !slot.isShown()) continue;
            names.append(((TextView) slot.findViewById(R.id.rankAnchorNameTv)).getText()).append('|');
        }
        return names.toString();
    }

    /** A team PK's score bar in a room: this room's side, then the other. */
    private static String teamScores(MBPlayLiveFragment room) {
        View panel = room.requireView().findViewById(R.id.pkChatModeRootView);
        TextView left = panel.findViewById(R.id.pk_left_tv);
        TextView right = panel.findViewById(R.id.pk_right_tv);
        return left == null || !left.isShown() ? null : left.getText() + ":" + right.getText();
    }

    @Test
    public void threeAnchorsOfAFriendPartyTeamStartTheTeamPkAndItRunsInEachRoom() throws Exception {
        bothLive();
        Data.User c = server.data().users.get(server.data().liveRooms().get(2).uid);
        MBPlayLiveFragment liveC = goLive(c);

        for (Data.User invitee : new Data.User[]{b, c}) {
            // A's PK sheet, 好友派对 tab: he invites the anchor from the list; the sheet closes.
            LaunchPkFragment sheet = openSheet(liveA, a);
            sheet.requireView().findViewById(R.id.tvFriendParty).performClick();
            StoreJobsSupport.pass(1000);
            row(sheet.requireView().findViewById(R.id.rcRecommend), invitee.nickname).findViewById(R.id.tvInviteForPk).performClick();

            // The invitee's room shows the team invitation, and he accepts; A's sheet has closed.
            phoneOf(invitee);
            assertTrue(StoreJobsSupport.until(() -> shown(ReceiveInvitationDialog.class) != null));
            Dialog invitation = shown(ReceiveInvitationDialog.class);
            assertEquals(liveA.getString(R.string.initiate_pk2, a.nickname),
                    ((TextView) invitation.findViewById(R.id.tvTitle)).getText().toString());
            StoreJobsSupport.pass(600);
            invitation.findViewById(R.id.tvAcceptInvitation).performClick();
            assertTrue(StoreJobsSupport.until(() -> !invitation.isShowing()));
            assertEquals(null, launchPage(liveA));
            NewPkDialogManager.Companion.getInstance().reset(); // the next phone has dialogs of its own

            if (invitee == b) {
                // Two anchors are not enough: 开始PK starts nothing.
                LaunchPkFragment two = openSheet(liveA, a);
                two.requireView().findViewById(R.id.tvFriendParty).performClick();
                RecyclerView team = two.requireView().findViewById(R.id.rcFreeBattle);
                assertTrue(StoreJobsSupport.until(() -> team.getAdapter() != null && team.getAdapter().getItemCount() == 2));
                StoreJobsSupport.pass(600);
                two.requireView().findViewById(R.id.tvFreeBattle2).performClick();
                assertTrue(ShadowToast.showedToast("最少3名主播才可开启PK"));
                two.dismissAllowingStateLoss();
                StoreJobsSupport.pass(600);
            }
        }

        // A's 好友派对 tab lists the three of them; he starts the PK and the sheet closes.
        LaunchPkFragment sheet = openSheet(liveA, a);
        // The sheet asks for A's team as it opens; the tab picks its button from that answer when tapped.
        assertTrue(StoreJobsSupport.until(() -> sheet.getTeamInfoData() != null));
        sheet.requireView().findViewById(R.id.tvFriendParty).performClick();
        RecyclerView team = sheet.requireView().findViewById(R.id.rcFreeBattle);
        assertTrue(StoreJobsSupport.until(() -> team.getAdapter() != null && team.getAdapter().getItemCount() == 3));
        assertEquals("开始PK", ((TextView) sheet.requireView().findViewById(R.id.tvFreeBattle2)).getText().toString());
        StoreJobsSupport.pass(600);
        sheet.requireView().findViewById(R.id.tvFreeBattle2).performClick();
        assertTrue(StoreJobsSupport.until(() -> launchPage(liveA) == null));

        // Each room shows the team PK: its own anchor first, the two others beside him, and the scores at 0.
        assertTrue(StoreJobsSupport.until(() -> "0:0".equals(teamScores(liveA)) && "0:0".equals(teamScores(liveB)) && "0:0".equals(teamScores(liveC))));
        assertEquals("本房主播|" + b.nickname + "|" + c.nickname + "|", slots(liveA));
        assertEquals("本房主播|" + a.nickname + "|" + c.nickname + "|", slots(liveB));

        // A viewer's gift in A's room: A's side in his room, and the others' side in B's.
        String score = giftToA();
        assertTrue(StoreJobsSupport.until(() -> (score + ":0").equals(teamScores(liveA)) && ("0:" + score).equals(teamScores(liveB))));

        // A mutes B in his room.
        phoneOf(a);
        View mute = liveA.requireView().findViewById(R.id.pkChatModeRootView).findViewById(R.id.user2).findViewById(R.id.muteMicIv);
        assertTrue(mute.isShown());
        StoreJobsSupport.pass(600);
        mute.performClick();
        assertTrue(StoreJobsSupport.until(() -> ShadowToast.showedToast("已关闭对方声音")));
    }
}
