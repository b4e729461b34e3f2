/*
 * Serializable value holder for one product category: identifier, name, description and a resource
 * reference. All four are set once in the constructor and exposed only through getters.
 */
package de.rendavia.mticket.model.product.category_tree.app_models;

import androidx.annotation.NonNull;

import app.core.CategoryIdentifier;

import java.io.Serializable;

public class Category implements Serializable {
    private CategoryIdentifier identifier;
    private String name;
    private String description;
    private ResourceIdentifier resourceIdentifier;

    public Category(CategoryIdentifier identifier, String name, String description, ResourceIdentifier resourceIdentifier) {
        this.identifier = identifier;
        this.name = name;
        this.description = description;
        this.resourceIdentifier = resourceIdentifier;
    }

    public String getDescription() {
        return description;
    }

    public CategoryIdentifier getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public ResourceIdentifier getResourceIdentifier() {
        return resourceIdentifier;
    }

    @Override
    @NonNull
    public String toString() {
        // Debug text built from all four fields as they are, so a null field prints as the word
        // null.
        final StringBuilder sb = new StringBuilder("Category{");
        sb.append(", categoryIdentifier=").append(identifier);
        sb.append(", categoryName='").append(name).append('\'');
        sb.append(", categoryDescription='").append(description).append('\'');
        sb.append(", resourceIdentifier=").append(resourceIdentifier);
        sb.append('}');
        return sb.toString();
    }
}
