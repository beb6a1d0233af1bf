// Stand-in for Fresco's SimpleDataSource: a DataSource whose result or failure is set once, by the image pipeline.
package com.facebook.datasource;

import com.facebook.common.references.CloseableReference;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SimpleDataSource<T> implements DataSource<T> {
    private final List<Object[]> subscribers = new ArrayList<>();
    private T result;
    private Throwable failure;
    private boolean finished;
    private boolean closed;

    public static <T> SimpleDataSource<T> create() {
        return new SimpleDataSource<>();
    }

    public boolean setResult(T value) {
        return finish(value, null);
    }

    public boolean setFailure(Throwable throwable) {
        return finish(null, throwable);
    }

    private boolean finish(T value, Throwable throwable) {
        List<Object[]> toNotify;
        synchronized (this) {
            if (finished || closed) {
                closeResult(value);
                return false;
            }
            finished = true;
            result = value;
            failure = throwable;
            toNotify = new ArrayList<>(subscribers);
            subscribers.clear();
        }
        for (Object[] subscriber : toNotify) {
            notify(subscriber);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void notify(Object[] subscriber) {
        final DataSubscriber<T> dataSubscriber = (DataSubscriber<T>) subscriber[0];
        ((Executor) subscriber[1]).execute(new Runnable() {
            @Override
            public void run() {
                if (hasFailed()) {
                    dataSubscriber.onFailure(SimpleDataSource.this);
                } else if (isClosed()) {
                    dataSubscriber.onCancellation(SimpleDataSource.this);
                } else {
                    dataSubscriber.onNewResult(SimpleDataSource.this);
                }
            }
        });
    }

    @Override
    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T getResult() {
        if (result instanceof CloseableReference) {
            return (T) ((CloseableReference<?>) result).clone();
        }
        return result;
    }

    @Override
    public synchronized boolean hasResult() {
        return result != null;
    }

    @Override
    public synchronized boolean isFinished() {
        return finished;
    }

    @Override
    public synchronized boolean hasFailed() {
        return failure != null;
    }

    @Override
    public synchronized Throwable getFailureCause() {
        return failure;
    }

    @Override
    public synchronized float getProgress() {
        return finished ? 1f : 0f;
    }

    @Override
    public boolean close() {
        T old;
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            old = result;
            result = null;
            // Waiting subscribers are dropped without a call, whereas Fresco sends onCancellation
            // to the subscribers of a source closed before it finished.
            subscribers.clear();
        }
        closeResult(old);
        return true;
    }

    /**
     * Closes the result here, whereas Fresco's SimpleDataSource closes nothing of its result on
     * close or on a late set.
     */
    private static void closeResult(Object value) {
        if (value instanceof CloseableReference) {
            ((CloseableReference<?>) value).close();
        } else if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (java.io.IOException e) {
                // nothing to release
            }
        }
    }

    @Override
    public void subscribe(DataSubscriber<T> dataSubscriber, Executor executor) {
        Object[] subscriber = {dataSubscriber, executor};
        synchronized (this) {
            if (closed) {
                return;
            }
            if (!finished) {
                subscribers.add(subscriber);
                return;
            }
        }
        notify(subscriber);
    }
}
