/*
 * Goal row for a linear constraint solver that ranks variables by nine float weights kept in each
 * variable's h array, compared from index 8 down. Variables sit in the first size slots of
 * variables2 and carry an inGoal flag that addVariable sets and removeVariable clears.
 * pickPivotCandidate, substituteRow and toString all point the one shared cursor at the variable
 * they handle, so their calls must not overlap.
 */
package app.core;

import java.util.Arrays;
import androidx.constraintlayout.core.SolverVariable;

public final class SimplexGoalRow extends LinearRow {
 public SolverVariable[] variables2;
 public int size;
 public SolverVariable[] sortBuffer;
 public VariableCursor cursor;

 /**
  * Reusable view over one variable; toString lists its nine h weights in index order, then the
  * variable itself.
  */
 public final class VariableCursor {
        public SolverVariable variable;

  @Override
  public final String toString() {
   String result = "[ ";
   if (variable != null) {
    for (int i = 0; i < 9; i = i + 0x1) {
                    result = MiscHelpers.newBuilder(result).append(variable.h[i]).append(" ").toString();
    }
   }
            return StringUtils.concatToBuilder(result, "] ").append(variable).toString();
  }

    }

 public SimplexGoalRow(SolverCache data) {
    super(data);
 }

 @Override
 public final boolean isEmpty() {
  return size == 0;
 }

 /**
  * Returns null when size is 0 or no slot qualifies; avoidNegativeVariables is indexed by id, so
  * it must be longer than the largest id present.
  */
 @Override
 public final SolverVariable pickPivotCandidate(boolean[] avoidNegativeVariables) {
  int pivotSlackIndex = -1;
        candidates:
        for (int i = 0; i < size; i = i + 0x1) {
            SolverVariable candidate = variables2[i];
            if (!avoidNegativeVariables[candidate.id]) {
                VariableCursor cursor2 = cursor;
                cursor2.variable = candidate;
                if (pivotSlackIndex == -1) {
                    // the first pick needs a negative leading coefficient
                    int k = 8;
                    while (true) {
                        if (k < 0) {
                            continue candidates;
                        }
                        float current = cursor2.variable.h[k];
                        // The first nonzero weight from the top decides, so an all-zero variable
                        // is never picked first: h[8]=0, h[7]=-2 is accepted, h[8]=0, h[7]=3 is
                        // not.
                        if (current > 0.0f) {
                            continue candidates;
                        }
                        if (current < 0.0f) {
                            break;
                        }
                        k = k + -1;
                    }
                } else {
                    // later picks must be smaller than the current pick, compared from the top coefficient down
                    int k2 = 8;
                    SolverVariable pivotSlack = variables2[pivotSlackIndex];
                    while (true) {
                        if (k2 >= 0) {
                            float other = pivotSlack.h[k2];
                            float current2 = cursor2.variable.h[k2];
                            if (current2 == other) {
                                k2 = k2 + -1;
                                continue;
                            }
                            if (current2 < other) {
                                break;
                            }
                        }
                        // Equal in all nine weights, or larger at the first difference, keeps the
                        // earlier pick; a pick with h[7]=-2 against a candidate with h[7]=-3
                        // switches to the candidate.
                        continue candidates;
                    }
                }
                pivotSlackIndex = i;
            }
        }
  if (pivotSlackIndex == -1) {
   return null;
  }
  return variables2[pivotSlackIndex];
 }

 /**
  * Replaces goalVariable.variable in this row by that row's contents, scaling the pivot's weights
  * by each coefficient; nothing happens when goalVariable has no variable.
  */
 @Override
 public final void substituteRow(ConstraintSystem solver, LinearRow goalVariable, boolean flag) {
  SolverVariable pivotCandidate = goalVariable.variable;
  if (pivotCandidate == null) {
   return;
  }
        LinearRow.RowSolver rowSolver = goalVariable.solver;
  int count = rowSolver.getSize();
        for (int i2 = 0; i2 < count; i2 = i2 + 0x1) {
            SolverVariable variable = rowSolver.getVariable(i2);
   float value = rowSolver.getValue(i2);
   VariableCursor cursor2 = cursor;
   cursor2.variable = variable;
   // A variable already in the goal adds the scaled weights to its own: h[8]=-1 plus 2 times 0.5
   // gives 0, and a variable left with all nine at zero leaves the row.
   if (variable.inGoal) {
                boolean allZero = true;
                for (int k = 0; k < 9; k = k + 0x1) {
                    float[] row = cursor2.variable.h;
                    float current = row[k];
                    float dot = current + (pivotCandidate.h[k] * value);
                    // Sums within 1e-4 of zero are stored as exactly 0, which is also what decides
                    // allZero.
                    if (Math.abs(dot) < 1.0E-4f) {
                        cursor2.variable.h[k] = 0.0f;
                    } else {
                        cursor2.variable.h[k] = dot;
                        allZero = false;
                    }
                }
    if (allZero) {
     removeVariable(cursor2.variable);
    }
   } else {
                // A new variable has its weights overwritten with the pivot's scaled by value,
                // snapped to 0 below 1e-4, before it is added.
                for (int k2 = 0; k2 < 9; k2 = k2 + 0x1) {
                    float current2 = pivotCandidate.h[k2];
                    if (current2 != 0.0f) {
                        float dot2 = current2 * value;
                        if (Math.abs(dot2) < 1.0E-4f) {
                            dot2 = 0.0f;
                        }
                        cursor2.variable.h[k2] = dot2;
                    } else {
                        cursor2.variable.h[k2] = 0.0f;
                    }
                }
    addVariable(variable);
            }
            // Adds the pivot row's constant times each coefficient, once per variable in that row.
            this.constant = this.constant + (goalVariable.constant * value);
        }
        removeVariable(pivotCandidate);
 }

 public final void addVariable(SolverVariable v) {
  // Capacity doubles when full: length 8 holding 8 grows to 16 before the ninth add.
  if (size + 1 > variables2.length) {
   variables2 = Arrays.copyOf(variables2, variables2.length * 2);
   sortBuffer = Arrays.copyOf(variables2, variables2.length * 2);
  }
  variables2[size] = v;
  size = size + 0x1;
  if (size > 1 && variables2[size + -1].id > v.id) {
            for (int i = 0; i < size; i = i + 0x1) {
                sortBuffer[i] = variables2[i];
            }
   Arrays.sort(sortBuffer, 0, size, new VariableIdComparator());
            for (int i2 = 0; i2 < size; i2 = i2 + 0x1) {
                variables2[i2] = sortBuffer[i2];
            }
   }
  v.inGoal = true;
  v.a(this);
 }

 /**
  * Finds v by identity, shifts later slots down one to keep their order and clears inGoal; only
  * the first match is removed and an absent v changes nothing.
  */
 public final void removeVariable(SolverVariable v) {
        for (int i = 0; i < size; i = i + 0x1) {
            if (variables2[i] == v) {
                for (int j = i; j < size - 1; j = j + 0x1) {
                    variables2[j] = variables2[j + 0x1];
                }
                size = size + -1;
                v.inGoal = false;
                return;
            }
        }
 }

 @Override
 public final String toString() {
  // Output begins with the constant, e.g. constant 1.5 gives goal -> (1.5) : followed by each
  // variable printed through the shared cursor.
  String result = " goal -> (" + constant + ") : ";
        for (int i = 0; i < size; i = i + 0x1) {
            SolverVariable variable = variables2[i];
            cursor.variable = variable;
            result = result + cursor + " ";
        }
  return result;
 }
}
