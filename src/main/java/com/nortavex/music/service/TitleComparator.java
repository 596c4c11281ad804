package com.nortavex.music.service;

import android.support.v4.media.session.MediaSessionCompat;

import app.music.core.player.library.MusicProvider;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TitleComparator<T> implements Comparator<T> {

  @Override
  public final int compare(T obj, T obj2) {
    return ComparisonsKt.compareValues(MusicProvider.getTitle(((MediaSessionCompat.QueueItem) obj).getDescription().getMediaId()),
            MusicProvider.getTitle(((MediaSessionCompat.QueueItem) obj2).getDescription().getMediaId()));
  }
}
