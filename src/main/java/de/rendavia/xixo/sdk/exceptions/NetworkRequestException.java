/*
 * IOException subtype with no members, so handlers that catch IOException also catch it.
 */
package de.rendavia.xixo.sdk.exceptions;

import java.io.IOException;

public class NetworkRequestException extends IOException {
}
