/*
 * A form fragment that gathers product details, a validity start, up to three locations, zones,
 * quantity, price and currency, then builds either a ProductRequest or an IdentifierRequest and
 * hands it to TickeosLibrary to purchase or show. onCreateView must run first, because it binds
 * the EditText fields that both builders dereference with !!. Every button click goes through
 * onClick: the purchase and show buttons use the product name if it is filled, otherwise the
 * identifier; the date button opens pickers; the location buttons open an edit dialog.
 * validityBegin and locationsByViewId are public and are only read here, with helper objects
 * receiving this fragment. A NumberFormatException from parsing quantity or price is caught in
 * onClick and shown as a toast.
 */
package app.core

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.TickeosLibrary
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Registered as the click listener for every button, so a single onClick dispatches on the clicked
 * view id.
 */
class ProductFormFragment : Fragment(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * All form fields stay null until onCreateView binds them, so calling either builder before
     * then throws.
     */
    private var productOwner: EditText? = null
    private var productName: EditText? = null
    private var tariffLevel: EditText? = null
    private var comfortLevel: EditText? = null
    private var customerType: EditText? = null

    private var identifier: EditText? = null

    /**
     * While null, both builders leave validityBegin unset on the request.
     */
    @JvmField var validityBegin: Calendar? = null
    @JvmField var validityBeginView: TextView? = null

    private var zones: EditText? = null
    private var quantity: EditText? = null
    private var price: EditText? = null
    private var currency: EditText? = null

    /**
     * The pattern gives year-month-day followed by 24-hour hours and minutes; Locale.US keeps the
     * digits and separators fixed whatever the device locale is.
     */
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    /**
     * Keyed by the id of the start, via or destination button, so each role holds at most one
     * location; the capacity of 3 matches those three keys.
     */
    @JvmField val locationsByViewId = HashMap<Int, TicketLocation>(3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.eos_ms_fragment_timetable, container, false) as ViewGroup

        // The !! calls make a layout without these ids fail here, at creation, rather than on a
        // later click.
        view.findViewById<View>(R.id.eos_ms_purchasableProduct)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.eos_ms_showProduct)!!.setOnClickListener(this)

        validityBeginView = view.findViewById(R.id.prod_validitybegin)
        view.findViewById<View>(R.id.eos_ms_datepicker)!!.setOnClickListener(this)


        productOwner = view.findViewById(R.id.prod_prodowner)
        productName = view.findViewById(R.id.prod_productname)
        tariffLevel = view.findViewById(R.id.prod_tariflevel)
        comfortLevel = view.findViewById(R.id.prod_comfortlevel)
        customerType = view.findViewById(R.id.prod_customerType)

        identifier = view.findViewById(R.id.prod_identifier)

        view.findViewById<View>(R.id.eos_ms_startLocation)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.eos_ms_viaLocation)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.eos_ms_destinationLocation)!!.setOnClickListener(this)

        zones = view.findViewById(R.id.prod_zones)
        quantity = view.findViewById(R.id.prod_quantity)
        price = view.findViewById(R.id.prod_price)
        currency = view.findViewById(R.id.prod_currency)

        return view
    }

    /**
     * Reads the current text of every field. quantity and price must parse, or a
     * NumberFormatException reaches the caller, which onClick turns into a toast.
     */
    fun buildRequest(): ProductRequest {
        val productRequest = ProductRequest()
        productRequest.productOwner = productOwner!!.text.toString()
        productRequest.productName = productName!!.text.toString()
        productRequest.tariffLevel = tariffLevel!!.text.toString()
        productRequest.comfortLevel = comfortLevel!!.text.toString()
        productRequest.customerType = customerType!!.text.toString()
        // Copies only the instant, so later changes to the Calendar do not affect this request.
        validityBegin?.let {
            productRequest.validityBegin = Date(it.timeInMillis)
        }
        val locations = locationsByViewId
        if (locations.containsKey(R.id.eos_ms_startLocation)) {
            productRequest.startLocation = locations[R.id.eos_ms_startLocation]
        }
        if (locations.containsKey(R.id.eos_ms_viaLocation)) {
            val list = locations[R.id.eos_ms_viaLocation]
            if (list != null) {
                // Clearing first makes the via list hold exactly the single stored location, not
                // whatever the request held before.
                productRequest.viaLocations.clear()
                productRequest.viaLocations.addAll(listOf(list))
            }
        }
        if (locations.containsKey(R.id.eos_ms_destinationLocation)) {
            productRequest.destination = locations[R.id.eos_ms_destinationLocation]
        }
        val zonesPlain = zones!!.text.toString()
        // isGraphic is false for empty or whitespace-only input, so blank zones leave the
        // request's zones untouched. For example, " A, B ,C," splits into " A", " B ", "C" and ""
        // and the trailing empty is dropped, giving A, B and C; an inner gap such as "A,,B" still
        // keeps an empty middle entry.
        if (TextUtils.isGraphic(zonesPlain)) {
            val zoneList = ArrayList<String>()
            zonesPlain.split(",".toRegex()).dropLastWhile { it.isEmpty() }.forEach { zone ->
                zoneList.add(zone.trim { it <= ' ' })
            }
            productRequest.zones.clear()
            productRequest.zones.addAll(zoneList)
        }
        // toInt rejects "" and "2.5", and BigDecimal rejects "" and "1,50"; both throw
        // NumberFormatException.
        productRequest.quantity = quantity!!.text.toString().toInt()
        productRequest.price = BigDecimal(price!!.text.toString())
        productRequest.currency = currency!!.text.toString()
        return productRequest
    }

    /**
     * Mirrors buildRequest but takes the identifier instead of the product fields, and assigns new
     * lists for via locations and zones instead of clearing and refilling.
     */
    fun buildIdentifierRequest(): IdentifierRequest {
        val identifierRequest = IdentifierRequest()
        identifierRequest.identifier = identifier!!.text.toString()
        validityBegin?.let {
            identifierRequest.validityBegin = Date(it.timeInMillis)
        }
        val locations = locationsByViewId
        if (locations.containsKey(R.id.eos_ms_startLocation)) {
            identifierRequest.startLocation = locations[R.id.eos_ms_startLocation]
        }
        if (locations.containsKey(R.id.eos_ms_viaLocation)) {
            val loc = locations[R.id.eos_ms_viaLocation]
            if (loc != null) {
                identifierRequest.viaLocations = listOf(loc)
            }
        }
        if (locations.containsKey(R.id.eos_ms_destinationLocation)) {
            identifierRequest.destination = locations[R.id.eos_ms_destinationLocation]
        }
        val zonesPlain = zones!!.text.toString()
        if (TextUtils.isGraphic(zonesPlain)) {
            val zoneList = ArrayList<String>()
            zonesPlain.split(",".toRegex()).dropLastWhile { it.isEmpty() }.forEach { zone ->
                zoneList.add(zone.trim { it <= ' ' })
            }
            identifierRequest.zones = zoneList
        }
        identifierRequest.quantity = quantity!!.text.toString().toInt()
        identifierRequest.price = BigDecimal(price!!.text.toString())
        identifierRequest.currency = currency!!.text.toString()
        return identifierRequest
    }

    /**
     * Only NumberFormatException is caught; any other exception from the builders or the library
     * calls propagates.
     */
    override fun onClick(view: View) {
        try {
        when (view.id) {
            R.id.eos_ms_purchasableProduct -> {
                // When both product name and identifier are filled, the product name wins.
                if (productName!!.text.length > 0) {
                    val request = buildRequest()
                    TickeosLibrary.purchaseProduct(
                        request,
                        requireContext(),
                        ActionDispatcher2(5, this)
                    )
                } else if (identifier!!.text.length > 0) {
                    val request = buildIdentifierRequest()
                    TickeosLibrary.purchaseSimpleProduct(
                        request,
                        requireContext(),
                        ActionDispatcher2(7, this)
                    )
                } else {
                    Toast.makeText(getActivity(), "ProductName or Identifier not set", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.eos_ms_showProduct -> {
                if (productName!!.text.length > 0) {
                    TickeosLibrary.showProduct(requireActivity(), buildRequest())
                } else if (identifier!!.text.length > 0) {
                    TickeosLibrary.showSimpleProduct(requireActivity(), buildIdentifierRequest())
                } else {
                    Toast.makeText(getActivity(), "ProductName or Identifier not set", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.eos_ms_datepicker -> {
                // The same Calendar instance goes to both picker listeners, so the chosen date and
                // the chosen time land in one object.
                val cal = Calendar.getInstance()
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select date of validity begin")
                    .build()
                val timePicker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                    .setTitleText("Select time of validity begin")
                    .build()
                // the chosen date leads on to the time picker, which completes the validity begin
                picker.addOnPositiveButtonClickListener(TimePickerCallback(cal, timePicker, this)::invoke)
                timePicker.addOnPositiveButtonClickListener(TimePickerClickListener(cal, timePicker, this))
                // The child fragment manager ties the picker dialog's lifetime to this fragment.
                picker.show(getChildFragmentManager(), "DATE_PICKER")
            }
            R.id.eos_ms_startLocation, R.id.eos_ms_viaLocation, R.id.eos_ms_destinationLocation -> {
                val builder = AlertDialog.Builder(getActivity())
                builder.setTitle("Location")
                // Inflated with no parent because the AlertDialog becomes the view's container
                // through setView.
                val content = LayoutInflater.from(getActivity()).inflate(R.layout.eos_ms_dialog_location, null) as ViewGroup
                val type = content.findViewById<EditText>(R.id.location_type)!!
                val id = content.findViewById<EditText>(R.id.location_id)!!
                val name = content.findViewById<EditText>(R.id.location_name)!!
                val region = content.findViewById<EditText>(R.id.location_region)!!
                // Prefills the dialog from an existing entry; the type field is always set to "0"
                // rather than to a stored value, and street and city fill the name and region
                // fields.
                if (locationsByViewId.containsKey(view.id)) {
                    val poi: TicketLocation = locationsByViewId[view.id]!!
                    type.setText(0.toString())
                    id.setText(poi.id)
                    name.setText(poi.street)
                    region.setText(poi.city)
                }
                builder.setView(content)
                // Both button listeners receive the clicked view, which tells them which
                // locationsByViewId key the dialog edits.
                builder.setPositiveButton("Add", DialogActionListener(id, name, region, this, view, 1))
                builder.setNegativeButton("Remove", DialogClickListener4(3, this, view))
                val dialog = builder.create()
                dialog.show()
            }
        }
        } catch (e: NumberFormatException) {
            // One message covers both fields, because the catch cannot tell whether quantity or
            // price failed to parse.
            Toast.makeText(getActivity(), "Quantity or Price not valid", Toast.LENGTH_SHORT).show()
        }
    }
}
