/*
 * Holds a message action's type, title and link; only the title has a setter, while cancel() sets
 * the type to the literal "cancel".
 */
package app.core;

public class MessageAction {
   private String link;
   private String title;
   private String type;

   public final String getLink() {
      return this.link;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getType() {
      return this.type;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void cancel() {
      this.type = "cancel";
   }

   @Override
   public final String toString() {
      // Builds text such as MessageAction{type='cancel', title='Hi', link='null'}; a null field is
      // appended as the word null.
      StringBuilder builder = new StringBuilder("MessageAction{type='");
      builder.append(this.type);
      builder.append("', title='");
      builder.append(this.title);
      builder.append("', link='");
      return builder.append(this.link).append("'}").toString();
   }
}
