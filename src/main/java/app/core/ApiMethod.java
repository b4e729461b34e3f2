/*
 * Describes an API call as an array of features plus two options. Callers fill a Builder, which
 * must receive a request key before build creates the concrete ApiMethodImpl. The constructor
 * keeps autoResolve true only when a feature array exists.
 */
package app.core;

public abstract class ApiMethod<A extends ApiSpec.Client, ResultT> {
    public final Feature[] features;
    public final boolean autoResolve;
    public final int featureCount;

    public static final class Builder<A extends ApiSpec.Client, ResultT> {
        public Feature[] features;
        public RequestKey requestKey;
        public boolean autoResolveFlag;
        public int featureCountValue;

        /**
         * Guards.require fails when requestKey is null. Otherwise build passes the builder itself,
         * its features, the autoResolve flag and featureCountValue to ApiMethodImpl.
         */
        public final ApiMethodImpl build() {
            boolean z = true;
            Guards.require("execute parameter required", this.requestKey != null);
            Feature[] featureArr = this.features;
            if (!this.autoResolveFlag) {
                z = false;
            }
            return new ApiMethodImpl(this, featureArr, z, this.featureCountValue);
        }
    }

    public ApiMethod(Feature[] featureArr, boolean z, int i) {
        this.features = featureArr;
        boolean autoResolve = false;
        // With a null feature array, autoResolve stays false even when z is true.
        if (featureArr != null && z) {
            autoResolve = true;
        }
        this.autoResolve = autoResolve;
        this.featureCount = i;
    }

    /**
     * New builders start with autoResolveFlag true and featureCountValue 0, so callers only set
     * what differs.
     */
    public static <A extends ApiSpec.Client, ResultT> Builder<A, ResultT> builder() {
        Builder<A, ResultT> builder = new Builder<A, ResultT>();
        builder.autoResolveFlag = true;
        builder.featureCountValue = 0;
        return builder;
    }
}
