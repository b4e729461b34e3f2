/*
 * Two onboarding page states: Loading, held as a single instance, and Pages, which holds the page
 * list. Both define value equality, so a Loading equals any other Loading, and two Pages states
 * are equal when their lists are equal.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class PageState {

    public static final class LoadingState extends PageState {
        /**
         * A shared instance. equals still accepts other LoadingState objects, and hashCode is a
         * fixed constant to match.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof LoadingState;
        }

        @Override
        public final int hashCode() {
            return -1306717542;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    public static final class PagesState extends PageState {
        public final List<OnboardingPage> pages;

        public PagesState(List<OnboardingPage> pages) {
            Intrinsics.checkNotNullParameter(pages, "pages");
            this.pages = pages;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Delegates to the list's equals, so two states with the same pages in the same order
            // are equal.
            if ((other instanceof PagesState) && Intrinsics.areEqual(this.pages, ((PagesState) other).pages)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.pages.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Pages(pages=").append(this.pages).append(")").toString();
        }
    }
}
