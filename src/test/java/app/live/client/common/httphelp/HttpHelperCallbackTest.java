/*
 * Sends real requests through HttpClient to a local backend and checks what HttpHelper's two
 * callbacks deliver. Setup starts the server and publishes its address under
 * ServerOverride.PROPERTY, and teardown undoes both. Each test collects callback results in a
 * thread-safe list and waits with settle, since the reply arrives asynchronously and its callback
 * runs only when the main looper is drained.
 */
package app.live.client.common.httphelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.ServerOverride;
import backend.BackendServer;
import kotlin.Unit;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserInfoResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The room helpers' callbacks over HttpClient: the reply is parsed into the type their subclass names (through the
 * generic OkCallback/BeanCallback), OkCallback passes on only a 200 answer, BeanCallback any answer, unparsed as null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpHelperCallbackTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port.
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        // Clearing the property keeps the override from leaking into later tests in the same JVM.
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    private static void settle(List<?> until) throws InterruptedException {
        // Waits at most three seconds. Each round drains the main looper and sleeps 20 ms, and the
        // loop stops as soon as the list has an entry.
        long end = System.currentTimeMillis() + 3_000;
        while (until.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last drain after the loop, so work queued just as the first result arrived also runs
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okCallbackGetsOnlyA200AnswerParsedAsItsType() throws Exception {
        List<Object> ok = new CopyOnWriteArrayList<>();
        HttpClient.getInstance().post("https://api.livehub.example/v2/common/appConf", new NSRequestParams(),
                new HttpHelper.OkCallback<BaseResultInfo>(bean -> { ok.add(bean); return Unit.INSTANCE; }) { });
        settle(ok);
        assertEquals(1, ok.size());
        assertTrue(ok.get(0) instanceof BaseResultInfo);
        assertEquals(200, ((BaseResultInfo) ok.get(0)).getCode());

        List<Object> refused = new CopyOnWriteArrayList<>();
        HttpClient.getInstance().get("https://api.livehub.example/user/getuserinfo", new NSRequestParams(),
                new HttpHelper.OkCallback<BaseResultInfo>(bean -> { refused.add(bean); return Unit.INSTANCE; }) { });
        settle(refused); // the stand-in answers 401: no token
        // Nothing arrives, so settle waits the full three seconds; the empty list is the expected
        // outcome.
        assertTrue(refused.isEmpty());
    }

    @Test
    public void beanCallbackGetsEveryAnswerAndAShapeItCannotReadAsNull() throws Exception {
        // This route answers successfully, but with a body that cannot be read as a
        // UserInfoResult.
        server.route("/user/getuserinfo", r -> BackendServer.Reply.ok("not a user"));
        List<Object[]> got = new CopyOnWriteArrayList<>();
        HttpClient.getInstance().get("https://api.livehub.example/user/getuserinfo", new NSRequestParams(),
                new HttpHelper.BeanCallback<UserInfoResult>((bean, message) -> {
                    got.add(new Object[]{bean, message});
                    return Unit.INSTANCE;
                }, null) { });
        settle(got);
        assertEquals(1, got.size());
        assertNull(got.get(0)[0]);
        // The bean is null, yet the message is still delivered as "success", so the caller learns
        // the reply came but did not parse.
        assertEquals("success", got.get(0)[1]);
    }
}
