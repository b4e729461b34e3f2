package app.core;

public interface TagMarker {
}
