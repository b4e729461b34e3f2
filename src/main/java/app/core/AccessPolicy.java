/*
 * Picks an access decision for a class from an ordered list of rules, and supplies one shared
 * checker that asks whether a reflective member can be accessed on a given object. resolveDecision
 * walks the rules in order and stops at the first answer that is not INDECISIVE. The nested
 * checker is chosen once in a static initializer: on Java 9 or later it calls
 * AccessibleObject.canAccess through reflection, and otherwise it uses a checker that always
 * answers true.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

public final class AccessPolicy {
    /**
     * The first decision that is not INDECISIVE wins, so rule order matters. An empty list, or one
     * where every rule is INDECISIVE, yields ALLOW. The list is cast without a check, so an
     * element that is not an AccessRule throws ClassCastException when the loop reaches it.
     */
    public static AccessRule.Decision resolveDecision(Class cls, List list) {
        for (AccessRule rule : (List<AccessRule>) list) {
            AccessRule.Decision decision = rule.getDecision(cls);
            if (decision != AccessRule.Decision.INDECISIVE) {
                return decision;
            }
        }
        return AccessRule.Decision.ALLOW;
    }

    public abstract static class AccessChecker {
        public static final AccessChecker checker;

        static {
            AccessChecker reflectiveChecker;
            if (JavaVersion.JAVA_MAJOR_VERSION >= 9) {
                try {
                    // The method is looked up by name so the class still loads on runtimes that
                    // lack it; if the lookup fails, the always-true checker is used instead.
                    Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                    reflectiveChecker = new AccessChecker() {
                        @Override
                        public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
                            try {
                                // Any reflective failure, including an exception thrown by
                                // canAccess itself, is rethrown wrapped in a RuntimeException.
                                return (Boolean) canAccessMethod.invoke(accessibleObject, obj);
                            } catch (Exception e) {
                                throw new RuntimeException("Failed invoking canAccess", e);
                            }
                        }
                    };
                } catch (NoSuchMethodException e) {
                    reflectiveChecker = null;
                }
            } else {
                reflectiveChecker = null;
            }
            // Before Java 9 there is no canAccess, so everything counts as accessible
            checker = reflectiveChecker == null ? new AccessChecker() {
                @Override
                public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
                    return true;
                }
            } : reflectiveChecker;
        }

        public abstract boolean canAccess(Object obj, AccessibleObject accessibleObject);
    }
}
