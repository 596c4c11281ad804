/*
 * Module built from a fragment; it only rejects a null one and stores nothing.
 */
package app.di.module;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final  class FragmentModule {
    public FragmentModule(Fragment fragment){
        if (fragment == null) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            throw null;}
    }
}
