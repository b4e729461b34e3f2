/*
 * A CancellationException subclass that adds no fields or methods.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {

}
