/*
 * Holds playback state for the UI as LiveData: the current song, a song record named roomSong, the
 * duration, the position and a playing flag. Setters push values with setValue, which LiveData
 * allows only on the main thread. Getters hand out the same MutableLiveData objects that observers
 * subscribe to.
 */
package app.data.viewmodel;

import android.app.Application;

import app.converters.SingleEventLiveData;
import app.data.model.SongRoomModel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class MusicViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor; the getters and setters all act on this one object, so
     * reassigning the field would cut off existing observers.
     */
    public MutableLiveData<SongRoomModel> currentSong;
    public MutableLiveData<SongRoomModel> roomSong;
    public MutableLiveData<Long> duration;
    public MutableLiveData<Long> position;
    public MutableLiveData<Boolean> playing;


    public MusicViewModel (Application application) {
        super (application);
        // A null application never produces an instance: if Intrinsics.checkParameterIsNotNull returns, throw null still raises
        // a NullPointerException.
        if (application==null){
            Intrinsics.checkParameterIsNotNull(application, "application");
            throw null;
        }
        new MutableLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        currentSong=new MutableLiveData<>();
        roomSong=new MutableLiveData<>();
        this.duration=new MutableLiveData<>();
        this.position=new MutableLiveData<>();
        new MutableLiveData<>();
        playing=new MutableLiveData<>();
    }




    public final void setCurrentSong(SongRoomModel songRoomModel) {
        // A null song is refused the same way as a null application in the constructor.
        if (songRoomModel == null) {
            Intrinsics.checkParameterIsNotNull(songRoomModel, "song");
            throw null;
        }

        currentSong.setValue(songRoomModel);
    }


    public final void setRoomSong(SongRoomModel songRoomModel) {
        if (songRoomModel == null) {
            Intrinsics.checkParameterIsNotNull(songRoomModel, "songRoomModel");
            throw null;
        }
        roomSong.setValue(songRoomModel);
    }

    public final void setPosition(long position){
        // The long is boxed to Long, and setValue notifies active observers at once.
        this.position.setValue(position);
    }

    public final void setPlaying (boolean isPlaying){
        playing.setValue(isPlaying);
    }


    /**
     * Returns the mutable object itself, so callers can set values without going through the null
     * check in setCurrentSong.
     */
    public final MutableLiveData<SongRoomModel> getCurrentSong() {
        return this.currentSong;
    }

    public final void setDuration (long duration){
        this.duration.setValue(duration);
    }

    public final MutableLiveData<SongRoomModel> getRoomSong() {
        return this.roomSong;
    }

    public final MutableLiveData<Long> getPosition() {
        return this.position;
    }

    public final MutableLiveData<Long> getDuration() {
        return this.duration;
    }

    public final MutableLiveData<Boolean> getPlaying() {
        return this.playing;
    }
}
