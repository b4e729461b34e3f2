/*
 * Shared constants: a logger named for Ktor's content-negotiation plugin and a set of five class
 * references, for byte[], String, JsonContent, FormData and MetadataSource.
 */
package app.core;

import java.util.Set;
import kotlin.collections.ArraysKt;
import org.slf4j.LoggerFactory;

public final class ContentNegotiationConfig {
    public static final NamedTarget LOGGER = LoggerFactory.getLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation");
    public static final Set<KeyedMatcher<?>> SUPPORTED_TYPES = ArraysKt.toSet(new KeyedMatcher[]{
            ClassReference.of(byte[].class),
            ClassReference.of(String.class),
            ClassReference.of(JsonContent.class),
            ClassReference.of(FormData.class),
            ClassReference.of(MetadataSource.class)});
}
