/*
 * Option item that reports itself available for every BackendConfig and binds nothing to the
 * fragment.
 */
package app.core;

public class PermissiveFilter extends BaseOptionItem {
    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return true;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
    }
}
