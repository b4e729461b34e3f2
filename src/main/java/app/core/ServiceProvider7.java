package app.core;

/**
 * Gives access to the app's data source, data store and data factory.
 */
public interface ServiceProvider7
{
  AppDataSource getDataSource();

  AppDataStore getDataStore();

  AppDataFactory getDataFactory();
}
