package app.core;

import android.content.res.Resources;

/**
 * Resources subclass whose protected constructor passes null to the Resources constructor.
 */
public class CustomResources extends Resources {
    protected CustomResources() {
        super(null);
    }
}
