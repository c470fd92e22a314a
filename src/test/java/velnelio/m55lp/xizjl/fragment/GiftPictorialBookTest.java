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

/** Job N (gift pictorial book): a catalogue whose gifts the user has all sent is announced as newly lit, once. */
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
}
