/*
 * Checks each group rule, whose lower-side argument counts must not exceed its upper-side counts,
 * and derives per-field bounds from the slack. validate turns every argument into a count through
 * minCount. It records rules whose sums are already out of order and narrows a Bounds entry per
 * referenced field for the rest. When any rule fails, buildDependencyGraph groups the fields that
 * share rules, so the failure spreads to every connected field.
 */
package app.core

class BoundsChecker {
    /**
     * Int.MIN_VALUE or Int.MAX_VALUE on a side means no rule has limited that side.
     */
    data class Bounds(val min: Int, val max: Int)

    data class ValidationResult(
        val allFulfilled: Boolean,
        val boundsMap: Map<String, Bounds>,
        val violations: Set<String>,
    )

    fun validate(
        document: OptionsDocument,
        resolvedValues: Map<String, OptionValue>,
    ): ValidationResult {
        val boundsMap: MutableMap<String, Bounds> = mutableMapOf()
        val violatedRules: MutableList<Rule.Group> = mutableListOf()

        document.rules.forEach { rule ->
            when (rule) {
                is Rule.Group -> {
                    val minSum = rule.mins.sumOf { arg ->
                        minCount(arg, resolvedValues, document.fields)
                    }
                    val maxSum = rule.maxes.sumOf { arg ->
                        minCount(arg, resolvedValues, document.fields)
                    }

                    // A rule that is already broken gets no bounds: a lower side summing to 4
                    // against an upper side of 3 is recorded and skipped.
                    if (minSum > maxSum) {
                        violatedRules.add(rule)
                        return@forEach
                    }

                    val excess = maxSum - minSum
                    // References on the lower side may grow by their share of the slack
                    val minRefs = rule.mins.filterIsInstance<ArgumentValue.Reference2>()
                    // k is how often the same reference repeats on this side, and share uses
                    // integer division. With lower side [a, constant 2], upper side [b], a
                    // counting 1 and b counting 5, the slack is 2, so a gets max 3 and b gets min
                    // 3.
                    minRefs.groupingBy { it }.eachCount().forEach { (reference, k) ->
                        val share = excess / k
                        // Across rules the bound only tightens: a smaller new max replaces the
                        // stored one, otherwise the entry stays.
                        boundsMap.compute(reference.fieldId) { _, existing ->
                            val newMax = share + minCount(
                                reference, resolvedValues, document.fields,
                            )
                            if (existing != null) {
                                if (newMax < existing.max) Bounds(existing.min, newMax)
                                else existing
                            } else {
                                Bounds(Int.MIN_VALUE, newMax)
                            }
                        }
                    }

                    // References on the upper side may shrink by their share of the slack
                    val maxRefs = rule.maxes.filterIsInstance<ArgumentValue.Reference2>()
                    maxRefs.groupingBy { it }.eachCount().forEach { (reference, k) ->
                        val share = excess / k
                        boundsMap.compute(reference.fieldId) { _, existing ->
                            val newMin = minCount(
                                reference, resolvedValues, document.fields,
                            ) - share
                            if (existing != null) {
                                // Only a larger minimum replaces the stored one, so the tightest
                                // lower limit from all rules wins.
                                if (newMin > existing.min) Bounds(newMin, existing.max)
                                else existing
                            } else {
                                Bounds(newMin, Int.MAX_VALUE)
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        val allFulfilled = violatedRules.isEmpty()
        val violations = if (allFulfilled) emptySet() else {
            // The graph is built only when a rule fails, and every field of a violated rule has an
            // entry because each group rule registers its own fields.
            val depGraph = buildDependencyGraph(document.rules)
            val directViolations = violatedRules.flatMap { rule ->
                val refs = mutableSetOf<String>()
                collectBoundKeys(refs, rule.mins)
                collectBoundKeys(refs, rule.maxes)
                refs
            }.toSet()
            // Each graph set includes the field itself, so violations holds the broken rules'
            // fields plus every field linked to them through other rules.
            directViolations.flatMap { field -> depGraph[field].orEmpty() }.toSet()
        }

        return ValidationResult(allFulfilled, boundsMap, violations)
    }

    // Groups every field with all fields it shares a rule with, directly or through earlier rules
    private fun buildDependencyGraph(rules: List<Rule>): Map<String, Set<String>> {
        val graph = mutableMapOf<String, MutableSet<String>>()
        rules.forEach { rule ->
            val keys = mutableSetOf<String>()
            when (rule) {
                is Rule.Group -> {
                    collectBoundKeys(keys, rule.mins)
                    collectBoundKeys(keys, rule.maxes)
                }
                else -> {}
            }
            // Iterating a copy lets keys grow while merging. Each existing group that touches this
            // rule is folded in, and then every member points to the same shared set.
            keys.toList().forEach { key ->
                graph[key]?.let { keys.addAll(it) }
            }
            keys.forEach { graph[it] = keys }
        }
        return graph
    }

    companion object {
        @JvmStatic
        fun collectBoundKeys(result: MutableSet<String>, args: List<ArgumentValue>) {
            args.forEach {
                // Constants add nothing, and duplicates collapse because result is a set.
                when (it) {
                    is ArgumentValue.Reference2 -> result.add(it.fieldId)
                    is ArgumentValue.Constant -> {}
                }
            }
        }

        /**
         * minCount also serves upper-side arguments, so it gives the argument's current count;
         * other ArgumentValue kinds throw.
         */
        @JvmStatic
        fun minCount(
            arg: ArgumentValue,
            resolved: Map<String, OptionValue>,
            fields: Map<String, FieldDefinition>,
        ): Int = when (arg) {
            is ArgumentValue.Constant -> arg.value
            is ArgumentValue.Reference2 -> {
                // Resolved values take precedence over the field's starting value. A field in
                // neither map makes getValue throw NoSuchElementException. Text values count as 1.
                when (val r = resolved[arg.fieldId] ?: fields.getValue(arg.fieldId).value) {
                    is OptionValue.Flag -> if (r.value) 1 else 0
                    is OptionValue.Selection -> r.value.size
                    is OptionValue.Count -> r.value
                    is OptionValue.Text -> 1
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
