package app.core;

import java.util.ArrayList;

/**
 * Subclass that fixes the type argument to ArrayList<Authorization>.
 */
public final class ArrayListTypeToken extends q8a<ArrayList<Authorization>> {
}
