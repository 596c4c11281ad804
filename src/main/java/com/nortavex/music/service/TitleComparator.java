/*
 * Orders queue items by the title MusicProvider gives for each media id, using Kotlin's
 * compareValues so null titles sort first; anything that is not a QueueItem fails the cast.
 */
package com.nortavex.music.service;

import android.support.v4.media.session.MediaSessionCompat;

import app.music.core.player.library.MusicProvider;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TitleComparator<T> implements Comparator<T> {

  @Override
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(MusicProvider.getTitle(((MediaSessionCompat.QueueItem) first).getDescription().getMediaId()),
            MusicProvider.getTitle(((MediaSessionCompat.QueueItem) second).getDescription().getMediaId()));
  }
}
