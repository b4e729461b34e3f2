/*
 * Plain data holder for a ticket category: identifier, name, description and resource identifier,
 * with read-only getters and no setters in this class. toString also prints the type inherited
 * from TypedBase.
 */
package app.core;

public class TicketCategory extends TypedBase {

    private CategoryIdentifier category_identifier;

    public final String getCategoryName() {
        return category_name;
    }
    private String category_name;
    private String category_description;
    private ResourceIdentifier resource_identifier;

    public final String getCategoryDescription() {
        return category_description;
    }


    public final CategoryIdentifier getCategoryIdentifier() {
        return category_identifier;
    }

    public final ResourceIdentifier getResourceIdentifier() {
        return resource_identifier;
    }

    @Override
    public final String toString() {
        // Output looks like category{type='x', category_identifier=..., category_name='y', ...};
        // null strings appear as 'null' within the quotes.
        return "category{" +
                "type='" + type + '\'' +
                ", category_identifier=" + category_identifier +
                ", category_name='" + category_name + '\'' +
                ", category_description='" + category_description + '\'' +
                ", resource_identifier=" + resource_identifier +
                '}';
    }

}
