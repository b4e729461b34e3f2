/*
 * Search parameters: a desired time, a bounding box, surrounding points and a type, with EMPTY as
 * a shared blank instance.
 */
package app.core;

import java.util.List;

public class SearchRequest implements Validatable2 {
    public static final SearchRequest EMPTY = new SearchRequest() {
    };
    private StopTime desiredDatetime;
    private GeoBounds searchBox;
    private List<LocationPoint> surroundingPoints;
    private int type;

    public final List<LocationPoint> getSurroundingPoints() {
        // Goes through ListUtils2.orEmpty rather than returning the field itself, since
        // surroundingPoints starts out null.
        return ListUtils2.orEmpty(this.surroundingPoints);
    }

    public final void setSearchBox(GeoBounds searchBox) {
        this.searchBox = searchBox;
    }
}
