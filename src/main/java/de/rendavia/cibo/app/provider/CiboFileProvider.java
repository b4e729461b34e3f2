package de.rendavia.cibo.app.provider;

import androidx.core.content.FileProvider;

/**
 * Adds no members, so all behavior is inherited from FileProvider.
 */
public final class CiboFileProvider extends FileProvider {}
