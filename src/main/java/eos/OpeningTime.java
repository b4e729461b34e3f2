package eos;

/**
 * One opening span of a day, start and end in minutes since midnight, with the ids of the
 * annotations (footnotes) that apply to it.
 */
public class OpeningTime {
    private final int start;
    private final int end;
    private final int[] annotationIds;

    public OpeningTime(int start, int end, int[] annotationIds) {
        this.start = start;
        this.end = end;
        this.annotationIds = annotationIds;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int[] getAnnotationIds() {
        return annotationIds;
    }
}
