// Robolectric host part: the audio effects of a device. Robolectric's AudioEffect shadow answers an
// unknown parameter with 4 bytes, which overflows the 2-byte answers BassBoost and PresetReverb
// read, and its Equalizer has no presets and a flat 0..0 level range. These shadows give the
// effects a device's answers: five bands from 60 Hz to 14 kHz, levels -15..15 dB, three presets
// with their band levels, and keeps the session of each effect not yet released.
package com.nortavex.music.features.equalizer;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Holds shared device data and helpers for the nested shadows. The private constructor keeps the
 * holder from being instantiated.
 */
public final class ShadowDeviceAudioEffects {
    /**
     * Preset names in preset-number order, so index 2 is the preset whose band levels are row 2 of
     * PRESET_LEVELS.
     */
    static final String[] PRESETS = {"Normal", "Rock", "Jazz"};
    /**
     * One center per band, five bands in all. Both the band count and each band's center are read
     * from this array, so the two always agree.
     */
    static final int[] CENTER_FREQ_MHZ = {60000, 230000, 910000, 3600000, 14000000};
    /**
     * One row per preset and one column per band, every level inside the -1500..1500 range
     * reported below.
     */
    static final short[][] PRESET_LEVELS = {{0, 0, 0, 0, 0}, {500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};

    private ShadowDeviceAudioEffects() {
    }

    /**
     * Packs 16-bit values in native byte order, two bytes each, and rewinds so the reader starts
     * at the first value.
     */
    static ByteBuffer shorts(short... values) {
        ByteBuffer b = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (short v : values) b.putShort(v);
        b.rewind();
        return b;
    }

    /**
     * The 32-bit form, used only for the center-frequency answer, which takes four bytes.
     */
    static ByteBuffer ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length).order(ByteOrder.nativeOrder());
        for (int v : values) b.putInt(v);
        b.rewind();
        return b;
    }

    /**
     * Reads the index-th 32-bit word of a parameter key from a duplicate, leaving the caller's
     * buffer untouched. A key too short for that word gives -1, so a one-word key yields -1 for
     * index 1.
     */
    static int param(ByteBuffer param, int index) {
        ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
        return p.limit() >= 4 * (index + 1) ? p.getInt(4 * index) : -1;
    }

    /**
     * Installed for the AudioEffect base class, so every effect, including those of the subclasses
     * below, enters LIVE on setup and leaves it on release. LIVE keeps insertion order, so
     * sessions read back in creation order.
     */
    @Implements(AudioEffect.class)
    public static class DeviceAudioEffect extends ShadowAudioEffect {
        /** The effects not yet released, each with the audio session it was made on. */
        public static final Map<AudioEffect, Integer> LIVE = new LinkedHashMap<>();

        @RealObject
        AudioEffect effect;

        /**
         * Skips native setup: it records the session the effect was made on and reports success,
         * so the effect's constructor completes.
         */
        @Implementation
        protected int native_setup(Object self, String type, String uuid, int priority, int audioSession, int deviceType,
                String deviceAddress, int[] id, Object[] desc, Parcel attributionSource, boolean probe) {
            LIVE.put(effect, audioSession);
            return AudioEffect.SUCCESS;
        }

        /**
         * Release only drops the effect from LIVE, which is how the tests see that a screen let
         * its effects go.
         */
        @Implementation
        @Override
        protected void native_release() {
            LIVE.remove(effect);
        }
    }

    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends DeviceAudioEffect {
        /**
         * The last preset written to this equalizer. It starts at 0, the all-flat row.
         */
        private int preset = 0;

        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            // A write of the current preset is noted here, so later band-level reads answer from
            // that preset's row. The write still goes on to the base shadow.
            if (param(ByteBuffer.wrap(param), 0) == Equalizer.PARAM_CURRENT_PRESET) {
                preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort();
            }
            return super.native_setParameter(psize, param, vsize, value);
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // The second word of the key: the band or preset number for the queries that take one,
            // and -1 for those that do not.
            int arg = param(param, 1);
            switch (param(param, 0)) {
                case Equalizer.PARAM_NUM_BANDS:
                    // Counts are answered in 16 bits, two bytes.
                    return Optional.of(shorts((short) CENTER_FREQ_MHZ.length));
                case Equalizer.PARAM_LEVEL_RANGE:
                    return Optional.of(shorts((short) -1500, (short) 1500));
                case Equalizer.PARAM_BAND_LEVEL:
                    // The band level follows the last preset written; for example, after preset 1
                    // is set, band 2 reads -100.
                    return Optional.of(shorts(PRESET_LEVELS[preset][arg]));
                case Equalizer.PARAM_CURRENT_PRESET:
                    return Optional.of(shorts((short) 0));
                case Equalizer.PARAM_CENTER_FREQ:
                    // The center frequency is the one 32-bit answer.
                    return Optional.of(ints(CENTER_FREQ_MHZ[arg]));
                case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                    return Optional.of(shorts((short) PRESETS.length));
                case Equalizer.PARAM_GET_PRESET_NAME:
                    // The name ends in a NUL byte, which marks the end of the string when it is
                    // read back.
                    byte[] name = (PRESETS[arg] + "\0").getBytes(StandardCharsets.ISO_8859_1);
                    return Optional.of(ByteBuffer.wrap(name));
                default:
                    // An empty answer leaves any other parameter to the base shadow.
                    return Optional.empty();
            }
        }
    }

    @Implements(BassBoost.class)
    public static class DeviceBassBoost extends DeviceAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // Bass boost strength starts at 0 and is answered in two bytes.
            return param(param, 0) == BassBoost.PARAM_STRENGTH ? Optional.of(shorts((short) 0)) : Optional.empty();
        }
    }

    @Implements(PresetReverb.class)
    public static class DevicePresetReverb extends DeviceAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // The reverb starts with no preset, answered in two bytes.
            return param(param, 0) == PresetReverb.PARAM_PRESET ? Optional.of(shorts(PresetReverb.PRESET_NONE)) : Optional.empty();
        }
    }
}
