/*
 * Groups unrelated callbacks and helpers behind one class: static string, cursor and resource
 * shortcuts, and a listener that rebuilds the single ticket app shortcut from a list of tickets.
 * It also holds Tink key parsing and primitive construction for AES-CMAC, and a sign-symmetric
 * curve on doubles. The instance methods share no fields. onItems alone depends on outside state,
 * the context held in ContextHolder2, and it clears that reference on every call.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlTemplates implements DoubleFunction, ListenerDefaults.PlaceholderHolder, PrimitiveConstructor.PrimitiveConstructionFunction, KeyParser.KeyParsingFunction, ItemsListener {

    /**
     * Returns the resource dimension already converted to pixels for the view's current display
     * metrics, as a float.
     */
    public static float getDimension2(RecyclerView recyclerView, int i) {
        return recyclerView.getContext().getResources().getDimension(i);
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column. A SQL NULL in
     * the column fails the non-null check with the given message instead of being returned.
     */
    public static String getStringColumn(Cursor cursor, String columnName, String message) {
        String str = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        Intrinsics.checkNotNullExpressionValue(str, message);
        return str;
    }

    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    // Fails the cast of a non-null value; null passes through.
    public static void checkNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override
    public final void onItems(List list) {
        Intent intentV2;
        if (BackendRegistry.getCurrentBackend().hasApplicationShortcuts() && ContextHolder2.contextRef2.get() != null) {
            ShortcutManager shortcutManager = ContextHolder2.contextRef2.get().getSystemService(ShortcutManager.class);
            shortcutManager.removeDynamicShortcuts(Collections.singletonList("ticketShortcut"));
            int size = list.size();
            if (size != 1) {
                if (size > 1) {
                    intentV2 = new Intent("TICKETLIST", null, ContextHolder2.contextRef2.get(), TickeosActivity.class);
                } else {
                    Context context = ContextHolder2.contextRef2.get();
                    if (BackendRegistry.getCurrentBackend().hasApplicationShortcuts()) {
                        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(Collections.singletonList("ticketShortcut"));
                    }
                    intentV2 = null;
                }
            } else {
                intentV2 = new Intent(ContextHolder2.contextRef2.get(), TickeosTicketActivity.class);
                intentV2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The purchase id goes into both the extra and the action. Shortcut intents must
                // carry an action, and intent equality ignores extras, so a per-ticket action
                // keeps shortcuts for different tickets distinct.
                intentV2.putExtra("ticket", ((Ticket3) list.get(0)).getPurchaseId());
                intentV2.setAction("MYTICKET:" + ((Ticket3) list.get(0)).getPurchaseId());
            }
            if (intentV2 != null) {
                Icon iconCreateWithResource = Icon.createWithResource(ContextHolder2.contextRef2.get(), R.drawable.eos_ms_tickeos_icon_purchases);
                shortcutManager.addDynamicShortcuts(Collections.singletonList(new ShortcutInfo.Builder(ContextHolder2.contextRef2.get(), "ticketShortcut").setShortLabel(ContextHolder2.contextRef2.get().getResources().getString(R.string.eos_ms_tickeos_btn_show_ticket)).setIntent(intentV2).setIcon(iconCreateWithResource).build()));
            }
        }
        // Reached on every path, including when shortcuts are unsupported or no context was held,
        // so a later call depends on a context being stored again.
        ContextHolder2.contextRef2.clear();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        AesCmacKey aesCmacKey = (AesCmacKey) key;
        // The primitive is built before the FIPS check. In FIPS-only mode, AES-CMAC is refused
        // even after construction has succeeded.
        ChunkedAesCmacImpl primitive = new ChunkedAesCmacImpl(aesCmacKey);
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return primitive;
    }

    @Override
    public final Key parseKey(Serialization keySerialization, SecretKeyAccess access) throws GeneralSecurityException {
        ProtoKeySerialization serialization = (ProtoKeySerialization) keySerialization;
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesCmacKey");
        // A wrong type URL throws IllegalArgumentException before the try block, so it reaches the
        // caller unwrapped, unlike the parse failures below.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            com.google.crypto.tink.proto.AesCmacKey keyProto = com.google.crypto.tink.proto.AesCmacKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // Only key version 0 is accepted; any other version is rejected before any parameters
            // are built.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCmacParameters.Builder parametersBuilder = AesCmacParameters.builder();
            // This default variant is replaced a few steps later by the variant mapped from the
            // serialization's output prefix type.
            parametersBuilder.setVariant(AesCmacParameters.Variant.NO_PREFIX);
            // Key size comes from the stored key bytes, so a 32-byte key value yields parameters
            // for a 32-byte key.
            parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
            parametersBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
            parametersBuilder.setVariant(CmacKeyTemplates.toOutputPrefixType(serialization.getOutputPrefixType()));
            AesCmacParameters parameters = parametersBuilder.build();
            AesCmacKey.Builder keyBuilder = AesCmacKey.builder();
            keyBuilder.setParameters(parameters);
            byte[] keyValue = keyProto.getKeyValue().toByteArray();
            // SecretKeyAccess.requireAccess demands a non-null access token before the raw key
            // bytes are copied into SecretBytes.
            keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(keyValue, SecretKeyAccess.requireAccess(access)));
            keyBuilder.setIdRequirement(serialization.getIdRequirementOrNull());
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public final double invoke(double d) {
        double pow;
        double d2 = d < 0.0d ? -d : d;
        if (d2 >= 0.04045d) {
            pow = Math.pow(0.9478672985781991d * d2 + 0.05213270142180095d, 2.4d);
        } else {
            pow = d2 * 0.07739938080495357d;
        }
        return Math.copySign(pow, d);
    }

}
