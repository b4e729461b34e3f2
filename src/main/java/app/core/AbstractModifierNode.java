/*
 * Compose modifier element that holds a node of type N, with abstract node accessors and an
 * abstract hashCode.
 */
package app.core;

public abstract class AbstractModifierNode<N extends androidx.compose.ui.Modifier.Node> implements androidx.compose.ui.Modifier.Element {
    public abstract N getNode();

    public abstract void setNode(N n);

    @Override
    public abstract int hashCode();
}
