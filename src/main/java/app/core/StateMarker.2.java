package app.core;

public interface StateMarker {
}
