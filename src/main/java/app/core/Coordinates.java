package app.core;

/**
 * A position in degrees.
 */
public interface Coordinates {
    double getLat();

    double getLon();
}
