/*
 * Static factories for three preset thread pools that share one naming scheme. Each pool gets its
 * own CustomThreadFactory, so the numbered thread names restart for every pool.
 */
package com.syteto.commonlib.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工具类
 */

public class ExcutorPoolThreadUtils {
    private ExcutorPoolThreadUtils(){

    }

    private static class CustomThreadFactory implements ThreadFactory {
        private AtomicInteger count = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // The counter starts at 1 and is incremented before use, so a pool's first thread is
            // ExcutorPoolThreadUtils2, then 3, and so on.
            thread.setName("ExcutorPoolThreadUtils" + count.addAndGet(1));
            return thread;
        }
    }

    /* 返回一个缓存线程池
     * 该类线程池没有核心线程，全部为临时线程，并且线程总的数量没有限制
     * 所以，我们要保证我们处理的任务很小并且能被快速处理掉*/
    public static ThreadPoolExecutor newCachedThreadPool(){
        // SynchronousQueue holds no tasks, so each execute either hands the task to an idle thread
        // or starts a new one. Idle threads end after 60 seconds.
        return new ThreadPoolExecutor(0,Integer.MAX_VALUE,60L, TimeUnit.SECONDS,new SynchronousQueue<Runnable>(),new CustomThreadFactory());
    }

    /* 返回一个定时线程池
     * 线程有n个核心线程，被拒绝的任务直接丢弃*/
    public static ScheduledThreadPoolExecutor newScheduledThreadPool(int corePoolSize){
        ScheduledThreadPoolExecutor pool =  new ScheduledThreadPoolExecutor(corePoolSize,new CustomThreadFactory());
        // DiscardPolicy drops rejected tasks without throwing, for example tasks submitted after
        // shutdown.
        pool.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        return pool;
    }
    /**
     * 单线程线程池，任务按顺序执行
     */
    public static ThreadPoolExecutor newSingleThreadExecutor(){
        // One worker with an unbounded queue: tasks run one at a time in the order they were
        // submitted.
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new CustomThreadFactory());
    }
}
