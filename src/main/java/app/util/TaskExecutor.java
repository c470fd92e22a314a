/*
 * Runs tasks one at a time, in submission order, on a single background thread held by a lazily
 * created shared instance. executeUnique refuses a task while its key is registered. A key stays
 * registered until removeTask is called for it.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static TaskExecutor instance;

    private List<String> pendingKeys = new ArrayList<>();
    public ExecutorService executor = null;
    private BlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<>(30);

    private TaskExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void executeUnique(String key, Runnable task) {
        // A key is not freed when its task finishes, so removeTask must be called for it; until
        // then, every later task with that key is dropped.
        if (pendingKeys.contains(key)) return;
        pendingKeys.add(key);
        executor.execute(task);
    }

    public void removeTask(String key) {
        pendingKeys.remove(key);
    }

    public void shutdown() {
        // Already queued tasks still run but new ones are refused. Clearing instance makes the
        // next getInstance build a fresh executor with no keys.
        executor.shutdown();
        instance = null;
    }

    public boolean isIdle() {
        return false;
    }

    public void onIdle(Runnable r) {
    }
}
