package app.converters;

/**
 * Overrides only a(), which always returns false.
 */
public final class DisabledTransition extends b.c.a.t.a {
    @Override
    public boolean a() {
        return false;
    }
}
