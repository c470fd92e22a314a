package velnelio.m55lp.xizjl.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.RoomInfo;

/** Job AH (share): the room's share sheet lists its platforms and a share reaches the share SDK's callback. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sheetListsThePlatformsAndAShareReportsTheSdkAnswer() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        RoomInfo info = new RoomInfo();
        info.setRid(10001);
        info.setUid(20001);
        info.setNickname("主播一号");

        ShareDialog sheet = ShareDialog.create(room, info, "10001");
        assertTrue(sheet.isShowing());
        GridView grid = sheet.findViewById(R.id.gv_share);
        // WeChat friend, WeChat moments, QQ friend, QQ zone, a friend in the app
        assertEquals(5, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // No WeChat here: the share SDK answers that the app is not installed, and the room shows it.
        assertEquals(UMShareAPI.NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
    }
}
