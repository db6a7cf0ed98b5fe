/*
 * Maps a 0–100 volume level onto the Android music stream through the system AudioManager. The
 * constructor sets the stream to its maximum and derives a scale factor, which setLevel and
 * setMute divide by. The level field keeps the last accepted value, so unmuting restores it.
 */
package javax.microedition.media.control;

import android.content.Context;
import android.media.AudioManager;

import javax.microedition.midlet.MIDlet;

/**
 * The implementation of the {@link javax.microedition.media.control.VolumeControl} interface.
 * Acts as a wrapper around the Android AudioManager
 */
public class BasicVolumeControl implements VolumeControl {

    private int level;
    private final AudioManager audioManager;
    private final int androidMaxVolume;
    private double scale;

    private static final double MMAPI_MAX_VOLUME = 100;
    private static final int MMAPI_MIN_VOLUME = 0;

    public BasicVolumeControl() {
        audioManager = (AudioManager)MIDlet.getMIDletInstance().getSystemService(Context.AUDIO_SERVICE);
        androidMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, androidMaxVolume, 0);
        // Scale is MMAPI units per Android step: a stream maximum of 15 gives 100/15 ≈ 6.67, so
        // level 40 maps to 6.
        scale = MMAPI_MAX_VOLUME / androidMaxVolume;
        level = (int) MMAPI_MAX_VOLUME;
    }

    @Override
    public void setMute(boolean state) {
        // level is kept in MMAPI units, so convert it back to the Android scale
        int targetLevel = state? 0 : (int)Math.round(level/scale);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetLevel, 0);
    }

    @Override
    public boolean isMuted() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    @Override
    public int setLevel(int level) {
        // An out-of-range level leaves the stream and the stored level unchanged, and the stored
        // level is returned.
        if (level >= MMAPI_MIN_VOLUME && level <= MMAPI_MAX_VOLUME) {
            int androidTarget = (int)Math.round(level/scale);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, androidTarget, 0);
            this.level = level;
        }
        return this.level;
    }

    @Override
    public int getLevel() {
        return level;
    }
}
