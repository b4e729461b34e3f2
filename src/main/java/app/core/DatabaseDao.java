package app.core;

/**
 * The DAO of AppDatabase (AppDatabase.getDao(), bound as the payment method DAO); its queries are
 * not named by any caller yet.
 */
public abstract class DatabaseDao {
}
