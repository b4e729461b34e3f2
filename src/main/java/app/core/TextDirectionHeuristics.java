/*
 * Decides whether text should be laid out right to left. Four shared heuristics pair a fallback
 * direction with an optional scanning algorithm. LTR and RTL carry no algorithm and always return
 * their fallback, while FIRST_STRONG_LTR and FIRST_STRONG_RTL scan characters through
 * FirstStrongDirectionAlgorithm. TextDirectionHeuristicBase.isRtl checks the arguments, runs the
 * algorithm, and maps its result of 0, 1 or 2 to true, false or the fallback.
 */
package app.core;

import androidx.core.text.TextDirectionHeuristicCompat;

public final class TextDirectionHeuristics {

    public static final FixedTextDirectionHeuristic LTR = new FixedTextDirectionHeuristic(null, false);

    public static final FixedTextDirectionHeuristic RTL = new FixedTextDirectionHeuristic(null, true);
    public static final FixedTextDirectionHeuristic FIRST_STRONG_LTR = new FixedTextDirectionHeuristic(FirstStrongDirectionAlgorithm.INSTANCE, false);
    public static final FixedTextDirectionHeuristic FIRST_STRONG_RTL = new FixedTextDirectionHeuristic(FirstStrongDirectionAlgorithm.INSTANCE, true);

    public static final class FixedTextDirectionHeuristic extends TextDirectionHeuristicBase {
        public final boolean mIsRtl;

        @Override
        public final boolean defaultIsRtl() {
            return this.mIsRtl;
        }

        public FixedTextDirectionHeuristic(FirstStrongDirectionAlgorithm textDirectionAlgorithm, boolean isRtl) {
            super(textDirectionAlgorithm);
            this.mIsRtl = isRtl;
        }
    }

    public static final class FirstStrongDirectionAlgorithm implements TextDirectionAlgorithm {

        public static final FirstStrongDirectionAlgorithm INSTANCE = new FirstStrongDirectionAlgorithm();

        /**
         * Looks at the first {@code count} characters; returns 0 for right-to-left, 1 for left-to-right
         * and 2 if no strong direction was found.
         */
        @Override
        public final int findFirstStrongDirection(int count, CharSequence text) {
            // Starts at 2, so the loop runs until it finds a strong character or has read count
            // characters from index 0. A count of 0 returns 2 at once.
            int result = 2;
            int index = 0;
            while (index < count && result == 2) {
                byte directionality = Character.getDirectionality(text.charAt(index));
                FixedTextDirectionHeuristic fixedTextDirectionHeuristic = TextDirectionHeuristics.LTR;
                // In Character's directionality constants, 0 is left-to-right and 1 and 2 are
                // right-to-left and Arabic. 14 and 15 are left-to-right embedding and override, 16
                // and 17 right-to-left embedding and override, and any other class keeps the scan
                // going. Example: for "12 a" the digits and space give 2, then 'a' gives 1, so
                // FIRST_STRONG_RTL reports false.
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        result = 0;
                    } else if (directionality == 14 || directionality == 15) {
                        result = 1;
                    } else if (directionality == 16 || directionality == 17) {
                        result = 0;
                    } else {
                        result = 2;
                    }
                } else {
                    result = 1;
                }
                index++;
            }
            return result;
        }
    }

    public interface TextDirectionAlgorithm {
        int findFirstStrongDirection(int count, CharSequence charSequence);
    }

    public static abstract class TextDirectionHeuristicBase implements TextDirectionHeuristicCompat {
        public final TextDirectionAlgorithm mAlgorithm;

        public final boolean isRtl(int count, CharSequence charSequence) {
            // Requires non-null text and 0 <= count <= text length, otherwise it throws
            // IllegalArgumentException; count 5 on a 3-character string throws.
            if (charSequence != null && count >= 0 && charSequence.length() - count >= 0) {
                TextDirectionAlgorithm textDirectionAlgorithm = this.mAlgorithm;
                if (textDirectionAlgorithm == null) {
                    return defaultIsRtl();
                }
                int direction = textDirectionAlgorithm.findFirstStrongDirection(count, charSequence);
                // Maps 0 to true and 1 to false. 2, meaning no strong character was found, falls
                // back to defaultIsRtl, so FIRST_STRONG_RTL returns true for text made only of
                // digits.
                return direction != 0 ? direction != 1 ? defaultIsRtl() : false : true;
            }
            throw new IllegalArgumentException();
        }

        public abstract boolean defaultIsRtl();

        public TextDirectionHeuristicBase(FirstStrongDirectionAlgorithm textDirectionAlgorithm) {
            this.mAlgorithm = textDirectionAlgorithm;
        }

    }
}
