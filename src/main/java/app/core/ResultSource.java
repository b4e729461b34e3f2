/*
 * Declares one method through which implementers hand back a Conductor result.
 */
package app.core;

public interface ResultSource {
   Conductor getResult();
}
