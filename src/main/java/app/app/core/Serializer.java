package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Pairs writing and reading of values of type T.
 */
public abstract class Serializer<T> {
    public abstract void serialize(DataWriter writer, T value) throws IOException;

    public abstract T deserialize(DataReader reader) throws IOExceptionWrapper, MalformedURLException, UnknownHostException;

}
