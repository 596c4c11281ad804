/*
 * Thin wrapper over LayoutInflater that turns a null inflation result into a Kotlin null-check
 * exception naming the given expression.
 */
package util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a layout from the given context and checks the result is not null, reporting the
 * caller's expression text if it is.
 */
public final class Layouts {

    public static View inflate(Context context, int layoutRes, ViewGroup parent, boolean attachToRoot, String expression) {
        // With attachToRoot true and a non-null parent, the returned view is the parent, not the
        // root of the new layout.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull(view, expression);
        return view;
    }
}
