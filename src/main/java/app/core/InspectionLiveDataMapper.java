/*
 * Single shared function that turns a Resource holding an inspection data source into that
 * source's inspection LiveData, so callers always get a LiveData to observe.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.rendavia.cibo.TicketInspectionService;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class InspectionLiveDataMapper extends Lambda implements Function1 {

   public static final InspectionLiveDataMapper INSTANCE = new InspectionLiveDataMapper();

   public InspectionLiveDataMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Resource it = (Resource) o;
      Intrinsics.checkNotNullParameter(it, "it");
      TicketInspectionService.InspectionDataSource inspectionDataSource =
              (TicketInspectionService.InspectionDataSource) it.getData();
      LiveData<Resource<SignalQuality>> inspectionData;
      // Both a null data source and a source whose getInspectionData returns null fall through to
      // the error branch below.
      if (inspectionDataSource != null) {
         inspectionData = inspectionDataSource.getInspectionData();
         if (inspectionData != null) {
            return inspectionData;
         }
      }

      // no data source available, publish a fixed error resource instead
      Resource.Error error = new Resource.Error<>(null, new IllegalStateException());
      // A new MutableLiveData is built on each call, starting with an Error whose data is null and
      // whose cause is an IllegalStateException.
      inspectionData = new MutableLiveData<>(error);
      return inspectionData;
   }
}
