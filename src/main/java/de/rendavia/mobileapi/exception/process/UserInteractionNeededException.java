package de.rendavia.mobileapi.exception.process;

/**
 * This exception indicates that the process can't be proceeded due to a required user interaction.
 */
public class UserInteractionNeededException extends RuntimeException {

}
