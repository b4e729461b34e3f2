/*
 * Wraps text so that it reads correctly inside a left-to-right or right-to-left context, using
 * Unicode embedding characters and LRM or RLM marks. unicodeWrap asks the caller's heuristic for
 * the text's own direction and compares it with the formatter's isRtl. It also consults
 * getEntryDirection and getExitDirection, which walk the text with a DirectionalityScanner to find
 * the direction in effect at its start and at its end. The scanner moves one code point at a time
 * and reads directionality values from Character, caching them for low code units. The shared LTR
 * and RTL instances differ only in their context direction.
 */
package app.core;

import android.text.SpannableStringBuilder;

/**
 * Formats text of one direction for a context of another direction, adding
 * directional marks and embeddings where needed.
 *
 */
public final class BidiTextFormatter
{

   // Unicode formatting characters and directionality string constants

   public static final String LRM = Character.toString('\u200E');

   public static final String RLM = Character.toString('\u200F');

   // Initialization flags

   private static final int DEFAULT_FLAGS = 2;
   /**
    * Has the same value as DEFAULT_FLAGS, so both shared formatters add the leading mark in
    * unicodeWrap.
    */
   private static final int FLAG_STEREO_RESET = 2;

   // Factory provider
   public static final BidiTextFormatter LTR;
   public static final BidiTextFormatter RTL;

   static
   {
      // Both shared instances get this same heuristic and differ only in isRtl.
      final DirectionHeuristics.DefaultingHeuristic defaultTextDirectionHeuristic = DirectionHeuristics.FIRST_STRONG_LTR;

      LTR = new BidiTextFormatter(false, DEFAULT_FLAGS, defaultTextDirectionHeuristic);
      RTL = new BidiTextFormatter(true, DEFAULT_FLAGS, defaultTextDirectionHeuristic);
   }

   // Attributes

   public final boolean isRtl;
   public final int flags;
   public final DirectionHeuristic textDirectionHeuristic;

   public BidiTextFormatter(final boolean isRtlContext, final int flags, final DirectionHeuristics.DefaultingHeuristic textDirectionHeuristic)
   {
      this.isRtl = isRtlContext;
      this.flags = flags;
      this.textDirectionHeuristic = textDirectionHeuristic;
   }

   /**
    * Direction of the text start: -1 for LTR, 1 for RTL, 0 if unknown.
    */
   public static int getEntryDirection(CharSequence str)
   {
      // The values returned by the scanner are Character.DIRECTIONALITY constants: 0
      // left-to-right, 1 and 2 right-to-left and Arabic right-to-left, 9 boundary neutral, 14 and
      // 15 LRE and LRO, 16 and 17 RLE and RLO, 18 PDF.
      final DirectionalityScanner scanner = new DirectionalityScanner(str);
      scanner.index = 0;
      // embeddingLevel counts the embeddings that are open, embeddingDir holds the direction of
      // the last one opened (a PDF resets it to 0), and firstTextLevel records the level of the
      // first character, other than a boundary neutral or an embedding control, that lies inside
      // an embedding.
      int embeddingLevel = 0;
      int embeddingDir = 0;
      int firstTextLevel = 0;

      // A strong character at level 0 returns at once, so "abc" gives -1. Other characters at
      // level 0, such as spaces or digits, leave firstTextLevel at 0 and the scan goes on; the
      // loop stops at the first such character inside an embedding.
      while ((scanner.index < scanner.length) && (firstTextLevel == 0))
      {
         final byte dir = scanner.directionality();
         switch (dir)
         {
            case 0:
            {
               if (embeddingLevel == 0)
               {
                  return -1;
               }
               firstTextLevel = embeddingLevel;
               break;
            }
            case 1:
            case 2:
            {
               if (embeddingLevel == 0)
               {
                  return 1;
               }
               firstTextLevel = embeddingLevel;
               break;
            }
            case 9:
            {
               break;
            }
            case 14:
            case 15:
            {
               embeddingLevel += 1;
               embeddingDir = -1;
               break;
            }
            case 16:
            case 17:
            {
               embeddingLevel += 1;
               embeddingDir = 1;
               break;
            }
            case 18:
            {
               embeddingLevel -= 1;
               embeddingDir = 0;
               break;
            }
            default:
            {
               firstTextLevel = embeddingLevel;
               break;
            }
         }
      }

      // No text found inside the embeddings
      if (firstTextLevel == 0)
      {
         // Empty text, or text with only neutrals and digits at level 0, ends here: " 123" returns
         // 0.
         return 0;
      }

      // If no PDF followed the last opener, that opener encloses the first text and gives the
      // answer: LRE followed by "a" returns -1.
      if (embeddingDir != 0)
      {
         return embeddingDir;
      }

      // Search backwards for the embedding that contains the first text
      while (scanner.index > 0)
      {
         // A PDF closed an embedding before the text, so the scan walks back from the text. It
         // raises the level at each PDF and lowers it at each opener, until it meets the opener
         // whose level equals firstTextLevel.
         final byte dir = scanner.previousDirectionality();
         switch (dir)
         {
            case 14:
            case 15:
            {
               if (firstTextLevel == embeddingLevel)
               {
                  return -1;
               }
               embeddingLevel -= 1;
               break;
            }
            case 16:
            case 17:
            {
               if (firstTextLevel == embeddingLevel)
               {
                  return 1;
               }
               embeddingLevel -= 1;
               break;
            }
            case 18:
            {
               embeddingLevel += 1;
               break;
            }
            default:
            {
               break;
            }
         }
      }

      // No enclosing opener was found before the start of the text.
      return 0;
   }

   /**
    * Direction of the text end: -1 for LTR, 1 for RTL, 0 if unknown.
    */
   public static int getExitDirection(CharSequence str)
   {
      final DirectionalityScanner scanner = new DirectionalityScanner(str);
      // The scan starts past the last character and moves backwards, so the end of the text is
      // examined first.
      scanner.index = scanner.length;
      int embeddingLevel = 0;
      // Holds an embedding level rather than a direction: the level of the last non-neutral
      // character found inside an embedding, or 0 while none has been found.
      int lastNonEmbeddingDir = 0;
      while (scanner.index > 0)
      {
         final byte dir = scanner.previousDirectionality();
         switch (dir)
         {
            case 0:
            {
               if (embeddingLevel == 0)
               {
                  return -1;
               }
               if (lastNonEmbeddingDir == 0) {
                  lastNonEmbeddingDir = embeddingLevel;
               }
               break;
            }
            case 1:
            case 2:
            {
               if (embeddingLevel == 0)
               {
                  return 1;
               }
               if (lastNonEmbeddingDir == 0) {
                  lastNonEmbeddingDir = embeddingLevel;
               }
               break;
            }
            // Going backwards, a PDF opens an embedding and an opener closes one, which is why
            // these cases lower the level and the PDF case raises it.
            case 14:
            case 15:
            {
               if (lastNonEmbeddingDir == embeddingLevel)
               {
                  return -1;
               }
               embeddingLevel -= 1;
               break;
            }
            case 16:
            case 17:
            {
               // The opener that encloses the last text decides. For "x", RLE, "ab", PDF the scan
               // sees the PDF (level 1), then "b" (level 1 is recorded), then "a", then the RLE at
               // level 1, and returns 1.
               if (lastNonEmbeddingDir == embeddingLevel)
               {
                  return 1;
               }
               embeddingLevel -= 1;
               break;
            }
            case 18:
            {
               embeddingLevel += 1;
               break;
            }
            case 9:
            {
               break;
            }
            default:
            {
               if (lastNonEmbeddingDir == 0) {
                  lastNonEmbeddingDir = embeddingLevel;
               }
               break;
            }
         }
      }

      // Text with no strong character at level 0 and no enclosing embedding, including empty text,
      // gives 0.
      return 0;
   }

   /**
    * Wraps the text with directional embedding and marks for this formatter's context.
    *
    * @param str
    * @param heuristic
    * @return sbr
    */
   public final SpannableStringBuilder unicodeWrap(final CharSequence str, final DirectionHeuristic heuristic)
   {
      // Null input gives null, not an empty builder.
      if (str == null) return null;

      final int length = str.length();
      // The heuristic must be a DirectionHeuristics.BaseHeuristic, or this cast throws
      // ClassCastException. Its answer, the text's own direction, is compared below with the
      // context direction this.isRtl.
      final boolean isRtl = ((DirectionHeuristics.BaseHeuristic) heuristic).isRtl(length, str);
      final SpannableStringBuilder result = new SpannableStringBuilder();

      // With stereo reset, a mark of the context's direction is put first when the fixed RTL or
      // LTR heuristic, or the entry direction, reports the opposite direction.
      if (getStereoReset())
      {
         /* Mark before the text */
         final boolean resultIsRtl =
            (isRtl
               ? DirectionHeuristics.RTL
               : DirectionHeuristics.LTR).isRtl(str.length(), str);

         if (!this.isRtl && (resultIsRtl || getEntryDirection(str) == 1))
         {
            result.append(LRM);
         }
         else if (this.isRtl && (!resultIsRtl || getEntryDirection(str) == -1))
         {
            result.append(RLM);
         }
      }

      // Text whose direction differs from the context is enclosed in RLE (U+202B) or LRE (U+202A)
      // and closed with PDF (U+202C); text that matches the context is appended unchanged.
      if (isRtl != this.isRtl)
      {
         result.append(isRtl ? '\u202B' : '\u202A');
         result.append(str);
         result.append('\u202C');
      }
      else
      {
         result.append(str);
      }

      /* Mark after the text */
      final boolean resultIsRtl =
         (isRtl
            ? DirectionHeuristics.RTL
            : DirectionHeuristics.LTR).isRtl(str.length(), str);

      // The trailing mark does not depend on the flags and uses the exit direction. For example,
      // an LTR formatter appends LRM after text that ends inside an RLE embedding, because
      // getExitDirection then returns 1.
      if (!this.isRtl && (resultIsRtl || (getExitDirection(str) == 1)))
      {
         result.append(LRM);
      }
      else if (this.isRtl && (!resultIsRtl || (getExitDirection(str) == -1)))
      {
         result.append(RLM);
      }
      return result;
   }
   /**
    * Whether there is Stereo Reset to be done according to the flags.
    */
   private boolean getStereoReset() { return (flags & FLAG_STEREO_RESET) != 0; }

   /**
    * Steps through text one code point at a time and keeps its position in index, which callers
    * set before scanning and must keep within 0 to length.
    */
   public static final class DirectionalityScanner
   {
      /** Cached directionalities of the first 0x700 chars. */
      public static final byte[] directionalityTable = new byte[0x700];

      static {
         // Filled once when the class loads; code units of 0x700 and above are looked up on every
         // call.
         for (int i = 0; i < 0x700; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
         }
      }
      /** The text to operate on. */
      public final CharSequence text;
      public final int length;
      public int index;
      /**
       * Last code unit read; for a surrogate pair this is the surrogate itself.
       */
      public char currentChar;

      public DirectionalityScanner(CharSequence text) {
         this.text = text;
         length = text.length();
      }

      /**
       * Reads the code point at index and moves index past it, by two units for a surrogate pair
       * and one otherwise; index must be below length.
       */
      private byte directionality()
      {
         currentChar = text.charAt(index);
         if (Character.isHighSurrogate(currentChar))
         {
            final int codePoint = Character.codePointAt(text, index);
            index += Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
         }
         else
         {
            index += 1;
            final char ch = currentChar;
            if (ch < 0x700)
               return directionalityTable[ch];
            return Character.getDirectionality(ch);
         }
      }

      /**
       * Mirror of directionality: reads the code point that ends at index and moves index to its
       * start; index must be above 0.
       */
      public final byte previousDirectionality()
      {
         currentChar = text.charAt(index - 1);
         if (Character.isLowSurrogate(currentChar))
         {
            final int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
         }
         else
         {
            index -= 1;
            final char ch = currentChar;
            if (ch < 0x700)
               return directionalityTable[ch];
            return Character.getDirectionality(ch);
         }
      }
   }
}
