/*
 * Reads the equalizer settings from the private shared-preferences file "pref_file": an on/off
 * flag, a preset position and five band progress values. The constructor opens the file once and
 * keeps it in prefs. Each getter then reads one key and falls back to false or 0 when that key was
 * never written.
 */
package app.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerPreferences {

    public final SharedPreferences prefs;

    public EqualizerPreferences(Context context) {

        // A null context is rejected with an exception naming the parameter, before the file is
        // opened.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_file", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;

        Intrinsics.checkExpressionValueIsNotNull(context.getResources(), "context.resources");
    }


    /**
     * Reads false until true has been stored under this key.
     */
    public final boolean isEqualizerEnabled() {
        return this.prefs.getBoolean("KEY_EQUALIZER_ENABLED", false);
    }

    public final int getPresetPosition() {
        return this.prefs.getInt("KEY_PRESET_POS", 0);
    }

    /**
     * Each band getter returns 0 for a missing key, so before any value is saved all five bands
     * read as 0.
     */
    public final int getBand1Progress() {
        return this.prefs.getInt("KEY_BAND1_PROGRESS", 0);
    }

    public final int getBand2Progress() {
        return this.prefs.getInt("KEY_BAND2_PROGRESS", 0);
    }

    public final int getBand3Progress() {
        return this.prefs.getInt("KEY_BAND3_PROGRESS", 0);
    }

    public final int getBand4Progress() {
        return this.prefs.getInt("KEY_BAND4_PROGRESS", 0);
    }

    public final int getBand5Progress() {
        return this.prefs.getInt("KEY_BAND5_PROGRESS", 0);
    }
}
