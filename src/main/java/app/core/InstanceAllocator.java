/*
 * Supplies a single strategy for creating objects without running their constructors, chosen once
 * during class initialization. The strategies are tried in order:
 * sun.misc.Unsafe.allocateInstance, then the getConstructorId and newInstance pair on
 * ObjectStreamClass, then ObjectInputStream.newInstance, and finally ReflectionAllocator2. An
 * Exception in any step, such as a missing class or method or a refused setAccessible, moves on to
 * the next step, so initialization itself does not fail on those.
 */
package app.core;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {

    public static final InstanceAllocator INSTANCE;

    static {
        InstanceAllocator allocator;
        try {
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            allocator = new ReflectionAllocator(cls.getMethod("allocateInstance", new Class[]{Class.class}), declaredField.get(null));
        } catch (Exception unused) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", new Class[]{Class.class});
                declaredMethod.setAccessible(true);
                // The constructor id is looked up for Object.class and reused for every class this
                // allocator creates.
                int constructorId = ((Integer) declaredMethod.invoke(null, new Object[]{Object.class})).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", new Class[]{Class.class, Integer.TYPE});
                declaredMethod2.setAccessible(true);
                allocator = new ConstructorIdAllocator(constructorId, declaredMethod2);
            } catch (Exception unused2) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", new Class[]{Class.class, Class.class});
                    declaredMethod3.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(declaredMethod3);
                } catch (Exception unused3) {
                    allocator = new ReflectionAllocator2();
                }
            }
        }
        // Set exactly once; every later use shares this strategy.
        INSTANCE = allocator;
    }

    public abstract <T> T newInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException;
}
