package de.rendavia.mticket.model;

import app.core.LogParameter;

/**
 * A key and a value, as log messages and summary items carry them.
 */
public class KeyValueParam extends LogParameter {

    public KeyValueParam(String key, String value) {
        super(key, value);
    }
}
