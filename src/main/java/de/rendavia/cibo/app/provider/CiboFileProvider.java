package de.rendavia.cibo.app.provider;

import app.core.FileProviderBase;

/**
 * Adds no members, so all behavior is inherited from FileProviderBase.
 */
public final class CiboFileProvider extends FileProviderBase {}
