package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import app.util.BlackListManager;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;

/** Job AC: settings and account security (change password, blacklist, logout), reached from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.startBackend();
    }

    @After
    public void tearDown() {
        AccountSupport.stopBackend(server);
    }

    private static void type(View field, String text) {
        ((EditText) field.findViewById(R.id.etPwd)).setText(text);
    }

    @Test
    public void passwordIsChangedFromAccountSecurity() throws Exception {
        UserBase me = AccountSupport.register("13900139000", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layoutAccountSecurity).performClick();
        AccountSecurityActivity security = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        AccountSupport.await(() -> {
            security.findViewById(R.id.itemPwd).performClick();
            return shadowOf(security).peekNextStartedActivity() != null;
        });
        AccountModifyPwdActivity modify = AccountSupport.open(shadowOf(security).getNextStartedActivity());

        type(modify.findViewById(R.id.accountOldPwd), "wrong-old");
        type(modify.findViewById(R.id.accountNewPwd), "secret09");
        type(modify.findViewById(R.id.accountNewPwdConfirm), "secret09");
        modify.findViewById(R.id.btPwdConfirm).performClick();
        AccountSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        type(modify.findViewById(R.id.accountOldPwd), "secret01");
        modify.findViewById(R.id.btPwdConfirm).performClick();
        AccountSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password no longer logs in; the new one does.
        assertEquals(4100, AccountSupport.login("13900139000", "secret01"));
        assertEquals(me.getUid(), ((UserBase) AccountSupport.login("13900139000", "secret09")).getUid());
    }

    @Test
    public void aUserIsPutOnAndTakenOffTheBlacklist() throws Exception {
        AccountSupport.register("dave0001", "secret01");
        long anchor = server.data().users.keySet().iterator().next();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BlackListManager.getInstance().setBlackState(settings, true, anchor);
        AccountSupport.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.layout_blacklist).performClick();
        BlackListActivity blacklist = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        ListView rows = blacklist.findViewById(R.id.blacklist_lv);
        AccountSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals(1, rows.getAdapter().getCount());

        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.ll_subscribe_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountSupport.await(() -> rows.getAdapter().getCount() == 0);
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("移出成功！", ShadowToast.getTextOfLatestToast());

    }

    @Test
    public void logoutReturnsToTheLoginEntry() throws Exception {
        UserBase me = AccountSupport.register("erin0001", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.bt_login_out).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser == null);
        assertNull(AppGlobals.currentUser);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The session is over on the server too.
        assertNull(server.data().users.get(me.getUid()).token);
    }
}
