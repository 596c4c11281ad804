package app.di.module;

import k.m.b.f_2;

public final  class FragmentModule {
    /**
     * A null fragment ends construction with an exception.
     */
    public FragmentModule(f.l.a.e_2 fragment){
        if (fragment == null) {
            f_2.a("fragment");
            throw null;}
    }
}
