package velnelio.m55lp.xizjl;

import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import velnelio.m55lp.xizjl.adapter.PhotoAlbumPageAdapter;
import velnelio.m55lp.xizjl.adapter.tencentIm.NewSystemMessageAdapter;
import velnelio.m55lp.xizjl.fragment.MyRecommendationFragment;

/**
 * Item layouts that no binding class describes: the adapters' own holders inflate them and find
 * each view they look up as the class they cast it to (a plain View there threw ClassCastException).
 */
@RunWith(RobolectricTestRunner.class)
public class MendedLayoutsTest {

    @Test
    public void holdersFindTheViewsTheyCast() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = host.setup().get();
        FrameLayout parent = new FrameLayout(activity);

        PhotoAlbumPageAdapter.ViewHolder photo = (PhotoAlbumPageAdapter.ViewHolder)
                new PhotoAlbumPageAdapter(activity, new ArrayList<>(), 0).onCreateViewHolder(parent, 0);
        assertNotNull(photo.getPhotoView());
        assertNotNull(photo.getItemProgress());
        assertNotNull(photo.getVideoViewGroup());

        NewSystemMessageAdapter.ViewHolder system = new NewSystemMessageAdapter(activity).onCreateViewHolder(parent, 0);
        assertNotNull(system.getGroupBigImg());
        assertNotNull(system.getTextView16());

        MyRecommendationFragment.MyRecommendationAdapter.ViewHolder recommend =
                new MyRecommendationFragment.MyRecommendationAdapter().onCreateViewHolder(parent, 0);
        assertNotNull(recommend.getRcRecommendTime());
        assertNotNull(recommend.getGpDate());
    }
}
