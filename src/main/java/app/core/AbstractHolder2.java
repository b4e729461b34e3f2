/*
 * Abstract subclass of BaseViewHolder that adds no members or behavior.
 */
package app.core;

public abstract class AbstractHolder2 extends BaseViewHolder {
}
