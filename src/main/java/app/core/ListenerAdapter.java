package app.core;

public final class ListenerAdapter implements wh6 {
    public final JourneyDetailFragment fragment;

    public ListenerAdapter(final JourneyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void h0(wt3 value) {
        JourneyDetailFragment fragment = this.fragment;
        // Each h0 call builds a new ListenerResultAction holding this fragment and value.
        f52.J(rg.D(fragment.r1()), null, null, new ListenerResultAction(fragment, value, null), 3);
    }
}
