package de.rendavia.mticket;

import app.core.BaseFileProvider;

/**
 * Adds no members; all behaviour comes from BaseFileProvider.
 */
public class TickeosFileProvider extends BaseFileProvider {
}
