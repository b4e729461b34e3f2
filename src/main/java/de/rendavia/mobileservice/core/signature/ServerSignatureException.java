/*
 * An IOException subtype that carries only a message about a server signature problem.
 */
package de.rendavia.mobileservice.core.signature;

import java.io.IOException;

public final class ServerSignatureException extends IOException {
    public ServerSignatureException(String message) {
        super(message);
    }
}
