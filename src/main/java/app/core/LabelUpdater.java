/*
 * Listener that, on each change, posts the session's id to the target when the session is
 * connected, and posts null when it is not.
 */
package app.core;

public final class LabelUpdater implements Listener {
    public final DataSource5 session;
    public final ObservableList target;

    public LabelUpdater(ObservableList observableList, DataSource5 dataSource5) {
        this.target = observableList;
        this.session = dataSource5;
    }

    @Override
    public final void onChanged() {
        DataSource5 session = this.session;
        String session2 = session.isConnected() ? session.getId() : null;
        AppContext.postValue(this.target, session2);
    }
}
