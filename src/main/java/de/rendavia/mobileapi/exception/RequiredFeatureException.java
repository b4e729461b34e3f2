package de.rendavia.mobileapi.exception;

import java.util.Arrays;
import java.util.List;

/**
 * Will be thrown, if an important feature is not activated.
 */
public class RequiredFeatureException extends RuntimeException {

    /**
     * Features which can be required.
     */
    public enum Feature {
        /**
         * Bluetooth adapter is required.
         */
        BLUETOOTH,
        /**
         * GPS is required.
         */
        LOCATION
    }

    /**
     * Public constructor.
     *
     * @param features List of missing features which should be resolved by a user.
     */
    public RequiredFeatureException(Feature... features) {
        Arrays.asList(features);
    }

    /**
     * Public constructor.
     *
     * @param features List of missing features which should be resolved by a user.
     */
    public RequiredFeatureException(List<Feature> features) {

    }
}
