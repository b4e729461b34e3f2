/*
 * A code paired with display text. The two-argument constructor makes a disabled label with
 * priority 0. The three-argument constructor makes an enabled label with the given priority.
 */
package app.core;

public final class TextLabel extends AbstractCode {
    public final boolean enabled;
    public final int priority;
    public final String text;

    public TextLabel(int code, String text) {
        super(code);
        this.text = text;
        this.enabled = false;
        this.priority = 0;
    }

    public TextLabel(String text, int code, int priority) {
        super(code);
        this.enabled = true;
        this.priority = priority;
        this.text = text;
    }
}
