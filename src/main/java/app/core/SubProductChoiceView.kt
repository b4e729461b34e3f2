/*
 * A form field that lets the user choose one of several sub-products and then shows that product's
 * own nested form inside it. On construction it loads the configured sub-products into
 * productsState. A combined flow matches the identifier from applyInput or selectProduct against
 * those products, and a main-thread collector selects the match, replays queued parameters and
 * activity results, auto-selects a lone product, or shows a default text. selectProduct tears down
 * the previous nested ProductForm, builds a new one, notifies listeners and records the
 * identifier. onInitialize cancels the scope, which ends all of this.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiListItem
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

class SubProductChoiceView(ticketView: TicketView, fieldLabel: String) : FormFieldController(ticketView, fieldLabel),
        Subscribable<Choice3>, EventListener, ListenerHolder.Filter {
    companion object {

        const val defaultIndex = 0
    }

    /**
     * An activity result held in selectionDoneState until a product is selected, then passed to
     * the nested form.
     */
    data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent)


    /**
     * Holds the nested form's views; it is hidden whenever no row has an enabled field.
     */
    private var inflationArea: ViewGroup? = null
    private var view: View? = null


    private var choiceItem: EosUiListItemAdapter? = null
    private var sectionAdapter: LayoutBlockContainer? = null
    /**
     * Nested form of the current product; it stays null until a product is selected, and
     * selectProduct replaces it.
     */
    private var subProductList: ProductForm? = null


    var listener: TicketView.Handler? = null

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var coDispatchers: CoDispatchers

    /**
     * Being a set, it ignores a second add of the same listener, and it can be iterated while
     * listeners are added.
     */
    private val listeners = CopyOnWriteArraySet<ListenerHolder.IndexListener>()

    /**
     * SupervisorJob keeps a failure in the loading coroutine from cancelling the selection
     * collector; each launch supplies its own dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Injection must come before the property initializers below, because selectedProductFlow
     * reads coDispatchers when it is built.
     */
    init {
        ServiceLocator.get(fieldManager.hostView.context).inject(this)
    }

    /**
     * Maps each choice to its product; it stays empty until loading finishes.
     */
    val productsState =
            MutableStateFlow<Map<Choice3, BaseProduct>>(
                    emptyMap()
            )


    /**
     * JSON object whose "identifier" member names the product to select.
     */
    private val identifierState = MutableStateFlow<JsonObject?>(null)

    /**
     * Parses "identifier" into an ActionResult and finds the product whose provider equals it. It
     * is null when no identifier is set or nothing matches, and it is computed only while the
     * collector subscribes.
     */
    private val selectedProductFlow: StateFlow<Pair2<Choice3, BaseProduct>?> =
            productsState.combine(
                    identifierState
            ) { products, params ->
                params?.let { JsonSupport.gson.fromJson(it.get("identifier"), ActionResult::class.java) }?.let { productData ->
                    products.entries.find { it.value.provider == productData }?.let { Pair2(it.key, it.value) }
                }
            }.stateIn(scope + coDispatchers.io, SharingStarted.WhileSubscribed(), null)

    /**
     * Parameter objects waiting to be filled into the nested form once a selection exists.
     */
    private val selectedProductsState = MutableStateFlow(
            emptyList<JsonObject>()
    )
    val selectionDoneState = MutableStateFlow(
            emptyList<ActivityResult>()
    )

    init {
        // Loads the configured sub-products and keys them by their identifier and name.
        scope.launch(coDispatchers.io) {
            // With no subproduct list in the content, productsState stays empty.
            val subProducts = fieldManager.field.parseContent().subproductList ?: return@launch
            val products = productRepository.getProductsByIdentifiers(subProducts.map { params ->
                params.getValue("identifier").let { ActionResult(it.type, it.service, it.id) }
            })
            // If two products share a key, associateBy keeps the last one.
            productsState.value = products.associateBy { Choice3(it.provider.id, it.ticketName) }
        }
        coDispatchers.main.let { dispatcher ->
            scope.launch(dispatcher) {
                combine(
                        selectedProductsState,
                        selectedProductFlow,
                        selectionDoneState
                ) { items, selection, results ->
                    if (selection != null) {
                        // Rebuilds the nested form only when the matched product differs from the
                        // current value. The form is then filled with the whole identifier object.
                        if (currentValue != selection.first.value) {
                            selectProduct(selection.first)
                            subProductList?.fillFields(identifierState.value)
                        }
                        items.forEach { subProductList?.fillFields(it) }
                        // Clearing the queues after replaying them makes the next emission find
                        // empty lists, so nothing is applied twice.
                        selectedProductsState.value = emptyList()
                        results.forEach { subProductList?.onActivityResult(it.requestCode, it.resultCode, it.data) }
                        selectionDoneState.value = emptyList()
                    } else if (productsState.value.size == 1) {
                        selectProduct(productsState.value.keys.first())
                        setEnabledState(false)
                    } else {
                        // No selection: show the configured default if present, else the default
                        // choice text once a selection was made before, else null.
                        setValueInternal(when {

                            null != fieldManager.field.parseContent().default -> fieldManager.field.parseContent().default.toString()


                            fieldManager.selectionMade -> fieldManager.hostView.context.resources.getString(R.string.eos_ms_choice_default_value)
                            else -> null
                        }, true)
                    }
                }
                        .collect()
            }
        }
    }

    override fun getViewOrNull(): View? = view

    override fun handleEvent(event: ProductMessage) {
        if (event is SubProductCorrection) {
            val id = event.correctedValue.id
            // If no key matches, find yields null and selectProduct only sets the value to null.
            productsState.value.keys.find { it.key == id }.let { selectProduct(it) }
        }
        if (event.hasGraphicMessage())
            viewHolder2?.clearError()
    }

    override fun createView(inflater: LayoutInflater, field: BaseLayoutField): InputFieldView? {
        val fieldManager = fieldManager
        // Inflated with attachToRoot false, so the host view does not receive it here.
        view = inflater.inflate(R.layout.eos_ms_tickeos_layoutfield_subproduct, fieldManager.hostView, false)

        inflationArea =
                view?.findViewById(R.id.tickeos_field_layout_inflation_area)

        inflationArea?.visibility = View.GONE

        choiceItem = EosUiListItemAdapter(view?.findViewById<EosUiListItem>(R.id.tickeos_field_layout_subproduct_choice)).apply {
            setHeadline(field.label)
        }

        choiceItem?.setSubtitle(fieldManager.hostView.context.resources.getString(R.string.eos_ms_choice_default_value))

        // The icon depends on the field role: "orte" gets a city icon, "zone" a map marker,
        // anything else a list icon.
        choiceItem?.setLeftIconRes(
                when (field.role) {
                    "orte" -> eos.uptrade.ui_components.R.drawable.eos_ui_ic_city
                    "zone" -> eos.uptrade.ui_components.R.drawable.eos_ui_ic_map_marked
                    else -> eos.uptrade.ui_components.R.drawable.eos_ui_ic_list
                })

        // Keeps the block and ticket views of the nested form; selectProduct clears and refills
        // it.
        sectionAdapter = LayoutBlockContainer(fieldManager.fragment, inflationArea, true)

        return choiceItem
    }

    override fun onInitialize() {

        subProductList?.finalizeFields()
        // After this the collector no longer reacts to state changes, so later input does not
        // drive selection.
        scope.cancel(null)
    }

    override fun unlock() {

        subProductList?.onPause()
        locked = false
    }

    override fun lock() {
        locked = true
        subProductList?.onResume()
    }

    override fun onAction(inputField: InputFieldView) {
        // Preselects the current choice; indexOf gives -1 when nothing is selected. This view is
        // passed in, and subscribe selects the product on a Positive outcome.
        val choiceDialog: TitledDialogFactory<Choice3> = ListChoiceDialog(
                fieldManager.hostView.context,
                fieldManager.field.label ?: "",
                productsState.value.keys.toList(),
                productsState.value.keys.indexOf(selectedProductFlow.value?.first),
                this
        )
        choiceDialog.dialog =
                choiceDialog.builder.show()
    }


    override fun writeState(request: JsonObject, validate: Boolean, silent: Boolean) {

        // Writes nothing while no product is selected.
        subProductList?.let {
            val obj = JsonObject()
            it.saveFields(obj, validate, silent)
            saveRequestBlock(request, obj)
        }
    }


    override fun accept(indexListener: ListenerHolder.IndexListener?): Boolean {
        // Returns false for null or an already registered listener.
        return indexListener != null && listeners.add(indexListener)
    }

    override fun onEvent(event: FieldEvent?) {
        validationHandler?.notifyListeners(event)
    }

    override fun applyValue(value: String) {

    }

    override fun applyInput(json: String) {
        val node: JsonObject
        try {
            node = JsonParser.parseString(json).asJsonObject
        } catch (error: JsonParseException) {
            Logger2.error("ViewTypeChoiceSubProduct", "setValue", error)
            return
        }
        identifierState.value = node
    }

    override fun subscribe(outcome: Outcome<Choice3>) {
        if (outcome is Outcome.Positive<Choice3>) {
            selectProduct(outcome.value)
        }
    }

    // May run from the base constructor, before productsState is assigned.
    @Suppress("SENSELESS_COMPARISON")
    override fun setEnabledState(enabled: Boolean) {
        sectionAdapter?.let { section -> section.ticketViews.forEach { it.controller.setEnabledState(enabled) } }
        // A lone product keeps this field disabled whatever is asked, while nested controllers
        // still get the requested state.
        if (productsState != null && productsState.value.keys.size == 1) {
            super.setEnabledState(false)
        } else {
            super.setEnabledState(enabled)
        }
    }

    fun addSelectedParam(params: JsonObject) {
        // Appends rather than replaces, so several objects can queue before the collector fills
        // and clears them.
        selectedProductsState.value += params
    }

    /**
     * A null or unknown choice skips the rebuild but still sets the shown value.
     */
    fun selectProduct(choice: Choice3?) {
        if (choice != null) productsState.value[choice]?.let { product ->
            val node = JsonObject()
            // Saves the outgoing form's values without validation; they are queued at the end so
            // the new form gets filled with them.
            subProductList?.saveFields(node, false, false)
            subProductList?.let { previous ->

                if (locked) {
                    previous.onPause()
                }
                subProductList?.finalizeFields()
            }
            // Requires createView to have run first, since inflationArea and sectionAdapter are
            // set there.
            inflationArea!!.removeAllViews()
            inflationArea!!.visibility = View.GONE
            sectionAdapter?.let {
                it.containerView.removeAllViews()
                it.blockViews.clear()
                it.ticketViews.clear()
            }
            val fieldManager = fieldManager
            fieldManager.clear()
            subProductList = null

            sectionAdapter!!.inflateItems(product.items)
            subProductList = ProductForm(
                    fieldManager.hostView.context,
                    sectionAdapter!!.ticketViews,
                    product,
                    fieldManager.listeners
            )
            subProductList!!.nested = true
            subProductList!!.listeners.add(this)

            // Example: a product whose rows are all disabled leaves the area hidden.
            val visible = sectionAdapter!!.blockViews.any { row -> row.hasEnabledField() }
            inflationArea!!.visibility = if (visible) View.VISIBLE else View.GONE

            // A form built while locked is resumed, just as lock does for the current form.
            if (locked) {
                subProductList!!.onResume()
            }


            // Read in the collector to decide whether to show the default choice text when nothing
            // is selected.
            fieldManager.selectionMade = true

            listeners.forEach { it.onIndexSelected(product.semesterType) }
            listener?.onProductSelected(product)

            val params = JsonObject()
            // choice.key is parsed as JSON. Setting identifierState makes selectedProductFlow
            // report this product, and the collector then sees an unchanged value and skips
            // rebuilding.
            params.add("identifier", JsonParser.parseString(choice.key))
            identifierState.value = params

            addSelectedParam(node)
        }
        setValueInternal(choice?.value, true)
    }

    override fun createValidator(): FieldHandler2? {
        return subProductList
    }

}
