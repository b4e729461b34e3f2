/*
 * Coordinates the fields of one form. The constructor takes fields from layout blocks, or from a
 * flat list when no blocks are given, indexes each by request block and name in fieldsByBlock, and
 * makes itself each controller's validationHandler. JSON reaches controllers by block and name
 * (fillFields), by label (fillCustomerFields through setValueForBlock) or within one block
 * (fillFieldValues), and several walks recurse into the nested handler a controller returns from
 * createValidator. Errors gather in pendingErrors and flushErrors shows them in one dialog.
 * Lifecycle calls fan out to every field, and fieldsFinalized keeps finalizeFields from locking
 * twice until onPause resets it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public class FieldHandler2 {
    public interface Listener {
        void onSummary(ProductSummary summary);
    }

    public final Context context;
    public final List<LayoutBlockView> layoutManagers;
    public final List<TicketView> fieldManagers;
    /**
     * Maps a block name to an inner map of field name to TicketView and is filled only by
     * registerField. The outer LinkedHashMap keeps blocks in registration order.
     */
    public final LinkedHashMap fieldsByBlock;
    /**
     * Errors awaiting display. addError appends to it, validate in hasValidEntries receives it,
     * and flushErrors shows and empties it.
     */
    public final ArrayList<UnhandledError> pendingErrors;
    public final ArrayList<EventListener> listeners;
    /**
     * Becomes true once finalizeFields has locked the fields; onPause sets it back to false so the
     * next finalizeFields locks again.
     */
    public boolean fieldsFinalized;
    public boolean nested;
    public boolean hasPendingChanges;
    // Keys that are forwarded to the subproduct fields when no field of the block matches.
    public static final ArrayList<String> specialKeys;

    static {
        final ArrayList<String> array2 = new ArrayList<>();
        array2.add("location");
        array2.add("via");
        array2.add("destination");
        array2.add("quantity");
        specialKeys = array2;
    }

    /**
     * With list non-null, the fields are read from each block and list2 is ignored. With list
     * null, list2 becomes fieldManagers as it is and layoutManagers stays empty, so
     * hasValidEntries then checks no fields.
     */
    public FieldHandler2(final Context context, final ArrayList<LayoutBlockView> list, final ArrayList<TicketView> list2) {
        super();
        this.fieldsByBlock = new LinkedHashMap();
        this.pendingErrors = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.fieldsFinalized = false;
        this.context = context;
        if (list != null) {
            this.layoutManagers = list;
            this.fieldManagers = new ArrayList<>();
            for (final LayoutBlockView gridLayoutManager : list) {
                for (final TicketView controlGridLayoutManager : gridLayoutManager.getLayoutFieldManagerList()) {
                    this.fieldManagers.add(controlGridLayoutManager);
                    this.registerField(controlGridLayoutManager);
                    // Routes the controller's validation back to this handler; a field shared by
                    // two handlers ends up pointing at the one constructed last.
                    controlGridLayoutManager.controller.validationHandler = this;
                }
            }
        }
        else {
            this.layoutManagers = new ArrayList<>();
            this.fieldManagers = list2;
            for (TicketView controlGridLayoutManager2 : list2) {
                this.registerField(controlGridLayoutManager2);
                controlGridLayoutManager2.controller.validationHandler = this;
            }
        }
    }
    
    /**
     * The listener goes on every field and, recursively, on every field's nested handler
     * (createValidator); a field without one is skipped.
     */
    public final void addListener(final TicketView.Listener o) {
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            final TicketView controlGridLayoutManager = (TicketView)iterator.next();
            controlGridLayoutManager.listeners.add(o);
            final FieldHandler2 fieldAggregator = controlGridLayoutManager.controller.createValidator();
            if (fieldAggregator == null) {
                continue;
            }
            fieldAggregator.addListener(o);
        }
    }
    
    /**
     * Builds one message with a line per pending error, prefixed with "label: " when the field's
     * label passes InitialsUtil.isGraphicText. For an error labelled Date followed by an
     * unlabelled one, the text is "Date: message1\nmessage2". The dialog appears only when errors
     * exist, and the list is emptied in either case.
     */
    public final void flushErrors() {
        final ArrayList<UnhandledError> pendingErrors = this.pendingErrors;
        if (!pendingErrors.isEmpty()) {
            String s;
            if (pendingErrors.size() > 0) {
                final StringBuilder sb = new StringBuilder();
                final Iterator iterator = pendingErrors.iterator();
                while (iterator.hasNext()) {
                    final UnhandledError unhandledError = (UnhandledError)iterator.next();
                    // viewType is null for errors that addError could not match to a field, so
                    // those lines carry no label.
                    final FormFieldController formFieldController = unhandledError.viewType;
                    if (formFieldController != null) {
                        final String label = formFieldController.fieldManager.field.getLabel();
                        if (InitialsUtil.isGraphicText(label)) {
                            sb.append(label);
                            sb.append(": ");
                        }
                    }
                    sb.append(unhandledError.error.getErrorMessage());
                    sb.append("\n");
                }
                // Drops the newline after the last line; at least one line was appended, so the
                // length is at least 1.
                sb.setLength(sb.length() - 1);
                s = sb.toString();
            }
            else {
                s = "";
            }
            ErrorDialogFactory.createMessageDialog(this.context, s).show();
        }
        pendingErrors.clear();
    }
    
    /**
     * A matched error becomes a result through the field's own controller, which can drop it by
     * returning null. An unmatched error is kept with a null field, so the dialog still shows its
     * message.
     */
    public final void addError(final ValidationError validationError) {
        final TicketView field = this.findField(validationError);
        final ArrayList<UnhandledError> pendingErrors = this.pendingErrors;
        if (field != null) {
            final UnhandledError validationResult = field.controller.createValidationResult(validationError);
            if (validationResult != null) {
                pendingErrors.add(validationResult);
            }
        }
        else {
            validationError.toString();
            final int level = Logger2.level;
            pendingErrors.add(new UnhandledError(null, validationError));
        }
    }
    
    /**
     * Prefixes each key with "customer_" and passes the value to setValueForBlock, which matches
     * it against field labels in this handler and in every nested one. An entry {"email": "x"}
     * therefore reaches fields labelled customer_email. JsonNull values are skipped.
     */
    public final void fillCustomerFields(final JsonObject jsonObject) {
        final Iterator iterator = jsonObject.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final JsonElement jsonElement = (JsonElement)entry.getValue();
            final String key = (String)entry.getKey();
            final String concat = key == null ? null : "customer_".concat(key);
            if (jsonElement instanceof JsonNull) {
                continue;
            }
            this.setValueForBlock(jsonElement, concat);
        }
    }
    
    /**
     * Expects {block: {fieldName: value}}. Unknown blocks and block values that are not objects
     * are skipped, and the latter are logged. Each inner entry goes to the field indexed under
     * that block and name.
     */
    public void fillFields(final JsonObject o) {
        final Iterator iterator = o.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry obj = (Map.Entry) iterator.next();
            final String str = (String)obj.getKey();
            final JsonElement blockValue = (JsonElement)obj.getValue();
            final Map map = (Map)this.fieldsByBlock.get(str);
            if (map == null) {
                final int level = Logger2.level;
            }
            else {
                if (!(blockValue instanceof JsonObject)) {
                    Logger2.log("FieldHandler", "fillFields: expected object: " + blockValue);
                }
                else {
                    final Iterator iterator2 = blockValue.getAsJsonObject().entrySet().iterator();
                    while (iterator2.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator2.next();
                        final TicketView controlGridLayoutManager = (TicketView)map.get(entry.getKey());
                        if (controlGridLayoutManager != null) {
                            final JsonElement value = (JsonElement)entry.getValue();
                            // A JsonNull value for an existing field is not applied and falls
                            // through to the special-key handling below, just like an unknown
                            // name.
                            if (!(value instanceof JsonNull)) {
                                final JsonElement value2 = (JsonElement)entry.getValue();
                                // Primitives are applied in their string form. Objects and arrays
                                // are applied as JSON text, and a SubProductChoiceView first also
                                // receives the object through addSelectedParam.
                                if (value2 instanceof JsonPrimitive) {
                                    controlGridLayoutManager.controller.applyInput(value2.getAsString());
                                    continue;
                                }
                                final FormFieldController controller = controlGridLayoutManager.controller;
                                if (controller instanceof SubProductChoiceView) {
                                    ((SubProductChoiceView)controller).addSelectedParam(value2.getAsJsonObject());
                                }
                                controlGridLayoutManager.controller.applyInput(value2.toString());
                                continue;
                            }
                        }
                        // For a key such as quantity under block trip, each subproducts field gets
                        // its own {"trip": {"quantity": value}}. A nested handler refills it
                        // through fillFields under the same block name, a SubProductChoiceView
                        // without one stores it as a selected param, and other fields ignore it.
                        // Other unmatched keys are dropped.
                        if (FieldHandler2.specialKeys.contains(entry.getKey())) {
                            for (final TicketView controlGridLayoutManager2 : this.getSubfields("subproducts").values()) {
                                final FormFieldController controller2 = controlGridLayoutManager2.controller;
                                final FieldHandler2 fieldAggregator = controller2.createValidator();
                                // Fresh objects are built per subfield, so no two receivers share
                                // one JsonObject.
                                final JsonObject jsonObject = new JsonObject();
                                final JsonObject jsonObject2 = new JsonObject();
                                final String s = (String)entry.getKey();
                                final JsonElement value3 = (JsonElement)entry.getValue();
                                                                jsonObject2.add(s, value3);
                                jsonObject.add(str, jsonObject2);
                                if (fieldAggregator == null) {
                                    if (!(controller2 instanceof SubProductChoiceView)) {
                                        continue;
                                    }
                                    ((SubProductChoiceView)controller2).addSelectedParam(jsonObject);
                                }
                                else {
                                    fieldAggregator.fillFields(jsonObject);
                                }
                            }
                        }
                        else {
                            final String key = (String)entry.getKey();
                            final int level2 = Logger2.level;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Sets values within block s by field name through setValue rather than applyInput, without
     * recursing. It skips JsonNull, unknown names and fields whose controller reports isChangeable
     * false. A missing block sets nothing, because getSubfields then returns an empty map.
     */
    public final void fillFieldValues(final JsonObject o, final String s) {
        final Map<String, TicketView> subfields = this.getSubfields(s);
        final Iterator iterator = o.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final JsonElement jsonElement = (JsonElement)entry.getValue();
            if (jsonElement instanceof JsonNull) {
                continue;
            }
            final TicketView controlGridLayoutManager = subfields.get(entry.getKey());
            if (controlGridLayoutManager == null || !controlGridLayoutManager.controller.isChangeable()) {
                continue;
            }
            controlGridLayoutManager.controller.setValue(jsonElement.getAsString());
        }
    }
    
    /**
     * Despite the parameter name, str is compared with each field's parsed label, not with a block
     * name. Every matching field receives the value, at this level and in all nested handlers, and
     * the loop never stops early. The result is true when at least one match happened anywhere.
     */
    public final boolean setValueForBlock(final JsonElement jsonElement, final String str) {
        boolean b = false;
        for (final TicketView controlGridLayoutManager : this.fieldManagers) {
            if (str.equals(controlGridLayoutManager.field.parseContent().getLabel())) {
                controlGridLayoutManager.controller.applyInput(jsonElement.getAsString());
                b = true;
            }
            final FieldHandler2 fieldAggregator = controlGridLayoutManager.controller.createValidator();
            if (fieldAggregator == null) {
                continue;
            }
            b |= fieldAggregator.setValueForBlock(jsonElement, str);
        }
        return b;
    }
    
    /**
     * Product-form handlers look in their own blocks only when the ticket's product equals
     * getRootFieldKey. Otherwise they search the nested handlers of the subproducts block
     * depth-first and return the first hit. Any other handler searches only its own blocks.
     */
    public final TicketView findField(final TicketInfo ticketInfo) {
        final ActionResult key = ticketInfo.getProduct();
        if (this instanceof ProductForm) {
            // getRootFieldKey here throws UnsupportedOperationException, so this branch works only
            // where a subclass overrides it.
            if (this.getRootFieldKey().equals(key)) {
                return this.findFieldInBlock(ticketInfo);
            }
            final Iterator<TicketView> iterator = this.getSubfields("subproducts").values().iterator();
            while (iterator.hasNext()) {
                final FieldHandler2 fieldAggregator = iterator.next().controller.createValidator();
                if (fieldAggregator == null) {
                    continue;
                }
                final TicketView field = fieldAggregator.findField(ticketInfo);
                if (field != null) {
                    return field;
                }
            }
            return null;
        }
        return this.findFieldInBlock(ticketInfo);
    }
    
    /**
     * Collects controllers implementing ListenerHolder.IndexListener in pre-order, with a field's
     * controller placed before those found in its nested handler. getFilters and
     * getListenableFields walk the tree the same way.
     */
    public final ArrayList getIndexListeners() {
        final ArrayList list = new ArrayList();
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            final FormFieldController controller = ((TicketView)iterator.next()).controller;
            if (controller instanceof ListenerHolder.IndexListener) {
                list.add(controller);
            }
            final FieldHandler2 fieldAggregator = controller.createValidator();
            if (fieldAggregator == null) {
                continue;
            }
            list.addAll(fieldAggregator.getIndexListeners());
        }
        return list;
    }
    
    public final ArrayList getFilters() {
        final ArrayList list = new ArrayList();
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            final FormFieldController controller = ((TicketView)iterator.next()).controller;
            if (controller instanceof ListenerHolder.Filter) {
                list.add(controller);
            }
            final FieldHandler2 fieldAggregator = controller.createValidator();
            if (fieldAggregator == null) {
                continue;
            }
            list.addAll(fieldAggregator.getFilters());
        }
        return list;
    }
    
    /**
     * The ticket name selects the block and the ticket description selects the field; a missing
     * block or name yields null.
     */
    public final TicketView findFieldInBlock(final TicketInfo ticketInfo) {
        if (this.fieldsByBlock.containsKey(ticketInfo.getTicketName())) {
            final Map map = (Map)this.fieldsByBlock.get(ticketInfo.getTicketName());
            if (map != null) {
                return (TicketView)map.get(ticketInfo.getTicketDescription());
            }
        }
        return null;
    }
    
    public ActionResult getRootFieldKey() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Returns the live inner map when the block exists, so changes to it alter the index.
     * Otherwise it returns a new empty map that is not stored.
     */
    public final Map<String, TicketView> getSubfields(final String s) {
        final Map map = (Map)this.fieldsByBlock.get(s);
        if (map != null) {
            return map;
        }
        return new LinkedHashMap<>();
    }
    
    public final ArrayList getListenableFields() {
        final ArrayList list = new ArrayList();
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            final FormFieldController controller = ((TicketView)iterator.next()).controller;
            // isAssignableFrom on the runtime class matches the same controllers as instanceof
            // Subscribable.
            if (Subscribable.class.isAssignableFrom(controller.getClass())) {
                list.add(controller);
            }
            final FieldHandler2 fieldAggregator = controller.createValidator();
            if (fieldAggregator == null) {
                continue;
            }
            list.addAll(fieldAggregator.getListenableFields());
        }
        return list;
    }
    
    /**
     * Each message goes to the field that findField resolves; unresolved messages are only logged,
     * not queued as errors.
     */
    public final void handleCorrections(final List<ProductMessage> list) {
        final Iterator<ProductMessage> iterator = list.iterator();
        while (iterator.hasNext()) {
            final ProductMessage productMessage = iterator.next();
            final TicketView field = this.findField(productMessage);
            if (field != null) {
                field.controller.handleEvent(productMessage);
            }
            else {
                Logger2.log("FieldHandler", "handleCorrections: unhandled correction: " + productMessage);
            }
        }
    }
    
    /**
     * Returns true when any visible field in the layout blocks is already invalid or its validate
     * call with pendingErrors returns true. Fields of nested handlers and of a flat-list handler
     * are not visited here.
     */
    public final boolean hasValidEntries() {
        boolean b2 = false;
        for (final LayoutBlockView gridLayoutManager : this.layoutManagers) {
            for (final TicketView controlGridLayoutManager : gridLayoutManager.getLayoutFieldManagerList()) {
                // The loop does not stop at the first hit, so every visible field is checked. The
                // short-circuit skips validate for fields that are already invalid.
                if (!controlGridLayoutManager.isHidden() && (controlGridLayoutManager.controller.isInvalid() || controlGridLayoutManager.controller.validate(this.pendingErrors, true))) {
                    b2 = true;
                }
            }
        }
        // When no field is flagged, anything validate added is discarded, so flushErrors shows no
        // dialog.
        if (!b2) {
            this.pendingErrors.clear();
        }
        this.flushErrors();
        return b2;
    }
    
    /**
     * Resets every field to its default and then locks them, unless fieldsFinalized shows they are
     * already locked.
     */
    public final void clearFields() {
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            ((TicketView)iterator.next()).controller.applyDefault();
        }
        this.finalizeFields();
    }
    
    /**
     * Fields without a field definition or request block stay in fieldManagers but cannot be found
     * by block lookups. A second field with the same name in a block is logged and replaces the
     * first.
     */
    public final void registerField(final TicketView controlGridLayoutManager) {
        final BaseLayoutField layoutField = controlGridLayoutManager.field;
        if (layoutField != null && layoutField.getRequestBlock() != null) {
            final String param = layoutField.getRequestBlock();
            // Creates a block's inner map when its first field arrives.
            final Map map = (Map)this.fieldsByBlock.computeIfAbsent(param, new MapperFunction(11));
            if (map.containsKey(layoutField.getName())) {
                final StringBuilder concatThree = new StringBuilder("mapFieldTypes() blockMap for block=").append(param).append(" contains already a field with the name=");
                concatThree.append(layoutField.getName());
                Logger2.log("FieldHandler", concatThree.toString());
            }
            map.put(layoutField.getName(), controlGridLayoutManager);
        }
    }
    
    public final void notifyListeners(final FieldEvent fieldEvent) {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((EventListener)iterator.next()).onEvent(fieldEvent);
        }
    }
    
    /**
     * Only intents carrying a TicketInfo under BaseFragment.FIELD_KEY are dispatched; the codes
     * are passed on unchanged.
     */
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        if (intent != null) {
            final TicketInfo ticketInfo = (TicketInfo)intent.getParcelableExtra(BaseFragment.FIELD_KEY);
            if (ticketInfo != null) {
                this.dispatchActivityResult(ticketInfo, n, n2, intent);
            }
        }
    }
    
    public final void onResume() {
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            ((TicketView)iterator.next()).controller.onInitialize();
        }
    }
    
    /**
     * A matched field receives the result directly. Otherwise the result is appended to the
     * selectionDoneState of every SubProductChoiceView in the subproducts block, and the miss is
     * logged only when there is no such view.
     */
    public final void dispatchActivityResult(final TicketInfo ticketInfo, final int i, final int j, final Intent intent) {
        final TicketView field = this.findField(ticketInfo);
        if (field != null) {
            field.controller.onActivityResult(i, j, intent);
        }
        else {
            boolean b = false;
            for (final TicketView controlGridLayoutManager : this.getSubfields("subproducts").values()) {
                final FormFieldController controller = controlGridLayoutManager.controller;
                if (!(controller instanceof SubProductChoiceView)) {
                    continue;
                }
                b = true;
                final SubProductChoiceView subProductChoiceView = (SubProductChoiceView)controller;
                final SubProductChoiceView.ActivityResult activityResult = new SubProductChoiceView.ActivityResult(i, j, intent);
                final MutableStateFlow selectionDoneState = subProductChoiceView.getSelectionDoneState();
                // Sets a new list built with plus instead of changing the current one, so the
                // state flow sees a changed value that holds all earlier results plus this one.
                selectionDoneState.setValue(CollectionsKt.plus((Collection)selectionDoneState.getValue(), activityResult));
            }
            if (!b) {
                Logger2.log("FieldHandler", "onActivityResult: field not found: " + ticketInfo);
                if (this instanceof ProductForm) {
                    this.getRootFieldKey().getClass();
                }
            }
        }
    }
    
    /**
     * Unlocks every field and clears fieldsFinalized, so the next finalizeFields locks them again.
     */
    public final void onPause() {
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            ((TicketView)iterator.next()).controller.unlock();
        }
        this.fieldsFinalized = false;
    }
    
    public final void finalizeFields() {
        if (!this.fieldsFinalized) {
            final Iterator iterator = this.fieldManagers.iterator();
            while (iterator.hasNext()) {
                ((TicketView)iterator.next()).controller.lock();
            }
            this.fieldsFinalized = true;
        }
    }
    
    /**
     * A field is written only when it is visible, when b is true or its controller has validators,
     * and when b2 is false or its controller is locked. So b=false with b2=true writes only
     * visible, locked fields that have validators. Both flags are passed on to writeState.
     */
    public void saveFields(final JsonObject jsonObject, final boolean b, final boolean b2) {
        for (final TicketView field : this.fieldManagers) {
            final FormFieldController controller = field.controller;
            if (!field.isHidden() && (b || !controller.validators.isEmpty()) && (!b2 || controller.isLocked())) {
                controller.writeState(jsonObject, b, b2);
                continue;
            }
            controller.validators.isEmpty();
        }
    }
    
    public final void restoreState(final Bundle bundle) {
        // A null bundle leaves every field untouched.
        if (bundle != null) {
            final Iterator iterator = this.fieldManagers.iterator();
            while (iterator.hasNext()) {
                ((TicketView)iterator.next()).controller.onRestoreState(bundle);
            }
        }
    }
    
    public final void saveState(final Bundle bundle) {
        final Iterator iterator = this.fieldManagers.iterator();
        while (iterator.hasNext()) {
            ((TicketView)iterator.next()).controller.onSaveState(bundle);
        }
    }
    
    /**
     * Routes every error first, then shows them all together in one dialog.
     */
    public final void addErrors(final List<ValidationError> list) {
        final Iterator<ValidationError> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.addError(iterator.next());
        }
        this.flushErrors();
    }

    public interface Callback {
        void onUpdate(UpdateInfo info);
    }
}
