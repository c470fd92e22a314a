/*
 * Inflates every layout XML under src/main/res/layout that has no generated binding class, each
 * into a throwaway FrameLayout under a themed FragmentActivity, and collects every failure so one
 * run reports them all. Layouts that do have a binding are left to LayoutsTest, which reaches them
 * through the binding instead.
 */
package velnelio.m55lp.xizjl;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every app layout that no binding class describes (LayoutsTest skips those) inflates. */
@RunWith(RobolectricTestRunner.class)
public class UnboundLayoutsTest {

    @Test
    public void everyLayoutWithoutABindingInflates() throws Exception {
        // The host is a FragmentActivity, so layouts holding fragment tags or views that expect
        // one can inflate.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(host.setup().get());
        // Views that read the file root while inflating need it set before the loop starts.
        ZalvoTiaFilePathManager.getLazyInstance().init(host.get());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        // The path is relative to the working directory, so the test must run from the module
        // root.
        for (String file : new File("src/main/res/layout").list()) {
            String layout = file.substring(0, file.length() - ".xml".length());
            StringBuilder name = new StringBuilder("velnelio.m55lp.xizjl.databinding.");
            // Builds the binding name the same way as LayoutsTest.camel: item_row_top becomes
            // ItemRowTop, which is then looked up as ItemRowTopBinding.
            for (String part : layout.split("_")) {
                if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                Class.forName(name + "Binding");
                continue;
            } catch (ClassNotFoundException unbound) {
                // no binding: inflate it here
            }
            try {
                // The layout id is read from R.layout by reflection. attachToRoot true with a
                // FrameLayout parent lets merge layouts inflate and gives other roots real layout
                // params.
                inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(inflater.getContext()), true);
                inflated++;
            } catch (RuntimeException e) {
                failures.add(layout + ": " + e);
            }
        }
        // Without inflated > 0, a run in which every layout had a binding, or none was found,
        // would pass with nothing checked.
        assertTrue(String.join("\n", failures), failures.isEmpty() && inflated > 0);
    }
}
