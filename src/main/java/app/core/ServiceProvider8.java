/*
 * Supplies a ValueEmitter through getService.
 */
package app.core;

public interface ServiceProvider8 {
    ValueEmitter getService();
}
