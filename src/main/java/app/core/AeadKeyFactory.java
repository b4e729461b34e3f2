package app.core;

import java.security.GeneralSecurityException;

public final class AeadKeyFactory extends KeyFactoryBase<KeyData> {
    public final KeyFactoryBase.Factory factory;

    public AeadKeyFactory(KeyFactoryBase.Factory factory, PrimitiveClass primitiveClass) {
        super(primitiveClass);
        this.factory = factory;
    }

    @Override
    public final KeyPrimitive getPrimitive(KeyData keyData) throws GeneralSecurityException {
        return factory.create(keyData);
    }
}
