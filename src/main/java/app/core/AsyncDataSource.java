package app.core;

/**
 * Data is read through getData and changed only through updateWith's transform.
 */
public interface AsyncDataSource<T> {

    nd3<T> getData();

    Object updateWith(dn3<? super T, ? super io1<? super T>, ? extends Object> updateTransform, io1<? super T> continuation);
}
