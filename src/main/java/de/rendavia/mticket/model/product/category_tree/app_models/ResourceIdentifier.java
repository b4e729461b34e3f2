/*
 * Serializable pair of a resource type and a path, set once in the constructor, with value
 * equality over both. isImage checks whether the type is exactly "IMAGE".
 */
package de.rendavia.mticket.model.product.category_tree.app_models;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ResourceIdentifier implements Serializable {
    private static final String IMAGE_TYPE = "IMAGE";
    private String type;
    private String path;

    public ResourceIdentifier(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }


    /**
     * Calling equals on the constant first means a null type gives false instead of throwing. The
     * match is case-sensitive, so "image" also gives false.
     */
    public boolean isImage() {
        return IMAGE_TYPE.equals(type) ;
    }


    /**
     * Equal only when type and path both match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceIdentifier)) return false;

        ResourceIdentifier that = (ResourceIdentifier) o;

        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null)
            return false;
        return getPath() != null ? getPath().equals(that.getPath()) : that.getPath() == null;

    }

    /**
     * Hashes type and path with the multiplier 31, with null adding 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // Debug text of both fields, with nulls printed as the word null.
        final StringBuilder sb = new StringBuilder("ResourceIdentifier{");
        sb.append("type='").append(type).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
