/*
 * Copies the values of one captured AudioSettings onto the AudioEffectsControl it is called with,
 * then fires that control's start, duration, seek and repeat callbacks. It runs as a one-argument
 * Kotlin function.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioSettingsApplier extends Lambda implements Function1 {
    public final AudioSettings settings;

    public AudioSettingsApplier(AudioSettings audioSettings) {
        super(1);
        this.settings = audioSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so any object other than an AudioEffectsControl
        // throws ClassCastException here, before the null check runs.
        AudioEffectsControl update = (AudioEffectsControl) obj;
        Intrinsics.checkNotNullParameter(update, "$this$null");
        AudioSettings audioSettings = this.settings;
        update.setFade(audioSettings.fade);
        update.setBass(audioSettings.bass);
        update.setVolume(audioSettings.volume);
        update.setReverb(audioSettings.reverb);
        update.setTreble(audioSettings.treble);
        update.setPitch(audioSettings.pitch);
        update.setRate(audioSettings.rate);
        update.setPan(audioSettings.pan);
        update.setGain(audioSettings.gain);
        update.setLevel(audioSettings.level);
        // All setters, including seek position, listener and mute state, run before onStart. The
        // control therefore already holds the full settings when the start callback fires, and the
        // later callbacks see them too.
        update.seekTo(audioSettings.seekPosition);
        update.setListener(audioSettings.listener);
        update.setMuted(audioSettings.muted);
        update.onStart();
        update.onDuration(audioSettings.duration);
        update.onSeek(audioSettings.seekTarget);
        update.onRepeat(audioSettings.repeat);
        // Returns Unit because the Function1 contract needs an object result even though nothing
        // useful is produced.
        return Unit.INSTANCE;
    }
}
