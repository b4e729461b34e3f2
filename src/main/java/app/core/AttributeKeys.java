package app.core;

public final class AttributeKeys {
    /**
     * The shared key under which a BodyType attribute is stored and looked up.
     */
    public static final AttributeKey<BodyType> BODY_TYPE_ATTRIBUTE_KEY = new AttributeKey<>("BodyTypeAttributeKey");
}
