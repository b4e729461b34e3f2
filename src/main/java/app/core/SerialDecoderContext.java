package app.core;

/**
 * Combines both decoder interfaces and adds access to the config and the module.
 */
public interface SerialDecoderContext extends a62, gf1 {
    hr4 getConfig();
    zr4 getModule();
}
