/*
 * Contract for anything that can hand out a Compose Modifier.Node.
 */
package app.core;

public interface ModifierNodeProvider {
    public abstract androidx.compose.ui.Modifier.Node getNode();
}
