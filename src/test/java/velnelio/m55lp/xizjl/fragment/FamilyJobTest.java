package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job V (family): a family is found by search, applied to, accepted by its leader, and left. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the leader's run (its main screen stays) comes last
public class FamilyJobTest {

    private SocialSession session;
    /** The leader's screens, in the order opened. */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** Searches for "星光" in FamilySearchFragment (as the hall's search button opens it) and opens the first result. */
    private static ActivityController<SubPageActivity> searchAndOpen() throws Exception {
        Intent search = new Intent(SocialSession.context(), SubPageActivity.class);
        search.putExtra("CLASSFRAMENT", FamilySearchFragment.class);
        Bundle args = new Bundle();
        args.putBoolean("myFamily", false);
        search.putExtra("bundle", args);
        SubPageActivity searchPage = Robolectric.buildActivity(SubPageActivity.class, search).setup().get();
        ((EditText) searchPage.findViewById(R.id.et_search_content)).setText("星光");
        searchPage.findViewById(R.id.iv_search).performClick();
        RecyclerView list = searchPage.findViewById(R.id.recycler_view);
        SocialSession.await("search result", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        FamilySearchFragment fragment = (FamilySearchFragment) searchPage.getSupportFragmentManager().findFragmentById(R.id.main);
        SocialSession.pass(1000);
        fragment.onItemClickListner(null, 0);
        Intent detail = shadowOf(searchPage).getNextStartedActivity();
        assertNotNull(detail);
        return Robolectric.buildActivity(SubPageActivity.class, detail).setup();
    }

    @Test
    public void findJoinAndLeaveAFamily() throws Exception {
        UserBase me = session.register("family01");
        ActivityController<SubPageActivity> detailController = searchAndOpen();
        SubPageActivity detailPage = detailController.get();
        TextView name = detailPage.findViewById(R.id.tv_name);
        TextView state = detailPage.findViewById(R.id.tv_is_family);
        SocialSession.await("family detail", () -> "星光家族".contentEquals(name.getText()));
        assertEquals(detailPage.getString(R.string.family_join), state.getText().toString());

        // Apply: the label turns into "exit application".
        SocialSession.pass(1000);
        detailPage.findViewById(R.id.fl_join).performClick();
        SocialSession.await("applied", () -> detailPage.getString(R.string.family_exit_apply).contentEquals(state.getText()));

        // The leader accepts on their own phone; back on the page the user is a member.
        String leaderToken = session.server.data().issueToken(session.server.data().users.get(10001L));
        session.call("/family/familyManage/appysucces?token=" + leaderToken + "&uid=" + me.getUid());
        detailController.pause().resume();
        SocialSession.await("member", () -> detailPage.getString(R.string.family_exit).contentEquals(state.getText()));

        // Leave: confirm the dialog, the label is "join" again.
        SocialSession.pass(1000);
        detailPage.findViewById(R.id.fl_join).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SocialSession.await("left", () -> detailPage.getString(R.string.family_join).contentEquals(state.getText()));
    }

    /** A member opens the family's member list (leader first, under the rank names) and its honour page from the detail page. */
    @Test
    public void aMemberSeesTheMembersAndTheHonour() throws Exception {
        UserBase me = session.register("family03");
        session.call("/family/family/appyfamily?token=" + me.getToken() + "&fid=100");
        String leaderToken = session.server.data().issueToken(session.server.data().users.get(10001L));
        session.call("/family/familyManage/appysucces?token=" + leaderToken + "&uid=" + me.getUid());
        SubPageActivity detailPage = searchAndOpen().get();
        SocialSession.await("member", () -> detailPage.getString(R.string.family_exit).contentEquals(
                ((TextView) detailPage.findViewById(R.id.tv_is_family)).getText()));

        SocialSession.pass(1000);
        detailPage.findViewById(R.id.ll_member).performClick();
        SubPageActivity members = Robolectric.buildActivity(SubPageActivity.class, shadowOf(detailPage).getNextStartedActivity()).setup().get();
        velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView list = members.findViewById(R.id.lv_content);
        SocialSession.await("members", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        app.adapter.FamilyMemberAdapter adapter = (app.adapter.FamilyMemberAdapter) list.getAdapter();
        assertEquals("星光小鹿", adapter.getMembers().get(0).getNickname());
        assertEquals("族长", adapter.getMembers().get(0).getmTypeName());
        assertEquals(String.valueOf(me.getUid()), adapter.getMembers().get(1).getUid());

        SocialSession.pass(1000);
        detailPage.findViewById(R.id.fl_rich).performClick();
        SubPageActivity honour = Robolectric.buildActivity(SubPageActivity.class, shadowOf(detailPage).getNextStartedActivity()).setup().get();
        TextView anchors = honour.findViewById(R.id.tv_anchor_num);
        SocialSession.await("honour", () -> "1".contentEquals(anchors.getText()));
        assertEquals("1", ((TextView) honour.findViewById(R.id.tv_rich_num)).getText().toString());
    }

    @Test
    public void anApplicationCanBeWithdrawnAndMadeAgain() throws Exception {
        session.register("family02");
        SubPageActivity detailPage = searchAndOpen().get();
        TextView state = detailPage.findViewById(R.id.tv_is_family);
        SocialSession.await("family detail", () -> detailPage.getString(R.string.family_join).contentEquals(state.getText()));
        SocialSession.pass(1000);
        detailPage.findViewById(R.id.fl_join).performClick();
        SocialSession.await("applied", () -> detailPage.getString(R.string.family_exit_apply).contentEquals(state.getText()));

        // Clicking again while the application waits asks to withdraw it.
        SocialSession.pass(1000);
        detailPage.findViewById(R.id.fl_join).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SocialSession.await("withdrawn", () -> detailPage.getString(R.string.family_join).contentEquals(state.getText()));

        // The stand-in dropped the application, so applying again is accepted.
        SocialSession.pass(1000);
        detailPage.findViewById(R.id.fl_join).performClick();
        SocialSession.await("applied again", () -> detailPage.getString(R.string.family_exit_apply).contentEquals(state.getText()));
    }

    /** The me tab shows the rank item; the leader, from its 家族 item, reaches the audit list through the family page and refuses an application. */
    @Test
    public void theLeaderRefusesAnApplicationFromTheMeTab() throws Exception {
        SocialSession.agreePrivacy();
        UserBase asker = session.register("family12");
        session.call("/family/family/appyfamily?token=" + asker.getToken() + "&fid=100");
        SubPageActivity detail = leadersFamilyFromTheMeTab("family11");
        SocialSession.pass(1000);
        detail.findViewById(R.id.fl_join).performClick();
        SubPageActivity manage = next(detail);
        SocialSession.pass(1000);
        manage.findViewById(R.id.audit).performClick();
        SubPageActivity audit = next(manage);
        android.widget.ListView rows = audit.findViewById(R.id.listview);
        SocialSession.await("application", () -> rows.getChildCount() == 1);
        assertEquals("申请加入星光家族", ((TextView) rows.getChildAt(0).findViewById(R.id.family_name)).getText().toString());
        SocialSession.pass(1000);
        rows.getChildAt(0).findViewById(R.id.tv_denied).performClick();
        SocialSession.await("refused", () -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, session.call("/family/family/getFamilyInfo?token=" + asker.getToken() + "&fid=100").contains("\"isApply\":1"));
    }

    /** The leader accepts an application with the title he taps in the picker (Grade k is rank k); the member list shows the new member under that rank's name. */
    @Test
    public void theLeaderAcceptsAnApplicationWithTheTitleTapped() throws Exception {
        SocialSession.agreePrivacy();
        UserBase asker = session.register("family14");
        session.call("/family/family/appyfamily?token=" + asker.getToken() + "&fid=100");
        SubPageActivity detail = leadersFamilyFromTheMeTab("family13");
        SocialSession.pass(1000);
        detail.findViewById(R.id.fl_join).performClick();
        SubPageActivity manage = next(detail);
        SocialSession.pass(1000);
        manage.findViewById(R.id.audit).performClick();
        android.widget.ListView rows = next(manage).findViewById(R.id.listview);
        SocialSession.await("application", () -> rows.getChildCount() == 1);
        SocialSession.pass(1000);
        rows.getChildAt(0).findViewById(R.id.tv_accept).performClick();
        pickGrade2AndConfirm();
        SocialSession.await("accepted", () -> "级别设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Back on the family page, its member list shows him under rank 2's name (族长 6 .. 成员 1).
        assertEquals("title of the member accepted as Grade 2", "护法", titleOnTheFamilyPage(detail, asker));
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
    }

    /** On 成员管理 the leader taps a member and, in the grade picker, the row labelled Grade 2; the member is listed as 护法 (rank 2). */
    @Test
    public void theLeaderSetsAMembersGradeOnTheMemberPage() throws Exception {
        SocialSession.agreePrivacy();
        UserBase member = session.register("family16");
        session.call("/family/family/appyfamily?token=" + member.getToken() + "&fid=100");
        String leaderToken = session.server.data().issueToken(session.server.data().users.get(10001L));
        session.call("/family/familyManage/appysucces?token=" + leaderToken + "&uid=" + member.getUid());
        SubPageActivity detail = leadersFamilyFromTheMeTab("family15");
        SocialSession.pass(1000);
        detail.findViewById(R.id.fl_join).performClick();
        SubPageActivity manage = next(detail);
        SocialSession.pass(1000);
        manage.findViewById(R.id.manager).performClick();
        velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView members = next(manage).findViewById(R.id.lv_content);
        android.widget.ListView rows = members.getWrappedList();
        SocialSession.await("members", () -> rows.getChildCount() == 2);
        SocialSession.pass(1000);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        pickGrade2AndConfirm();
        SocialSession.await("grade set", () -> !"1".equals(((app.adapter.FamilyMemberAdapter) members.getAdapter()).getMembers().get(1).getMtype()));
        SocialSession.pass(500);
        assertEquals("title on 成员管理 once set", "护法", ((TextView) rows.getChildAt(1).findViewById(R.id.family_member_groupname)).getText().toString());
        assertEquals("title of the member set to Grade 2", "护法", titleOnTheFamilyPage(detail, member));
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
    }

    /** The title the family page's member list shows above the member's row (the second, under the leader's). */
    private String titleOnTheFamilyPage(SubPageActivity detail, UserBase member) throws Exception {
        SocialSession.pass(1000);
        detail.findViewById(R.id.ll_member).performClick();
        android.widget.ListView rows = ((velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView)
                next(detail).findViewById(R.id.lv_content)).getWrappedList();
        SocialSession.await("members", () -> rows.getChildCount() == 2);
        assertEquals(member.getNickname(), ((TextView) rows.getChildAt(1).findViewById(R.id.family_member_item_name)).getText().toString());
        return ((TextView) rows.getChildAt(1).findViewById(R.id.family_member_groupname)).getText().toString();
    }

    /** In the grade picker open now, taps the row that reads "Grade 2" and confirms. */
    private static void pickGrade2AndConfirm() throws Exception {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.ListView titles = picker.findViewById(R.id.family_manager_listView);
        SocialSession.await("titles", () -> titles.getChildCount() == 6);
        View grade2 = null;
        for (int i = 0; i < titles.getChildCount(); i++) {
            if ("Grade 2".contentEquals(((TextView) titles.getChildAt(i).findViewById(R.id.setGrade)).getText())) grade2 = titles.getChildAt(i);
        }
        assertNotNull(grade2);
        SocialSession.pass(1000);
        titles.performItemClick(grade2, titles.getPositionForView(grade2), 0);
        picker.findViewById(R.id.txt_standard_dialog_confirm).performClick();
    }

    /** The leader (the first anchor) signs in on this phone with an account of his own and opens his family's page from the me tab's 家族 item. */
    private SubPageActivity leadersFamilyFromTheMeTab(String account) throws Exception {
        Data.User shell = session.server.data().users.get(session.register(account).getUid());
        Data.User leader = session.server.data().users.get(10001L);
        java.lang.reflect.Field password = Data.User.class.getDeclaredField("enpassword");
        password.setAccessible(true);
        password.set(leader, password.get(shell));
        leader.accountname = shell.accountname;
        shell.accountname = account + "-unused";
        session.login(account);
        // The launcher's app config (it switches the rank item on).
        velnelio.m55lp.xizjl.common.util.AppInitHelper.Companion.getInstance().fetchAppConfig(null);
        SocialSession.await("config", () -> app.core.AppConfig.getInstance().getShowClientRank() == 1);

        ActivityController<MainTabActivity> mainScreen = Robolectric.buildActivity(MainTabActivity.class).setup();
        screens.add(mainScreen);
        MainTabActivity main = mainScreen.get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(4).performClick();
        RecyclerView grid = tabs.getFragment(4).requireView().findViewById(R.id.percentGrideView);
        View[] family = new View[1];
        SocialSession.await("family item", () -> (family[0] = item(grid, "家族")) != null);
        assertNotNull(item(grid, "排行榜"));
        SocialSession.pass(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // ClickGuard keeps its last click across the tests of this class, while each test's clock starts anew.
        velnelio.m55lp.xizjl.HallBackend.clickGuardOpen();
        item(grid, "家族").performClick(); // as the grid shows it now: its server list may have come since
        SubPageActivity familyPage = next(main);
        // 我的家族 leads on once the page has loaded the user's family.
        SocialSession.await("my family", () -> {
            SocialSession.pass(1000);
            familyPage.findViewById(R.id.tv_myfamily).performClick();
            return shadowOf(familyPage).peekNextStartedActivity() != null;
        });
        SubPageActivity detail = next(familyPage);
        TextView name = detail.findViewById(R.id.tv_name);
        SocialSession.await("family detail", () -> "星光家族".contentEquals(name.getText()));
        return detail;
    }

    /** The grid item (the me tab's icons) that shows the text. */
    private static View item(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(grid.getChildAt(i), texts);
            if (texts.toString().contains("|" + text + "|")) return grid.getChildAt(i);
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append('|').append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Opens the page the activity started last, and keeps its controller in screens. */
    private SubPageActivity next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<SubPageActivity> screen = Robolectric.buildActivity(SubPageActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }
}
