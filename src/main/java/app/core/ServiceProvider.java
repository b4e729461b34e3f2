package app.core;

import app.core.b98;
import app.core.d98;
import app.core.h77;
import app.core.i05;
import app.core.ne8;
import app.core.nm3;
import app.core.ve8;

/**
 * Every b() call builds a new value from $name and $typeFactory, and nothing is cached here. The
 * empty ne8 array passes no extra entries.
 */
public final class ServiceProvider extends i05 implements nm3 {
    public final String $name;
    public final d98<Object> $typeFactory;

    public ServiceProvider(String $name, d98<Object> typeFactory) {
        super(0);
        this.$name = $name;
        this.$typeFactory = typeFactory;
    }

    @Override
    public final Object b() {
        return ve8.c(this.$name, h77.b.a, new ne8[0], new b98(this.$typeFactory));
    }
}
