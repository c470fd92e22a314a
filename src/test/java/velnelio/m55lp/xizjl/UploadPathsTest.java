/*
 * Uploads local files through the app's own upload paths against a local test backend, then reads
 * each result back through the app. It covers the profile photo, an anchor emoji, the voice
 * signature and a short video. Each upload is recorded in the backend's uploads map, and lastUrl
 * turns the key iterated last into the URL the app should have stored. StoreJobsSupport starts and
 * stops the backend around each test, logs the user in, and runs the main looper while waiting for
 * answers from other threads.
 */
package velnelio.m55lp.xizjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.SoftReference;
import java.nio.file.Files;
import java.util.List;

import api.callback.ApiCallbacks;
import app.core.EmojiUploader;
import app.util.ImageUploader;
import app.util.api.ApiClient;
import backend.BackendServer;
import backend.Data;
import backend.ServiceRoutes;
import kotlin.Unit;
import velnelio.m55lp.xizjl.activity.AudioSignActivity;
import velnelio.m55lp.xizjl.audio.AudioRecordView;
import velnelio.m55lp.xizjl.bean.AnchorEmojiListBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;

/** Jobs AB and AF: the profile photo, an anchor emoji, the voice signature and a short video upload to the file store and show. */
@RunWith(RobolectricTestRunner.class)
public class UploadPathsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    /**
     * Writes a small file into the app's cache dir and returns it; its content is just "bytes of "
     * plus the name, so only the upload itself is tested, not the media.
     */
    private File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), ("bytes of " + name).getBytes("UTF-8"));
        return f;
    }

    /**
     * Returns the key that the uploads map iterates last, prefixed with the server URL. With no
     * uploads the key stays null and the URL ends in "/null".
     */
    private String lastUrl() {
        String key = null;
        for (String k : ServiceRoutes.state(server).uploads.keySet()) key = k;
        return server.url() + "/" + key;
    }

    /**
     * Asks the app's API client for the user's personal info. The local cb keeps the callback
     * strongly reachable while until waits, so the SoftReference handed to the client is not
     * cleared early.
     */
    private PersonalInfoBean profile(Data.User u) throws Exception {
        PersonalInfoBean[] got = new PersonalInfoBean[1];
        ApiCallbacks.PersonalInfoCallback cb = r -> got[0] = r.getData();
        ApiClient.getInstance().getPersonalInfo(0, u.uid, new SoftReference<>(cb));
        assertTrue(StoreJobsSupport.until(() -> got[0] != null));
        return got[0];
    }

    @Test
    public void profilePhotoEmojiAndVoiceSignatureLand() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "uploader", 0);

        // PersonalInforFragment's photo upload.
        ImageUploader.getInstance().fetchUploadToken(file("me.png").getAbsolutePath());
        // The photo counts as stored once exactly one upload has reached the backend.
        assertTrue(StoreJobsSupport.until(() -> ServiceRoutes.state(server).uploads.size() == 1));
        String photo = lastUrl();
        // Advances the looper clock, gives other threads real time to answer, then advances again,
        // so the profile update that follows the upload has completed before the profile is read.
        StoreJobsSupport.pass(1000);
        Thread.sleep(300);
        StoreJobsSupport.pass(1000);
        assertEquals(photo, profile(u).getHeadimage0());

        // An anchor's own emoji.
        int[] result = {-1};
        // Uses -1 as a "no answer yet" sentinel; the callback reports 0 on success, which the next
        // lines assert.
        EmojiUploader.INSTANCE.getImFaceToken(file("face.png").getAbsolutePath(), 2, r -> { result[0] = r; return Unit.INSTANCE; });
        assertTrue(StoreJobsSupport.until(() -> result[0] != -1));
        assertEquals(0, result[0]);
        String face = lastUrl();
        List<?>[] faces = new List<?>[1];
        EmojiUploader.INSTANCE.fetchUserFaceInfo(2, d -> { faces[0] = d.getList(); return Unit.INSTANCE; });
        assertTrue(StoreJobsSupport.until(() -> faces[0] != null));
        // The anchor's emoji list, fetched with the same type 2, must start with the emoji just
        // uploaded.
        assertEquals(face, ((AnchorEmojiListBean) faces[0].get(0)).getUrl());

        // The voice signature, as the record view reports a finished recording.
        AudioSignActivity sign = Robolectric.buildActivity(AudioSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioSignActivity.class).putExtra("uid", u.uid)).setup().get();
        AudioRecordView view = sign.findViewById(R.id.audio_sign_record_view);
        // Reports a finished 3-second recording exactly as the record view would. The activity
        // uploads it and finishes once the signature is saved.
        view.getAudioComplete().invoke(file("voice.mp3").getAbsolutePath(), 3);
        assertTrue(StoreJobsSupport.until(sign::isFinishing));
        assertEquals(lastUrl(), profile(u).getVoice_signature_url());
        // The duration comes back from the profile as the string "3", not a number.
        assertEquals("3", profile(u).getVoice_duration());

        // A short video the web page hands over.
        int[] video = {0};
        // Records the what of the message the video manager posts; 0 means nothing has arrived
        // yet.
        android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override public void handleMessage(android.os.Message m) { video[0] = m.what; }
        };
        velnelio.m55lp.xizjl.manager.UpLoadVideoManager.INSTANCE.getVideoToken(file("clip.mp4").getAbsolutePath(), h);
        assertTrue(StoreJobsSupport.until(() -> video[0] != 0));
        assertEquals(velnelio.m55lp.xizjl.manager.UpLoadVideoManager.SUCCESS_CODE, video[0]);
    }
}
