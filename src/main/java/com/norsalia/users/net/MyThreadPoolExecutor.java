package com.norsalia.users.net;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The pool an image upload is queued on. Its threads are daemon threads, so a queue the screen
 * never shuts down does not keep the process alive.
 */
public class MyThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Shared by every pool of this class, so thread numbers keep counting across pools instead of
     * restarting at 1 in each new pool.
     */
    private static final AtomicInteger THREAD_NUMBER = new AtomicInteger();

    public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // incrementAndGet returns the new value, so the first thread is "upload-queue-1".
                Thread thread = new Thread(runnable, "upload-queue-" + THREAD_NUMBER.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}
