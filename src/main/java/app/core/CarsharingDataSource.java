/*
 * Declares a journey source: a flow of journey resources, detail lookup by booking id, refresh and
 * clear.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface CarsharingDataSource {
    void clear();

    Flow<Resource<JourneyModel>> flow();

    JourneyByIdFlow getDetail(String bookingId);

    void refresh();
}
