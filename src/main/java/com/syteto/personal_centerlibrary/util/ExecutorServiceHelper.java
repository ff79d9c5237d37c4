package com.syteto.personal_centerlibrary.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background thread pool for short jobs such as saving an image.
 */
public class ExecutorServiceHelper {

    private static final ExecutorServiceHelper INSTANCE = new ExecutorServiceHelper();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorServiceHelper() {
    }

    public static ExecutorServiceHelper getInstance() {
        return INSTANCE;
    }

    public void execRun(Runnable runnable) {
        executor.execute(runnable);
    }
}
