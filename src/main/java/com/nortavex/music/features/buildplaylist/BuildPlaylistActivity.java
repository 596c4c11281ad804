/*
 * Lets the user pick songs for a new playlist across three tabs (Album, Artist and All) and acts
 * as the view for a SongSelectionPresenter. onCreate gets the presenter and attaches this activity
 * as its view. It then copies the playlist name from the intent, applies the stored primary color
 * and builds the pager, toolbar and button listeners. Selection state lives in the presenter's
 * selectedSongs map, which updateSongSelection writes and ButtonClickListener reads on save. The
 * presenter calls back through tintTabs, tintPlaylistName, setSelectedCount, confirmDiscard and
 * closeScreen. Accessing the presenter before onCreate throws an uninitialized-property exception.
 */
package com.nortavex.music.features.buildplaylist;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.ids.ViewIds;
import app.converters.Constants;
import app.di.component.ConfigPersistentComponentImpl;
import app.buildplaylist.ui.AlbumFragment;
import app.playlist.all.PlaylistAllFragment;
import app.playlist.artist.PlaylistArtistFragment;
import app.ui.base.BaseActivity;
import app.mvp.songselection.SongSelectionPresenter;
import app.mvp.songselection.SongSelectionView;

import com.nortavex.music.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BuildPlaylistActivity extends BaseActivity implements SongSelectionView {
    /**
     * Created lazily by findCachedView and keyed by view id, so each view is looked up with
     * findViewById once and then served from the map.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Null until onCreate fills it from the component provider; onCreate,
     * getBuildPlaylistPresenter and updateSongSelection all throw an uninitialized-property
     * exception when it is still null.
     */
    public SongSelectionPresenter buildPlaylistPresenter;

    /**
     * Holds two parallel lists where the fragment at index i is shown under the title at index i;
     * addFragment appends to both together so their sizes stay equal.
     */
    public final class PlaylistPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        public final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public Fragment getItem(int position) {
            return this.mFragmentList.get(position);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }

        public final void addFragment(Fragment fragment, String title) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        public PlaylistPagerAdapter(FragmentManager manager) {
            super(manager);
            Intrinsics.checkParameterIsNotNull(manager, "manager");
        }
    }

    @Override // app.mvp.songselection.SongSelectionView
    public void closeScreen() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter comes from the config-persistent component's provider, reached by casting
        // the activity component to its implementation class.
        this.buildPlaylistPresenter = ((ConfigPersistentComponentImpl.ActivityComponentImpl) getActivityComponent()).configPersistentComponent.songSelectionPresenterProvider.get();
        SongSelectionPresenter songSelectionPresenter = this.buildPlaylistPresenter;
        if (songSelectionPresenter != null) {
            // The view must be set before the tint calls below, because those calls read
            // presenter.view.
            songSelectionPresenter.view = this;
            Intent intent = getIntent();
            Constants.Analytics.logEvent();
            String playlistName = intent.getStringExtra("playlistName");
            SongSelectionPresenter presenter = this.buildPlaylistPresenter;
            if (presenter != null) {
                // When the intent has no "playlistName" extra, playlistName keeps its previous
                // value. That value is later passed into the PlaylistRoomModel on save.
                if (playlistName != null) {
                    presenter.playlistName = playlistName;
                }
                // Because presenter.view was just set to this activity, a null color hex reaches
                // the throwNpe branch instead of being skipped.
                String primaryColorCode = presenter.dataManager.getColorHex();
                presenter.checkViewAttached();
                SongSelectionView view = presenter.view;
                if (view != null) {
                    if (primaryColorCode != null) {
                        view.tintTabs(primaryColorCode);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                view = presenter.view;
                if (view != null) {
                    if (primaryColorCode != null) {
                        view.tintPlaylistName(primaryColorCode);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                // Pages are added in a fixed order, so position 0 is Album, 1 is Artist and 2 is
                // All.
                ViewPager viewPager = (ViewPager) findCachedView(ViewIds.viewpager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
                FragmentManager fragmentManager = getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                PlaylistPagerAdapter playlistPagerAdapter = new PlaylistPagerAdapter(fragmentManager);
                AlbumFragment albumFragment = new AlbumFragment();
                playlistPagerAdapter.addFragment(albumFragment, "Album");
                PlaylistArtistFragment playlistArtistFragment = new PlaylistArtistFragment();
                playlistPagerAdapter.addFragment(playlistArtistFragment, "Artist");
                PlaylistAllFragment playlistAllFragment = new PlaylistAllFragment();
                playlistPagerAdapter.addFragment(playlistAllFragment, "All");
                viewPager.setAdapter(playlistPagerAdapter);
                // With three pages and a limit of two on each side, every page keeps both others
                // alive, so none of the three fragments is destroyed while swiping.
                viewPager.setOffscreenPageLimit(2);
                ((TabLayout) findCachedView(ViewIds.tabs)).setupWithViewPager(viewPager);
                TextView textView = (TextView) findCachedView(ViewIds.playlistNameTxt);
                Intrinsics.checkExpressionValueIsNotNull(textView, "playlistNameTxt");
                // Shows the intent extra itself, not presenter.playlistName, so a missing extra
                // shows empty text even when the presenter still holds an older name.
                textView.setText(playlistName);
                ((ImageView) findCachedView(ViewIds.closeBtn)).setOnClickListener(new ButtonClickListener(0, this));
                ((ImageView) findCachedView(ViewIds.saveBtn)).setOnClickListener(new ButtonClickListener(1, this));
                setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    // A missing action bar after setSupportActionBar is treated as an error and
                    // throws.
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("buildPlaylistPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("buildPlaylistPresenter");
            throw null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_build_playlist;
    }

    /**
     * Public accessor used by ButtonClickListener; it throws instead of returning null when
     * onCreate has not set the presenter.
     */
    public final SongSelectionPresenter getBuildPlaylistPresenter() {
        SongSelectionPresenter songSelectionPresenter = this.buildPlaylistPresenter;
        if (songSelectionPresenter != null) {
            return songSelectionPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buildPlaylistPresenter");
        throw null;
    }

    @Override // app.mvp.songselection.SongSelectionView
    public void confirmDiscard() {
        // The dialog is titled with the app name and asks whether to drop the playlist being
        // built.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String string = getResources().getString(R.string.app_name);
        builder.setTitle(string);
        builder.setMessage(getResources().getString(R.string.discard_playlist_msg));
        // Only the positive "Discard" button closes the screen
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    BuildPlaylistActivity.this.finish();
                }
            }
        };
        builder.setPositiveButton("Discard", listener);
        builder.setNegativeButton("Cancel", listener);
        AlertDialog dialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
        dialog.show();
    }

    @Override // app.mvp.songselection.SongSelectionView
    public void tintTabs(String primaryColorCode) {
        Intrinsics.checkParameterIsNotNull(primaryColorCode, "primaryColorCode");
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unknown string.
        int color = Color.parseColor(primaryColorCode);
        // Every listed state maps to the same parsed color, so the tab background tint does not
        // change between checked, enabled, pressed or focused.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.tabs);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabs");
        tabLayout.setBackgroundTintList(colorStateList);
    }

    @Override // app.mvp.songselection.SongSelectionView
    public void tintPlaylistName(String primaryColorCode) {
        Intrinsics.checkParameterIsNotNull(primaryColorCode, "primaryColorCode");
        int color = Color.parseColor(primaryColorCode);
        // Built the same way as in tintTabs, giving the playlist-name field one constant tint
        // across its states.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        TextView textView = (TextView) findCachedView(ViewIds.playlistNameTxt);
        Intrinsics.checkExpressionValueIsNotNull(textView, "playlistNameTxt");
        textView.setBackgroundTintList(colorStateList);
    }

    @Override // app.mvp.songselection.SongSelectionView
    public void setSelectedCount(int count) {
        TextView textView = (TextView) findCachedView(ViewIds.songsCountTxtView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "songsCountTxtView");
        // The count is shown as plain digits, e.g. 3 becomes "3".
        textView.setText(String.valueOf(count));
    }

    /**
     * Returns a view by id and caches it; a null result is also stored, but because a cached null
     * fails the null check, the next call repeats findViewById.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Deselecting stores false rather than removing the key, so the count is recomputed by keeping
     * only true entries. Example: select 5, select 7, deselect 5 gives {5=false, 7=true} and a
     * count of 1.
     */
    public final void updateSongSelection(boolean isSelected, String albumName, long songId) {
        Intrinsics.checkParameterIsNotNull(albumName, "albumName");
        SongSelectionPresenter presenter = this.buildPlaylistPresenter;
        if (presenter != null) {
            presenter.selectedSongs.put(songId, isSelected);
            Map<Long, Boolean> checkedSongs = new LinkedHashMap<>();
            for (Map.Entry<Long, Boolean> entry : presenter.selectedSongs.entrySet()) {
                if (entry.getValue()) {
                    checkedSongs.put(entry.getKey(), entry.getValue());
                }
            }
            SongSelectionView view = presenter.view;
            if (view != null) {
                view.setSelectedCount(checkedSongs.size());
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buildPlaylistPresenter");
        throw null;
    }
}
