/*
 * Serializable holder for a category's identifier, name, description and resource identifier, set
 * through the four-argument constructor. Only the first three have getters; toString includes all
 * four.
 */
package app.core;

import java.io.Serializable;

public class Category2 implements Serializable {
	private CategoryIdentifier identifier;
	private String name;
	private String description;
	private ResourceIdentifier resourceIdentifier;

	public Category2(CategoryIdentifier identifier, String name, String description, ResourceIdentifier resourceIdentifier) {
		this.identifier = identifier;
		this.name = name;
		this.description = description;
		this.resourceIdentifier = resourceIdentifier;
	}

	/**
	 * Leaves every field null.
	 */
	public Category2() {
	}

	public final String getDescription() {
		return this.description;
	}

	public final CategoryIdentifier getIdentifier() {
		return this.identifier;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public final String toString() {
		return "Category{, categoryIdentifier=" + this.identifier + ", categoryName='" + this.name + "', categoryDescription='" + this.description + "', resourceIdentifier=" + this.resourceIdentifier + "}";
	}
}
