package app.core;

public class cy7 extends IllegalStateException {
    public final transient j44 a;

    public cy7(j44 response, String cachedResponseText) {
        super("Bad response: " + response + ". Text: \"" + cachedResponseText + "\"");
        vi4.f(response, "response");
        vi4.f(cachedResponseText, "cachedResponseText");
        this.a = response;
    }
}
