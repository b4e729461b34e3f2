package de.rendavia.mticket.fragment.ticketuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Ticket users: a passenger saved from the edit form (its personalization fields, named as in
 * eos_ms_tickeos_ticketuser_fields) is listed after the customer himself, is found again by the product form's
 * personalization fields, and is gone after it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketUserListAdapterTest {

    @Test
    public void savedPassengerIsListedMatchedAndDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        Object previousBackend = ReflectionHelpers.getStaticField(BackendManager.class, "activeBackend");
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend",
                GsonUtils.getGson().fromJson("{\"identifier\":\"shop\",\"licenses\":[]}", Backend.class));
        try {
            // The edit form's fields, read as TicketUserEditFragment.createBlocks reads them (the backend names no file of
            // its own), typed in; their "personalization" values become the passenger's data.
            HashMap<String, String> typedIn = new HashMap<>();
            typedIn.put("First name", "Anna");
            typedIn.put("Last name", "Muster");
            HashMap<String, String> data = new HashMap<>();
            try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(
                    ResourceUtils.getIdentifier(context.getResources(), "eos_ms_tickeos_ticketuser_fields", "raw")))) {
                List<BaseLayoutBlock> blocks = GsonUtils.getGson().fromJson(reader,
                        new TypeToken<List<BaseLayoutBlock>>() { }.getType());
                for (BaseLayoutField field : blocks.get(0).getFields()) {
                    assertEquals("personalization", field.getRequestBlock());
                    data.put(field.getName(), typedIn.get(field.getLabel()));
                }
            }
            // The edit form's save (TicketUserEditFragment.storeProfile).
            AtomicReference<TicketUser> saved = new AtomicReference<>();
            new SaveTicketUserDbTask(context, new TicketUser(-1, data, null), saved::set).execute();
            await(() -> saved.get() != null);

            // The list screen's reload: the customer ("me") first, then the stored passengers.
            TicketUserListAdapter adapter = new TicketUserListAdapter(activity, new ArrayList<>());
            adapter.asyncReload();
            await(() -> !adapter.isLoading());
            assertEquals(2, adapter.getCount());
            assertSame(TicketUserListAdapter.ITEM_TICKETUSER_ME, adapter.getItem(0));
            TicketUser listed = adapter.getTicketUserAtPosition(1);
            assertEquals(saved.get().getId(), listed.getId());
            assertEquals("Anna Muster", listed.getFullName().toString());

            // The product form's ticket user field: typed names match the stored passenger, its id selects it.
            TicketUserPeer peer = new TicketUserPeer(context, DatabaseProvider.getInstance(context));
            HashMap<String, String> typed = new HashMap<>(data);
            assertEquals(listed.getId(), peer.findMatch(new TicketUser(typed, null)).getId());
            assertEquals("Anna Muster", peer.queryById(listed.getId()).getFullName().toString());

            adapter.deleteObject(listed);
            assertEquals(1, adapter.getCount());
            assertNull(peer.queryById(listed.getId()));
        } finally {
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", previousBackend);
        }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, done.getAsBoolean());
    }
}
