package app.converters;

import f.o.j_2;
import f.o.o_2;
import f.o.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends o_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(j_2 owner, final p_2<? super T> observer) {
        // Each value set is delivered to the observer at most once
        super.a(owner, (p_2)(new p_2() {
            @Override
            public final void a(Object it) {
                // With several observers, only the first to run after a value is set receives it.
                // The rest find the flag already cleared.
                if (pending.compareAndSet(true, false)) {
                    observer.a((T) it);
                }
            }
        }));
    }

    @Override
    public void b(T value) {
        // The flag is raised before the value is stored, so the observer wrapper can claim it.
        this.pending.set(true);
        super.b(value);
    }
}
