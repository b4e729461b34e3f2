package app.core;

public final class DialogCloser implements gf2 {
    public final ud2 dialog;

    public DialogCloser(ud2 dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void c() {
        dialog.dismiss();
        dialog.g.c();
    }
}
