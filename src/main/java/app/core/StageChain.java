/*
 * Contract: get returns a Stage, and load takes a stage list and a callback.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public interface StageChain {
   Stage get();

   void load(ArrayList stages, Function1 callback);
}
