/*
 * Plain holder pairing a private description with a package-visible TripRequest list.
 */
package app.core;

import java.util.List;

public class DescriptionParameters  {

    private String description;
    List<TripRequest> parameters;

}
