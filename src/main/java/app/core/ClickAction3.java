/*
 * Opens one of two fragments in onStart, chosen by the last value passed to onIndexSelected: a
 * nonzero index opens a TripHost configured with orientation, and zero opens a timetable fragment.
 */
package app.core;

public final class ClickAction3 extends ConfigurableBase implements IndexCallback {
    /**
     * Starts at 0, so onStart opens the timetable until a nonzero index is selected.
     */
    public int index;

    @Override
    public void onIndexSelected(int index) {
        this.index = index;
    }

    @Override
    public void onStart() {
        if (index != 0) {
            TripHost tripHost = new TripHost();
            tripHost.setConfig(orientation);
            startFragment(tripHost);
        } else {
            TimetableStateFragment timetable = new TimetableFragment();
            int padding = this.padding;
            // The timetable gets index -1, this object's padding as its id and the shared empty
            // container.
            timetable.index = -1;
            timetable.id = padding;
            timetable.timetable = ContainerNode.EMPTY;
            startFragment(timetable);
        }
    }
}
