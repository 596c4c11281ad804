/*
 * Sets up the create-playlist dialog's positive button so that it checks the name before the
 * dialog closes. A click first hides the soft keyboard. A non-empty name then closes the dialog,
 * records an analytics event and starts BuildPlaylistActivity with the name. An empty name keeps
 * the dialog open and shows an error message.
 */
package app.playlist.create;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortavex.music.features.buildplaylist.BuildPlaylistActivity;

import app.converters.Constants;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePlaylistShowListener implements DialogInterface.OnShowListener
{
    public final PlaylistFragment            fragment;
    public final AlertDialog                 dialog;
    public final EditText            playlistNameView;
    public final TextView            errorMessageView;

    public CreatePlaylistShowListener(PlaylistFragment fragment, AlertDialog dialog, EditText playlistNameView, TextView errorMessageView) {
        this.fragment         = fragment;
        this.dialog           = dialog;
        this.playlistNameView = playlistNameView;
        this.errorMessageView = errorMessageView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Setting the positive button's own click listener replaces
        // the dialog's default dismiss, and getButton has a button to return only once the dialog
        // exists, hence onShow.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // The keyboard is hidden only while the fragment has a context; without one this
                // step is skipped and the name check still runs.
                if (fragment.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) fragment.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(playlistNameView.getWindowToken(), 0);
                }

                Intrinsics.checkExpressionValueIsNotNull(playlistNameView, "playlistNameTxtView");
                String   enteredString = playlistNameView.getText().toString();
                // Only emptiness is checked, so any text counts, including a name made only of
                // spaces such as " ".
                if (enteredString.length() > 0) {
                    Intrinsics.checkExpressionValueIsNotNull(errorMessageView, "errorMsgTxtView");
                    errorMessageView.setVisibility(View.INVISIBLE);
                    // The dialog must be dismissed explicitly, because this listener replaced the
                    // button's default dismiss.
                    CreatePlaylistShowListener.this.dialog.dismiss();
                    Intent intent = new Intent(fragment.getContext(), BuildPlaylistActivity.class);
                    Constants.Analytics.trackCreatePlaylist();
                    // The name is passed to BuildPlaylistActivity as the string extra
                    // "playlistName".
                    intent.putExtra("playlistName", enteredString);
                    fragment.startActivity(intent);
                }
                else {
                    Intrinsics.checkExpressionValueIsNotNull(errorMessageView, "errorMsgTxtView");
                    // The dialog stays open with the error visible; a later valid click hides the
                    // error again before dismissing.
                    errorMessageView.setVisibility(View.VISIBLE);
                    Intrinsics.checkExpressionValueIsNotNull(errorMessageView, "errorMsgTxtView");
                    errorMessageView.setText("Please enter a valid playlist name");
                }
            }
        });
    }
}
