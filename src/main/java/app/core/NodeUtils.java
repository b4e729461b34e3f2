package app.core;

public final class NodeUtils
{
   /* Methods */

   /**
    * Finds and returns the first child {@link androidx.compose.ui.Modifier.Node} with the given [type].
    *
    * @param thiz
    * @param type
    * @return result
    */
   public static final androidx.compose.ui.Modifier.Node findFirstNode(final ModifierNodeProvider thiz, final int type)
   {
      final androidx.compose.ui.Modifier.Node parent = thiz.getNode();
      androidx.compose.ui.Modifier.Node child = parent.f;
      androidx.compose.ui.Modifier.Node result = null;
      
      // The search runs only when the first child's d_3 shares a bit with type; otherwise null is
      // returned.
      if (child != null && (child.d_3 & type) != 0)
      {
         // Returns the first node whose c has a bit of type, or null when bit 2 comes first or the
         // chain ends.
         for (; child != null; child = child.f)
         {
            /* Stop as soon as a node of kind 2 is reached */
            if ((child.c & 2) != 0) return result;

            if ((child.c & type) != 0) {

                result = child;
                return result;
            }

         }
      }

      return result;
   }
}
