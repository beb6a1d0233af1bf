// Stand-in for Fresco's DataSource: the pending result of an image fetch.
package com.facebook.datasource;

import java.util.concurrent.Executor;

public interface DataSource<T> {
    boolean isClosed();

    /** A new reference to the result (the caller closes it), or null while there is none. */
    T getResult();

    boolean hasResult();

    boolean isFinished();

    boolean hasFailed();

    Throwable getFailureCause();

    float getProgress();

    boolean close();

    void subscribe(DataSubscriber<T> dataSubscriber, Executor executor);
}
