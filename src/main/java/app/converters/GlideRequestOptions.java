package app.converters;

import android.graphics.Bitmap;

import b.c.a.r.i_2;
import b.c.a.r.m_2;
import b.c.a.r.o.j_2;
import b.c.a.r.q.b.k_2;

/**
 * Every override narrows the base result to GlideRequestOptions with a cast. The cast throws
 * ClassCastException if the base ever returns another class.
 */
public final class GlideRequestOptions extends b.c.a.v.e_2 implements Cloneable {
    @Override
    public b.c.a.v.e_2 a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public b.c.a.v.e_2 b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public b.c.a.v.e_2 clone() {
        // The class declares Cloneable so the copy is permitted. The copy is narrowed like the
        // other overrides.
        return (GlideRequestOptions) super.clone();
    }

    // Sets the base class flag directly instead of calling the super implementation
    @Override
    public b.c.a.v.e_2 d() {
        // Returns this rather than a copy, so the flag changes on the receiver.
        x = true;
        return this;
    }

    @Override
    public b.c.a.v.e_2 e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public b.c.a.v.e_2 f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public b.c.a.v.e_2 g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public b.c.a.v.e_2 a(Class resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public b.c.a.v.e_2 a(j_2 strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public b.c.a.v.e_2 a(k_2 sampling) {
        return (GlideRequestOptions) super.a(sampling);
    }

    @Override
    public b.c.a.v.e_2 a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public b.c.a.v.e_2 a(b.c.a.j_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public b.c.a.v.e_2 a(i_2 option, Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public b.c.a.v.e_2 a(b.c.a.r.g_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public b.c.a.v.e_2 a(float multiplier) {
        return (GlideRequestOptions) super.a(multiplier);
    }

    @Override
    public b.c.a.v.e_2 a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public b.c.a.v.e_2 a(m_2 transformation) {
        // A single transformation goes through the two-argument form with true, the same as the
        // varargs overload below.
        return (GlideRequestOptions) a(transformation, true);
    }

    @SafeVarargs
    public final GlideRequestOptions a(m_2<Bitmap>... transformations) {
        // Several bitmap transformations are combined into one object before being applied.
        return (GlideRequestOptions) a(new b.c.a.r.h_2(transformations), true);
    }

    @Override
    public final GlideRequestOptions a(b.c.a.v.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final GlideRequestOptions b(int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }
}
