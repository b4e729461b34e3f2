/*
 * Chooses a form field controller for a layout field from the type string in its parsed content.
 * Each controller gets the ticket view, and choice and checkbox controllers also get the field's
 * name.
 */
package app.core;

/**
 * Creation of widgets for form elements
 *
 */
public class FieldWidgetFactory extends FieldFactory
{
	/**
	 * Constructor.
	 * 
	 * @param view
	 */
	public FieldWidgetFactory(TicketView view)
	{
	     super(view);
	}
   
   @Override
   public final FormFieldController createField(BaseLayoutField field) 
   {
      // The widget type is read from getType; matching is exact and case-sensitive.
      final String fieldType = field.parseContent().getType();
      
      if (fieldType != null) 
      {
         final String typeString = field.parseContent().getType();
         if (typeString.equals("text")) 
         {
            return new TextInputItem(this.ticketView);
         }
         else if (typeString.equals("date")) 
         {
            return new DateInputItem(this.ticketView);
         }
         else if (typeString.equals("choice")) 
         {
            return new ChoiceFieldView(this.ticketView, field.getName());
         }
         else if (typeString.equals("number")) 
         {
            return new NumberInputItem(this.ticketView);
         }
         else if (typeString.equals("checkbox")) 
         {
            return new CheckboxFieldView(this.ticketView, field.getName());
         }
         else if (typeString.equals("iban")) 
         {
            return new IbanInputItem(this.ticketView);
         }
      }
      
      // A null type, an unknown type, or a differently cased type such as "Text" falls through to
      // a plain ViewBinderBase.
      return new ViewBinderBase(this.ticketView);
   }
}
