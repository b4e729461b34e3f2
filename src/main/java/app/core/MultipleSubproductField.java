/*
 * Form field controller for a group of sub-products that hands most of its work to a ProductForm
 * presenter. The view is built lazily: the sub-product model is parsed from the field's JSON
 * identifier, then the product is fetched and a callback adapter fills the inflated layout. The
 * raw JSON input is kept as the field's value. Validation, saving, error display, event handling
 * and summary collection all go to the presenter, so it must be set before calls that use it
 * without a null check, such as validate, handleEvent, createValidationResult and collectValues.
 */
package app.core;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MultipleSubproductField extends FormFieldController implements EventListener {
   public String json;
   public ProductForm presenter;
   public ActionResult subproductsModel;
   public ArrayList<TicketView> subfields;

   @Override
   public final String getValue() {
      return this.json;
   }

   @Override
   public final void handleEvent(ProductMessage event) {
      // The presenter's correction handler takes a list, so the single event is wrapped in a
      // one-element list.
      ArrayList<ProductMessage> events = new ArrayList<>();
      events.add(event);
      this.presenter.handleCorrections(events);
   }

   @Override
   public final boolean validate(ArrayList messages, boolean interactive) {
      return this.presenter.hasValidEntries();
   }

   @Override
   public final InputFieldView createView(LayoutInflater inflater, BaseLayoutField field) {
      ActionResult model = this.subproductsModel;
      TicketView fieldManager = this.fieldManager;
      // The model is parsed from the field content only on the first call; later calls reuse the
      // stored model.
      if (model == null) {
         ProductIdentifierDto identifier = JsonSupport.gson.fromJson(fieldManager.field.getContent().get("identifier"), ProductIdentifierDto.class);
         ActionResult.CREATOR.getClass();
         this.subproductsModel = ActionResult.Companion.fromProductIdentifier(identifier);
      }

      // If the identifier yields no model, no view is created and null is returned.
      if (this.subproductsModel != null) {
         LinearLayout content = (LinearLayout)inflater.inflate(R.layout.eos_ms_tickeos_layoutfield_subproduct_multiple, fieldManager.hostView, false);
         // Replaced by a fresh empty list on each view build, which discards earlier sub-fields.
         this.subfields = new ArrayList<>();
         ProductRepositoryWrapperImpl repositoryWrapper = new ProductRepositoryWrapperImpl(this.getContext2());
         // The repository result goes to the adapter together with the inflated content, and the
         // returned view adapter wraps that same content.
         repositoryWrapper.getProductByIdentifier(this.subproductsModel, new SummaryCallbackAdapter(this, content));
         return new ViewTextAdapter(content);
      } else {
         return null;
      }
   }

   @Override
   public final void onInitialize() {
      FieldHandler2 handler = this.presenter;
      if (handler != null) {
         handler.onResume();
      }

   }

   @Override
   public final void unlock() {
      // Unlock pauses the presenter and then clears the flag. Lock sets the flag first and then
      // finalizes the presenter's fields.
      FieldHandler2 handler = this.presenter;
      if (handler != null) {
         handler.onPause();
      }

      this.locked = false;
   }

   @Override
   public final void lock() {
      this.locked = true;
      FieldHandler2 handler = this.presenter;
      if (handler != null) {
         handler.finalizeFields();
      }

   }

   @Override
   public final void onAction(InputFieldView view) {
   }

   @Override
   public final void writeState(JsonObject field, boolean exclude, boolean result) {
      // Nothing is written when no presenter is set. Otherwise the presenter saves its fields into
      // a fresh block, which is then stored for this field.
      if (presenter != null) {
         JsonObject block = new JsonObject();
         this.presenter.saveFields(block, exclude, result);
         this.saveRequestBlock(field, block);
      }

   }

   @Override
   public final void clearValue() {
   }

   @Override
   public final UnhandledError createValidationResult(ValidationError error) {
      // Errors are shown through the presenter, so no separate result object is returned.
      this.presenter.addError(error);
      return null;
   }

   @Override
   public final void onEvent(FieldEvent event) {
      FieldHandler2 handler = this.validationHandler;
      if (handler != null) {
         handler.notifyListeners(event);
      }

   }

   @Override
   public final void applyInput(String input) {
      this.json = input;
      // The literal "{}" is stored but not parsed, so an empty object never reaches fillFields.
      // Any other input must be a JSON object, because Gson throws on malformed text or on a
      // non-object value.
      if (!(input.equals("{}"))) {
         JsonObject filter = JsonParser.parseString(input).getAsJsonObject();
         ProductForm form = this.presenter;
         if (form != null) {
            form.fillFields(filter);
         }
      }

   }

   @Override
   public final void setEnabledState(boolean enable) {
      // Passes the new state to every sub-field's controller, then to the base field.
      ArrayList<TicketView> fields = this.subfields;
      if (fields != null) {
         for (TicketView subfield : fields) {
            subfield.controller.setEnabledState(enable);
         }
      }

      super.setEnabledState(enable);
   }

   @Override
   public final FieldHandler2 createValidator() {
      return presenter;
   }

   @Override
   public final void applyToView(InputFieldView view, String label, int index) {
      ArrayList<TicketView> fields = subfields;
      if (fields != null) {
         for (TicketView subfield : fields) {
            subfield.controller.applyToView(view, label, index);
         }
      }

   }

   @Override
   public final void collectValues(LinkedHashMap values) {
      // The presenter builds the summary through a callback adapter that wraps the given map.
      presenter.buildSummary(new CallbackAdapter(9, values));
   }

   public MultipleSubproductField(TicketView fieldManager) {
      super(fieldManager);
   }
}
