/*
 * Exposes two shared SecondaryLoader instances, built around the min and max integer function
 * references.
 */
package app.core;

public final class ReductionOperators {
    public static final SecondaryLoader minOperator = new SecondaryLoader(MinOperator.INSTANCE);
    public static final SecondaryLoader maxOperator = new SecondaryLoader(MaxOperator.INSTANCE);
}
