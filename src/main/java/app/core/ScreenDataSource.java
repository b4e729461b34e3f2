package app.core;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes screen state as a flow of resources and a way to reset it.
 */
public interface ScreenDataSource {
    Flow<Resource<List<ServiceDescription>>> getState();

    Unit reset();
}
