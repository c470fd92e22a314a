/*
 * Runs HttpClient against a fresh BackendServer in each test, with the ServerOverride property
 * sending the example API hosts to it. Each request hands over a Result, which records what
 * HttpCallback delivered and on which thread. The tests pin the envelope rules: a parsed bean
 * arrives in onSuccess on the main thread, and error codes such as 4100 or 401 also arrive in
 * onSuccess with that code. A failed connection reaches onFailure with NETWORK_ERROR. The last
 * test checks which hosts ServerOverride.rewrite redirects.
 */
package l.z.a.m.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.CommonDoMainConfigResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/** The network core: HttpClient against the backend stand-in, and the envelope rules of HttpCallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    private BackendServer server;

    /** What one callback received; filled on the thread the callback ran on. */
    static class Result<T> extends HttpCallback<T> {
        /**
         * Boxed so that null means the callback has not run yet, which await relies on.
         */
        Integer successCode;
        Integer failureCode;
        String message;
        T response;
        boolean onMainThread;

        @Override
        public void onSuccess(int statusCode, String responseString, String message, T response) {
            successCode = statusCode;
            this.message = message;
            this.response = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int statusCode, String errorMsg) {
            failureCode = statusCode;
            message = errorMsg;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Callbacks on the main looper run only when the test idles it under Robolectric, so this
         * idles it every 5 ms until a result arrives or 10 s pass. It returns this so that a call
         * and its check can chain.
         */
        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (successCode == null && failureCode == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            return this;
        }
    }

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    private static NSRequestParams params(String... keyValues) {
        NSRequestParams p = new NSRequestParams();
        // Reads the arguments as key, value pairs; an odd count throws at keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) p.put(keyValues[i], keyValues[i + 1]);
        return p;
    }

    @Test
    public void requestReachesTheStandInAndTheParsedBeanArrivesOnTheMainThread() throws Exception {
        // Each Result is an anonymous subclass, so its type argument is kept in the class's
        // generic superclass at run time.
        Result<CommonDoMainConfigResult> r = new Result<CommonDoMainConfigResult>() { };
        // The example host is not the server's; the override sends the request there.
        HttpClient.getInstance().post("https://api.mirror-one.example/play/get", params("os", "1"), r);
        r.await();
        assertEquals(Integer.valueOf(200), r.successCode);
        assertEquals(server.url(), r.response.getData().getMainUrl());
        assertTrue(r.onMainThread);
    }

    @Test
    public void loginTokenOpensTheUserRecordAndAnErrorCodeReachesOnSuccess() throws Exception {
        Result<String> reg = new Result<String>() { };
        // Result<String> gets the raw body, and the token is read from it by hand.
        HttpClient.getInstance().post("https://api.liveapp.example/oAuth/regLogin/register",
                params("accountname", "anna", "enpassword", "s3cret"), reg);
        reg.await();
        assertEquals(Integer.valueOf(200), reg.successCode);
        String token = new org.json.JSONObject(reg.response).getJSONObject("data").getString("token");

        Result<BaseResultInfo> info = new Result<BaseResultInfo>() { };
        HttpClient.getInstance().requestGet("https://api.stream.example/user/getuserinfo", params("token", token), info);
        assertEquals(Integer.valueOf(200), info.await().successCode);

        Result<BaseResultInfo> wrong = new Result<BaseResultInfo>() { };
        HttpClient.getInstance().post("https://api.liveapp.example/oAuth/regLogin/login",
                params("accountname", "anna", "enpassword", "guess"), wrong);
        wrong.await();
        // A wrong password answers with envelope code 4100, which comes to onSuccess as the status
        // and not to onFailure.
        assertEquals(Integer.valueOf(4100), wrong.successCode);
        assertNull(wrong.failureCode);
        assertEquals(4100, wrong.response.getCode());
        assertEquals("账号或密码错误", wrong.message);
    }

    @Test
    public void code401ReachesOnSuccessWithTheCode() throws Exception {
        Result<BaseResultInfo> r = new Result<BaseResultInfo>() { };
        HttpClient.getInstance().get("https://api.live.example/user/getuserinfo", params("token", "stale"), r);
        r.await();
        assertEquals(Integer.valueOf(401), r.successCode);
        assertNull(r.failureCode);
    }

    @Test
    public void networkFailureReachesOnFailure() throws Exception {
        // Stopping the server first makes the connection fail.
        server.stop();
        Result<BaseResultInfo> r = new Result<BaseResultInfo>() { };
        HttpClient.getInstance().request("https://api.live.example/v2/common/appConf", null, r);
        r.await();
        assertEquals(Integer.valueOf(HttpClient.NETWORK_ERROR), r.failureCode);
        assertNull(r.successCode);
        assertNotNull(r.message);
        assertTrue(r.onMainThread);
    }

    @Test
    public void onlyTheBackendHostsFollowTheSetting() {
        String base = server.url();
        assertEquals(base + "/v2/main?page=1", ServerOverride.rewrite("https://api.livehub.example/v2/main?page=1"));
        // An api host on another domain is redirected too, while a cdn host on that domain keeps
        // its URL.
        assertEquals(base + "/liaoliao/list", ServerOverride.rewrite("https://api.other.org/liaoliao/list"));
        assertEquals("https://cdn.other.org/a.png", ServerOverride.rewrite("https://cdn.other.org/a.png"));
        // Without the property the URL comes back unchanged.
        System.clearProperty(ServerOverride.PROPERTY);
        assertEquals("https://api.livehub.example/v2/main", ServerOverride.rewrite("https://api.livehub.example/v2/main"));
    }
}
