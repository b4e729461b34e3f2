/*
 * Abstract provider whose subclasses decide whether a DecorationInfo applies and supply its
 * NamedVersion actions; the flags go straight to AbstractProvider.
 */
package app.core;

public abstract class AbstractDecorationProvider extends AbstractProvider {
    public AbstractDecorationProvider(int flags) {
        super(flags);
    }

    public abstract boolean isApplicable(DecorationInfo node);

    public abstract NamedVersion[] getActions(DecorationInfo id);
}
