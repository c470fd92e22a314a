package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.GiftPictorialBookActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import backend.Data;
import org.robolectric.shadows.ShadowDialog;

/** Job N (gift pictorial book): a catalogue whose gifts the user has all sent is announced as newly lit, once; in a room,
 * its 一键送礼 sends each of its gifts to the anchor. */
@RunWith(RobolectricTestRunner.class)
public class GiftPictorialBookTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static GiftPictorialBookActivity open(UserBase me) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("uid", String.valueOf(me.getUid()));
        GiftPictorialBookActivity.Companion.startActivity(host, GiftPictorialBookFragment.class, args, 0);
        return Robolectric.buildActivity(GiftPictorialBookActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aCatalogueLitBySendingItsGiftsIsAnnouncedOnce() throws Exception {
        UserBase me = session.register("pictorial01");
        // The rose and the lollipop make up the first catalogue; both go to the anchor of room 210001.
        session.call("/send/sendGift?token=" + me.getToken() + "&rid=210001&gid=1&count=1");
        session.call("/send/sendGift?token=" + me.getToken() + "&rid=210001&gid=2&count=1");
        GiftPictorialBookActivity first = open(me);
        TextView badge = first.findViewById(R.id.tv_svg_num);
        SocialSession.await("newly lit", () -> badge != null && "1".contentEquals(badge.getText()));

        // Seen once, it is no longer new.
        assertEquals(true, session.call("/userGiftCatalog/getNewLightCatalogList?token=" + me.getToken()).contains("\"count\":0"));
    }

    @Test
    public void aLitCataloguesOneClickSendGivesEachOfItsGiftsToTheRoomsAnchor() throws Exception {
        // a user who agreed to the privacy terms, as the splash starts the app's modules before a room opens
        SocialSession.agreePrivacy();
        app.init.AppLaunchHelper.initApp();
        UserBase me = session.register("pictorial02");
        session.call("/send/sendGift?token=" + me.getToken() + "&rid=210001&gid=1&count=1");
        session.call("/send/sendGift?token=" + me.getToken() + "&rid=210001&gid=2&count=1");
        // In the anchor's room, the user's book shows the lit catalogue with 一键送礼.
        MBLiveFragment room = LiveRoomTestSupport.openRoom(session.server);
        Data.User mine = session.server.data().users.get(me.getUid());
        Data.User anchor = session.server.data().users.get(session.server.data().rooms.get(LiveRoomTestSupport.RID).uid);
        long money = mine.money;
        long roses = session.server.data().giftsReceived.get(anchor.uid).get(1L);
        Bundle args = new Bundle();
        args.putString("uid", String.valueOf(me.getUid()));
        args.putString("catalog_id", "1");
        GiftPictorialBookActivity.Companion.startActivity(room.requireActivity(), GiftPictorialBookDetailFragment.class, args, 0);
        GiftPictorialBookActivity book = Robolectric.buildActivity(GiftPictorialBookActivity.class,
                shadowOf(room.requireActivity()).getNextStartedActivity()).setup().get();
        TextView button = book.findViewById(R.id.tv_gift_pictorial_detail_btn);
        SocialSession.await("一键送礼", () -> "一键送礼".contentEquals(button.getText()));
        HallBackend.clickGuardOpen();
        button.performClick();
        SocialSession.await("the send dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_pictorial_commit).performClick();
        // Each of its two gifts goes to the anchor once, paid from the balance.
        long price = session.server.data().gifts.get(1L).price + session.server.data().gifts.get(2L).price;
        SocialSession.await("both sent", () -> mine.money == money - price);
        assertEquals(money - price, mine.money);
        assertEquals(roses + 1, (long) session.server.data().giftsReceived.get(anchor.uid).get(1L));
        LiveRoomTestSupport.closeScreens();
    }
}
