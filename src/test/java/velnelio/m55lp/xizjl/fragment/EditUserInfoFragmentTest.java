/*
 * Robolectric tests that drive the profile edit page against a backend started before each test
 * and stopped after it. openEditor fetches the user's profile through ApiClient, checks its
 * nickname, launches the edit page with EditUserInfoFragment.start and builds the SubPageActivity
 * from the started intent. Each test acts on that page, then polls the backend's records (the
 * user's nickname, the uploads map) with StoreJobsSupport.until until the change shows or the wait
 * fails.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.SoftReference;
import java.nio.file.Files;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.selector.picture.entity.Photo;

import api.callback.ApiCallbacks;
import app.util.api.ApiClient;
import backend.BackendServer;
import backend.ServiceRoutes;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.EditUploadImageAdapter;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoResult;

/** Job AB (profile editing): a changed nickname is saved on the stand-in; an emptied one is not sent; a picked photo is uploaded into the album. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoFragmentTest {

    /**
     * Replaced in every setUp, so no backend records carry over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    /** The profile as PersonalInforFragment loads it, then the edit page it opens with it. */
    private SubPageActivity openEditor(Data.User u) throws Exception {
        // One-element array so the callback lambda can hand back its result; the call answers
        // asynchronously, hence the polling on the next lines.
        PersonalInfoResult[] got = new PersonalInfoResult[1];
        ApiCallbacks.PersonalInfoCallback callback = r -> got[0] = r;
        ApiClient.getInstance().getPersonalInfo(0, u.uid, new SoftReference<>(callback));
        assertTrue(StoreJobsSupport.until(() -> got[0] != null));
        PersonalInfoBean info = got[0].getData();
        assertEquals(u.nickname, info.getNickname());

        // A bare Activity serves only as the launcher: under Robolectric the intent it starts is
        // recorded, not run, so it can be read back and built into the edit page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EditUserInfoFragment.start(from, info);
        Intent edit = shadowOf(from).getNextStartedActivity();
        assertNotNull(edit);
        return Robolectric.buildActivity(SubPageActivity.class, edit).setup().get();
    }

    @Test
    public void aChangedNicknameIsSavedAndAnEmptyOneIsNot() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "editor", 100);
        SubPageActivity editor = openEditor(u);
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("新昵称");
        StoreJobsSupport.pass(1000);
        editor.findViewById(R.id.tv_save).performClick();
        // u is the backend's own user record, so its nickname changes only once the save request
        // has reached the server.
        assertTrue(StoreJobsSupport.until(() -> "新昵称".equals(u.nickname)));

        SubPageActivity again = openEditor(u);
        ((EditText) again.findViewById(R.id.et_nickname)).setText("");
        StoreJobsSupport.pass(1000);
        again.findViewById(R.id.tv_save).performClick();
        // Emptying the nickname still closes the page; the sleep and pass then give any late
        // request time to land before checking the old name stayed.
        assertTrue(StoreJobsSupport.until(again::isFinishing));
        Thread.sleep(500);
        StoreJobsSupport.pass(100);
        assertEquals("新昵称", u.nickname);
    }

    @Test
    public void aPickedPhotoIsUploadedAndShowsInTheAlbum() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "album", 100);
        SubPageActivity editor = openEditor(u);
        // The picker's answer: one cropped photo on the device; the page saves it straight away.
        Photo photo = new Photo();
        // The bytes written here are what the uploads map must hold afterwards.
        photo.cropPath = new File(editor.getCacheDir(), "crop.png").getAbsolutePath();
        Files.write(new File(photo.cropPath).toPath(), "png-bytes".getBytes("UTF-8"));
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(photo);
        // Hands the fragment the result the photo picker would return: OK, with the one cropped
        // photo under the picker's result key.
        editor.getSupportFragmentManager().findFragmentById(R.id.main)
                .onActivityResult(1013, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));

        // The file store got the file; the profile keeps the URL it answered.
        assertTrue(StoreJobsSupport.until(() -> ServiceRoutes.state(server).uploads.size() == 1));
        // Exactly one upload exists, so its key is the only one; the profile's URL is the server
        // URL, a slash, then this key.
        String key = ServiceRoutes.state(server).uploads.keySet().iterator().next();
        assertEquals("png-bytes", ServiceRoutes.state(server).uploads.get(key));
        String url = server.url() + "/" + key;
        String[] head = new String[1];
        ApiCallbacks.PersonalInfoCallback callback = r -> head[0] = r.getData().getHeadimage0();
        // Asks for the profile afresh on every poll, since the profile is updated only after the
        // upload has answered.
        assertTrue(StoreJobsSupport.until(() -> {
            ApiClient.getInstance().getPersonalInfo(0, u.uid, new SoftReference<>(callback));
            return url.equals(head[0]);
        }));

        // The album shows it first when the editor opens again.
        RecyclerView album = openEditor(u).findViewById(R.id.recycler_view);
        // The reopened editor's album adapter lists the uploaded URL at index 0.
        assertEquals(url, ((EditUploadImageAdapter) album.getAdapter()).getDatas().get(0));
    }
}
