/*
 * Computes the horizontal pixel position of a caret offset in an Android Layout, with extra
 * handling when the offset sits on a line boundary and the upstream side is asked for. The
 * constructor splits the layout text into newline-terminated paragraphs once. getHorizontalOffset
 * maps an offset to a line and a paragraph, builds a java.text.Bidi per paragraph and caches it,
 * orders the line's runs visually, and then picks either a line edge or a neighbouring run
 * boundary. skipWhitespaceBackward trims trailing whitespace so that run lookups match the visible
 * text. The paragraph table is filled only in the constructor, so later text changes are not
 * reflected in it.
 */
package app.core;

import android.text.Layout;
import android.text.TextUtils;

import java.text.Bidi;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BidiLineHelper {
   public final Layout layout;
   /**
    * Exclusive end offset of each paragraph, in ascending order; an end lies just past its
    * newline, and the last entry is the text length. For "ab\ncd" this is [3, 5], and for empty
    * text it is [0].
    */
   public final ArrayList paragraphEnds;
   /**
    * Per-paragraph Bidi, indexed like paragraphEnds; null means either not built yet or no
    * reordering needed, and bidiComputed tells the two apart.
    */
   public final ArrayList bidiCache;
   /**
    * Set once the matching bidiCache slot is filled, so a paragraph whose cached Bidi is null is
    * not analysed again.
    */
   public final boolean[] bidiComputed;
   /**
    * Scratch character buffer reused across paragraphs while no Bidi holds on to it; null until
    * first needed.
    */
   public char[] cachedChars;

   public BidiLineHelper(Layout layout) {
      Intrinsics.checkNotNullParameter(layout, "layout");
      this.layout = layout;
      ArrayList paragraphEnds = new ArrayList<>();

      int paragraphEnd = 0;
      do {
         CharSequence text = this.layout.getText();
         Intrinsics.checkNotNullExpressionValue(text, "layout.text");
         // The search starts at the previous end, so each pass finds the next newline. For "ab\n"
         // the first pass finds index 2, records 3 and stops because 3 equals the length, so a
         // trailing newline adds no empty paragraph.
         paragraphEnd = StringsKt.indexOf(text, '\n', paragraphEnd, false);
         if (paragraphEnd < 0) {
            paragraphEnd = this.layout.getText().length();
         } else {
            paragraphEnd++;
         }

         paragraphEnds.add(Integer.valueOf(paragraphEnd));
      } while (paragraphEnd < this.layout.getText().length());

      this.paragraphEnds = paragraphEnds;
      int size = this.paragraphEnds.size();
      ArrayList list = new ArrayList<>(size);

      for (int i = 0; i < size; i++) {
         list.add(null);
      }

      this.bidiCache = list;
      this.bidiComputed = new boolean[this.paragraphEnds.size()];
      this.paragraphEnds.size();
   }

   // Horizontal position of the offset; at line boundaries the bidi runs of the line decide the side.
   public final float getHorizontalOffset(int offset, boolean usePrimaryDirection, boolean upstream) {
      Layout layout = this.layout;
      // Downstream requests go straight to Layout; only the upstream side needs the line-boundary
      // logic below.
      if (!upstream) {
         return usePrimaryDirection ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
      }

      Intrinsics.checkNotNullParameter(layout, "<this>");
      int line;
      // An offset that begins a line is treated as the end of the line before it.
      if (offset <= 0) {
         line = 0;
      } else if (offset >= layout.getText().length()) {
         line = layout.getLineCount() - 1;
      } else {
         line = layout.getLineForOffset(offset);
         int lineStart = layout.getLineStart(line);
         int lineEnd = layout.getLineEnd(line);
         if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
               if (upstream) {
                  line--;
               }
            } else if (!upstream) {
               line++;
            }
         }
      }

      int lineStart = layout.getLineStart(line);
      int lineEnd = layout.getLineEnd(line);
      // An offset strictly inside a line has only one position.
      if (offset != lineStart && offset != lineEnd) {
         return usePrimaryDirection ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
      }

      // The two ends of the text also fall through to Layout at the bottom of the method.
      if (offset != 0 && offset != layout.getText().length()) {
         ArrayList paragraphEnds = this.paragraphEnds;
         // A miss gives the insertion point, which is the first paragraph whose end lies past
         // offset. A hit means offset equals that paragraph's end and so begins the next
         // paragraph. With ends [3, 5], offset 4 gives paragraph 1, and offset 3 gives paragraph 1
         // from the hit.
         int searchResult = java.util.Collections.binarySearch(paragraphEnds, offset);
         int paragraph;
         if (searchResult < 0) {
            paragraph = -(searchResult + 1);
         } else {
            paragraph = searchResult + 1;
         }

         // An upstream offset equal to a paragraph end stays with the paragraph it closes, so
         // offset 3 in the example moves back to paragraph 0.
         if (upstream && paragraph > 0) {
            int previous = paragraph - 1;
            if (offset == ((Number) paragraphEnds.get(previous)).intValue()) {
               paragraph = previous;
            }
         }

         boolean isRtl;
         // The direction is read from the line holding the paragraph's first character; -1 is
         // Layout's right-to-left value.
         if (layout.getParagraphDirection(layout.getLineForOffset(
               paragraph == 0 ? 0 : ((Number) paragraphEnds.get(paragraph - 1)).intValue())) == -1) {
            isRtl = true;
         } else {
            isRtl = false;
         }

         // Runs are measured up to the visible line end, so trailing spaces and the newline form
         // no run of their own.
         int visibleLineEnd = this.skipWhitespaceBackward(lineEnd);
         int paragraphStart;
         if (paragraph == 0) {
            paragraphStart = 0;
         } else {
            paragraphStart = ((Number) paragraphEnds.get(paragraph - 1)).intValue();
         }

         // createLineBidi takes offsets relative to the paragraph, so both bounds are shifted by
         // the paragraph start.
         int lineStartInParagraph = lineStart - paragraphStart;
         int lineEndInParagraph = visibleLineEnd - paragraphStart;
         Bidi paragraphBidi;
         if (this.bidiComputed[paragraph]) {
            paragraphBidi = (Bidi) this.bidiCache.get(paragraph);
         } else {
            int start;
            if (paragraph == 0) {
               start = 0;
            } else {
               start = ((Number) paragraphEnds.get(paragraph - 1)).intValue();
            }

            int end = ((Number) paragraphEnds.get(paragraph)).intValue();
            int length = end - start;
            char[] chars = this.cachedChars;
            // The buffer is reused only if it is large enough; it can be longer than the
            // paragraph, hence the explicit length arguments.
            if (chars == null || chars.length < length) {
               chars = new char[length];
            }

            TextUtils.getChars(layout.getText(), start, end, chars, 0);
            if (Bidi.requiresBidi(chars, 0, length)) {
               // Flag 1 asks Bidi for a right-to-left base direction and 0 for left-to-right,
               // matching the layout's paragraph direction.
               int flags = layout.getParagraphDirection(layout.getLineForOffset(
                     paragraph == 0 ? 0 : ((Number) paragraphEnds.get(paragraph - 1)).intValue())) == -1 ? 1 : 0;
               paragraphBidi = new Bidi(chars, 0, null, 0, length, flags);
               // A single run has no mixed directions, so null is cached and the simpler edge
               // logic further down is used.
               if (paragraphBidi.getRunCount() == 1) {
                  paragraphBidi = null;
               }
            } else {
               paragraphBidi = null;
            }

            this.bidiCache.set(paragraph, paragraphBidi);
            this.bidiComputed[paragraph] = true;
            // A Bidi keeps the array it was built from, so that buffer is not reused.
            if (paragraphBidi != null) {
               // If the Bidi took the shared buffer, that buffer is dropped so the next paragraph
               // allocates a fresh one; if the Bidi took a new array, the old buffer is kept.
               char[] current = this.cachedChars;
               if (chars == current) {
                  chars = null;
               } else {
                  chars = current;
               }
            }

            this.cachedChars = chars;
         }

         // Run positions of the line Bidi are relative to the line start, hence lineStart is added
         // to each run below.
         Bidi lineBidi = paragraphBidi != null ? paragraphBidi.createLineBidi(lineStartInParagraph, lineEndInParagraph) : null;
         if (lineBidi != null && lineBidi.getRunCount() != 1) {
            int runCount = lineBidi.getRunCount();
            BidiRun[] runs = new BidiRun[runCount];

            // An odd embedding level marks a right-to-left run.
            for (int i = 0; i < runCount; i++) {
               runs[i] = new BidiRun(
                  lineBidi.getRunStart(i) + lineStart, lineBidi.getRunLimit(i) + lineStart, lineBidi.getRunLevel(i) % 2 == 1
               );
            }

            int levelCount = lineBidi.getRunCount();
            byte[] levels = new byte[levelCount];

            for (int i = 0; i < levelCount; i++) {
               levels[i] = (byte) lineBidi.getRunLevel(i);
            }

            // Reorders the run array from logical order into visual left-to-right order, using
            // each run's level.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            // A caret at the line start is placed against the run that begins there, found among
            // the visually ordered runs.
            if (offset == lineStart) {
               int index = 0;
               while (true) {
                  if (index >= runCount) {
                     index = -1;
                     break;
                  }

                  if (runs[index].start == offset) {
                     break;
                  }

                  index++;
               }

               BidiRun run = runs[index];
               // After the flip, isRtl says which visual side of the run the caret goes to.
               if (usePrimaryDirection || isRtl == run.isRtl) {
                  isRtl = !isRtl;
               }

               // At the visual extremes the caret snaps to a line edge; otherwise it takes the
               // start of the visually previous run when isRtl is set, or of the next run when it
               // is not.
               if (index == 0 && isRtl) {
                  return layout.getLineLeft(line);
               } else if (index == runCount - 1 && !isRtl) {
                  return layout.getLineRight(line);
               } else if (isRtl) {
                  return layout.getPrimaryHorizontal(runs[index - 1].start);
               } else {
                  return layout.getPrimaryHorizontal(runs[index + 1].start);
               }
            }

            // Trailing whitespace past the visible end belongs to no run, so the offset is trimmed
            // until it matches a run end.
            if (offset > visibleLineEnd) {
               offset = this.skipWhitespaceBackward(offset);
            }

            int index = 0;
            while (true) {
               if (index >= runCount) {
                  index = -1;
                  break;
               }

               if (runs[index].end == offset) {
                  break;
               }

               index++;
            }

            BidiRun run = runs[index];
            // Here only the secondary position flips, and only when the run's direction differs
            // from the paragraph's.
            if (!usePrimaryDirection && isRtl != run.isRtl) {
               isRtl = !isRtl;
            }

            if (index == 0 && isRtl) {
               return layout.getLineLeft(line);
            } else if (index == runCount - 1 && !isRtl) {
               return layout.getLineRight(line);
            } else if (isRtl) {
               return layout.getPrimaryHorizontal(runs[index - 1].end);
            } else {
               return layout.getPrimaryHorizontal(runs[index + 1].end);
            }
         }

         // Without usable runs, the line's side is decided by the character at its start.
         boolean rtlCharAt = layout.isRtlCharAt(lineStart);
         if (usePrimaryDirection || isRtl == rtlCharAt) {
            isRtl = !isRtl;
         }

         // Example: a primary request with an LTR paragraph and an LTR first character flips isRtl
         // to true, so a line-start caret returns getLineLeft and a line-end caret returns
         // getLineRight.
         return (offset == lineStart ? isRtl : !isRtl) ? layout.getLineLeft(line) : layout.getLineRight(line);
      }

      return usePrimaryDirection ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
   }

   // Moves the offset back over trailing whitespace.
   public final int skipWhitespaceBackward(int offset) {
      // Stops at 0 or at the first preceding character that is not a space, a newline, 5760, 8192
      // to 8202 other than 8199, 8287 or 12288. For "ab  " the call from offset 4 returns 2.
      while (offset > 0) {
         char ch = this.layout.getText().charAt(offset - 1);
         if (ch != ' '
            && ch != '\n'
            && ch != 5760
            && (8192 > ch || ch >= 8203 || ch == 8199)
            && ch != 8287
            && ch != 12288) {
            break;
         }

         offset--;
      }

      return offset;
   }

   /**
    * Value type for one run of a line: absolute start (inclusive), end (exclusive) and direction;
    * equality compares all three fields.
    */
   public static final class BidiRun {
      public final int start;
      public final int end;
      public final boolean isRtl;

      public BidiRun(int start, int end, boolean isRtl) {
         this.start = start;
         this.end = end;
         this.isRtl = isRtl;
      }

      @Override
      public final int hashCode() {
         int result = Integer.hashCode(this.start) * 31;
         int combined = HashHelper.mix(this.end, result, 31);
         int rtl = this.isRtl ? 1 : 0;
         return combined + (rtl != 0 ? 1 : rtl);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other instanceof BidiLineHelper.BidiRun) {
            BidiLineHelper.BidiRun run = (BidiLineHelper.BidiRun) other;
            if (this.start != run.start) {
               return false;
            } else if (this.end != run.end) {
               return false;
            } else {
               return this.isRtl == run.isRtl;
            }
         } else {
            return false;
         }
      }

      @Override
      public final String toString() {
         return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ")";
      }
   }
}
