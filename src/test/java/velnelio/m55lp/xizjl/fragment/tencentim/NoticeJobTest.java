package velnelio.m55lp.xizjl.fragment.tencentim;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.dynamic.DynamicApi;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job U (notices): a like on the user's dynamic shows in the user's notice list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void likeOnMyPostIsListed() throws Exception {
        session.register("notice01");
        int[] posted = new int[1];
        ApiManager.getInstance().publishDynamic(null, new ArrayList<>(), "第一条动态", null, code -> posted[0] = code);
        SocialSession.await("posted", () -> posted[0] != 0);
        assertEquals(200, posted[0]);

        UserBase fan = session.register("notice02");
        boolean[] liked = new boolean[1];
        DynamicApi.INSTANCE.addPraise(fan.getToken(), 1L, () -> { liked[0] = true; return kotlin.Unit.INSTANCE; }, null);
        SocialSession.await("liked", () -> liked[0]);

        session.login("notice01");
        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", ActNoticeFragment.class);
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_dynamic_notice);
        SocialSession.await("notice listed", () -> list.getAdapter() != null && list.getChildCount() > 0);
        TextView who = list.getChildAt(0).findViewById(R.id.tv_party_user_name);
        assertEquals(fan.getNickname(), who.getText().toString());
    }
}
