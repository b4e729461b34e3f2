package eos

/**
 * One backend configuration value as the JSON gives it: a string, number, boolean, list or map
 * (Moshi reads it with its plain Object adapter).
 */
typealias BackendSource = Any
