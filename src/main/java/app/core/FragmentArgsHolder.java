/*
 * Final subclass that passes a fragment and a container id unchanged to FragmentTabAdapter and
 * adds no behaviour of its own.
 */
package app.core;

public final class FragmentArgsHolder extends FragmentTabAdapter
{
    public FragmentArgsHolder(final androidx.fragment.app.Fragment fragmentManager, final String containerId)
    {
        super(fragmentManager, containerId);
    }
}
