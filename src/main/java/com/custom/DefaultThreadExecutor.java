package com.custom;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor. It grows as needed, so a task may start further tasks and wait
 * on them (AppDownLoader runs its block downloads from inside a task).
 */
public class DefaultThreadExecutor implements Executor {

    private static DefaultThreadExecutor sInstance;

    private final ExecutorService mPool = Executors.newCachedThreadPool();

    private DefaultThreadExecutor() {
    }

    public static synchronized DefaultThreadExecutor getInstance() {
        if (sInstance == null) {
            sInstance = new DefaultThreadExecutor();
        }
        return sInstance;
    }

    @Override
    public void execute(Runnable command) {
        mPool.execute(command);
    }
}
