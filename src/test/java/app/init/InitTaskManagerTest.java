package app.init;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A (app init): InitTaskManager orders sync tasks by level and keeps main-process tasks in it. */
@RunWith(RobolectricTestRunner.class)
public class InitTaskManagerTest {

    private final List<String> ran = new ArrayList<>();

    private InitTask task(String name, int level, boolean mainProcessOnly) {
        return new InitTask() {
            @Override public void init(Application application) { ran.add(name); }
            @Override public String getTaskName() { return name; }
            @Override public boolean shouldInit() { return mainProcessOnly; }
            @Override public int level() { return level; }
            @Override public boolean sync() { return true; }
        };
    }

    @Test
    public void syncTasksRunByLevelAndMainProcessTasksStayOutOfOtherProcesses() {
        // The test JVM's /proc/<pid>/cmdline is not the package name: this is "another process".
        new InitTaskManager(RuntimeEnvironment.getApplication())
                .addTask(task("late", 5, false))
                .addTask(task("mainOnly", 0, true))
                .addTask(task("early", 1, false))
                .start();
        assertEquals(Arrays.asList("early", "late"), ran);
    }
}
