/*
 * Drives the settings and account-security screens with Robolectric against a BackendServer
 * started fresh for each test, and checks the results through toasts, recorded intents and the
 * server's own data. Most tests first register a user through AccountSupport, which also logs that
 * user in, and then build SettingActivity and click its rows. Robolectric only records the
 * activity an app starts, so each started page is built from its intent with AccountSupport.open.
 * Server answers arrive on other threads, so each check that follows a request first calls
 * AccountSupport.await, which idles the main looper until the condition holds or 10 s pass.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import app.util.BlackListManager;
import backend.BackendServer;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.EffectSettingFragment;
import velnelio.m55lp.xizjl.fragment.NotifyPermissionFragment;
import velnelio.m55lp.xizjl.fragment.RelatedLicenseFragment;
import velnelio.m55lp.xizjl.fragment.WindowPlayFragment;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;
import velnelio.m55lp.xizjl.view.MyToggleButton;

/** Job AC: settings and account security (change password, blacklist, logout), reached from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * The backend for the current test. Tests read and seed its data() directly, for example to
     * plant a phone code or to read a user's token after logout.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Besides starting the server on a free port, this points ServerOverride at it and clears
        // AppGlobals.currentUser, so app requests reach this server and no user carries over from
        // a previous test.
        server = AccountSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Also clears the override property, the account session and the privacy flag. Without
        // this, the next test would start with someone logged in.
        AccountSupport.stopBackend(server);
    }

    /**
     * The password fields are container views, and the EditText inside each has the id etPwd. The
     * text is set on that child, not on the container.
     */
    private static void type(View field, String text) {
        ((EditText) field.findViewById(R.id.etPwd)).setText(text);
    }

    @Test
    public void passwordIsChangedFromAccountSecurity() throws Exception {
        // AccountSupport.register always sends the code 123456, so registration only succeeds if
        // this entry matches it.
        server.data().phoneCodes.put("13900139000", "123456"); // the code the stand-in sent to the phone
        UserBase me = AccountSupport.register("13900139000", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layoutAccountSecurity).performClick();
        AccountSecurityActivity security = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        // The click is repeated on every poll until an activity start is recorded.
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        AccountSupport.await(() -> {
            security.findViewById(R.id.itemPwd).performClick();
            return shadowOf(security).peekNextStartedActivity() != null;
        });
        AccountModifyPwdActivity modify = AccountSupport.open(shadowOf(security).getNextStartedActivity());

        // The new password and its confirmation match, so the wrong old password is the only
        // reason this attempt can fail.
        type(modify.findViewById(R.id.accountOldPwd), "wrong-old");
        type(modify.findViewById(R.id.accountNewPwd), "secret09");
        type(modify.findViewById(R.id.accountNewPwdConfirm), "secret09");
        modify.findViewById(R.id.btPwdConfirm).performClick();
        AccountSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // Only the old password is retyped. The new and confirm fields still hold secret09 from
        // the first attempt.
        type(modify.findViewById(R.id.accountOldPwd), "secret01");
        modify.findViewById(R.id.btPwdConfirm).performClick();
        AccountSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password no longer logs in; the new one does.
        assertEquals(4100, AccountSupport.login("13900139000", "secret01"));
        // On success, login returns the UserBase; on failure it returns the error code as an
        // Integer. Matching uids shows that the new password opens the same account.
        assertEquals(me.getUid(), ((UserBase) AccountSupport.login("13900139000", "secret09")).getUid());
    }

    @Test
    public void aUserIsPutOnAndTakenOffTheBlacklist() throws Exception {
        AccountSupport.register("dave0001", "secret01");
        // Takes the first uid that the server's user map yields and blocks that user.
        long anchor = server.data().users.keySet().iterator().next();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Blocks the user through BlackListManager, with the settings activity as the context. The
        // toast only appears once the server has answered.
        BlackListManager.getInstance().setBlackState(settings, true, anchor);
        AccountSupport.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.layout_blacklist).performClick();
        BlackListActivity blacklist = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        ListView rows = blacklist.findViewById(R.id.blacklist_lv);
        // The adapter may still be null before the first load, so the test waits until it is set
        // and holds exactly one row.
        AccountSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals(1, rows.getAdapter().getCount());

        // With a null convertView, getView inflates a fresh row outside the list's layout. That is
        // enough to reach the row's button listener.
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.ll_subscribe_btn).performClick();
        // The unblock button asks for confirmation in an AlertDialog, and the positive button is
        // the one that confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountSupport.await(() -> rows.getAdapter().getCount() == 0);
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("移出成功！", ShadowToast.getTextOfLatestToast());

    }

    @Test
    public void aPullToRefreshAfterTheLastBlockedUserIsUnblockedEmptiesTheBlacklist() throws Exception {
        AccountSupport.register("jack0001", "secret01");
        long anchor = server.data().users.keySet().iterator().next();
        // The controllers are kept so that both activities can be destroyed at the end of the
        // test.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        BlackListManager.getInstance().setBlackState(settings.get(), true, anchor);
        AccountSupport.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));

        settings.get().findViewById(R.id.layout_blacklist).performClick();
        // Built with buildActivity instead of AccountSupport.open so that the controller is
        // available for teardown.
        ActivityController<BlackListActivity> screen = Robolectric.buildActivity(
                BlackListActivity.class, shadowOf(settings.get()).getNextStartedActivity()).setup();
        BlackListActivity blacklist = screen.get();
        ListView rows = blacklist.findViewById(R.id.blacklist_lv);
        // getChildCount counts the row views actually laid out, not adapter entries. This checks
        // what is on screen.
        AccountSupport.await(() -> rows.getChildCount() == 1);
        assertEquals(1, rows.getChildCount());

        // He is taken off the list elsewhere (the private chat's 移出黑名单 confirm), then the user pulls the list down.
        app.util.LiveUtil.removeBlacklist(0, anchor);
        AccountSupport.await(() -> "移出黑名单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("移出黑名单成功！", ShadowToast.getTextOfLatestToast());
        PtrFrameLayout frame = blacklist.findViewById(R.id.ptrpFrameLayout);
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        // x is the list's horizontal centre and y is 10 px below its top, both in window
        // coordinates, so the down event lands inside the list.
        float x = at[0] + rows.getWidth() / 2f, y = at[1] + 10;
        // 200 dp converted to pixels. For example, at density 2 the pull is 400 px, and the first
        // move goes halfway, to y + 200.
        float pull = 200 * blacklist.getResources().getDisplayMetrics().density;
        // Down, two moves and up at 0, 10, 20 and 30 ms make one continuous drag that reaches the
        // full pull before release.
        blacklist.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        blacklist.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + pull / 2, 0));
        blacklist.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + pull, 0));
        blacklist.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + pull, 0));
        // Checked before any looper idle, so the refresh is seen while it is still running.
        assertTrue("the pull starts a refresh", frame.isRefreshing());
        AccountSupport.await(() -> !frame.isRefreshing());

        // Zero drawn rows means the refresh replaced the list's contents, not just the server's
        // data.
        assertEquals("rows left on screen after the refresh", 0, rows.getChildCount());
        java.util.ArrayList<View> empty = new java.util.ArrayList<>();
        // The search is limited to the loading cover layout, so the empty-list text has to come
        // from there. isShown also requires every ancestor to be visible.
        blacklist.findViewById(R.id.loading_layout_cover).findViewsWithText(empty, "暂无黑名单", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());
        assertTrue(empty.get(0).isShown());

        // Runs both activities through pause, stop and destroy.
        screen.pause().stop().destroy();
        settings.pause().stop().destroy();
    }

    /** The privacy page, opened from its settings row once it shows the loaded settings. */
    private static AccountHideActivity openPrivacyPage(SettingActivity settings) throws Exception {
        settings.findViewById(R.id.layout_hide).performClick();
        AccountHideActivity page = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        // await does not fail on timeout; it returns after 10 s. If the status never reads 在线, the
        // page is returned anyway and only the caller's later asserts fail.
        AccountSupport.await(() -> "在线".equals(((TextView) page.findViewById(R.id.tvHideStatus)).getText().toString()));
        return page;
    }

    private static void leave(AccountHideActivity page) throws Exception {
        HallBackend.clickGuardOpen();
        // The page's back button. The assert below requires the activity to be finishing once the
        // looper has run.
        page.findViewById(R.id.btHideLeft).performClick();
        AccountSupport.await(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theGiftReminderKeepsItsAmountWhenAnotherPrivacySettingChanges() throws Exception {
        AccountSupport.register("hana0001", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountHideActivity page = openPrivacyPage(settings);
        HallBackend.clickGuardOpen();
        // Opens the spending-limit amount picker. The picker is found as the newest dialog once it
        // is showing.
        page.findViewById(R.id.cb_spending_limit).performClick();
        AccountSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // the wheel dragged up to its last amount, then confirmed
        View wheel = picker.findViewById(R.id.options1);
        // Events dispatched straight to the wheel use the wheel's own coordinates. The finger goes
        // from y 2000 to 0 in 50 ms.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10, 0, 0));
        picker.findViewById(R.id.submit).performClick();
        assertEquals("1000", ((TextView) page.findViewById(R.id.set_money)).getText().toString());
        leave(page);

        // A new activity instance loads its values from the server, so 1000 here shows the amount
        // was saved, not just displayed.
        AccountHideActivity again = openPrivacyPage(settings);
        assertEquals("1000", ((TextView) again.findViewById(R.id.set_money)).getText().toString());
        // Changes a different privacy row and leaves. The next visit checks that saving this
        // change kept the amount at 1000.
        again.findViewById(R.id.hideLiaoLiaoLayout).performClick();
        leave(again);

        AccountHideActivity last = openPrivacyPage(settings);
        assertEquals("1000", ((TextView) last.findViewById(R.id.set_money)).getText().toString());
    }

    @Test
    public void logoutReturnsToTheLoginEntry() throws Exception {
        UserBase me = AccountSupport.register("erin0001", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.bt_login_out).performClick();
        // The logout request is asynchronous, so the test waits until the app clears its current
        // user.
        AccountSupport.await(() -> AppGlobals.currentUser == null);
        assertNull(AppGlobals.currentUser);
        Intent next = shadowOf(settings).getNextStartedActivity();
        // After logout, the next started activity must be the login entry page.
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The session is over on the server too.
        assertNull(server.data().users.get(me.getUid()).token);
    }

    @Test
    public void settingRowsOpenTheirPagesAndTheUpdateCheckAnswers() throws Exception {
        AccountSupport.register("gina0001", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V5.8.0", ((TextView) settings.findViewById(R.id.bt_version)).getText().toString());
        // Each entry pairs a row id with the activity or fragment class that the click should
        // show.
        Object[][] rows = {
                {R.id.layout_effect, EffectSettingFragment.class}, {R.id.layout_notify, NotifyPermissionFragment.class},
                {R.id.layout_related_license, RelatedLicenseFragment.class}, {R.id.back_play_rl, WindowPlayFragment.class},
                {R.id.layout_hide, AccountHideActivity.class}, {R.id.layout_mobile_register, AccountBindPhoneActivity.class},
                {R.id.layout_modify_pwd, AccountModifyPwdActivity.class}, {R.id.modify_linear, ChangeAccountActivity.class},
                {R.id.rl_childrenmodle_out, TeenagersAcitvity.class},
                {R.id.layout_privacypolicy, AdvertiseActivity.class}, {R.id.layout_userpolicy, AdvertiseActivity.class}};
        for (Object[] row : rows) {
            // Each click records one intent. getNextStartedActivity consumes it, so the next
            // iteration reads only its own.
            settings.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            // a fragment page opens in SubPageActivity, which names the fragment's class
            Object page = next.getComponent().getClassName().equals(SubPageActivity.class.getName())
                    ? ((Class<?>) next.getSerializableExtra(SubPageActivity.CLASSFRAMENT)).getName() : next.getComponent().getClassName();
            // The expected class is compared with the fragment class that SubPageActivity carries,
            // or else with the started activity.
            assertEquals(((Class<?>) row[1]).getName(), page);
        }
        // The update check by hand: the stand-in's newest version is this one.
        settings.findViewById(R.id.layout_check_update).performClick();
        // The toast appears only after the version request has been answered.
        AccountSupport.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEffectSettingsRowOpensItsLabelledSwitchesWhichKeepTheirState() throws Exception {
        // No user is registered here. The effect page is checked with nobody logged in.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_effect).performClick();
        SubPageActivity page = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        assertEquals("特效设置", ((TextView) page.findViewById(R.id.title)).getText().toString());
        MyToggleButton winning = page.findViewById(R.id.mytogglebutton2);
        // The switch's label is the first child of its parent row.
        assertEquals("中奖特效", ((TextView) ((ViewGroup) winning.getParent()).getChildAt(0)).getText().toString());
        assertTrue(winning.getStatus()); // effects show until switched off
        winning.performClick();
        assertFalse(winning.getStatus());
        // The back icon finishes the page. The state checked next comes from what the toggle
        // stored.
        page.findViewById(R.id.back_iv).performClick();
        assertTrue(page.isFinishing());

        // Opened again, the page shows what was kept.
        settings.findViewById(R.id.layout_effect).performClick();
        // A new SubPageActivity instance reads the kept states. Switch 1 was never touched, so it
        // stays on.
        SubPageActivity again = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        assertFalse(((MyToggleButton) again.findViewById(R.id.mytogglebutton2)).getStatus());
        assertTrue(((MyToggleButton) again.findViewById(R.id.mytogglebutton1)).getStatus());
    }

    @Test
    public void aFingerOnTheLiveSettingsRowOpensTheLiveSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View row = settings.findViewById(R.id.ll_live);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        // A down and up at the same point 10 ms apart make a tap through real touch dispatch, not
        // performClick, so the row's touch handling runs.
        settings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        settings.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // On ACTION_UP a View posts its click, so the main looper must run before an intent is
        // recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LivingSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAccountNameIsSetFromTheSettingsPageAndLogsIn() throws Exception {
        UserBase me = AccountSupport.register("hank0001", "secret01");
        // The second account owns the name ivan0001 that the first attempt tries to take.
        AccountSupport.register("ivan0001", "secret01");
        // Registering ivan0001 logged that user in, so logging in again makes hank0001 current
        // before the page opens.
        AccountSupport.login("hank0001", "secret01");
        // the app's start binds the account store (AppLaunchHelper.initApp)
        velnelio.m55lp.xizjl.application.ZalvoTiaApplication.getInstance().setup(null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.modify_linear).performClick();
        ChangeAccountActivity change = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        ((EditText) change.findViewById(R.id.et_set_accountname)).setText("ivan0001");
        ((EditText) change.findViewById(R.id.et_set_accountpwd)).setText("secret07");
        // The first attempt uses the taken name, which the server refuses.
        change.findViewById(R.id.bt_ok).performClick();
        AccountSupport.await(() -> "该用户名已被占用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该用户名已被占用", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.et_set_accountname)).setText("hank0002");
        // Only the name is changed; the password field still holds secret07.
        change.findViewById(R.id.bt_ok).performClick();
        AccountSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        // Logging in with the new name and password gives hank's uid, which shows the rename
        // applied to that account.
        assertEquals(me.getUid(), ((UserBase) AccountSupport.login("hank0002", "secret07")).getUid());
    }

    @Test
    public void aLoggedOutUserIsNotOfferedTheLogUpload() {
        // No user is registered, and setUp cleared the current user, so the page is built logged
        // out.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.layout_upload_log).getVisibility());
    }
}
