/*
 * A LiveData that hands each set value to observers only once: setValue raises a shared flag, and
 * the wrapped observer forwards a value only if it can clear that flag.
 */
package app.converters;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Each value set is delivered to the observer at most once
        super.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                // The flag is shared, so with several observers only the first to run receives
                // each value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged((T) it);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
