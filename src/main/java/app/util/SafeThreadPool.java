/*
 * Runs background work on a small shared pool and posts work to the main thread. The pool keeps at
 * most three low-priority threads and a ten-slot queue. If a pool thread dies from
 * OutOfMemoryError, the pool is shut down, garbage collection is requested, and a new executor is
 * built over the same queue and factory. execute submits tasks directly; executeWithMemoryCheck
 * first checks free memory and queue load, then wraps the task in TimedRunnable, which may skip it
 * when it finally runs.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SafeThreadPool {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String tag = SafeThreadPool.class.getName();

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With one core thread, a second task waits in the queue. Threads two and three start only
     * once the ten-slot queue is full.
     */
    private static final int corePoolSize = 1;
    private static final int maxPoolSize = 3;
    private static final int keepAliveSeconds = 10;
    /**
     * Shared by every executor this class builds, including rebuilt ones.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(10);
    private static final int queueCapacity = 10; // 队列容量限制

    private static final ThreadFactory threadFactory = new SvgThreadFactory();

    private static volatile ThreadPoolExecutor executor = new ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            keepAliveSeconds,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory
    );

    static {
        // Lets even the core thread exit after 10 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // Reached when the queue is full and three threads are busy, or after shutdown. At 50 MB
        // free or more the task is offered to the queue once and dropped if it is still full; below
        // that it is logged and dropped. Only the first executor gets this handler.
        executor.setRejectedExecutionHandler((r, executor) -> {
            // 内存不足时丢弃任务，否则重新提交
            if (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory() < 50 * 1024 * 1024) { // 50MB
                LogUtil.log(tag, "Thread pool rejected task due to low memory");
            } else if (!executor.getQueue().offer(r)) { // 尝试添加任务
                LogUtil.log(tag, "Thread pool rejected task due to full queue");
            }
        });
    }

    // 发生内存溢出时调用
    public static void onOutOfMemory() {
        handleOutOfMemory();
    }

    /**
     * Synchronized on the class, so two threads that hit OutOfMemoryError together rebuild the
     * pool one after the other. shutdownNow interrupts running tasks and drains the shared queue,
     * so queued tasks are lost and the new executor starts with an empty queue.
     */
    private static synchronized void handleOutOfMemory() {
        LogUtil.log(tag, "OutOfMemory detected in thread pool");
        // 1. 立即终止线程池
        executor.shutdownNow();
        try {
            // 2. 尝试清理所有任务
            shutdownExecutor();
        } finally {
            // 3. 请求 GC
            System.gc();
        }
        // 4. 重建线程池
        recreateExecutor();
    }

    private static synchronized void recreateExecutor() {
        // The new executor reuses the factory, so thread names keep counting up. It is not given
        // allowCoreThreadTimeOut, so its core thread stays alive while idle.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory
        );
    }

    public static void shutdownExecutor() {
        // Reads the volatile field once, so the null check and the shutdown act on the same
        // executor even if a rebuild swaps it meanwhile.
        ThreadPoolExecutor executor = SafeThreadPool.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public static void execute(Runnable task) {
        // While the pool is shut down, the task is logged and dropped. Otherwise executor.execute
        // queues it, starts a thread for it, or passes it to the rejection handler.
        if (executor.getQueue().size() == 128 || executor.isShutdown()) {
                LogUtil.log(tag, "线程池爆满警告，请查看是否开启了过多的耗时线程");
                return;
        }
        executor.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs at once, before this call returns; from any other
        // thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            postDelayed(task, 0);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        // A delay of 0 still waits behind the messages already queued on the main looper.
        mainHandler.postDelayed(task, delayMillis);
    }

    private static class SvgThreadFactory implements ThreadFactory {
        private static final String namePrefix = "SvgSafe-";
        /**
         * Only one factory exists, so the numbers run SvgSafe-1, SvgSafe-2 and so on across
         * rebuilds.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // 每个线程使用单独的线程组
            ThreadGroup group = new ThreadGroup("SvgThreadGroup");

            Thread thread = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement());

            thread.setPriority(Thread.MIN_PRIORITY);

            // 线程因内存溢出终止时重建线程池
            thread.setUncaughtExceptionHandler((t, e) -> {
                // Only OutOfMemoryError triggers the rebuild. Because this per-thread handler
                // takes precedence, any other uncaught throwable just ends the thread with nothing
                // else done.
                if (e instanceof OutOfMemoryError) {
                    onOutOfMemory();
                }
            });

            return thread;
        }
    }

    /**
     * Free memory counts the unused part of the heap allocated so far plus room the heap can
     * still grow into.
     */
    public static void executeWithMemoryCheck(final Runnable runnable) {
        // 执行前检查内存状态
        long freeMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory();
        // Below 50 MB of free memory the task is dropped with a warning and never queued.
        if (freeMemory < 50 * 1024 * 1024) { // 50MB阈值
                LogUtil.warn(tag, "Memory warning: " + (freeMemory / (1024 * 1024)) + "MB free. Skipping task.");
                return;
        }

        // 检查队列积压
        if (executor.getQueue().size() >= queueCapacity) {
                LogUtil.warn(tag, "Thread pool queue full. Skipping task.");
                return;
        }

        // 根据内存状态动态调整并发度
        int memoryPressure = (int) (freeMemory / (1024 * 1024)); // 转换为MB
        int activeThreads = executor.getActiveCount();
        // Example: 120 MB free gives memoryPressure 120 and maxAllowedThreads 12, so the task
        // proceeds while fewer than 12 threads are active.
        int maxAllowedThreads = memoryPressure / 10; // 每10MB允许1个线程

        if (activeThreads >= maxAllowedThreads) {
                LogUtil.warn(tag, "Memory constrained: Active tasks limit reached");
                return;
        }

        // 执行带超时的任务
        executor.execute(new TimedRunnable(runnable));
    }

    public static class TimedRunnable implements Runnable {
        private final Runnable task;
        /**
         * Set when the wrapper is built at submission, so the time a task spends queued counts
         * toward the timeout.
         */
        private final long startTime = System.currentTimeMillis();
        private final long timeoutMillis = 5000;

        public TimedRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                // 检查是否已超时
                if (System.currentTimeMillis() - startTime > timeoutMillis) {
                    return;
                }

                // 执行前检查内存
                if (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory() < 20 * 1024 * 1024) { // 20MB
                    return;
                }

                task.run();
            } catch (OutOfMemoryError e) {
                // The error is rethrown, so the thread's uncaught handler rebuilds the pool.
                throw e;
            }
        }
    }
}
