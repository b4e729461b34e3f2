package app.core;

public final class EnterExitFloatSpec extends i05 implements fn3 {
    public final wp2 $enterTransition;
    public final a23 $exitTransition;

    public EnterExitFloatSpec(wp2 enterTransition, a23 exitTransition) {
        super(3);
        this.$enterTransition = enterTransition;
        this.$exitTransition = exitTransition;
    }

    @Override
    public final Object I(Object obj, Object obj2, Object obj3) {
        a2a.b segment = (a2a.b) obj;
        fe1 composer = (fe1) obj2;
        ((Number) obj3).intValue();
        zb3 spec;
        vi4.f(segment, "$this$animateFloat");
        composer.e(-53984035);
        ef1$b companion = ef1.a_4;
        gp2 colorState = gp2.PreEnter;
        gp2 colorState2 = gp2.Visible;
        // PreEnter to Visible uses the enter spec. Visible to PostExit uses the exit spec. Any
        // other segment, or a missing spec, falls back to hp2.c.
        if (segment.a(colorState, colorState2)) {
            q68 jsonTransform = this.$enterTransition.a().d;
            if (jsonTransform != null) {
                spec = jsonTransform.c;
                if (spec == null) {
                    spec = hp2.c;
                }
            } else {
                spec = hp2.c;
            }
        } else if (segment.a(colorState2, gp2.PostExit)) {
            q68 jsonTransform2 = this.$exitTransition.a().d;
            if (jsonTransform2 != null) {
                spec = jsonTransform2.c;
                if (spec == null) {
                    spec = hp2.c;
                }
            } else {
                spec = hp2.c;
            }
        } else {
            spec = hp2.c;
        }
        composer.G();
        return spec;
    }
}
