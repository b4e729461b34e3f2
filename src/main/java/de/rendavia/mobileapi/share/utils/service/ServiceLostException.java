package de.rendavia.mobileapi.share.utils.service;

/**
 * Thrown if a service has been lost.
 */
public class ServiceLostException extends RuntimeException {
}
