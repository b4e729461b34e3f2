/*
 * Three gender values with no extra data: MALE, FEMALE and X.
 */
package app.core;

public enum Gender {
    MALE,
    FEMALE,
    X
}
