package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.util.TeenModeManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.dialog.TeensModelDialog;

/** Job AD: teen mode turns on with a password (from the main screen's teen dialog) and off with the same one. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    @Before
    public void modeOff() {
        AppConfig.getInstance().setChildrenMode(false);
    }

    @After
    public void reset() {
        AppConfig.getInstance().setChildrenMode(false);
    }

    private static void enterPassword(TeenagersAcitvity page, String code) {
        ((EditText) page.findViewById(R.id.et_password)).setText(code);
        page.findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void teenModeTurnsOnWithAPasswordAndOffWithTheSameOne() throws Exception {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TeensModelDialog dialog = new TeensModelDialog(host);
        dialog.show();
        dialog.findViewById(R.id.btn_teens_model_click).performClick();
        TeenagersAcitvity page = AccountSupport.open(shadowOf(host).getNextStartedActivity());
        assertEquals("青少年模式未开启", ((TextView) page.findViewById(R.id.tv_title_modle)).getText().toString());

        page.findViewById(R.id.tv_confrim).performClick();
        enterPassword(page, "12");
        assertEquals("请输入4位数字密码", ShadowToast.getTextOfLatestToast());
        assertFalse(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        enterPassword(page, "1234");
        assertTrue(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(TeenagersListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(page.isFinishing());

        // On again: closing asks for the password; a wrong one keeps the mode on.
        TeenagersAcitvity again = Robolectric.buildActivity(TeenagersAcitvity.class).setup().get();
        assertEquals("青少年模式已开启", ((TextView) again.findViewById(R.id.tv_title_modle)).getText().toString());
        again.findViewById(R.id.tv_confrim).performClick();
        enterPassword(again, "4321");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        enterPassword(again, "1234");
        assertFalse(TeenModeManager.INSTANCE.isChildrenModeEnabled());
        assertTrue(again.isFinishing());

        // Closed: a login no longer asks for the teen password first.
        Intent login = new Intent(host, ThirdLoginHandlerActivity.class).putExtra("third_type", 6);
        ThirdLoginHandlerActivity handler = Robolectric.buildActivity(ThirdLoginHandlerActivity.class, login).setup().get();
        assertEquals(MainTabActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }
}
