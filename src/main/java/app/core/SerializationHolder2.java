/*
 * Holds the Tink parameters class for a serialization pair; the serialization class is always set
 * to EmptyMarker13.
 */
package app.core;

import com.google.crypto.tink.Parameters;

public abstract class SerializationHolder2<ParametersT extends Parameters, SerializationT extends ReservedMarker> {

    public final Class<ParametersT> parametersClass;
    public final Class<SerializationT> serializationClass;

    public SerializationHolder2(Class<ParametersT> cls) {
        this.parametersClass = cls;
        this.serializationClass = (Class<SerializationT>) (Class) EmptyMarker13.class;
    }

    public SerializationHolder2() {
        // Always throws NullPointerException, since throwing null does so; only the Class-taking
        // constructor yields an instance.
        throw null;
    }
}
