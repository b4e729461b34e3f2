/*
 * Migrates a geofence that shared preferences store as JSON under "KEY_GEOFENCE" into a
 * GeofenceConfig. invoke binds the preferences view and the current store to a fresh instance and
 * then runs invokeSuspend synchronously. The string is decoded as a StoredGeofence, and any
 * decoding error is logged through Timber. On success the coordinates are rebuilt into a new
 * config. When the key is missing or decoding fails, the current store is returned unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;
import timber.log.Timber;
import androidx.datastore.migrations.SharedPreferencesView;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.json.Json;
import kotlin.ResultKt;

@DebugMetadata(
		c = "de.rendavia.xixo.sdk.internal.xixo.geofence.GeofenceModule$Companion$provideGeofenceDataStore$1",
		f = "GeofenceModule.kt",
		l = {},
		m = "invokeSuspend"
)
final class GeofenceMigration extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	// migrationData and geofenceStore are set only by invoke; on an instance built by the
	// constructor alone, both are null.
	public SharedPreferencesView migrationData;
	public GeofenceConfig geofenceStore;

	public final Json json;

	public GeofenceMigration(Json json, Continuation<? super GeofenceMigration> continuation) {
		super(3, (Continuation) continuation);
		this.json = json;
	}

	@Override
	public final Object invoke(Object view, Object store, Object continuation) {
		// Each call runs on a fresh instance bound to the migration view and the current store.
		GeofenceMigration geofenceModule = new GeofenceMigration(this.json, (Continuation) continuation);
		geofenceModule.migrationData = (SharedPreferencesView) view;
		geofenceModule.geofenceStore = (GeofenceConfig) store;
		return geofenceModule.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		SharedPreferencesView migrationData = this.migrationData;
		GeofenceConfig geofenceStore = this.geofenceStore;

		Object fallback = null;

		// getString throws when KEY_GEOFENCE is outside the migration's key set.
		String string = migrationData.getString("KEY_GEOFENCE", null);
		if (string != null) {
			Json json = this.json;
			Object result;
			try {
				json.getClass();
				// Any exception from decoding is caught and wrapped in Result.Failure, so bad JSON
				// never aborts the migration.
				result = json.decodeFromString(StoredGeofence.Companion.serializer(), string);
			}
			catch (Throwable th) {
				result = new Result.Failure(th);
			}
			Throwable exceptionOrNull = Result.exceptionOrNull(result);
			if (exceptionOrNull != null) {
				Timber.Forest.e(exceptionOrNull);
			}
			// A failure maps to the null fallback, which skips the rebuild and keeps the current
			// store.
			StoredGeofence storedGeofence = (StoredGeofence) (result instanceof Result.Failure ? fallback : result);
			if (storedGeofence != null) {
				SharedConstants.Companion.INSTANCE.getClass();
				// The builder starts empty, so the result holds only the migrated geofence and
				// nothing from the previous store.
				GeofenceConfig.Builder geofenceConfig = GeofenceConfig.newBuilder();
				PolygonTags.Builder newBuilder2 = PolygonTags.newBuilder();
				RouteMessage.Builder newBuilder3 = RouteMessage.newBuilder();
				CoordinateList.Builder newBuilder4 = CoordinateList.newBuilder();
				Iterable<GeofenceCoordinate> iterable = (Iterable) storedGeofence.getCoordinates();
				// sizeOrDefault presizes the list to the collection's size, or to 10 when the
				// iterable is not a collection.
				ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
				// The order of points is kept; two stored points become a list of two Coordinates
				// in the same order.
				for (GeofenceCoordinate item : iterable) {
					Coordinate.Builder coordinateBuilder = Coordinate.newBuilder();
					coordinateBuilder.setLat(item.getLatitude());
					coordinateBuilder.setLon(item.getLongitude());
					arrayList.add(coordinateBuilder.build());
				}
				newBuilder4.addAllCoordinates(arrayList);
				newBuilder3.setBase(newBuilder4.build());
				// The nesting is coordinates, then a CoordinateList as the RouteMessage base, then
				// a PolygonTags polygon group, then one geofence in the config.
				newBuilder2.addPolygonGroups(newBuilder3.build());
				geofenceConfig.addGeofence(newBuilder2.build());
				geofenceStore = geofenceConfig.build();
			}
		}
		return geofenceStore;
	}
}
