/*
 * Defines two shared keys and a helper that turns off the expect-success flag on a builder by
 * storing false under expectSuccessAttributeKey in its attributes.
 */
package app.core;

public final class ExpectSuccessConfig {
    public static final NamedTarget httpCallValidatorKey;
    public static final AttributeKey<Boolean> expectSuccessAttributeKey;

    static {
        httpCallValidatorKey = DimensionUtils.named("io.ktor.client.plugins.HttpCallValidator");
        expectSuccessAttributeKey = new AttributeKey<>("ExpectSuccessAttributeKey");
    }

    /**
     * After this call, the builder's attributes hold Boolean.FALSE for expectSuccessAttributeKey.
     * Any code that reads the flag from these attributes sees it as disabled.
     */
    public static final void disableExpectSuccess(ConfigBuilder2 $this$disableExpectSuccess) {
        Boolean expectSuccess = Boolean.FALSE;
        $this$disableExpectSuccess.attributes.put(expectSuccessAttributeKey, expectSuccess);
    }
}
