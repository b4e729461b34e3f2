package app.core;

public final class FactoryItemProvider implements Provider2 {

    /**
     * The holder class creates the single instance on first access. get returns a new FactoryItem
     * on every call.
     */
    public static FactoryItemProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new FactoryItem();
    }

    public static final class InstanceHolder {
      public static final FactoryItemProvider INSTANCE;
      static {
           INSTANCE = new FactoryItemProvider();
      }
    }
}
