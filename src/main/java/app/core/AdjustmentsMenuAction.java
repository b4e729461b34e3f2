package app.core;

import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Arrays;

/**
 * Menu action for the timetable search adjustments.
 *
 */
public final class AdjustmentsMenuAction extends SearchOptionsController.SearchOptionItem
{
   /* "Attributes" */
   
   public final SearchOptionsController adjustments;

   /* Methods */
   
   /**
    * Constructor.
    * 
    * @param adjustments
    */
   public AdjustmentsMenuAction(final SearchOptionsController adjustments)
   {
      super(R.id.timetable_search_adjustments);
      this.adjustments = adjustments;
   }
   
   /**
    * Method is called to update the menu item state.
    * 
    * @param layout
    * @param adjustments
    */
   @Override
   public final void updateState(final LayoutSpec layout, final SearchAdjustments adjustments)
   {
      // show button only if we have invalid inputs, otherwise hide
      if (layout != null)
         visible = Arrays.stream(layout.getLayoutBlocks()).anyMatch(FormGroup::hasInvalidField);
      else visible = false;
      final MenuItem item = menuItem;
      if (item != null)
         item.setVisible(visible);
      
      // A hidden item keeps its old icon; the loop below also relies on layout being non-null past
      // this point.
      if (!visible) return;

      int newActionIconResid = R.drawable.ic_action_settings;
      
      // set an icon that indicates that some adjustment value was changed in comparison to the default values
      if (adjustments != null)
      {
         final var values = adjustments.getAdjustments();
         if (values != null)
            for (final var part : layout.getLayoutBlocks())
              for (final var input : part.getFields())
                {
                  final var name = input.getName();
                  final var defaultValue = input.getContent().getValue();
                  // Fields are matched to current adjustments by name; a missing default or
                  // current value counts as unchanged.
                  final var currentValue = values.get(name);
                  if (defaultValue != null
                     && currentValue != null
                     && !defaultValue.equals(currentValue))
                  {
                     newActionIconResid = R.drawable.ic_action_settings_changed;
                     // Leaves only the inner loop; later blocks are still scanned, but the icon
                     // can only stay changed.
                     break;
                  }
                }
      }

      // iconRes keeps the choice even when menuItem does not exist yet.
      iconResId = newActionIconResid;
      final MenuItem item1 = menuItem;
      if (item1 != null)
         item1.setIcon(newActionIconResid);
   }
   
   /**
    * Method is called to run the menu action.
    */
   @Override
   public final void run()
   {
      adjustments.onOpen();
   }
}
