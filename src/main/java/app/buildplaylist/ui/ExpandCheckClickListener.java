/*
 * Toggles the row's checkbox on a click anywhere in its frame; the toggle in turn fires the
 * checkbox's change listener, which records the selection.
 */
package app.buildplaylist.ui;

import android.view.View;

public final class ExpandCheckClickListener implements View.OnClickListener {
    public final SongAdapter.SongViewHolder holder;

    public ExpandCheckClickListener(SongAdapter.SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        holder.optionCheckBox.setChecked(holder.optionCheckBox.isChecked() == false);
    }
}
