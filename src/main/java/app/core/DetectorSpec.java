/*
 * Immutable record pairing an id and a MonitoringCriteria with a double and an int for each of the
 * travelling and not-travelling cases; every field is public, final and set once by the
 * constructor.
 */
package app.core;

public final class DetectorSpec {
    public final String id;
    public final double pTravelling;
    public final double pNotTravelling;
    public final int sTravelling;
    public final int sNotTravelling;
    public final MonitoringCriteria criteria;

    public DetectorSpec(String id, double pTravelling, double pNotTravelling, int sTravelling, int sNotTravelling, MonitoringCriteria criteria) {
        this.id = id;
        this.pTravelling = pTravelling;
        this.pNotTravelling = pNotTravelling;
        this.sTravelling = sTravelling;
        this.sNotTravelling = sNotTravelling;
        this.criteria = criteria;
    }
}
