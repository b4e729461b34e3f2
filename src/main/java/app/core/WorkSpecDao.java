/*
 * Data access contract for storing work spec entities and finding them by name.
 */
package app.core;

import java.util.ArrayList;

/**
 * Implementations decide how name matching works and what the returned list holds.
 */
public interface WorkSpecDao {
    void insert(WorkSpecEntity workSpec);
    ArrayList findByName(String name);
}
