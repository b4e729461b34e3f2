/*
 * A seat position with four fixed ids and a derived index. The index stays -1 until computeIndex
 * runs, and toString prints the index followed by the position.
 */
package app.core;

public final class SeatPosition
{

  public final int groupId;

  public final int sectionId;

  public final int slot;

  public final int position;

  public int index = -1;

  public SeatPosition(int groupId, int sectionId, int slot, int position)
  {
    this.groupId = groupId;
    this.sectionId = sectionId;
    this.slot = slot;
    this.position = position;
  }

  public final boolean isSameSlot(int slotId) {
    if (slotId != -1) {
      // For example, slotId 5 gives 5 % 3 = 2, times 3 = 6, so only slot 6 matches; slotId -1
      // never matches.
      int slotStart = slotId % 3 * 3;
      if (slot == slotStart) {
        return true;
      }
    }
    return false;
  }

  public final void computeIndex() {
    // For example, position 65 and slot 7 give 65 / 30 = 2, times 3 = 6, plus 7 / 3 = 2, so the
    // index is 8.
    int groupIdSlotSum = ((position / 30 * 3)) + (slot / 3);
    index = groupIdSlotSum;
  }

  public String toString() {
    return index + "|" + position;
  }
}
