package app.data.viewmodel;

import android.app.Application;

import app.converters.SingleEventLiveData;
import app.data.model.SongRoomModel;

import f.o.o_2;

import k.m.b.f_2;

/**
 * Each setter writes the same holder its getter returns, so callers that keep a holder from a
 * getter see later writes.
 */
public final class MusicViewModel extends f.o.a {
    public o_2<SongRoomModel> currentSong;
    public o_2<SongRoomModel> roomSong;
    public o_2<Long> duration;
    public o_2<Long> position;
    public o_2<Boolean> playing;


    public MusicViewModel (Application application) {
        super (application);
        // A null application never produces an instance: if f_2.a returns, throw null still raises
        // a NullPointerException.
        if (application==null){
            f_2.a("application");
            throw null;
        }
        new o_2<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        currentSong=new o_2<>();
        roomSong=new o_2<>();
        this.duration=new o_2<>();
        this.position=new o_2<>();
        new o_2<>();
        playing=new o_2<>();
    }




    public final void setCurrentSong(SongRoomModel songRoomModel) {
        // A null song is rejected the same way, so currentSong is never written with null here.
        if (songRoomModel == null) {
            f_2.a("song");
            throw null;
        }

        currentSong.b(songRoomModel);
    }


    public final void setRoomSong(SongRoomModel songRoomModel) {
        if (songRoomModel == null) {
            f_2.a("songRoomModel");
            throw null;
        }
        roomSong.b(songRoomModel);
    }

    /**
     * The primitive long is boxed to Long for the holder.
     */
    public final void setPosition(long position){
        this.position.b(position);
    }

    public final void setPlaying (boolean bool){
        playing.b(bool);
    }


    public final o_2<SongRoomModel> getCurrentSong() {
        return this.currentSong;
    }

    public final void setDuration (long duration){
        this.duration.b(duration);
    }

    public final o_2<SongRoomModel> getRoomSong() {
        return this.roomSong;
    }

    public final o_2<Long> getPosition() {
        return this.position;
    }

    public final o_2<Long> getDuration() {
        return this.duration;
    }

    public final o_2<Boolean> getPlaying() {
        return this.playing;
    }
}
