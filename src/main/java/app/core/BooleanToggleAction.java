package app.core;

final class BooleanToggleAction extends i05 implements nm3 {
    public final y16<Boolean> state;

    public BooleanToggleAction(y16<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object b() {
        y16<Boolean> state = this.state;
        // Flips the stored value; state must hold a non-null Boolean.
        state.setValue(!state.getValue().booleanValue());
        return rba.a;
    }
}
