/*
 * cancel calls target.release() once per entry, with the entry count read once before the loop
 * starts.
 */
package app.core;

public final class RepeatingDisposer implements Cancellable2 {

    public final TargetHolder target;

    public RepeatingDisposer(TargetHolder target) {
        this.target = target;
    }


    @Override
    public final void cancel() {
        TargetHolder TargetHolder = target;
        int i2 = TargetHolder.entries.getSize();
        for (int i = 0; i < i2; i++) {
            TargetHolder.release();
        }
    }

}
