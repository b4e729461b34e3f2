package app.core;

import io.ktor.http.content.OutgoingContent;

public final class AttributeKeys {
    /**
     * The shared key under which an OutgoingContent attribute is stored and looked up.
     */
    public static final AttributeKey<OutgoingContent> BODY_TYPE_ATTRIBUTE_KEY = new AttributeKey<>("BodyTypeAttributeKey");
}
