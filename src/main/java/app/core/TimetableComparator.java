package app.core;

import java.util.Comparator;

/**
 * Order of the timetables found for one search: the heavier (ContainerNode.weight: public
 * transport first) before the lighter, equal weights by their index (the order they arrived in).
 */
public final class TimetableComparator implements Comparator<ContainerNode> {
    @Override
    public int compare(ContainerNode a, ContainerNode b) {
        int byWeight = Integer.compare(b.weight(), a.weight());
        return byWeight != 0 ? byWeight : Integer.compare(a.id, b.id);
    }
}
