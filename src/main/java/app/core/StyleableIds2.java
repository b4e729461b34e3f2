/*
 * Holds 44 constant int tables, ARRAY_A to ARRAY_Z and ARRAY_AA to ARRAY_AR, each filled once in
 * the static initializer, so every field is set before other code can read the class. Every table
 * lists distinct values in strictly ascending order. Values near 16,842,000 always come before
 * those near 2,130,968,000. A new value has to be inserted where it keeps this order, which shifts
 * the index of every later entry in that table.
 */
package app.core;

public final class StyleableIds2 {
   public static final int[] ARRAY_A;
   public static final int[] ARRAY_AA;
   public static final int[] ARRAY_AB;
   public static final int[] ARRAY_AC;
   public static final int[] ARRAY_AD;
   public static final int[] ARRAY_AE;
   public static final int[] ARRAY_AF;
   public static final int[] ARRAY_AG;
   public static final int[] ARRAY_AH;
   public static final int[] ARRAY_AI;
   public static final int[] ARRAY_AJ;
   public static final int[] ARRAY_AK;
   public static final int[] ARRAY_AL;
   public static final int[] ARRAY_AM;
   public static final int[] ARRAY_AN;
   public static final int[] ARRAY_AO;
   public static final int[] ARRAY_AP;
   public static final int[] ARRAY_AQ;
   public static final int[] ARRAY_AR;
   public static final int[] ARRAY_B;
   public static final int[] ARRAY_C;
   public static final int[] ARRAY_D;
   public static final int[] ARRAY_E;
   public static final int[] ARRAY_F;
   public static final int[] ARRAY_G;
   public static final int[] ARRAY_H;
   public static final int[] ARRAY_I;
   public static final int[] ARRAY_J;
   public static final int[] ARRAY_K;
   public static final int[] ARRAY_L;
   public static final int[] ARRAY_M;
   public static final int[] ARRAY_N;
   public static final int[] ARRAY_O;
   public static final int[] ARRAY_P;
   public static final int[] ARRAY_Q;
   public static final int[] ARRAY_R;
   public static final int[] ARRAY_S;
   public static final int[] ARRAY_T;
   public static final int[] ARRAY_U;
   public static final int[] ARRAY_V;
   public static final int[] ARRAY_W;
   public static final int[] ARRAY_X;
   public static final int[] ARRAY_Y;
   public static final int[] ARRAY_Z;

   static {
      // Three consecutive values, at positions 0, 1 and 2.
      int[] supportProgressWheel0 = new int[]{2130969850, 2130969851, 2130969852};
      ARRAY_A = supportProgressWheel0;
      // 27 values, all in the upper range, at positions 0 to 26; the run of close values breaks
      // after the 18th entry.
      int[] imageView0 = new int[]{
         2130968650,
         2130968667,
         2130968677,
         2130968678,
         2130968679,
         2130968680,
         2130968681,
         2130968683,
         2130968684,
         2130968685,
         2130968686,
         2130968687,
         2130968688,
         2130968689,
         2130968690,
         2130968691,
         2130968692,
         2130968693,
         2130969697,
         2130969698,
         2130969773,
         2130969953,
         2130969957,
         2130970038,
         2130970040,
         2130970464,
         2130970465
      };
      ARRAY_B = imageView0;
      // Nine values: one lower-range value at position 0, then eight upper-range ones.
      int[] view0 = new int[]{16843065, 2130969686, 2130969721, 2130969968, 2130970179, 2130970181, 2130970426, 2130970429, 2130970434};
      ARRAY_C = view0;
      // Five values. Its last two, 2130970165 and 2130970173, appear together in nine other tables
      // and make up the whole of ARRAY_X.
      int[] viewBackgroundHelper0 = new int[]{16843072, 2130968925, 2130969739, 2130970165, 2130970173};
      ARRAY_D = viewBackgroundHelper0;
      // 24 values. Three lower-range values come first, so the first upper-range value,
      // 2130968675, sits at position 3.
      int[] viewStubCompat0 = new int[]{
         16843039,
         16843040,
         16843840,
         2130968675,
         2130968700,
         2130968701,
         2130968702,
         2130968703,
         2130968704,
         2130968706,
         2130968707,
         2130968708,
         2130968709,
         2130969674,
         2130969893,
         2130969894,
         2130969895,
         2130970053,
         2130970055,
         2130970056,
         2130970060,
         2130970165,
         2130970173,
         2130970178
      };
      ARRAY_E = viewStubCompat0;
      // 13 values: two lower-range, then eleven upper-range ones ending at 2130968947.
      int[] fontFamily0 = new int[]{
         16843071,
         16843072,
         2130968765,
         2130968766,
         2130968767,
         2130968769,
         2130968770,
         2130968771,
         2130968941,
         2130968942,
         2130968944,
         2130968945,
         2130968947
      };
      ARRAY_F = fontFamily0;
      // 42 values, seven lower-range and 35 upper-range; only ARRAY_AQ is longer.
      int[] view1 = new int[]{
         16842804,
         16842901,
         16842904,
         16842923,
         16843039,
         16843087,
         16843237,
         2130968792,
         2130968793,
         2130968797,
         2130968798,
         2130968801,
         2130968802,
         2130968803,
         2130968805,
         2130968806,
         2130968807,
         2130968808,
         2130968809,
         2130968810,
         2130968811,
         2130968816,
         2130968817,
         2130968818,
         2130968820,
         2130968836,
         2130968837,
         2130968838,
         2130968839,
         2130968840,
         2130968841,
         2130968842,
         2130969067,
         2130969687,
         2130969701,
         2130969706,
         2130970138,
         2130970165,
         2130970173,
         2130970183,
         2130970350,
         2130970365
      };
      ARRAY_G = view1;
      // Two values three apart.
      int[] constraintSet0 = new int[]{2130968832, 2130968835};
      ARRAY_H = constraintSet0;
      // Three values; the middle one, 2130969931, is also the only value of ARRAY_AF.
      int[] viewStubCompat1 = new int[]{2130968833, 2130969931, 2130970162};
      ARRAY_I = viewStubCompat1;
      // Two consecutive values; ARRAY_K holds only the first, so position 0 is the same entry in
      // both.
      int[] progressWheel0 = new int[]{2130968698, 2130968699};
      ARRAY_J = progressWheel0;
      // A single value, equal to position 0 of ARRAY_J.
      int[] mockView0 = new int[]{2130968698};
      ARRAY_K = mockView0;
      // Three values, two lower-range before one upper-range.
      int[] fontFamilyFont0 = new int[]{16843017, 16843264, 2130969668};
      ARRAY_L = fontFamilyFont0;
      // Two values four apart.
      int[] fontFamily1 = new int[]{2130969719, 2130969723};
      ARRAY_M = fontFamily1;
      // Five values: four consecutive, then 2130968675, which also appears in seven other tables.
      int[] motion0 = new int[]{2130968668, 2130968669, 2130968670, 2130968671, 2130968675};
      ARRAY_N = motion0;
      // Seven values: two lower-range, then five upper-range, the last four of them consecutive.
      int[] preferenceFragmentCompat0 = new int[]{16843296, 16843916, 2130969039, 2130970191, 2130970192, 2130970193, 2130970194};
      ARRAY_O = preferenceFragmentCompat0;
      // 22 values, six lower-range then 16 upper-range; positions 1 to 4 are the lower values that
      // also open ARRAY_S.
      int[] view2 = new int[]{
         16842964,
         16843191,
         16843192,
         16843193,
         16843194,
         16843237,
         2130968675,
         2130968676,
         2130968958,
         2130969049,
         2130969700,
         2130969702,
         2130969703,
         2130969704,
         2130969707,
         2130969708,
         2130970138,
         2130970165,
         2130970173,
         2130970241,
         2130970242,
         2130970411
      };
      ARRAY_P = view2;
      // Four values; position 0, 16842766, is also position 0 of ARRAY_AQ.
      int[] progressWheel1 = new int[]{16842766, 2130968790, 2130970161, 2130970198};
      ARRAY_Q = progressWheel1;
      // Eleven values, one lower-range value first.
      int[] recyclerView0 = new int[]{16843277, 2130968675, 2130968988, 2130968989, 2130968990, 2130968991, 2130970035, 2130970122, 2130970492, 2130970493, 2130970494};
      ARRAY_R = recyclerView0;
      // Ten values; its first four, 16843191 to 16843194, equal positions 1 to 4 of ARRAY_P.
      int[] supportSwitchWithThumb0 = new int[]{
         16843191, 16843192, 16843193, 16843194, 2130969737, 2130969749, 2130969750, 2130969757, 2130969758, 2130969763
      };
      ARRAY_S = supportSwitchWithThumb0;
      // 13 values, one lower-range value first.
      int[] view3 = new int[]{
         16843237,
         2130968768,
         2130968792,
         2130968794,
         2130968795,
         2130968796,
         2130968797,
         2130970138,
         2130970165,
         2130970173,
         2130970232,
         2130970241,
         2130970242
      };
      ARRAY_T = view3;
      // Eleven values; positions 5 and 10 together form ARRAY_W, and position 10 alone forms
      // ARRAY_AL.
      int[] supportSwitchCompat0 = new int[]{16843015, 2130968741, 2130968743, 2130968745, 2130968746, 2130968752, 2130968783, 2130968799, 2130969571, 2130969578, 2130970460};
      ARRAY_U = supportSwitchCompat0;
      // Five values in the upper range.
      int[] snapHelper0 = new int[]{2130969015, 2130969017, 2130969018, 2130969020, 2130969775};
      ARRAY_V = snapHelper0;
      // Two values, both also in ARRAY_U.
      int[] supportSwitchCompat1 = new int[]{2130968752, 2130970460};
      ARRAY_W = supportSwitchCompat1;
      // The shared pair that also ends ARRAY_D.
      int[] viewBackgroundHelper1 = new int[]{2130970165, 2130970173};
      ARRAY_X = viewBackgroundHelper1;
      // Seven values in two runs: four consecutive, then three consecutive.
      int[] toolbar0 = new int[]{2130970374, 2130970375, 2130970376, 2130970377, 2130970430, 2130970431, 2130970432};
      ARRAY_Y = toolbar0;
      // Three values; positions 1 and 2 match ARRAY_AA.
      int[] viewAnimator0 = new int[]{16843958, 16844159, 2130969859};
      ARRAY_Z = viewAnimator0;
      // Three values; it differs from ARRAY_Z only at position 0.
      int[] view4 = new int[]{16842804, 16844159, 2130969859};
      ARRAY_AA = view4;
      // Three upper-range values.
      int[] view5 = new int[]{2130968675, 2130968834, 2130969767};
      ARRAY_AB = view5;
      // Five upper-range values.
      int[] view6 = new int[]{2130969887, 2130969889, 2130970028, 2130970250, 2130970397};
      ARRAY_AC = view6;
      // Five values, three lower-range; it holds 2130970165 but not 2130970173.
      int[] viewBackgroundHelper2 = new int[]{16843093, 16843097, 16843173, 2130969892, 2130970165};
      ARRAY_AD = viewBackgroundHelper2;
      // 16 upper-range values.
      int[] viewAnimator1 = new int[]{
         2130968615,
         2130968675,
         2130969049,
         2130969735,
         2130969736,
         2130969741,
         2130969742,
         2130969746,
         2130969747,
         2130969748,
         2130969760,
         2130969761,
         2130969762,
         2130969763,
         2130969772,
         2130969961
      };
      ARRAY_AE = viewAnimator1;
      // A single value, also the middle entry of ARRAY_I.
      int[] autoCompleteTextView0 = new int[]{2130969931};
      ARRAY_AF = autoCompleteTextView0;
      // A single upper-range value.
      int[] view7 = new int[]{2130968705};
      ARRAY_AG = view7;
      // Ten values running from 2130968953 to 2130968963 without 2130968958, so position 5 holds
      // 2130968959.
      int[] viewStubCompat2 = new int[]{2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963};
      ARRAY_AH = viewStubCompat2;
      // Eleven values; the first seven run consecutively from 2130968941 to 2130968947, a superset
      // of that part of ARRAY_F, which lacks 2130968943 and 2130968946.
      int[] view8 = new int[]{2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130970165, 2130970173, 2130970241, 2130970242};
      ARRAY_AI = view8;
      // Eight values; positions 0 to 4 equal positions 0 to 4 of ARRAY_E.
      int[] shapeableImageView0 = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968700, 2130968952, 2130970165, 2130970173};
      ARRAY_AJ = shapeableImageView0;
      // Ten values, one lower-range value first.
      int[] view9 = new int[]{16843039, 2130968613, 2130968641, 2130968672, 2130968675, 2130968676, 2130969049, 2130969951, 2130970165, 2130970173};
      ARRAY_AK = view9;
      // A single value, position 10 of ARRAY_U.
      int[] seekBarPreference0 = new int[]{2130970460};
      ARRAY_AL = seekBarPreference0;
      // Three values, all in the lower range.
      int[] scrollView0 = new int[]{16842754, 16842994, 16843087};
      ARRAY_AM = scrollView0;
      // 27 upper-range values: 2130970270 to 2130970291 consecutively, then five more that skip
      // 2130970292 and 2130970295.
      int[] searchView0 = new int[]{
         2130970270,
         2130970271,
         2130970272,
         2130970273,
         2130970274,
         2130970275,
         2130970276,
         2130970277,
         2130970278,
         2130970279,
         2130970280,
         2130970281,
         2130970282,
         2130970283,
         2130970284,
         2130970285,
         2130970286,
         2130970287,
         2130970288,
         2130970289,
         2130970290,
         2130970291,
         2130970293,
         2130970294,
         2130970296,
         2130970297,
         2130970298
      };
      ARRAY_AN = searchView0;
      // 16 values, twelve lower-range then four upper-range.
      int[] toolbar1 = new int[]{
         16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969655, 2130969664, 2130970305, 2130970360
      };
      ARRAY_AO = toolbar1;
      // A single upper-range value.
      int[] scale0 = new int[]{2130970355};
      ARRAY_AP = scale0;
      // 74 values, seven lower-range and 67 upper-range; the longest table here.
      int[] view10 = new int[]{
         16842766,
         16842906,
         16843039,
         16843071,
         16843088,
         16843095,
         16843098,
         2130968722,
         2130968723,
         2130968724,
         2130968725,
         2130968726,
         2130968727,
         2130968728,
         2130968729,
         2130968730,
         2130968731,
         2130968732,
         2130968964,
         2130968965,
         2130968966,
         2130968967,
         2130968968,
         2130968969,
         2130968972,
         2130968973,
         2130969057,
         2130969058,
         2130969059,
         2130969060,
         2130969061,
         2130969062,
         2130969063,
         2130969064,
         2130969572,
         2130969573,
         2130969574,
         2130969575,
         2130969576,
         2130969577,
         2130969579,
         2130969580,
         2130969584,
         2130969682,
         2130969683,
         2130969684,
         2130969685,
         2130969691,
         2130969692,
         2130969693,
         2130969694,
         2130970064,
         2130970065,
         2130970066,
         2130970067,
         2130970068,
         2130970083,
         2130970084,
         2130970085,
         2130970107,
         2130970108,
         2130970109,
         2130970165,
         2130970173,
         2130970222,
         2130970223,
         2130970224,
         2130970225,
         2130970226,
         2130970227,
         2130970228,
         2130970254,
         2130970255,
         2130970256
      };
      ARRAY_AQ = view10;
      // Three values: one lower-range, then two consecutive upper-range ones.
      int[] switchPreference0 = new int[]{16842804, 2130969065, 2130969066};
      ARRAY_AR = switchPreference0;
   }
}
