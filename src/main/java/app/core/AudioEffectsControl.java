package app.core;

/**
 * An audio effect control with setters for levels, tone, pan, rate, pitch, muting, seeking and a
 * listener.
 */
public interface AudioEffectsControl extends DensityScope {
    /**
     * The four callbacks do nothing by default, so implementers override only the ones they need.
     */
    default void onDuration(long duration) {
    }

    default void onRepeat(int count) {
    }

    default void onSeek(long position) {
    }

    default void onStart() {
    }

    void seekTo(long position);

    void setBass(float value);

    void setFade(float value);

    void setGain(float value);

    void setListener(ColorScheme2 listener);

    void setLevel(float value);

    void setMuted(boolean muted);

    void setPan(float value);

    void setPitch(float value);

    void setRate(float value);

    void setReverb(float value);

    void setTreble(float value);

    void setVolume(float value);
}
