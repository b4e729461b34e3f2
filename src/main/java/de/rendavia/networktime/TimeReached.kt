package de.rendavia.networktime

/**
 * Thrown by waitUntil to leave its wait loop once the target time is reached.
 */
internal class TimeReached : Exception()
