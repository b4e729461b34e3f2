package app.core;

public final class DefaultLogger implements f34.b {
    @Override
    public final void a(String message) {
        vi4.f(message, "message");
        k47 platform = k47.a_4;
        k47.j(k47.a_4, message, 0, 6);
    }
}
