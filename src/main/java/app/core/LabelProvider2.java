/*
 * Supplies three display strings: title, subtitle and detail.
 */
package app.core;

public interface LabelProvider2 {
   String getTitle();

   String getSubtitle();

   String getDetail();
}
