/*
 * Hides the soft keyboard for the playlist name field when a dialog button is clicked, using that
 * field's window token. It does nothing else, so dismissing is left to the dialog. The step is
 * skipped when the fragment has no context.
 */
package app.playlist.create;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardClickListener implements DialogInterface.OnClickListener {
    public final PlaylistFragment fragment;
    public final EditText         playlistNameField;

    public HideKeyboardClickListener(PlaylistFragment fragment, EditText       playlistNameField) {
        this.fragment          = fragment;
        this.playlistNameField = playlistNameField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) this.fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(playlistNameField.getWindowToken(), 0);
        }
    }
}
