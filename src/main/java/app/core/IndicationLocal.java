/*
 * Holds one shared local whose default value comes from IndicationLocalFactory.
 */
package app.core;

public final class IndicationLocal {
    public static final RememberedState defaultIndication;

    static {
        defaultIndication = CompositionHelpersKt.createLocal(IndicationLocalFactory.INSTANCE);
    }
}
