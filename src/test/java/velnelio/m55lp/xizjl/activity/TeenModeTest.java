package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.util.TeenModeManager;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.HostProcess;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.dialog.TeensModelDialog;

/**
 * Job AD: teen mode, set from the main screen's teens dialog with a password, changed and closed with it;
 * the server keeps it, so the app started again finds it as it was left.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    private HallBackend backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void loggedIn() throws Exception {
        HostProcess.name();
        backend = new HallBackend().login();
    }

    @After
    public void stop() {
        closeApp();
        backend.stop();
        AppConfig.getInstance().setChildrenMode(false);
    }

    private Activity open(Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) screens.get(0).pause(); // the screen under the new one
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(0, screen);
        return screen.get();
    }

    /**
     * The screen of the given kind the app starts next (HTTP answers and the app's delayed steps included); others
     * are passed over: the home tab's countdown into a recommended room goes on after the main tabs are left.
     */
    private <T extends Activity> T next(Class<T> kind) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            HallBackend.idle(100);
            Thread.sleep(10);
            for (Intent started; next == null && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().equals(kind.getName())) next = started;
            }
        }
        return kind.cast(open(next));
    }

    /** The user leaves the app (a task cleared by the teen list page ends the screens under it too). */
    private void closeApp() {
        if (!screens.isEmpty()) screens.get(0).pause();
        for (ActivityController<?> screen : screens) screen.stop().destroy();
        screens.clear();
        HallBackend.idle(100);
    }

    /** Starts the app from its launcher icon, up to the screen named. */
    private <T extends Activity> T startApp(Class<T> until) throws Exception {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("velnelio.m55lp.xizjl", PermissionPromptActivity.class.getName()));
        return next(until);
    }

    private static void enterPassword(Activity page, String code) {
        ((EditText) page.findViewById(R.id.et_password)).setText(code);
        page.findViewById(R.id.tv_finish).performClick();
    }

    private static boolean toast(String text) {
        return HallBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teenModeSetFromTheTeensDialogStaysAsLeftWhenTheAppStartsAgain() throws Exception {
        MainTabActivity main = startApp(MainTabActivity.class);
        assertTrue(HallBackend.await(() -> ShadowDialog.getLatestDialog() instanceof TeensModelDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_teens_model_click).performClick();
        Activity page = next(TeenagersAcitvity.class);
        assertEquals("青少年模式未开启", ((TextView) page.findViewById(R.id.tv_title_modle)).getText().toString());
        page.findViewById(R.id.tv_confrim).performClick();
        enterPassword(page, "12");
        assertEquals("请输入4位数字密码", ShadowToast.getTextOfLatestToast());
        enterPassword(page, "1234");
        next(TeenagersListActivity.class);
        assertTrue(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        // the server keeps it with the account
        assertEquals(1, backend.me.youngster_module);
        assertEquals("1234", backend.me.youngster_password);

        // Started again: the teen list page.
        closeApp();
        TeenagersListActivity list = startApp(TeenagersListActivity.class);
        assertTrue(TeenModeManager.INSTANCE.isChildrenModeEnabled());

        // The list's full-mode button opens the teen page: a new password, then closing with it.
        list.findViewById(R.id.enterFullMode).performClick();
        page = next(TeenagersAcitvity.class);
        assertEquals("青少年模式已开启", ((TextView) page.findViewById(R.id.tv_title_modle)).getText().toString());
        page.findViewById(R.id.tv_modify_password).performClick();
        enterPassword(page, "4321");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        enterPassword(page, "1234");
        enterPassword(page, "5678");
        assertTrue(toast("密码修改成功"));
        assertEquals("5678", backend.me.youngster_password);
        page.findViewById(R.id.tv_confrim).performClick();
        int asked = count("/user/getuserinfo");
        enterPassword(page, "5678");
        main = next(MainTabActivity.class);
        assertFalse(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        assertEquals(0, backend.me.youngster_module);
        // the main tabs' profile refresh (the server's word) leaves it off
        assertTrue(HallBackend.await(() -> count("/user/getuserinfo") > asked));
        for (int i = 0; i < 20; i++) {
            HallBackend.idle(50);
            Thread.sleep(50);
        }
        assertFalse(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        assertFalse(main.isFinishing());

        // Started again: the main tabs, whose message tab hides its anchors' row from him 300 ms after it is made.
        closeApp();
        main = startApp(MainTabActivity.class);
        assertFalse(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        View anchorsRow = main.findViewById(R.id.messagecenter_all);
        LiveRoomTestSupport.waitFor(() -> anchorsRow.getVisibility() == View.GONE);
        assertEquals(View.GONE, anchorsRow.getVisibility());
    }

    private int count(String path) {
        int n = 0;
        for (String served : backend.server.served) if (served.equals(path)) n++;
        return n;
    }
}
