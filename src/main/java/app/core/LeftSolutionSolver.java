/*
 * Derives one mz from the p61 entries in the inherited array c, then clears the entries that
 * disagree with it. solve takes each entry's d modulo 30, transforms it according to its index e
 * (shifted by 2 unless isLeft), and adds the result to one of four pz objects. It builds the mz
 * from the first element of each pz's a() if those values pass the range checks. removeWrongAns
 * repeats the same per-entry arithmetic and nulls mismatching slots in place.
 */
package app.core;

public final class LeftSolutionSolver extends un {
    public final boolean isLeft;

    public LeftSolutionSolver(jh0 target, boolean isLeft) {
        super(target);
        this.isLeft = isLeft;
    }

    public final mz solve() {
        p61[] seatPositions = (p61[]) this.c;
        pz mostFrequentStart = new pz();
        pz mostFrequentOffset = new pz();
        pz mostFrequentLength = new pz();
        pz mostFrequentEnd = new pz();
        for (p61 seatPosition : seatPositions) {
            if (seatPosition != null) {
                seatPosition.b();
                // Java's % keeps the sign, so a negative d gives a negative value, and a negative
                // index matches no branch.
                int offset = seatPosition.d % 30;
                int index = seatPosition.e;
                if (!this.isLeft) {
                    index += 2;
                }
                // The index modulo 3 selects which value the entry carries.
                int rowOffset = index % 3;
                // For d 47 and e 4 with isLeft false, the value is 17 and the shifted index 6
                // leaves 0, so 17 * 3 + 1 = 52 goes to mostFrequentOffset; with isLeft true, 4 % 3
                // = 1 sends 17 / 3 = 5 and 17 % 3 = 2 instead.
                if (rowOffset == 0) {
                    mostFrequentOffset.b((offset * 3) + 1);
                } else if (rowOffset == 1) {
                    mostFrequentEnd.b(offset / 3);
                    mostFrequentLength.b(offset % 3);
                } else if (rowOffset == 2) {
                    mostFrequentStart.b(offset + 1);
                }
            }
        }
        // Returns null when any a() is empty, when the first start value is not positive, or when
        // the first offset plus the first length falls outside 3 to 90; for example, 52 plus 2 is
        // 54 and passes.
        if (mostFrequentStart.a().length == 0 || mostFrequentOffset.a().length == 0 || mostFrequentLength.a().length == 0 || mostFrequentEnd.a().length == 0 || mostFrequentStart.a()[0] <= 0 || mostFrequentOffset.a()[0] + mostFrequentLength.a()[0] < 3 || mostFrequentOffset.a()[0] + mostFrequentLength.a()[0] > 90) {
            return null;
        }
        mz span2 = new mz(mostFrequentStart.a()[0], mostFrequentOffset.a()[0], mostFrequentLength.a()[0], mostFrequentEnd.a()[0]);
        removeWrongAns(seatPositions, span2);
        return span2;
    }

    public final void removeWrongAns(p61[] seatPositionArr, mz span) {
        for (int i = 0; i < seatPositionArr.length; i++) {
            int i2 = i;
            p61 seatPosition = seatPositionArr[i2];
            if (seatPosition != null) {
                int position = seatPosition.d % 30;
                int index = seatPosition.e;
                // span.e is compared with the unshifted index, before the +2 adjustment for the
                // right side.
                if (index > span.e) {
                    seatPositionArr[i2] = null;
                } else {
                    if (!this.isLeft) {
                        index += 2;
                    }
                    int i3 = index % 3;
                    if (i3 == 0) {
                        if ((position * 3) + 1 != span.c) {
                            seatPositionArr[i2] = null;
                        }
                    } else if (i3 == 1) {
                        if (position / 3 != span.b || position % 3 != span.d) {
                            seatPositionArr[i2] = null;
                        }
                    } else if (i3 == 2 && position + 1 != span.a) {
                        seatPositionArr[i2] = null;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "IsLeft: " + this.isLeft + "\n" + super.toString();
    }
}
