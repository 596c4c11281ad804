/*
 * Two shared instances, told apart by observerId (0 for position, 1 for duration), are registered
 * on MainActivity's live data. onChanged casts each value to Long, so a non-Long value throws
 * ClassCastException. Any other id throws a NullPointerException.
 */
package com.nortavex.music.features.main;

import androidx.lifecycle.Observer;

/**
 * Observer for the position and duration values; the values are not used.
 */
public final class LongObserver<T> implements Observer {
    public static final LongObserver positionObserver = new LongObserver<>(0);
    public static final LongObserver durationObserver = new LongObserver<>(1);
    public final int observerId;

    @Override
    public final void onChanged(Object t) {
        int id = observerId;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            Long duration = (Long) t;
            return;
        }
        Long position = (Long) t;
    }

    public LongObserver(int observerId) {
        this.observerId = observerId;
    }

}
