package app.core;

public interface UiItem {
}
