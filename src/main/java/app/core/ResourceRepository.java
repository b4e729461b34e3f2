package app.core;

import java.io.Serializable;
import java.util.List;
import kotlin.Unit;

/**
 * Each operation reports its result through the given continuation. refresh and updateMethods
 * complete it with a Unit.
 */
public interface ResourceRepository {

    Object refresh(SuspendCallback<? super Unit> continuation);

    Serializable fetchAppearance(SuspendCallback continuation);

    Object updateMethods(List<? extends ResourceEntry> methods, SuspendCallback<? super Unit> continuation);

    Serializable fetchDetails(String id, SuspendCallback continuation);

    Object fetchLabel(SuspendCallback<? super String> continuation);

    Object fetchMethod(String id, SuspendCallback<? super ResourceEntry> continuation);
}
