package com.elvevio.net.page.gbprint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the Bluetooth work (connecting, sending a label) off the main thread.
 */
public class ThreadPool {
    private static ThreadPool _$;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (_$ == null) {
            _$ = new ThreadPool();
        }
        return _$;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
