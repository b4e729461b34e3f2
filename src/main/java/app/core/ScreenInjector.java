/*
 * Receives ScreenModel change events through the Observer2 callback, casting each event to
 * ScreenModel.
 */
package app.core;

public final class ScreenInjector implements Observer2<ScreenModel> {
    @Override
    public final void onChanged(ScreenModel event) {
        ScreenModel screenModel = (ScreenModel) (Object) event;
        throw null;
    }
}
