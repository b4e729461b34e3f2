/*
 * Element box identified by a key and a type string, with value equality and a matching hash over
 * those two fields.
 */
package app.core;

public class MediaItem extends ElementBox {
    private String key;
    protected String type = "image";

    @Override
    public String getTypeName() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if(this==o) return true;
        if(o==null) return false;
        // Requires an exact class match, so a subclass instance never equals a plain MediaItem
        // even with the same key and type.
        if(this.getClass()!=o.getClass()) return false;
        MediaItem mediaItem = (MediaItem) o;
        if(key==null){
            if(mediaItem.key!=null) return false;
        }else if(!key.equals(mediaItem.key)) return false;

        if(type==null)return mediaItem.type==null;
        return type.equals(mediaItem.type);
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public int hashCode() {
        // Example: a null key and type "image" give 31*31 = 961 plus "image".hashCode(); a
        // non-null key gives (key.hashCode() + 31) * 31 in place of 961.
        int hash=31;

        if(this.key==null){
            hash= hash*31;
        }else hash = (this.key.hashCode() + hash)*31;

        if(this.type==null){
            return hash;
        }return hash + this.type.hashCode();
    }

    @Override
    public String toString() {

        return new StringBuilder(super.toString()).append(" key: ")
                .append(this.key).toString();
    }
}
