/*
 * Handles clicks for the close and save buttons of BuildPlaylistActivity, choosing the action by
 * buttonId and reaching the presenter through the target activity. Close asks the view to confirm
 * the discard. Save gathers the checked song ids, builds a PlaylistRoomModel, inserts it inside a
 * database transaction, and then closes the screen.
 */
package com.nortavex.music.features.buildplaylist;

import android.view.View;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.PlaylistDaoImpl;
import app.data.model.PlaylistRoomModel;
import app.mvp.songselection.SongSelectionPresenter;
import app.mvp.songselection.SongSelectionView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonId;
    public final Object target;

    public ButtonClickListener(int buttonId, Object target) {
        this.buttonId = buttonId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (buttonId != 0) {
            if (buttonId == 1) {
                // Save path: the target must be a BuildPlaylistActivity whose onCreate has run, or
                // the cast or getter throws.
                SongSelectionPresenter presenter = ((BuildPlaylistActivity) this.target).getBuildPlaylistPresenter();
                presenter.checkViewAttached();
                // Only ids marked true count as chosen; the LinkedHashMap keeps the presenter
                // map's iteration order for the saved id list.
                Map<Long, Boolean> checkedSongs = new LinkedHashMap<>();
                for (Map.Entry<Long, Boolean> entry : presenter.selectedSongs.entrySet()) {
                    if (entry.getValue()) {
                        checkedSongs.put(entry.getKey(), entry.getValue());
                    }
                }
                // Each checked id is looked up once, so songs.size() equals the number of checked
                // ids, e.g. three checked songs give a song count of 3.
                ArrayList songs = new ArrayList();
                for (Map.Entry<Long, Boolean> entry : checkedSongs.entrySet()) {
                    songs.add(presenter.dataManager.getSong(entry.getKey()));
                }
                // An id of 0L is passed for the new row, and the song ids are taken in the
                // checkedSongs order.
                PlaylistRoomModel playlistRoomModel = new PlaylistRoomModel(0L, presenter.playlistName, songs.size(), CollectionsKt.toList(checkedSongs.keySet()));
                PlaylistDaoImpl playlistDaoImpl = (PlaylistDaoImpl) presenter.dataManager.dataSource.playlistDao;
                // endTransaction() sits in the finally block, so it runs whether or not the insert
                // throws. setTransactionSuccessful() is reached only after both bind and execute
                // succeed.
                playlistDaoImpl.database.beginTransaction();
                try {
                    playlistDaoImpl.insertionAdapter.insert(playlistRoomModel);
                    playlistDaoImpl.database.setTransactionSuccessful();
                } finally {
                    playlistDaoImpl.database.endTransaction();
                }
                // closeScreen is reached only after the transaction ends without an exception; if
                // the insert throws, the exception propagates and the screen stays open.
                SongSelectionView songSelectionView = presenter.view;
                if (songSelectionView != null) {
                    songSelectionView.closeScreen();
                }
            } else {
                // Any id other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            // Close path: nothing is written here, and the screen finishes only if the user picks
            // Discard in the dialog.
            SongSelectionPresenter presenter = ((BuildPlaylistActivity) this.target).getBuildPlaylistPresenter();
            presenter.checkViewAttached();
            SongSelectionView songSelectionView = presenter.view;
            if (songSelectionView != null) {
                songSelectionView.confirmDiscard();
            }
        }
    }
}
