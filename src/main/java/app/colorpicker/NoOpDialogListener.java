/*
 * Shared dialog button listener whose click does nothing; use the single INSTANCE rather than
 * creating new ones.
 */
package app.colorpicker;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
