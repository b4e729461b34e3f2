package app.core;

final class FunctionWrapper implements sf6, nn3 {
    public final pm3 function;

    public FunctionWrapper(pm3 function) {
        vi4.f(function, "function");
        this.function = function;
    }

    @Override
    public final pm3 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.L(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof sf6) && (obj instanceof nn3)) {
            return vi4.a(this.function, ((nn3) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
