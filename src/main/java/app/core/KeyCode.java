/*
 * Wraps a long key code in a value type whose equals, hashCode and toString depend only on that
 * code. It also exposes long constants for back, the four d-pad directions and center, tab, enter,
 * escape and numpad enter. The constants are raw longs, not KeyCode instances, so wrap them with
 * the constructor before comparing them with equals. The static initializer calls
 * LazyUtils.keyCode and MiscHelpers.checkRanges over a long run of integers in a fixed order, and
 * keeps only the results assigned to named fields.
 */
package app.core;

/**
 * A hardware key code.
 */
public final class KeyCode {
    public static final int $stable;
    public static final long BACK;
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    public static final long TAB;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long NUMPAD_ENTER;
    /**
     * The only instance state; equality, hashing and the string form all derive from it.
     */
    public final long code;

    public KeyCode(long code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // For example, new KeyCode(66) prints "Key code: 66".
        return "Key code: " + this.code;
    }

    /**
     * Compares raw longs without allocating KeyCode objects; equals delegates here.
     */
    public static final boolean sameCode(long code1, long code2) {
        return code1 == code2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null argument fails instanceof, so it is unequal rather than throwing.
            return ((obj instanceof KeyCode) && KeyCode.sameCode(this.code, ((KeyCode) obj).code));
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: equal codes give equal Long hashes.
        return Long.hashCode(this.code);
    }

    static {
        $stable = 0;
        // Results of calls that are not assigned to a field are discarded.
        LazyUtils.keyCode(0);
        LazyUtils.keyCode(1);
        LazyUtils.keyCode(2);
        LazyUtils.keyCode(3);
        // BACK holds whatever keyCode(4) returns, which need not be 4 itself.
        BACK = LazyUtils.keyCode(4);
        MiscHelpers.checkRanges(259, 260, 261, 262, 263);
        MiscHelpers.checkRanges(280, 281, 282, 283, 5);
        LazyUtils.keyCode(6);
        // The d-pad constants come from the consecutive inputs 19 through 23, in that order.
        DPAD_UP = LazyUtils.keyCode(19);
        DPAD_DOWN = LazyUtils.keyCode(20);
        DPAD_LEFT = LazyUtils.keyCode(21);
        DPAD_RIGHT = LazyUtils.keyCode(22);
        DPAD_CENTER = LazyUtils.keyCode(23);
        MiscHelpers.checkRanges(268, 269, 270, 271, 24);
        MiscHelpers.checkRanges(25, 26, 27, 28, 7);
        MiscHelpers.checkRanges(8, 9, 10, 11, 12);
        MiscHelpers.checkRanges(13, 14, 15, 16, 81);
        MiscHelpers.checkRanges(69, 17, 70, 18, 29);
        MiscHelpers.checkRanges(30, 31, 32, 33, 34);
        MiscHelpers.checkRanges(35, 36, 37, 38, 39);
        MiscHelpers.checkRanges(40, 41, 42, 43, 44);
        MiscHelpers.checkRanges(45, 46, 47, 48, 49);
        MiscHelpers.checkRanges(50, 51, 52, 53, 54);
        MiscHelpers.checkRanges(55, 56, 57, 58, 59);
        LazyUtils.keyCode(60);
        TAB = LazyUtils.keyCode(61);
        LazyUtils.keyCode(62);
        LazyUtils.keyCode(63);
        LazyUtils.keyCode(64);
        LazyUtils.keyCode(65);
        ENTER = LazyUtils.keyCode(66);
        LazyUtils.keyCode(67);
        LazyUtils.keyCode(112);
        // ESCAPE comes from input 111 and is computed after input 112, because the calls run in
        // written order, not numeric order.
        ESCAPE = LazyUtils.keyCode(111);
        MiscHelpers.checkRanges(113, 114, 115, 116, 117);
        MiscHelpers.checkRanges(118, 119, 120, 121, 122);
        MiscHelpers.checkRanges(123, 124, 277, 278, 279);
        MiscHelpers.checkRanges(68, 71, 72, 76, 73);
        MiscHelpers.checkRanges(74, 75, 77, 78, 79);
        MiscHelpers.checkRanges(80, 82, 83, 84, 92);
        MiscHelpers.checkRanges(93, 94, 95, 96, 97);
        MiscHelpers.checkRanges(98, 99, 100, 101, 102);
        MiscHelpers.checkRanges(103, 104, 105, 106, 107);
        MiscHelpers.checkRanges(108, 109, 110, 188, 189);
        MiscHelpers.checkRanges(190, 191, 192, 193, 194);
        MiscHelpers.checkRanges(195, 196, 197, 198, 199);
        MiscHelpers.checkRanges(200, 201, 202, 203, 125);
        MiscHelpers.checkRanges(131, 132, 133, 134, 135);
        MiscHelpers.checkRanges(136, 137, 138, 139, 140);
        MiscHelpers.checkRanges(141, 142, 143, 144, 145);
        MiscHelpers.checkRanges(146, 147, 148, 149, 150);
        MiscHelpers.checkRanges(151, 152, 153, 154, 155);
        LazyUtils.keyCode(156);
        LazyUtils.keyCode(157);
        LazyUtils.keyCode(158);
        LazyUtils.keyCode(159);
        // NUMPAD_ENTER comes from input 160, after the calls for 156 through 159.
        NUMPAD_ENTER = LazyUtils.keyCode(160);
        MiscHelpers.checkRanges(161, 162, 163, 126, 127);
        MiscHelpers.checkRanges(85, 86, 130, 87, 88);
        MiscHelpers.checkRanges(89, 90, 128, 222, 129);
        MiscHelpers.checkRanges(226, 272, 273, 274, 275);
        MiscHelpers.checkRanges(91, 164, 165, 166, 167);
        MiscHelpers.checkRanges(168, 169, 170, 171, 172);
        MiscHelpers.checkRanges(173, 174, 175, 176, 177);
        MiscHelpers.checkRanges(178, 179, 180, 181, 182);
        MiscHelpers.checkRanges(183, 184, 185, 186, 187);
        MiscHelpers.checkRanges(204, 205, 206, 207, 208);
        MiscHelpers.checkRanges(209, 210, 211, 212, 213);
        MiscHelpers.checkRanges(214, 215, 216, 217, 218);
        MiscHelpers.checkRanges(219, 220, 221, 223, 224);
        MiscHelpers.checkRanges(276, 225, 229, 230, 231);
        MiscHelpers.checkRanges(232, 233, 234, 235, 236);
        MiscHelpers.checkRanges(237, 238, 239, 240, 241);
        MiscHelpers.checkRanges(242, 243, 244, 245, 246);
        MiscHelpers.checkRanges(247, 248, 249, 250, 251);
        MiscHelpers.checkRanges(252, 253, 254, 255, 256);
        MiscHelpers.checkRanges(257, 258, 264, 265, 266);
        MiscHelpers.checkRanges(267, 284, 285, 286, 287);
        LazyUtils.keyCode(288);
    }
}
