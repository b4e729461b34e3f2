/*
 * Reads once, at class load, whether the system property io.ktor.internal.disable.sfg equals
 * "true"; an unset property yields false.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SfgSettings {

    public static final boolean IS_SFG_DISABLED = Intrinsics.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
