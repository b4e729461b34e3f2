package app.core;

/**
 * Groups the callback types that are bound to AppInfoFragment.
 */
public abstract class ListenerHolder4 {

    public interface Listener extends TypedCallback<AppInfoFragment> {

        public interface ResultListener extends TypedCallback.Result<AppInfoFragment> {
        }
    }
}
