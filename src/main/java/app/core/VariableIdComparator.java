/*
 * Orders solver variables by ascending id through subtraction, e.g. ids 3 and 7 give -4 so 3 sorts
 * first.
 */
package app.core;

import java.util.Comparator;
import androidx.constraintlayout.core.SolverVariable;

public final class VariableIdComparator implements Comparator<SolverVariable> {
 @Override // java.util.Comparator
    public final int compare(SolverVariable variable1, SolverVariable variable2) {
  return variable1.id - variable2.id;
    }
}
