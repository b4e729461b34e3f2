/*
 * Option item under the id timetable_search_reset: it forwards expand changes to
 * controller.onExpandChanged and, when run, calls controller.onAttach.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class SearchOptionsMenuAction extends SearchOptionsController.SearchOptionItem
{
   public final SearchOptionsController controller;

   public SearchOptionsMenuAction(final SearchOptionsController controller)
   {
      super(R.id.timetable_search_reset);
      this.controller = controller;
   }

   @Override
   public final void onExpandedChanged(final boolean expanded)
   {
      controller.onExpandChanged(expanded);
   }

   @Override
   public final void run()
   {
      controller.onAttach();
   }
}
