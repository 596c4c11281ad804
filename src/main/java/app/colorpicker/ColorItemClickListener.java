/*
 * Handles a pick in the colour grid dialog. It stores the chosen name and hex code in the shared
 * preferences reached through the fragment's ColorPickerPresenter. It then shows both values on
 * the fragment, closes the dialog and relaunches the activity's task. The two arrays are matched
 * by index with the adapter's arrays, so one position picks both values.
 */
package app.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final PrefsFragment fragment;
    public final String[] colorNames;
    public final String[] colorHexCodes;
    public final AlertDialog dialog;

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The fragment's presenter must be set before any item is clicked, or this throws an
        // uninitialized-property exception.
        ColorPickerPresenter colorPickerPresenter = this.fragment.prefsPresenter;
        if (colorPickerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefsPresenter");
            throw null;
        }
        String colorName = this.colorNames[position];
        String colorHexCode = this.colorHexCodes[position];
        // A null array entry fails here, before anything is written.
        if (colorName == null) {
            Intrinsics.checkParameterIsNotNull(colorName, "colorName");
            throw null;
        }
        if (colorHexCode == null) {
            Intrinsics.checkParameterIsNotNull(colorHexCode, "colorHexCode");
            throw null;
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // relaunched activity reads the new values.
        colorPickerPresenter.dataManager.preferencesHelper.prefs.edit().putString("KEY_COLOR_HEX_CODE", colorHexCode).apply();
        colorPickerPresenter.dataManager.preferencesHelper.prefs.edit().putString("KEY_COLOR_NAME", colorName).apply();
        colorPickerPresenter.checkViewAttached();
        ColorPickerView colorPickerView = colorPickerPresenter.view;
        // The presenter's view is expected to be the same PrefsFragment; any other ColorPickerView
        // implementation would fail this cast.
        if (colorPickerView != null) {
            ((PrefsFragment) colorPickerView).setPrimaryColorName(colorName);
            ((PrefsFragment) colorPickerView).setPrimaryColorHex(colorHexCode);
        }
        // The dialog is dismissed before the restart so it is not left showing over the finishing
        // activity.
        this.dialog.dismiss();
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // makeRestartActivityTask builds an intent that clears the current task and starts it
        // again with the current activity's component as its root.
        this.fragment.startActivity(Intent.makeRestartActivityTask(activity.getIntent().getComponent()));
    }

    public ColorItemClickListener(PrefsFragment prefsFragment, String[] colorNames, String[] colorHexCodes, AlertDialog dialog) {
        this.fragment = prefsFragment;
        this.colorNames = colorNames;
        this.colorHexCodes = colorHexCodes;
        this.dialog = dialog;
    }
}
