/*
 * Collects JSON serialization settings and registrations, then turns them into a JsonConverter.
 * registerTypeAdapter sorts each object into instance creators or adapter factories. create orders
 * the factories, adds date adapters when the date and time styles allow, and passes copies of the
 * builder's collections. A converter already built therefore does not see later registrations on
 * the same builder.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.Excluder;

public final class JsonConfigBuilder {

    public final FieldNamingPolicy fieldNamingPolicy;
    public final ExcluderBuilder excluder;
    /**
     * Not final, unlike fieldNamingPolicy, so it can be swapped after construction.
     */
    public FieldNamer fieldNamingStrategy;
    /**
     * Maps a Type to the Supplier registered for it; a later registration for the same type
     * replaces the earlier one.
     */
    public final HashMap instanceCreators;
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public final int dateStyle;
    public final int timeStyle;
    public boolean complexMapKeySerialization;
    public boolean htmlSafe;
    public boolean generateNonExecutableJson;
    public final boolean serializeNulls;
    public final ToNumberPolicies.ObjectToNumberStrategy objectToNumberStrategy;
    public final ToNumberPolicies.NumberToNumberStrategy numberToNumberStrategy;
    public final LinkedList<ReflectionFilter> reflectionFilters;

    public JsonConfigBuilder() {
        this.fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        this.excluder = Excluder.DEFAULT;
        this.fieldNamingStrategy = FieldNamers.IDENTITY;
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = false;
        this.htmlSafe = true;
        this.generateNonExecutableJson = false;
        this.serializeNulls = true;
        this.objectToNumberStrategy = ToNumberPolicies.DOUBLE;
        this.numberToNumberStrategy = ToNumberPolicies.LAZILY_PARSED_NUMBER;
        this.reflectionFilters = new LinkedList();
    }

    public final JsonConverter create() {
        // The capacity leaves room for the up to three date adapter factories added below.
        ArrayList createList = new ArrayList(this.factories.size() + this.hierarchyFactories.size() + 3);
        createList.addAll(this.factories);
        // Reversing puts the most recently registered factory first: registrations A then B give
        // B, A, followed by hierarchy factories H1, H2 reversed to H2, H1.
        Collections.reverse(createList);
        ArrayList arrayList = new ArrayList(this.hierarchyFactories);
        Collections.reverse(arrayList);
        createList.addAll(arrayList);
        boolean sqlDatesAvailable = SqlDateSupport.sqlDatesAvailable;
        DefaultDateTypeAdapter.DateType dateType = DefaultDateTypeAdapter.DateType.DATE;
        // date adapters are only added when neither the date style nor the time style is 2
        if (this.dateStyle != 2 && this.timeStyle != 2) {
            DefaultDateTypeAdapter defaultDateTypeAdapter = new DefaultDateTypeAdapter(dateType, this.dateStyle, this.timeStyle);
            SingleTypeAdapterFactory defaultDateTypeAdapterFactory = DateAdapters.DEFAULT;
            SingleTypeAdapterFactory defaultDateTypeAdapterFactory2 = new SingleTypeAdapterFactory(Date.class, defaultDateTypeAdapter);
            SingleTypeAdapterFactory defaultDateTypeAdapterFactory3 = null;
            SingleTypeAdapterFactory defaultDateTypeAdapterFactory4 = null;
            // Timestamp and SQL date adapters are built only when SqlDateSupport reports those
            // types available, and they are appended after the plain Date adapter.
            if (sqlDatesAvailable) {
                DefaultDateTypeAdapter defaultDateTypeAdapter2 = new DefaultDateTypeAdapter(SqlDateSupport.sqlTimestampConverter, this.dateStyle, this.timeStyle);
                defaultDateTypeAdapterFactory3 = new SingleTypeAdapterFactory(SqlDateSupport.sqlTimestampConverter.valueType, defaultDateTypeAdapter2);
                DefaultDateTypeAdapter defaultDateTypeAdapter3 = new DefaultDateTypeAdapter(SqlDateSupport.sqlDateConverter, this.dateStyle, this.timeStyle);
                defaultDateTypeAdapterFactory4 = new SingleTypeAdapterFactory(SqlDateSupport.sqlDateConverter.valueType, defaultDateTypeAdapter3);
            }
            createList.add(defaultDateTypeAdapterFactory2);
            if (sqlDatesAvailable) {
                createList.add(defaultDateTypeAdapterFactory3);
                createList.add(defaultDateTypeAdapterFactory4);
            }
        }
        FieldNamingPolicy fieldNamingPolicy = this.fieldNamingPolicy;
        FieldNamer fieldNamer = this.fieldNamingStrategy;
        HashMap map = this.instanceCreators;
        HashMap hashMap = new HashMap(map);
        boolean complexMapKeySerialization = this.complexMapKeySerialization;
        boolean htmlSafe = this.htmlSafe;
        boolean generateNonExecutableJson = this.generateNonExecutableJson;
        boolean serializeNulls = this.serializeNulls;
        final Excluder excluder = this.excluder;
        ArrayList factoriesCopy = new ArrayList(this.factories);
        ArrayList hierarchyFactoriesCopy = new ArrayList(this.hierarchyFactories);
        ToNumberPolicies.ObjectToNumberStrategy objectToNumberStrategy = this.objectToNumberStrategy;
        ToNumberPolicies.NumberToNumberStrategy numberToNumberStrategy = this.numberToNumberStrategy;
        final LinkedList<ReflectionFilter> linkedList = this.reflectionFilters;
        // The converter receives the raw factory lists in registration order as well as the
        // ordered list built above.
        return new JsonConverter(fieldNamingPolicy, fieldNamer, hashMap, complexMapKeySerialization, htmlSafe, generateNonExecutableJson, serializeNulls, excluder, factoriesCopy, hierarchyFactoriesCopy, createList, objectToNumberStrategy, numberToNumberStrategy, new ArrayList(linkedList));
    }

    /**
     * Registers obj for type in every role it fills, so one object that is both a Supplier and a
     * JsonSerializer lands in the creator map and in the factory list. Each call appends, so
     * repeated registrations stack up, and the latest ends up first once create reverses the list.
     */
    public final void registerTypeAdapter(Object obj, Type type) {
        boolean z;
        // A null type stops the call with NullPointerException before anything is stored.
        Objects.requireNonNull(type);
        if ((obj instanceof JsonSerializer) || (obj instanceof JsonDeserializer) || (obj instanceof Supplier) || (obj instanceof Serializer)) {
            z = true;
        } else {
            z = false;
        }
        // The kind test goes to FareFormatter.checkArgument before anything is stored.
        FareFormatter.checkArgument(z);
        if (obj instanceof Supplier) {
            this.instanceCreators.put(type, (Supplier) obj);
        }
        if ((obj instanceof JsonSerializer) || (obj instanceof JsonDeserializer)) {
            TypeReference typeReference = new TypeReference(type);
            // The last argument is true only when getType and getRawType return the same
            // reference.
            this.factories.add(new TreeAdapterFactory(obj, typeReference, typeReference.getType() == typeReference.getRawType()));
        }
        if (obj instanceof Serializer) {
            TypeReference typeReference = new TypeReference(type);
            Serializer serializer = (Serializer) obj;
            SingleTypeAdapterFactory defaultFactory = DateAdapters.DEFAULT;
            // Serializer objects get their own factory kind. They are added to the same list as
            // tree adapters, so create reverses them together.
            this.factories.add(new TypedSerializerFactory(typeReference, serializer));
        }
    }
}
