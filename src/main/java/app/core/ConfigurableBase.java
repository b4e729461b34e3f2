/*
 * Callback whose three methods store their argument in public fields: progress into padding, the
 * configuration into style (initially EMPTY) and the error code into orientation.
 */
package app.core;

public abstract class ConfigurableBase extends FragmentStarter implements ProgressCallback {
    public ContainerNode style = ContainerNode.EMPTY;
    public int padding;
    public int orientation;

    @Override
    public final void onProgress(int progress) {
        this.padding = progress;
    }

    @Override
    public final void onResult(ContainerNode configuration) {
        this.style = configuration;
    }

    @Override
    public final void onError(int error) {
        this.orientation = error;
    }
}
