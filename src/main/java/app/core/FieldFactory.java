/*
 * Picks the form field controller for a layout field from the type string in its parsed content,
 * falling back to ViewBinderBase for a null or unrecognised type. Choice and checkbox types also
 * read the ticket role, the URL or the HTML-graphic label flag to choose a more specific view.
 * "_android_profileimage" and "photo" share ProfileImageViewType, and every controller gets the
 * factory's ticketView.
 */
package app.core;

public class FieldFactory extends BaseFormFieldFactory {
	@Override
	public FormFieldController createField(BaseLayoutField field) {
		final String type = field.parseContent().getType();
		final TicketView ticketView = this.ticketView;
		
		if (type == null)
			return new ViewBinderBase(ticketView);
		
		if (type.equals("text"))
			return new TextInputItem(ticketView);
		else if (type.equals("date"))
			return new DateNumberFieldDialog(ticketView, "");
		else if (type.equals("choice") || type.equals("multichoice")) {
			final String subType = field.parseContent().getTicketRole();
			// Only the exact role "customer_university" gets the university view; all other
			// "choice" and "multichoice" fields share ChoiceFieldView.
			if (subType != null && "customer_university".equals(subType))
				return new CustomerUniversityFieldView(ticketView);
			else
				return new ChoiceFieldView(ticketView, field.getName());
		} else if (type.equals("number"))
			return new NumberInputItem(ticketView);
		else if (type.equals("checkbox_url")) {
			return new ConsentListItem(ticketView);
		} else if (type.equals("checkbox")) {
			// A checkbox that has a URL, or an HTML-graphic label, is shown as a ConsentListItem,
			// the same as "checkbox_url".
			if (field.parseContent().getUrl() != null || field.isLabelHtmlGraphic()) {
				return new ConsentListItem(ticketView);
			} else
				return new CheckboxFieldView(ticketView, field.getName());
		} else if (type.equals("password"))
			return new PasswordInputItem(ticketView);
		else if (type.equals("_android_profileimage"))
			return new ProfileImageViewType(ticketView);
		else if (type.equals("photo"))
			return new ProfileImageViewType(ticketView);
		else if (type.equals("display_icon")) {
            return new DisplayIconItem(ticketView);
		} else if (type.equals("fill_with_contact_data")) {
			return new ContactDataFieldView(ticketView);
		} else
			return new ViewBinderBase(ticketView);
	}
	
	public FieldFactory(TicketView mView) {
		super(mView);
	}
}
