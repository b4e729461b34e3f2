/*
 * SecurityException whose message is a fixed label followed by the permission name; a null name
 * makes concat throw.
 */
package de.rendavia.xixo.sdk.exceptions;

public class MissingPermissionsException extends SecurityException {
    public MissingPermissionsException(String permissionName) {
        super("Missing Permission: ".concat(permissionName));
    }
}
