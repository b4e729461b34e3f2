/*
 * Describes one image load as an immutable value, built through the nested Builder. Build fills
 * every unset builder field from an ImageRequestConfig of defaults, or derives it from the target
 * view and context. The result holds the resolved values plus the explicitly set ones in
 * ImageRequestOptions. A request can be turned back into a Builder, so explicit settings survive
 * while defaults are re-resolved. Equality and hashing cover every field, including the defaults
 * object.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import coil.request.GlobalLifecycle;
import coil.request.Parameters;
import coil.request.Tags;
import coil.size.DisplaySizeResolver;
import coil.size.Size;
import coil.size.SizeResolvers;
import coil.size.ViewSizeResolver;
import coil.size.ViewSizeResolvers;
import coil.target.ImageViewTarget;
import coil.target.Target;
import coil.target.ViewTarget;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.Headers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import coil.transform.Transformation;
import coil.size.Precision;
import coil.size.Scale;
import coil.size.SizeResolver;
import coil.transition.CrossfadeTransition;
import coil.transition.Transition;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final and public. Build guarantees non-null values for most of them, and hashCode
 * relies on that.
 */
public final class ImageRequest {
    /**
     * Mutable collector of request settings. A null field, or 0 for a policy int, means "not set"
     * and is replaced during build.
     */
    public static final class Builder {
        public final Context context;
        /**
         * Source of every fallback value in build. Non-final so a copied builder can keep the
         * original request's defaults.
         */
        public ImageRequestConfig defaultConfig;
        public Object data;
        public Target target;
        public final Listener listener;
        public final BitmapCache2.CacheKey cacheKey;
        public final String tag;
        public final Bitmap.Config config;
        public final ColorSpace colorSpace;
        public final Precision precision;
        public final Pair<? extends coil.fetch.Fetcher.Factory<?>, ? extends Class<?>> parameters;
        public final coil.decode.Decoder.Factory fetcherFactory;
        public final List<? extends Transformation> transformations;
        public Transition.Factory decoderFactory;
        public final Headers.Builder eventListenerBuilder;
        public final LinkedHashMap headers;
        public final boolean allowConversionToBitmap;
        public final Boolean allowHardware;
        public final Boolean allowRgb565;
        public final boolean premultipliedAlpha;
        /**
         * Zero is the "unset" marker for the three cache policies. Any non-zero value is used as
         * is.
         */
        public final int memoryCachePolicy;
        public final int diskCachePolicy;
        public final int networkCachePolicy;
        public final CoroutineDispatcher placeholderFactory;
        public final CoroutineDispatcher errorFactory;
        public final CoroutineDispatcher fallbackFactory;
        public final CoroutineDispatcher memoryCacheFactory;
        public final Parameters.Builder definedBuilder;
        public final BitmapCache2.CacheKey memoryCacheKeyExtra;
        public final Integer placeholderResId;
        public final Drawable placeholderDrawable;
        public final Integer errorResId;
        public final Drawable errorDrawable;
        public final Integer fallbackResId;
        public final Drawable fallbackDrawable;
        /**
         * The three defined fields hold values set explicitly. They win over the carried-over or
         * derived ones below.
         */
        public final androidx.lifecycle.Lifecycle definedLifecycle;
        public final SizeResolver definedSizeResolver;
        public final Scale definedScale;
        /**
         * Values copied from an existing request with the same context. They are cleared whenever
         * the target changes, so build derives fresh ones from the new view.
         */
        public androidx.lifecycle.Lifecycle lifecycle;
        public SizeResolver sizeResolver;
        public Scale scale;

        /**
         * Starts with nothing set except the defaults from ImageUtils.DEFAULT_OPTIONS, an empty
         * transformation list, and true for the two booleans that have no unset state.
         */
        public Builder(Context context) {
            this.context = context;
            this.defaultConfig = ImageUtils.DEFAULT_OPTIONS;
            this.data = null;
            this.target = null;
            this.listener = null;
            this.cacheKey = null;
            this.tag = null;
            this.config = null;
            this.colorSpace = null;
            this.precision = null;
            this.parameters = null;
            this.fetcherFactory = null;
            this.transformations = EmptyList.INSTANCE;
            this.decoderFactory = null;
            this.eventListenerBuilder = null;
            this.headers = null;
            this.allowConversionToBitmap = true;
            this.allowHardware = null;
            this.allowRgb565 = null;
            this.premultipliedAlpha = true;
            this.memoryCachePolicy = 0;
            this.diskCachePolicy = 0;
            this.networkCachePolicy = 0;
            this.placeholderFactory = null;
            this.errorFactory = null;
            this.fallbackFactory = null;
            this.memoryCacheFactory = null;
            this.definedBuilder = null;
            this.memoryCacheKeyExtra = null;
            this.placeholderResId = null;
            this.placeholderDrawable = null;
            this.errorResId = null;
            this.errorDrawable = null;
            this.fallbackResId = null;
            this.fallbackDrawable = null;
            this.definedLifecycle = null;
            this.definedSizeResolver = null;
            this.definedScale = null;
            this.lifecycle = null;
            this.sizeResolver = null;
            this.scale = null;
        }

        /**
         * Rebuilds a builder from a request. Override-style settings come from the request's
         * ImageRequestOptions, which holds only what was set explicitly, not its resolved values.
         * Rebuilding therefore falls back to the defaults again instead of freezing them.
         */
        public Builder(ImageRequest imageRequest, Context context) {
            this.context = context;
            // The request's stored default config becomes this builder's fallback source, so a
            // copy resolves against the same defaults.
            this.defaultConfig = imageRequest.listenerSet;
            this.data = imageRequest.data;
            this.target = imageRequest.target;
            this.listener = imageRequest.listener;
            this.cacheKey = imageRequest.memoryCacheKey;
            this.tag = imageRequest.tag;
            ImageRequestOptions imageRequestOptions = imageRequest.defaults;
            this.config = imageRequestOptions.bitmapConfig;
            this.colorSpace = imageRequest.colorSpace;
            this.precision = imageRequestOptions.precision;
            this.parameters = imageRequest.parameters;
            this.fetcherFactory = imageRequest.fetcherFactory;
            this.transformations = imageRequest.transformations;
            this.decoderFactory = imageRequestOptions.transformation;
            // Copies the request's Headers into a fresh Headers.Builder, so edits here do not
            // reach the original request.
            this.eventListenerBuilder = imageRequest.eventListenerFactory.newBuilder();
            // The tag map is copied into a new LinkedHashMap, keeping the request's Tags untouched
            // and preserving insertion order.
            this.headers = new LinkedHashMap(imageRequest.headers.asMap());
            this.allowConversionToBitmap = imageRequest.allowConversionToBitmap;
            this.allowHardware = imageRequestOptions.allowHardware;
            this.allowRgb565 = imageRequestOptions.allowRgb565;
            this.premultipliedAlpha = imageRequest.premultipliedAlpha;
            this.memoryCachePolicy = imageRequestOptions.memoryCachePolicy;
            this.diskCachePolicy = imageRequestOptions.diskCachePolicy;
            this.networkCachePolicy = imageRequestOptions.networkCachePolicy;
            this.placeholderFactory = imageRequestOptions.placeholderFactory;
            this.errorFactory = imageRequestOptions.errorFactory;
            this.fallbackFactory = imageRequestOptions.fallbackFactory;
            this.memoryCacheFactory = imageRequestOptions.memoryCacheFactory;
            this.definedBuilder = new Parameters.Builder(imageRequest.defined);
            this.memoryCacheKeyExtra = imageRequest.memoryCacheKeyExtra;
            this.placeholderResId = imageRequest.placeholderResId;
            this.placeholderDrawable = imageRequest.placeholderDrawable;
            this.errorResId = imageRequest.errorResId;
            this.errorDrawable = imageRequest.errorDrawable;
            this.fallbackResId = imageRequest.fallbackResId;
            this.fallbackDrawable = imageRequest.fallbackDrawable;
            this.definedLifecycle = imageRequestOptions.lifecycle;
            this.definedSizeResolver = imageRequestOptions.sizeResolver;
            this.definedScale = imageRequestOptions.scale;
            // Identity comparison: resolved lifecycle, size and scale are reused only for the
            // exact same Context. For any other context they are dropped, because they may be tied
            // to the old context's views.
            if (imageRequest.context == context) {
                this.lifecycle = imageRequest.lifecycle;
                this.sizeResolver = imageRequest.sizeResolver;
                this.scale = imageRequest.scale;
            } else {
                this.lifecycle = null;
                this.sizeResolver = null;
                this.scale = null;
            }
        }

        /**
         * Resolves every field and creates the request. An explicit value comes first, then the
         * default config. For lifecycle, size resolver and scale, a carried-over value and then
         * one derived from the target or context sit in between. The builder itself is not
         * changed.
         */
        public final ImageRequest build() {
            Context context = this.context;
            Object data = this.data;
            // Null data becomes NullRequestData.INSTANCE, so the request's data is never null and
            // hashCode can use it directly.
            Object requestData = data == null ? NullRequestData.INSTANCE : data;
            Target target = this.target;
            Listener listener = this.listener;
            BitmapCache2.CacheKey cacheKey = this.cacheKey;
            String tag = this.tag;
            Bitmap.Config config = this.config;
            // Example: config null with a default of ARGB_8888 gives ARGB_8888; config RGB_565
            // stays RGB_565 whatever the default is.
            Bitmap.Config bitmapConfig = config == null ? defaultConfig.bitmapConfig : config;
            ColorSpace colorSpace = this.colorSpace;
            Precision precision = this.precision;
            Precision resolvedPrecision = precision == null ? defaultConfig.precision : precision;
            Pair parameters = this.parameters;
            coil.decode.Decoder.Factory fetcherFactory = this.fetcherFactory;
            List<? extends Transformation> transformations = this.transformations;
            Transition.Factory decoderFactory = this.decoderFactory;
            // The transition factory falls back to the default config's, so decoderFactory in the
            // request is non-null as long as the defaults are.
            Transition.Factory transitionFactory = decoderFactory == null ? defaultConfig.transitionFactory : decoderFactory;
            Headers.Builder eventListenerBuilder = this.eventListenerBuilder;
            Headers eventListenerFactory;
            if (eventListenerBuilder != null) {
                eventListenerFactory = eventListenerBuilder.build();
            } else {
                eventListenerFactory = null;
            }
            // Without a builder, or when build returns null, the request gets
            // empty Headers, so eventListenerFactory is never null.
            if (eventListenerFactory == null) {
                eventListenerFactory = Headers.of();
            } else {
                Bitmap.Config[] hardwareConfigs = CoilUtils.supportedConfigs;
            }
            LinkedHashMap headers = this.headers;
            Tags tagMap;
            if (headers != null) {
                tagMap = Tags.from(headers);
            } else {
                tagMap = null;
            }
            // Null headers resolve to Tags.EMPTY, keeping the request's headers non-null for
            // equals and hashCode.
            Tags resolvedHeaders = tagMap == null ? Tags.EMPTY : tagMap;
            boolean allowConversionToBitmap = this.allowConversionToBitmap;
            Boolean allowHardware = this.allowHardware;
            // A Boolean null means unset. Boolean.FALSE is a real choice and overrides a default
            // of true.
            boolean hardwareAllowed = allowHardware != null ? allowHardware.booleanValue() : defaultConfig.allowHardware;
            Boolean allowRgb565 = this.allowRgb565;
            boolean rgb565Allowed = allowRgb565 != null ? allowRgb565.booleanValue() : defaultConfig.allowRgb565;
            boolean premultipliedAlpha = this.premultipliedAlpha;
            // Example: memoryCachePolicy 0 with a default of 1 gives 1; a policy of 3 stays 3,
            // because only 0 triggers the fallback.
            int memoryCachePolicy = this.memoryCachePolicy == 0 ? defaultConfig.memoryCachePolicy : this.memoryCachePolicy;
            int diskCachePolicy = this.diskCachePolicy == 0 ? defaultConfig.diskCachePolicy : this.diskCachePolicy;
            int networkCachePolicy = this.networkCachePolicy == 0 ? defaultConfig.networkCachePolicy : this.networkCachePolicy;
            // The four dispatcher slots map in order to the default config's dispatcher,
            // fetcherDispatcher, decoderDispatcher and transformationDispatcher.
            CoroutineDispatcher placeholderFactory = this.placeholderFactory == null ? defaultConfig.dispatcher : this.placeholderFactory;
            CoroutineDispatcher errorFactory = this.errorFactory == null ? defaultConfig.fetcherDispatcher : this.errorFactory;
            CoroutineDispatcher fallbackFactory = this.fallbackFactory == null ? defaultConfig.decoderDispatcher : this.fallbackFactory;
            CoroutineDispatcher memoryCacheFactory = this.memoryCacheFactory == null ? defaultConfig.transformationDispatcher : this.memoryCacheFactory;
            // Lifecycle order: defined value, then one carried over from a same-context copy, then
            // the first HasLifecycle found by unwrapping the context, and finally
            // GlobalLifecycle.INSTANCE.
            androidx.lifecycle.Lifecycle resolvedLifecycle = definedLifecycle;
            if (resolvedLifecycle == null) {
                resolvedLifecycle = lifecycle;
                if (resolvedLifecycle == null) {
                    Context lifecycleContext;
                    // For a view target, the view's own context is searched, not the builder's.
                    // The view may sit inside a component with its own lifecycle.
                    if (target instanceof ViewTarget) {
                        lifecycleContext = ((ViewTarget) target).getView().getContext();
                    } else {
                        lifecycleContext = context;
                    }
                    // Unwrap the context until one of them provides a lifecycle
                    while (true) {
                        // Example: a ContextWrapper around a HasLifecycle context takes one
                        // unwrap, then returns that lifecycle. A plain non-wrapper context without
                        // HasLifecycle ends with GlobalLifecycle.
                        if (lifecycleContext instanceof HasLifecycle) {
                            resolvedLifecycle = ((HasLifecycle) lifecycleContext).getLifecycle();
                        } else {
                            if (lifecycleContext instanceof ContextWrapper) {
                                lifecycleContext = ((ContextWrapper) lifecycleContext).getBaseContext();
                                continue;
                            }
                            resolvedLifecycle = null;
                        }
                        if (resolvedLifecycle == null) {
                            resolvedLifecycle = GlobalLifecycle.INSTANCE;
                        }
                        break;
                    }
                }
            }
            // Size resolver order: defined, then carried over, then derived from the target's
            // view, then the display size of the builder's context.
            SizeResolver definedSizeResolver = this.definedSizeResolver;
            SizeResolver resolvedSizeResolver;
            if (definedSizeResolver == null) {
                resolvedSizeResolver = sizeResolver;
                if (resolvedSizeResolver == null) {
                    if (target instanceof ViewTarget) {
                        View view = ((ViewTarget) target).getView();
                        boolean fixedSize = false;
                        // CENTER and MATRIX draw the image without fitting it to the view. The
                        // original size is requested instead of the view's size.
                        if (view instanceof ImageView) {
                            ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                            fixedSize = scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX;
                        }
                        if (fixedSize) {
                            resolvedSizeResolver = SizeResolvers.create(Size.ORIGINAL);
                        } else {
                            resolvedSizeResolver = ViewSizeResolvers.create(view, true);
                        }
                    } else {
                        // Without a view target there is nothing to measure, so the display's size
                        // is used.
                        resolvedSizeResolver = new DisplaySizeResolver(context);
                    }
                }
            } else {
                resolvedSizeResolver = definedSizeResolver;
            }
            // Scale order mirrors the size resolver: defined, then carried over, then derived from
            // an ImageView's scale type.
            Scale resolvedScale = definedScale;
            if (resolvedScale == null) {
                resolvedScale = scale;
                if (resolvedScale == null) {
                    // Only a defined ViewSizeResolver is asked for a view, not a carried-over or
                    // derived one. Failing that, the target's view is used. With no view at all
                    // the scale stays FIT.
                    ViewSizeResolver viewResolver = definedSizeResolver instanceof ViewSizeResolver ? (ViewSizeResolver) definedSizeResolver : null;
                    View view;
                    if (viewResolver == null || (view = viewResolver.getView()) == null) {
                        ViewTarget viewTarget = target instanceof ViewTarget ? (ViewTarget) target : null;
                        view = viewTarget != null ? viewTarget.getView() : null;
                    }
                    // FIT is the starting value, and only a non-fitting ImageView scale type
                    // changes it. Example: FIT_CENTER maps to 2 and keeps FIT, while CENTER_CROP
                    // maps to 0 and gives FILL.
                    resolvedScale = Scale.FIT;
                    if (view instanceof ImageView) {
                        ImageView imageView = (ImageView) view;
                        Bitmap.Config[] hardwareConfigs = CoilUtils.supportedConfigs;
                        ImageView.ScaleType scaleType = imageView.getScaleType();
                        int mapping;
                        if (scaleType == null) {
                            mapping = -1;
                        } else {
                            // FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to 1 to 4 in this
                            // numbering. Mappings 1 to 4 keep FIT, and every other scale type,
                            // including a null one (-1), yields FILL.
                            mapping = scaleType == ImageView.ScaleType.FIT_START ? 1 : scaleType == ImageView.ScaleType.FIT_CENTER ? 2 : scaleType == ImageView.ScaleType.FIT_END ? 3 : scaleType == ImageView.ScaleType.CENTER_INSIDE ? 4 : 0;
                        }
                        if (mapping != 1 && mapping != 2 && mapping != 3 && mapping != 4) {
                            resolvedScale = Scale.FILL;
                        }
                    }
                }
            }
            // The parameters builder is built fresh on each call, so later builder changes do not
            // alter a request that was already built.
            Parameters.Builder definedBuilder = this.definedBuilder;
            Parameters defined;
            if (definedBuilder != null) {
                defined = definedBuilder.build();
            } else {
                defined = null;
            }
            // With no parameter builder the request gets Parameters.EMPTY, so defined is never
            // null.
            Parameters resolvedDefined = defined == null ? Parameters.EMPTY : defined;
            BitmapCache2.CacheKey memoryCacheKeyExtra = this.memoryCacheKeyExtra;
            Integer placeholderResId = this.placeholderResId;
            Drawable placeholderDrawable = this.placeholderDrawable;
            Integer errorResId = this.errorResId;
            Drawable errorDrawable = this.errorDrawable;
            Integer fallbackResId = this.fallbackResId;
            Drawable fallbackDrawable = this.fallbackDrawable;
            // Records only the raw builder values, with nulls and 0 left in place. A copy made
            // from this request can then tell explicit settings from defaults.
            ImageRequestOptions options = new ImageRequestOptions(this.definedLifecycle, this.definedSizeResolver, this.definedScale, this.placeholderFactory, this.errorFactory, this.fallbackFactory, this.memoryCacheFactory, this.decoderFactory, this.precision, this.config, this.allowHardware, this.allowRgb565, this.memoryCachePolicy, this.diskCachePolicy, this.networkCachePolicy);
            ImageRequestConfig defaultConfig = this.defaultConfig;
            // The resolved values go into the request alongside the raw options and the default
            // config. The constructor stores them as they are.
            return new ImageRequest(context, requestData, target, listener, cacheKey, tag, bitmapConfig, colorSpace, resolvedPrecision, parameters, fetcherFactory, transformations, transitionFactory, eventListenerFactory, resolvedHeaders, allowConversionToBitmap, hardwareAllowed, rgb565Allowed, premultipliedAlpha, memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholderFactory, errorFactory, fallbackFactory, memoryCacheFactory, resolvedLifecycle, resolvedSizeResolver, resolvedScale, resolvedDefined, memoryCacheKeyExtra, placeholderResId, placeholderDrawable, errorResId, errorDrawable, fallbackResId, fallbackDrawable, options, defaultConfig);
        }

        /**
         * Sets a Coil crossfade of 100 milliseconds. It lands in the field that build treats as
         * the transition factory, so it overrides the default transition.
         */
        public final void setCrossfade() {
            this.decoderFactory = new CrossfadeTransition.Factory(100);
        }

        /**
         * The three resolved values are cleared because they came from the previous target. Build
         * derives them again from this ImageView.
         */
        public final void setTarget(ImageView imageView) {
            this.target = new ImageViewTarget(imageView);
            this.lifecycle = null;
            this.sizeResolver = null;
            this.scale = null;
        }
    }

    /**
     * Request lifecycle callbacks, all no-ops by default, so an implementer overrides only the
     * events it needs.
     */
    public interface Listener {
        default void onStart() {
        }

        default void onCancel() {
        }

        default void onError() {
        }

        default void onSuccess() {
        }
    }

    /**
     * Resolved values as produced by Builder.build.
     */
    public final Context context;
    public final Object data;
    public final Target target;
    public final Listener listener;
    public final BitmapCache2.CacheKey memoryCacheKey;
    public final String tag;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final Precision precision;
    public final Pair<coil.fetch.Fetcher.Factory<?>, Class<?>> parameters;
    public final coil.decode.Decoder.Factory fetcherFactory;
    public final List<Transformation> transformations;
    public final Transition.Factory decoderFactory;
    public final Headers eventListenerFactory;
    public final Tags headers;
    public final boolean allowConversionToBitmap;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;
    public final CoroutineDispatcher placeholderFactory;
    public final CoroutineDispatcher errorFactory;
    public final CoroutineDispatcher fallbackFactory;
    public final CoroutineDispatcher memoryCacheFactory;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Parameters defined;
    public final BitmapCache2.CacheKey memoryCacheKeyExtra;
    public final Integer placeholderResId;
    public final Drawable placeholderDrawable;
    public final Integer errorResId;
    public final Drawable errorDrawable;
    public final Integer fallbackResId;
    public final Drawable fallbackDrawable;
    /**
     * Only the explicitly set builder values, with unset ones still null or 0. They are kept so a
     * new Builder can be made from this request.
     */
    public final ImageRequestOptions defaults;
    /**
     * The default config this request was resolved against. The copy constructor restores it as
     * the builder's fallback source.
     */
    public final ImageRequestConfig listenerSet;

    public ImageRequest() {
        throw null;
    }

    /**
     * Enums and primitives compare with ==, everything else with null-safe areEqual. The defaults
     * and default config also count, so two requests with identical resolved values but different
     * explicit settings are not equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequest)) {
            return false;
        }
        ImageRequest imageRequest = (ImageRequest) obj;
        if (!Intrinsics.areEqual(this.context, imageRequest.context) || !Intrinsics.areEqual(this.data, imageRequest.data) || !Intrinsics.areEqual(this.target, imageRequest.target) || !Intrinsics.areEqual(this.listener, imageRequest.listener) || !Intrinsics.areEqual(this.memoryCacheKey, imageRequest.memoryCacheKey) || !Intrinsics.areEqual(this.tag, imageRequest.tag) || this.config != imageRequest.config || !Intrinsics.areEqual(this.colorSpace, imageRequest.colorSpace) || this.precision != imageRequest.precision || !Intrinsics.areEqual(this.parameters, imageRequest.parameters) || !Intrinsics.areEqual(this.fetcherFactory, imageRequest.fetcherFactory) || !Intrinsics.areEqual(this.transformations, imageRequest.transformations) || !Intrinsics.areEqual(this.decoderFactory, imageRequest.decoderFactory) || !Intrinsics.areEqual(this.eventListenerFactory, imageRequest.eventListenerFactory) || !Intrinsics.areEqual(this.headers, imageRequest.headers) || this.allowConversionToBitmap != imageRequest.allowConversionToBitmap || this.allowHardware != imageRequest.allowHardware || this.allowRgb565 != imageRequest.allowRgb565 || this.premultipliedAlpha != imageRequest.premultipliedAlpha || this.memoryCachePolicy != imageRequest.memoryCachePolicy || this.diskCachePolicy != imageRequest.diskCachePolicy || this.networkCachePolicy != imageRequest.networkCachePolicy || !Intrinsics.areEqual(this.placeholderFactory, imageRequest.placeholderFactory) || !Intrinsics.areEqual(this.errorFactory, imageRequest.errorFactory) || !Intrinsics.areEqual(this.fallbackFactory, imageRequest.fallbackFactory) || !Intrinsics.areEqual(this.memoryCacheFactory, imageRequest.memoryCacheFactory) || !Intrinsics.areEqual(this.memoryCacheKeyExtra, imageRequest.memoryCacheKeyExtra) || !Intrinsics.areEqual(this.placeholderResId, imageRequest.placeholderResId) || !Intrinsics.areEqual(this.placeholderDrawable, imageRequest.placeholderDrawable) || !Intrinsics.areEqual(this.errorResId, imageRequest.errorResId) || !Intrinsics.areEqual(this.errorDrawable, imageRequest.errorDrawable) || !Intrinsics.areEqual(this.fallbackResId, imageRequest.fallbackResId) || !Intrinsics.areEqual(this.fallbackDrawable, imageRequest.fallbackDrawable) || !Intrinsics.areEqual(this.lifecycle, imageRequest.lifecycle) || !Intrinsics.areEqual(this.sizeResolver, imageRequest.sizeResolver) || this.scale != imageRequest.scale || !Intrinsics.areEqual(this.defined, imageRequest.defined) || !Intrinsics.areEqual(this.defaults, imageRequest.defaults) || !Intrinsics.areEqual(this.listenerSet, imageRequest.listenerSet)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running total with the multiplier 31, in the same field order as
     * equals. Nullable fields contribute 0 when null.
     */
    public final int hashCode() {
        // Fields hashed without a null check must be non-null. Build ensures this for data,
        // config, precision, transition, headers, dispatchers, lifecycle, size resolver, scale and
        // parameters.
        int hash = this.context.hashCode() * 31;
        hash = (this.data.hashCode() + hash) * 31;
        hash = (hash + (this.target != null ? this.target.hashCode() : 0)) * 31;
        hash = (hash + (this.listener != null ? this.listener.hashCode() : 0)) * 31;
        hash = (hash + (this.memoryCacheKey != null ? this.memoryCacheKey.hashCode() : 0)) * 31;
        hash = (hash + (this.tag != null ? this.tag.hashCode() : 0)) * 31;
        hash = (this.config.hashCode() + hash) * 31;
        hash = (hash + (this.colorSpace != null ? this.colorSpace.hashCode() : 0)) * 31;
        hash = (this.precision.hashCode() + hash) * 31;
        hash = (hash + (this.parameters != null ? this.parameters.hashCode() : 0)) * 31;
        hash = (hash + (this.fetcherFactory != null ? this.fetcherFactory.hashCode() : 0)) * 31;
        hash = ListHashUtils.hashList(this.transformations, hash, 31);
        hash = ((this.decoderFactory.hashCode() + hash) * 31 + this.eventListenerFactory.hashCode()) * 31;
        hash = (this.headers.hashCode() + hash) * 31;
        hash = StringUtils.combineHash(this.allowConversionToBitmap, hash, 31);
        hash = StringUtils.combineHash(this.allowHardware, hash, 31);
        hash = StringUtils.combineHash(this.allowRgb565, hash, 31);
        hash = StringUtils.combineHash(this.premultipliedAlpha, hash, 31);
        hash = (HashUtils.checkedDecrement(this.memoryCachePolicy) + hash) * 31;
        hash = (HashUtils.checkedDecrement(this.diskCachePolicy) + hash) * 31;
        hash = (HashUtils.checkedDecrement(this.networkCachePolicy) + hash) * 31;
        hash = (this.placeholderFactory.hashCode() + hash) * 31;
        hash = (this.errorFactory.hashCode() + hash) * 31;
        hash = (this.fallbackFactory.hashCode() + hash) * 31;
        hash = (this.memoryCacheFactory.hashCode() + hash) * 31;
        hash = (this.lifecycle.hashCode() + hash) * 31;
        hash = (this.sizeResolver.hashCode() + hash) * 31;
        hash = (this.scale.hashCode() + hash) * 31;
        hash = (this.defined.hashCode() + hash) * 31;
        hash = (hash + (this.memoryCacheKeyExtra != null ? this.memoryCacheKeyExtra.hashCode() : 0)) * 31;
        hash = (hash + (this.placeholderResId != null ? this.placeholderResId.hashCode() : 0)) * 31;
        hash = (hash + (this.placeholderDrawable != null ? this.placeholderDrawable.hashCode() : 0)) * 31;
        hash = (hash + (this.errorResId != null ? this.errorResId.hashCode() : 0)) * 31;
        hash = (hash + (this.errorDrawable != null ? this.errorDrawable.hashCode() : 0)) * 31;
        hash = (hash + (this.fallbackResId != null ? this.fallbackResId.hashCode() : 0)) * 31;
        hash = (hash + (this.fallbackDrawable != null ? this.fallbackDrawable.hashCode() : 0)) * 31;
        hash = (this.defaults.hashCode() + hash) * 31;
        return this.listenerSet.hashCode() + hash;
    }

    /**
     * Stores every argument as given, with no defaulting or checks. Callers must pass
     * already-resolved values, as build does.
     */
    public ImageRequest(Context context, Object data, Target target, Listener listener, BitmapCache2.CacheKey memoryCacheKey, String tag, Bitmap.Config config, ColorSpace colorSpace, Precision precision, Pair parameters, coil.decode.Decoder.Factory fetcherFactory, List transformations, Transition.Factory decoderFactory, Headers eventListenerFactory, Tags headers, boolean allowConversionToBitmap, boolean allowHardware, boolean allowRgb565, boolean premultipliedAlpha, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy, CoroutineDispatcher placeholderFactory, CoroutineDispatcher errorFactory, CoroutineDispatcher fallbackFactory, CoroutineDispatcher memoryCacheFactory, androidx.lifecycle.Lifecycle lifecycle, SizeResolver sizeResolver, Scale scale, Parameters defined, BitmapCache2.CacheKey memoryCacheKeyExtra, Integer placeholderResId, Drawable placeholderDrawable, Integer errorResId, Drawable errorDrawable, Integer fallbackResId, Drawable fallbackDrawable, ImageRequestOptions defaults, ImageRequestConfig listenerSet) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.memoryCacheKey = memoryCacheKey;
        this.tag = tag;
        this.config = config;
        this.colorSpace = colorSpace;
        this.precision = precision;
        this.parameters = parameters;
        this.fetcherFactory = fetcherFactory;
        this.transformations = transformations;
        this.decoderFactory = decoderFactory;
        this.eventListenerFactory = eventListenerFactory;
        this.headers = headers;
        this.allowConversionToBitmap = allowConversionToBitmap;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.memoryCacheFactory = memoryCacheFactory;
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.defined = defined;
        this.memoryCacheKeyExtra = memoryCacheKeyExtra;
        this.placeholderResId = placeholderResId;
        this.placeholderDrawable = placeholderDrawable;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.fallbackResId = fallbackResId;
        this.fallbackDrawable = fallbackDrawable;
        this.defaults = defaults;
        this.listenerSet = listenerSet;
    }
}
