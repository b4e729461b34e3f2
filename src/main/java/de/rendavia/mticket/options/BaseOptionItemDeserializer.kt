/*
 * Turns one JSON element of an options list into a concrete option item, then attaches the
 * screen's fragment and context to it. The deserializer reads the element's "type" string and
 * looks it up in a fixed table of type names to item classes. It hands the element back to Gson's
 * context to fill that class, then passes the result through resolveResourceStrings. An element
 * that is not a JSON object, or whose type is not in the table, becomes null rather than an error.
 */
package de.rendavia.mticket.options

import android.content.Context
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.rendavia.mticket.gson.GsonHelper
import de.rendavia.mticket.options.items.BackendOptionItem
import de.rendavia.mticket.options.items.BaseOptionItem
import de.rendavia.mticket.options.items.BrowserOptionItem
import de.rendavia.mticket.options.items.CredentialsChangeOptionItem
import de.rendavia.mticket.options.items.CustomerCreditOptionItem
import de.rendavia.mticket.options.items.CustomerDataOptionItem
import de.rendavia.mticket.options.items.EmailOptionItem
import de.rendavia.mticket.options.items.FingerprintOptionItem
import de.rendavia.mticket.options.items.GeolocationOptionItem
import de.rendavia.mticket.options.items.LinkExternalEntitlementOptionItem
import de.rendavia.mticket.options.items.LoginOptionItem
import de.rendavia.mticket.options.items.MessageOptionItem
import de.rendavia.mticket.options.items.PaymentOptionItem
import de.rendavia.mticket.options.items.PlayStoreOptionItem
import de.rendavia.mticket.options.items.PrefillCustomerDataAtUnregisteredPurchaseOptionItem
import de.rendavia.mticket.options.items.SeasonTicketManagementOptionItem
import de.rendavia.mticket.options.items.TConnectOptionItem
import de.rendavia.mticket.options.items.WebViewOptionItem
import de.rendavia.mticket.options.items.XiXoBillingOptionItem
import de.rendavia.mticket.options.items.XiXoSettingsOptionItem
import java.lang.reflect.Type

/**
 * The context and fragment given here are attached to every item this instance produces, so one
 * deserializer serves one options screen.
 */
class BaseOptionItemDeserializer(private val mContext: Context, private val mFragment: BaseOptionFragment) : JsonDeserializer<BaseOptionItem?> {

    companion object {
        private const val KEY_TYPE = "type"
    }

    /**
     * Keys are the "type" values expected in the JSON. The same strings drive the view choice in
     * OptionGroupAdapter, so a type left out here never reaches the adapter at all.
     */
    private val classMap: Map<String, Class<out BaseOptionItem>> = mapOf(
        "biometric" to FingerprintOptionItem::class.java,
        "backend" to BackendOptionItem::class.java,
        "browser" to BrowserOptionItem::class.java,
        "customer_credit" to CustomerCreditOptionItem::class.java,
        "customer_data" to CustomerDataOptionItem::class.java,
        "tconnect_permissions" to TConnectOptionItem::class.java,
        "customer_data_prefill" to PrefillCustomerDataAtUnregisteredPurchaseOptionItem::class.java,
        "change_credentials" to CredentialsChangeOptionItem::class.java,
        "email" to EmailOptionItem::class.java,
        "external" to LinkExternalEntitlementOptionItem::class.java,
        "location" to GeolocationOptionItem::class.java,
        "login" to LoginOptionItem::class.java,
        "payment" to PaymentOptionItem::class.java,
        "playstore" to PlayStoreOptionItem::class.java,
        "message" to MessageOptionItem::class.java,
        "season_ticket" to SeasonTicketManagementOptionItem::class.java,
        "webview" to WebViewOptionItem::class.java,
        "xixo_settings" to XiXoSettingsOptionItem::class.java,
        "xixo_billing" to XiXoBillingOptionItem::class.java,
    )


    /**
     * Runs after each successful deserialization, so every returned item already holds its
     * fragment, its context and its text and info resolved from resources.
     */
    private fun resolveResourceStrings(fragment: BaseOptionFragment, context: Context, item: BaseOptionItem) {
        item.setOptionFragment(fragment)
        item.context = context
        item.resolveTextAndInfo(context.resources)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseOptionItem? {
        return when {
            json.isJsonObject -> {
                val type = GsonHelper.getString(json.asJsonObject, KEY_TYPE)
                // The early return leaves the whole function, so an element such as {"type":"foo"}
                // yields null instead of a partly built item.
                val itemClass = classMap[type] ?: return null // Simply ignore unknown items
                // Deserializing against the looked-up subclass rather than BaseOptionItem fills
                // that subclass's own fields. The null check covers a null result from the
                // context.
                context.deserialize<BaseOptionItem>(json, itemClass).also { item ->
                    item?.let {
                        resolveResourceStrings(mFragment, mContext, it)
                    }
                }
            }

            else -> null
        }

    }
}
