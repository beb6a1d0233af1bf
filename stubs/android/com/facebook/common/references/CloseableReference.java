// Stand-in for Fresco's CloseableReference (Fresco is native code): a counted handle on a closeable value; the value is closed when its last reference is.
package com.facebook.common.references;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableReference<T extends Closeable> implements Cloneable, Closeable {
    private static final class Shared<T extends Closeable> {
        final T value;
        int count = 1;

        Shared(T value) {
            this.value = value;
        }
    }

    private final Shared<T> shared;
    private boolean closed;

    private CloseableReference(Shared<T> shared) {
        this.shared = shared;
    }

    public static <T extends Closeable> CloseableReference<T> of(T value) {
        return value == null ? null : new CloseableReference<>(new Shared<>(value));
    }

    public synchronized T get() {
        if (closed) {
            throw new IllegalStateException("reference is closed");
        }
        return shared.value;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public synchronized CloseableReference<T> clone() {
        if (closed) {
            throw new IllegalStateException("reference is closed");
        }
        synchronized (shared) {
            shared.count++;
        }
        return new CloseableReference<>(shared);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        boolean last;
        synchronized (shared) {
            last = --shared.count == 0;
        }
        if (last) {
            try {
                shared.value.close();
            } catch (IOException e) {
                // the values here are in-memory images; closing them does not fail
            }
        }
    }

    public static void closeSafely(CloseableReference<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
