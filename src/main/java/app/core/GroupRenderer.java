/*
 * Renders the children of an aha node in Compose. iha children go with their fields to uga.b;
 * nested aha children go to uga.a with a composable lambda that calls renderGroup again; any other
 * child adds only an empty call pair. Bits of i track which arguments changed and bits of i2 which
 * were left to defaults, and an omitted map becomes ao2.a. Whether it renders or skips, it then
 * stores a Restart lambda on the current recompose scope.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GroupRenderer {
    public static final void renderGroup(final aha ahaVar, Map<String, ? extends vga> map, Composer parent, final int i, final int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(ahaVar, "group");
        Composer composer = parent.p(-446179233);
        // Bit 0 of i2 forces the group's changed bits to 6; otherwise, when bits 1 to 3 of i are
        // clear, composer.I(group) chooses between 4 and 2 for them.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else {
            if ((i & 14) == 0) {
                i3 = i | (composer.I(ahaVar) ? 4 : 2);
            }
        }
        int defaultMapMask = i2 & 2;
        final Map map2;
        // Skipping is possible only when the map was defaulted (bit 1 of i2) and the masked flags
        // equal 18. For example, with i2 = 2, i = 0 and composer.I false, i3 = 2 and (2 | 16) & 91
        // = 18, so composer.u() decides; with composer.I true, 20 & 91 = 16 and the group always
        // renders.
        if (defaultMapMask != 2 || ((defaultMapMask != 0 ? i3 | 16 : i3) & 91) != 18 || !composer.u()) {
            if (defaultMapMask != 0) {
                map2 = ao2.a;
            } else {
                map2 = map;
            }
            Composer.Companion reusableContentHost = Composer.Companion;
            // Each child kind passes its own constant key to composer.e and ends with
            // composer.W(false), keeping the calls paired for every child.
            for (final cha chaVar : ahaVar.j) {
                if (chaVar instanceof iha) {
                    composer.e(-326285735);
                    iha ihaVar = (iha) chaVar;
                    vga vgaVar = (vga) map2.get(ihaVar.a);
                    // These checks throw if any listed jha property value is null before the child
                    // is drawn.
                    Intrinsics.checkNotNullParameter(jha.c.a, "property");
                    List<vt6> list = (List) ihaVar.b;
                    int i4 = ihaVar.c;
                    String str = ihaVar.a;
                    Intrinsics.checkNotNullParameter(jha.a.a, "property");
                    Intrinsics.checkNotNullParameter(jha.b.a, "property");
                    Intrinsics.checkNotNullParameter(jha.i.a, "property");
                    Intrinsics.checkNotNullParameter(jha.j.a, "property");
                    Intrinsics.checkNotNullParameter(jha.k.a, "property");
                    Intrinsics.checkNotNullParameter(jha.p.a, "property");
                    Intrinsics.checkNotNullParameter(jha.n.a, "property");
                    Intrinsics.checkNotNullParameter(jha.o.a, "property");
                    // The boxed float fields are unboxed as arguments, so a null among them throws
                    // before uga.b runs.
                    uga.b(list, i4, str, ihaVar.d, ihaVar.e.floatValue(), ihaVar.f, ihaVar.g.floatValue(), ihaVar.h.floatValue(), ihaVar.i, ihaVar.j, ihaVar.k, ihaVar.l.floatValue(), ihaVar.m.floatValue(), ihaVar.n.floatValue(), composer, 8, 0, 0);
                    composer.W(false);
                } else if (chaVar instanceof aha) {
                    composer.e(-326283877);
                    aha ahaVar2 = (aha) chaVar;
                    vga vgaVar = (vga) map2.get(ahaVar2.a);
                    Intrinsics.checkNotNullParameter(jha.f.a, "property");
                    Intrinsics.checkNotNullParameter(jha.g.a, "property");
                    Intrinsics.checkNotNullParameter(jha.h.a, "property");
                    Intrinsics.checkNotNullParameter(jha.l.a, "property");
                    Intrinsics.checkNotNullParameter(jha.m.a, "property");
                    Intrinsics.checkNotNullParameter(jha.d.a, "property");
                    Intrinsics.checkNotNullParameter(jha.e.a, "property");
                    Intrinsics.checkNotNullParameter(jha.c.a, "property");

                    // Renders the nested group's children with the same overrides.
                    final class ChildGroupContent extends Lambda implements Function2 {
                        public ChildGroupContent() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            Composer childComposer = (Composer) obj;
                            // If bits 0, 1 and 3 of the flags equal 2 and childComposer.u() is
                            // true, childComposer.x() is called instead of rendering. Otherwise
                            // the lambda recurses with changed 64 and i2 0, so the resolved map2
                            // is passed explicitly and not defaulted again.
                            if ((((Number) obj2).intValue() & 11) == 2 && childComposer.u()) {
                                childComposer.x();
                            } else {
                                Composer.Companion reusableContentHost2 = Composer.Companion;
                                GroupRenderer.renderGroup((aha) chaVar, map2, childComposer, 64, 0);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // rememberComposableLambda keeps the child content under a fixed key, tracked
                    // for recomposition.
                    uga.a(ahaVar2.a, ahaVar2.b.floatValue(), ahaVar2.c.floatValue(), ahaVar2.d.floatValue(), ahaVar2.e.floatValue(), ahaVar2.f.floatValue(), ahaVar2.g.floatValue(), ahaVar2.h.floatValue(), (List) ahaVar2.i, ComposableLambdaKt.rememberComposableLambda(1450046638, true, new ChildGroupContent(), composer, 0), composer, 939524096, 0);
                    composer.W(false);
                } else {
                    composer.e(-326282407);
                    composer.W(false);
                }
            }
            reusableContentHost = Composer.Companion;
        } else {
            composer.x();
            map2 = map;
        }
        // The Restart lambda is stored only when composer.Z() returns a scope. It captures map2,
        // which is ao2.a after a defaulted render and the caller's map after the skip branch.
        RecomposeScopeImpl scope = composer.Z();
        if (scope != null) {
            // Restarts this group with the same arguments.
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer childComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Restart reuses the arguments and i2, with bit 0 of i set before passing
                    // through RecomposeScopeImplKt.updateChangedFlags.
                    int d0 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    GroupRenderer.renderGroup(ahaVar, map2, childComposer, d0, i2);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new Restart();
        }
    }
}
