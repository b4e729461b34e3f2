package de.rendavia.mticket;

import androidx.core.content.FileProvider;

/**
 * Adds no members; all behaviour comes from FileProvider.
 */
public class TickeosFileProvider extends FileProvider {
}
