package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds one form field of a layout block: picks the field's controller from the field type (as the
 * shop's LayoutFieldManager picks its FieldType and ViewType), adds the controller's view to the
 * block and passes value changes on to the registered listeners.
 */
public class TicketView {

    /**
     * Receives the field whose value changed.
     */
    public interface Listener {
        void onFieldChanged(TicketView ticketView);
    }

    public interface Handler {
        void onProductSelected(BaseProduct product);
    }

    public final BaseFragment fragment;
    public final BaseLayoutField field;
    public final LayoutBlockView layoutBlock;
    public final ViewGroup hostView;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public final FormFieldController controller;
    /**
     * True when the controller has a view, which was then added to the host view.
     */
    public boolean flagged;
    public boolean selectionMade;

    public TicketView(Context context, BaseFragment fragment, BaseLayoutField field, LayoutBlockView layoutBlock, ViewGroup hostView) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        if (field == null) {
            throw new NullPointerException("model == null");
        }
        if (layoutBlock == null) {
            throw new NullPointerException("block == null");
        }
        this.hostView = hostView;
        // The parent takes focus only when none of its children wants it.
        hostView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        this.fragment = fragment;
        this.field = field;
        this.layoutBlock = layoutBlock;
        this.controller = createController(field.getType());
        InputFieldView inputView = controller.view;
        View view = inputView != null ? inputView.getView() : null;
        if (view != null) {
            flagged = true;
            hostView.addView(view);
        }
    }

    /**
     * The comparison is case-sensitive. A null or unknown type gets a ViewBinderBase, which has no view.
     */
    private FormFieldController createController(String type) {
        // The payment choice is found by its name, as the summary finds it.
        if ("payment_choice".equals(field.getName())) {
            return new PaymentFragment(this);
        }
        if (type == null) {
            return new ViewBinderBase(this);
        }
        switch (type) {
            case "customer":
            case "customer_consent":
            case "account_field":
            case "tickeos_connect_client":
            case "tickeos_connect_client_authorized":
            case "personalization_property":
                return new FieldFactory(this).createField(field);
            case "payment_property":
                return new FieldWidgetFactory(this).createField(field);
            case "customer_credit":
                return new CustomerCreditFieldFactory(this).createField(field);
            case "credit_amount":
                return new FormFieldFactory(this).createField(field);
            case "origin":
                return "origin".equals(field.getName()) ? new OriginTagFragment(this) : new ViewBinderBase(this);
            case "voucher":
                return new VoucherInputStep(this);
            case "product":
                return new CartProductFragment(this);
            case "subproduct":
                return "multiple".equals(field.parseContent().getSelectionMode()) ? new MultipleSubproductField(this) : new ViewBinderBase(this);
            case "fixed":
                String name = field.getName();
                if ("location".equals(name) || "via".equals(name) || "destination".equals(name)) {
                    return new LocationViewType(this);
                }
                if ("zones".equals(name)) {
                    return new ZoneSelectionField(this);
                }
                if ("personalization_switch".equals(name) && BackendRegistry.getCurrentBackend().hasProductUserProfiles()) {
                    return new TicketUserView(this);
                }
                return new ViewBinderBase(this);
            case "display":
                String displayType = field.parseContent().getType();
                if ("summary_item".equals(displayType) || "payment_fee".equals(displayType)) {
                    return new PriceListItem(this);
                }
                return new ViewBinderBase(this);
            default:
                Logger2.warn("LayoutFieldView", "setupTypes: no FieldType found for type: " + type);
                return new ViewBinderBase(this);
        }
    }

    /**
     * Fields of the "personalization" request block are hidden while the block's personalization
     * switch is off. Without a switch they are never hidden.
     */
    public final boolean isHidden() {
        if ("personalization".equals(field.getRequestBlock())) {
            Enablable persoSwitch = layoutBlock.getPersoSwitch();
            if (persoSwitch != null) {
                return !persoSwitch.isEnabled();
            }
        }
        return false;
    }

    /**
     * Each listener receives this field, not the new value.
     */
    public final void clear() {
        selectionMade = false;
    }

    public final void notifyChanged() {
        for (Listener listener : listeners) {
            listener.onFieldChanged(this);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        controller.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public String toString() {
        return TicketView.class.getSimpleName() + "{controller=" + controller + "}";
    }
}
