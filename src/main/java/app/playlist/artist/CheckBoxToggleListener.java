/*
 * Click handler that inverts the holder's checkbox, so a tap on a song cell acts like a tap on its
 * box and fires that box's change listener.
 */
package app.playlist.artist;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxToggleListener implements View.OnClickListener {

public final ArtistSongAdapter.SongViewHolder holder;

    public CheckBoxToggleListener(ArtistSongAdapter.SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox = holder.optionCheckBox;
        checkBox.setChecked(!checkBox.isChecked());
    }

}
