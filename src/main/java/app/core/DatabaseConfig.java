/*
 * Holds the database file name as a fixed, final instance field.
 */
package app.core;

public class DatabaseConfig {
    public final String databaseName = "ems.roomdb";
}
