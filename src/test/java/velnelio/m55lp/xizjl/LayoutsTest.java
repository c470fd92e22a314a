package velnelio.m55lp.xizjl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout whose view-binding class is on the class path inflates, and the binding finds every
 * view it requires (bind throws "Missing required view with ID" otherwise). Views that cast their
 * context to an Activity get one. A layout whose binding
 * has not compiled yet is skipped. Merge layouts (inflate(inflater, parent) only) go into a frame.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class);
        host.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(host.setup().get());
        // The core init task sets the file root once the privacy protocol is agreed; the live room's
        // background video view reads it while inflating.
        ZalvoTiaFilePathManager.getLazyInstance().init(host.get());
        List<String> failures = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            Class<?> binding;
            try {
                binding = Class.forName("velnelio.m55lp.xizjl.databinding." + camel(f.getName()) + "Binding");
            } catch (ClassNotFoundException notCompiledYet) {
                continue;
            } catch (LinkageError e) {
                failures.add(f.getName() + ": " + e);
                continue;
            }
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    m.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
            } catch (InvocationTargetException e) {
                failures.add(f.getName() + ": " + e.getCause());
            } catch (LinkageError e) {
                failures.add(f.getName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** active_fans_pay_layout -> ActiveFansPayLayout, as view binding names its classes. */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
