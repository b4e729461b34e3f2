package app.core;

import java.io.Serializable;

/**
 * Describes a callable by receiver, owner, name and signature. The reflected callable is
 * transient, so after deserialization it is null until computeReflected supplies it again.
 */
public abstract class BaseReflection implements ReflectedCallable, Serializable {
    /**
     * Serializable singleton marker.
     */
    public static final class NoReceiver implements Serializable {

        /**
         * Shared marker instance used as a receiver value.
         */
        public static final NoReceiver INSTANCE = new NoReceiver();
    }


   /** The reflected callable; not serialized. */
   public transient ReflectedCallable reflected;

   /**
    * Value of the receiver of the callable that this class represents.
    */
   public final Object receiver;

    /** The owner class, or null. */
    public final Class owner;

    /** The name of the callable. */
    public final String name;

    /** The signature of the callable. */
    public final String signature;

    public final boolean isTopLevel;


    public BaseReflection(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * Builds the reflected callable for this description.
     */
    public abstract ReflectedCallable computeReflected();

    /**
     * @return the container of the owner class, or null if there is no owner.
     */

    public final DeclarationContainer getKotlinClass() {
        Class owner = this.owner;
        if (owner == null) return null;
        // A top-level callable gets a PackageContainer around its owner. Any other callable gets
        // the container that the lookup finds for the owner.
        return isTopLevel
                ? new PackageContainer(owner)
                : ReflectionLookup.getContainer(owner);
    }
}
