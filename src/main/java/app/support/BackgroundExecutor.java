/*
 * Wraps a single-thread executor, so tasks submitted through executor run one at a time in
 * submission order.
 */
package app.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    public ExecutorService executor;

    public BackgroundExecutor() {
        super();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        this.executor = executorService;
    }
}
