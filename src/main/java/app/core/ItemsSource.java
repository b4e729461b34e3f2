package app.core;

public interface ItemsSource<T> {
    default int getCount() {
        return SequenceUtils.count(getItems());
    }

    Sequence<T> getItems();
}
