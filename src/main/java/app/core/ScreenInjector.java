package app.core;

public final class ScreenInjector implements Observer2<ScreenModel> {
    @Override
    public final void onChanged(Event2 event) {
        ScreenModel screenModel = (ScreenModel) (Object) event;
        throw null;
    }
}
