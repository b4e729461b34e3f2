/*
 * Declares three callbacks: clear, attach a WorkProgress listener, and show a message.
 */
package app.core;

public interface ResultCallback5 {
    void clear();

    void setListener(WorkProgress workProgress);

    void showMessage(String str);
}
