package com.nortavex.music.features.main;

import b.f.b.b.a.q.b_2;
import b.f.b.b.a.q.c;

/**
 * One shared instance whose callback ignores its argument.
 */
public final class NoOpCallback implements c {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void a(b_2 it) {
    }
}
