package app.core;

import java.util.Collection;

/**
 * Returns f52.K applied to "IntermediateStop", cast to Collection.
 */
public final class IntermediateStopProvider implements e43 {

    @Override
    public final Object get() {
       return (Collection) f52.K("IntermediateStop");
    }

    public static final class IntermediateStopHolder {

       /**
        * One shared provider instance.
        */
       public static final IntermediateStopProvider INSTANCE = new IntermediateStopProvider();
    }
}
