package app.core;

import android.content.Context;

final class JourneyOptionsLoader extends i05 implements nm3 {

    public final Context context;

    public JourneyOptionsLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object b() {
        // Reads the bundled journey options asset on every call; nothing is cached here.
        return AsLiveDataKt.readAsset(this.context, "de/rendavia/cibo/xixo-journeyoptions.pb");
    }
}
