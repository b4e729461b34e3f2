/*
 * Response model with an id, a point, a desired time and a list of verified points. The
 * constructor starts with no id or point, a new StopTime and an empty list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PointVerificationResponse implements Validatable2 {
    private StopTime desiredDatetime;
    private Point2 point;
    private String responseId;
    private List<Point2> verifiedPoints;

    public PointVerificationResponse() {
        StopTime datetime = new StopTime();
        this.responseId = null;
        this.point = null;
        this.desiredDatetime = datetime;
        this.verifiedPoints = new ArrayList<>();
    }

    static {
        new PointVerificationResponse() {
        };
    }
}
