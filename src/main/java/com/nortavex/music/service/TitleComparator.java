package com.nortavex.music.service;

import android.support.v4.media.session.MediaSessionCompat;

import app.music.core.player.library.MusicProvider;

import i.a.a.a.p.b.o_2;

import java.util.Comparator;

public final class TitleComparator<T> implements Comparator<T> {

  @Override
  public final int compare(T obj, T obj2) {
    return o_2.a(MusicProvider.getTitle(((MediaSessionCompat.QueueItem) obj).a().b()),
            MusicProvider.getTitle(((MediaSessionCompat.QueueItem) obj2).a().b()));
  }
}
