/*
 * Sets the dialog window's soft input mode to always visible whenever the watched view gains
 * focus, so the keyboard stays shown while the dialog is up. Nothing here sets the mode back, so
 * it lasts for the rest of the window's life.
 */
package app.playlist.create;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowKeyboardFocusListener implements View.OnFocusChangeListener {
    public final AlertDialog dialog;

    public ShowKeyboardFocusListener(AlertDialog    dialog) {
        this.dialog      = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Dialog alertDialog = this.dialog;
            Intrinsics.checkExpressionValueIsNotNull(alertDialog, "alertDialog");
            // Losing focus changes nothing.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
