/*
 * One row of a linear constraint system, read as variable = constant + the sum of coefficient
 * times variable held by solver. Builder methods fill terms for equality and bound constraints;
 * pickPivot and pivot choose and solve for a new basic variable; substituteVariable and
 * substituteRow fold known values or other rows into this one, flagging the system when the row
 * runs out of terms.
 */
package app.core;

import java.util.ArrayList;

public class LinearRow implements ConstraintSystem.Row {
	/**
	 * The row's basic variable; null until pivot assigns one.
	 */
	public SolverVariable variable;
	public float constant;
	public final ArrayList<SolverVariable> variables;
	public RowSolver solver;
	/**
	 * Set once substitution leaves no terms.
	 */
	public boolean finished;

	public LinearRow() {
		this.variable = null;
		this.constant = 0.0F;
		this.variables = new ArrayList<>();
		this.finished = false;
	}

	public LinearRow(CollectionHolder collectionHolder) {
		this.variable = null;
		this.constant = 0.0F;
		this.variables = new ArrayList<>();
		this.finished = false;
		this.solver = new ArrayRowSolver(this, collectionHolder);
	}

	@Override
	public SolverVariable getPivotCandidate(boolean[] avoid) {
		return this.pickPivot(avoid, (SolverVariable) null);
	}

	public final void addSingleEquality(ConstraintSystem system, int variableId) {
		// Adds two slack variables created from the same id, with coefficients +1 and -1.
		this.solver.add(system.createSlackVariable(variableId), 1.0F);
		this.solver.add(system.createSlackVariable(variableId), -1.0F);
	}

	public final void addLowerBoundRow(SolverVariable slack, SolverVariable a, SolverVariable b, int bias) {
		boolean reversed = false;
		// A negative bias is stored as its magnitude with every term sign flipped: bias -3 gives
		// constant 3 with +slack -a -b, bias 3 gives constant 3 with -slack +a +b, and bias 0
		// leaves the constant untouched.
		if (bias != 0) {
			if (bias < 0) {
				bias *= -1;
				reversed = true;
			}

			this.constant = (float) bias;
			if (reversed) {
				this.solver.add(slack, 1.0F);
				this.solver.add(a, -1.0F);
				this.solver.add(b, -1.0F);
				return;
			}
		}
		this.solver.add(slack, -1.0F);
		this.solver.add(a, 1.0F);
		this.solver.add(b, 1.0F);
	}

	public final void addUpperBoundRow(SolverVariable slack, SolverVariable a, SolverVariable b, int bias) {
		boolean reversed = false;
		// Same sign handling as the lower-bound row, except that b enters with the opposite sign
		// to a.
		if (bias != 0) {
			if (bias < 0) {
				bias *= -1;
				reversed = true;
			}

			this.constant = (float) bias;
			if (reversed) {
				this.solver.add(slack, 1.0F);
				this.solver.add(a, -1.0F);
				this.solver.add(b, 1.0F);
				return;
			}
		}
		this.solver.add(slack, -1.0F);
		this.solver.add(a, 1.0F);
		this.solver.add(b, -1.0F);
	}

	public boolean isEmpty() {
		return this.variable == null && this.constant == 0.0F && this.solver.size() == 0;
	}

	public final SolverVariable pickPivot(boolean[] avoid, SolverVariable exclude) {
		int size = this.solver.size();
		SolverVariable pivot = null;
		float bestCoeff = 0.0F;

		for (int i = 0; i < size; ++i) {
			float coeff = this.solver.getCoefficientAt(i);
			// Only negative coefficients on slack or error variables qualify and the most negative
			// wins, e.g. -0.5 and -2 pick the -2 variable; null is returned when none qualifies.
			if (coeff < 0.0F) {
				SolverVariable candidate = this.solver.getVariable(i);
				if ((avoid == null || !avoid[candidate.id]) && candidate != exclude && (candidate.type == SolverVariable.Type.SLACK || candidate.type == SolverVariable.Type.ERROR) && coeff < bestCoeff) {
					bestCoeff = coeff;
					pivot = candidate;
				}
			}
		}

		return pivot;
	}

	public final void pivot(SolverVariable var) {
		// The old basic variable moves back into the terms with coefficient -1 so the equation
		// stays balanced, and its index is reset to -1.
		if (this.variable != null) {
			this.solver.add(this.variable, -1.0F);
			this.variable.index = -1;
			this.variable = null;
		}

		// The removed coefficient is negated and becomes the divisor: for 0 = 4 - 2x + y, pivoting
		// on x gives amount 2, so the constant becomes 2 and solver.divide receives 2.
		float amount = this.solver.removeVariable(var, true);
		amount *= -1.0F;
		this.variable = var;
		if (amount != 1.0F) {
			this.constant /= amount;
			this.solver.divide(amount);
		}
	}

	public final void substituteVariable(ConstraintSystem system, SolverVariable variable, boolean removeFromDefinition) {
		// Only restricted variables are substituted, using their current value: coefficient 3 and
		// value 5 add 15 to the constant.
		if (variable != null && variable.restricted) {
			float coefficient = this.solver.getCoefficient(variable);
			this.constant += variable.value * coefficient;
			this.solver.removeVariable(variable, removeFromDefinition);
			if (removeFromDefinition) {
				variable.addRow(this);
			}

			if (this.solver.size() == 0) {
				this.finished = true;
				system.changed = true;
			}

		}
	}

	public void substituteRow(ConstraintSystem system, LinearRow row, boolean removeFromDefinition) {
		float coefficient = this.solver.substitute(row, removeFromDefinition);
		this.constant += coefficient * row.constant;
		if (removeFromDefinition) {
			row.variable.addRow(this);
		}

		// Unlike substituteVariable, an empty row counts as finished only when it already has a
		// basic variable.
		if (this.variable != null && this.solver.size() == 0) {
			this.finished = true;
			system.changed = true;
		}

	}

	@Override
	public String toString() {
		String result = this.variable == null ? "0" : "" + this.variable;
		result = FloatUtils2.append(result, " = ");
		boolean appended = false;
		if (this.constant != 0.0F) {
			result = MiscHelpers.newBuilder(result).append(this.constant).toString();
			appended = true;
		}

		int i = 0;

		for (int size = this.solver.size(); i < size; ++i) {
			SolverVariable variable = this.solver.getVariable(i);
			if (variable != null) {
				float coefficient = this.solver.getCoefficientAt(i);
				if (coefficient != 0.0F) {
					String val = variable.toString();
					// Before anything is printed a positive term needs no separator; afterwards
					// the sign becomes the separator and the magnitude is printed, with a
					// coefficient of 1 shown as the bare variable name.
					if (!appended) {
						if (coefficient < 0.0F) {
							result = FloatUtils2.append(result, "- ");
							coefficient *= -1.0F;
						}
					} else if (coefficient > 0.0F) {
						result = FloatUtils2.append(result, " + ");
					} else {
						result = FloatUtils2.append(result, " - ");
						coefficient *= -1.0F;
					}

					if (coefficient == 1.0F) {
						result = FloatUtils2.append(result, val);
					} else {
						result = result + coefficient + " " + val;
					}

					appended = true;
				}
			}
		}

		if (!appended) {
			result = FloatUtils2.append(result, "0.0");
		}

		return result;
	}

	public interface RowSolver {
		int size();

		void add(SolverVariable variable, float value);

		boolean contains(SolverVariable variable);

		void clear();

		SolverVariable getVariable(int index);

		void invert();

		float getCoefficientAt(int index);

		float removeVariable(SolverVariable variable, boolean removeFromDefinition);

		float getCoefficient(SolverVariable variable);

		float substitute(LinearRow row, boolean removeFromDefinition);

		void accumulate(SolverVariable variable, float value, boolean removeFromDefinition);

		void divide(float amount);
	}
}
