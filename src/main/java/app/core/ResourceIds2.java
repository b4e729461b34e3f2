/*
 * Groups sixteen empty nested classes with one holder of an int array of attribute resource ids.
 * Only AttrIds has a member; the empty classes carry no fields or methods.
 */
package app.core;

public final class ResourceIds2 {

    /**
     * Like the fifteen classes after it, this one declares nothing.
     */
    public static final class EmptyA {
    }

    public static final class EmptyB {
    }

    public static final class EmptyC {
    }

    public static final class EmptyD {
    }

    public static final class EmptyE {
    }

    public static final class EmptyF {
    }

    public static final class EmptyG {
    }

    public static final class EmptyH {
    }

    public static final class EmptyI {
    }

    public static final class EmptyJ {
    }

    public static final class EmptyK {
    }

    public static final class EmptyL {
    }

    public static final class EmptyM {
    }

    public static final class EmptyN {
    }

    public static final class EmptyO {
    }

    public static final class EmptyP {
    }

    /**
     * Holds 49 ids in ascending order. The array is public and its elements can be changed by any
     * caller even though the reference is final.
     */
    public static final class AttrIds {
        /** Attribute resource ids. */
        public static final int[] attrIds = {2130969135, 2130969136, 2130969138, 2130969139, 2130969141, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969153,
                2130969154, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
                2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969184, 2130969185, 2130969186,
                2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969195, 2130969196, 2130969730};
    }

}
