/*
 * Set of 22 Compose TextStyle roles, each taken from a TextStyles constant at construction and
 * null-checked there. equals, hashCode and toString cover all 22 fields, so two instances match
 * only when every role's style is equal.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final, so no role reference can be reassigned after construction.
 */
public final class UiTypography {
    /**
     * Role names differ from their sources: headline1 holds headlineLarge and headline2 holds
     * titleLarge.
     */
    public final TextStyle headline1;
    public final TextStyle headline2;
    /**
     * title1 and title2 hold titleMedium and titleSmall; title3 to title5 hold the body Large,
     * Medium and Small styles.
     */
    public final TextStyle title1;
    public final TextStyle title2;
    public final TextStyle title3;
    public final TextStyle title4;
    public final TextStyle title5;
    /**
     * subtitle1 holds labelLarge.
     */
    public final TextStyle subtitle1;
    /**
     * body1 and body2 hold labelMedium and labelSmall; body3 and body4 hold captionLarge and
     * captionMedium.
     */
    public final TextStyle body1;
    public final TextStyle body2;
    public final TextStyle body3;
    public final TextStyle body4;
    /**
     * caption1 holds captionSmall and caption2 holds overlineStyle.
     */
    public final TextStyle caption1;
    public final TextStyle caption2;
    /**
     * cta1 to cta3 hold the display Large, Medium and Small styles; cta4 holds headlineSmall.
     */
    public final TextStyle cta1;
    public final TextStyle cta2;
    public final TextStyle cta3;
    public final TextStyle cta4;
    /**
     * initials1 holds headlineMedium; initials2 to initials4 hold the subtitle Large, Medium and
     * Small styles.
     */
    public final TextStyle initials1;
    public final TextStyle initials2;
    public final TextStyle initials3;
    public final TextStyle initials4;

    /**
     * Delegates to the int constructor, which fills every role from the same TextStyles constants.
     */
    public UiTypography() {
        this(0);
    }

    /**
     * Reads all 22 TextStyles fields first, checks each for null, and only then assigns. A null
     * source therefore throws before any field of this object is set.
     */
    public UiTypography(int defaults) {
        TextStyles textStyles = TextStyles.INSTANCE;
        // Changing a role's style means editing its line here. equals, hashCode and toString need
        // no change as long as the set of fields stays the same.
        TextStyle headline1 = TextStyles.headlineLarge;
        TextStyle headline2 = TextStyles.titleLarge;
        TextStyle title1 = TextStyles.titleMedium;
        TextStyle title2 = TextStyles.titleSmall;
        TextStyle title3 = TextStyles.bodyLarge;
        TextStyle title4 = TextStyles.bodyMedium;
        TextStyle title5 = TextStyles.bodySmall;
        TextStyle subtitle1 = TextStyles.labelLarge;
        TextStyle body1 = TextStyles.labelMedium;
        TextStyle body2 = TextStyles.labelSmall;
        TextStyle body3 = TextStyles.captionLarge;
        TextStyle body4 = TextStyles.captionMedium;
        TextStyle caption1 = TextStyles.captionSmall;
        TextStyle caption2 = TextStyles.overlineStyle;
        TextStyle cta1 = TextStyles.displayLarge;
        TextStyle cta2 = TextStyles.displayMedium;
        TextStyle cta3 = TextStyles.displaySmall;
        TextStyle cta4 = TextStyles.headlineSmall;
        TextStyle initials1 = TextStyles.headlineMedium;
        TextStyle initials2 = TextStyles.subtitleLarge;
        TextStyle initials3 = TextStyles.subtitleMedium;
        TextStyle initials4 = TextStyles.subtitleSmall;
        // checkNotNullParameter throws if the TextStyles constant for a role is null, naming that
        // role, for example "body3".
        Intrinsics.checkNotNullParameter(headline1, "headline1");
        Intrinsics.checkNotNullParameter(headline2, "headline2");
        Intrinsics.checkNotNullParameter(title1, "title1");
        Intrinsics.checkNotNullParameter(title2, "title2");
        Intrinsics.checkNotNullParameter(title3, "title3");
        Intrinsics.checkNotNullParameter(title4, "title4");
        Intrinsics.checkNotNullParameter(title5, "title5");
        Intrinsics.checkNotNullParameter(subtitle1, "subtitle1");
        Intrinsics.checkNotNullParameter(body1, "body1");
        Intrinsics.checkNotNullParameter(body2, "body2");
        Intrinsics.checkNotNullParameter(body3, "body3");
        Intrinsics.checkNotNullParameter(body4, "body4");
        Intrinsics.checkNotNullParameter(caption1, "caption1");
        Intrinsics.checkNotNullParameter(caption2, "caption2");
        Intrinsics.checkNotNullParameter(cta1, "cta1");
        Intrinsics.checkNotNullParameter(cta2, "cta2");
        Intrinsics.checkNotNullParameter(cta3, "cta3");
        Intrinsics.checkNotNullParameter(cta4, "cta4");
        Intrinsics.checkNotNullParameter(initials1, "initials1");
        Intrinsics.checkNotNullParameter(initials2, "initials2");
        Intrinsics.checkNotNullParameter(initials3, "initials3");
        Intrinsics.checkNotNullParameter(initials4, "initials4");
        // After these assignments every field is non-null, which hashCode relies on when it calls
        // hashCode on headline1 and initials4 directly.
        this.headline1 = headline1;
        this.headline2 = headline2;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.subtitle1 = subtitle1;
        this.body1 = body1;
        this.body2 = body2;
        this.body3 = body3;
        this.body4 = body4;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.cta1 = cta1;
        this.cta2 = cta2;
        this.cta3 = cta3;
        this.cta4 = cta4;
        this.initials1 = initials1;
        this.initials2 = initials2;
        this.initials3 = initials3;
        this.initials4 = initials4;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiTypography)) {
            return false;
        }
        UiTypography other = (UiTypography) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so TextStyle's
        // own equality decides each role.
        if (!Intrinsics.areEqual(this.headline1, other.headline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline2, other.headline2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title1, other.title1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title2, other.title2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title3, other.title3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title4, other.title4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title5, other.title5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle1, other.subtitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body1, other.body1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body2, other.body2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body3, other.body3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body4, other.body4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption1, other.caption1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption2, other.caption2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta1, other.cta1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta2, other.cta2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta3, other.cta3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta4, other.cta4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initials1, other.initials1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initials2, other.initials2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initials3, other.initials3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initials4, other.initials4)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31. It starts from headline1's hash times 31 and passes each later
        // role through FloatUtils2.combineHash with the running value and 31. It then adds
        // initials4's hash without a further multiply. Keep the roles and their order here in step
        // with equals.
        int hashCode = this.headline1.hashCode() * 31;
        TextStyle textStyle = this.headline2;
        int hashCode2 = FloatUtils2.combineHash(textStyle, hashCode, 31);
        TextStyle textStyle2 = this.title1;
        int hashCode3 = FloatUtils2.combineHash(textStyle2, hashCode2, 31);
        TextStyle textStyle3 = this.title2;
        int hashCode4 = FloatUtils2.combineHash(textStyle3, hashCode3, 31);
        TextStyle textStyle4 = this.title3;
        int hashCode5 = FloatUtils2.combineHash(textStyle4, hashCode4, 31);
        TextStyle textStyle5 = this.title4;
        int hashCode6 = FloatUtils2.combineHash(textStyle5, hashCode5, 31);
        TextStyle textStyle6 = this.title5;
        int hashCode7 = FloatUtils2.combineHash(textStyle6, hashCode6, 31);
        TextStyle textStyle7 = this.subtitle1;
        int hashCode8 =  FloatUtils2.combineHash(textStyle7, hashCode7, 31);
        TextStyle textStyle8 = this.body1;
        int hashCode9 = FloatUtils2.combineHash(textStyle8, hashCode8, 31);
        TextStyle textStyle9 = this.body2;
        int hashCode10 = FloatUtils2.combineHash(textStyle9, hashCode9, 31);
        TextStyle textStyle10 = this.body3;
        int hashCode11 = FloatUtils2.combineHash(textStyle10, hashCode10, 31);
        TextStyle textStyle11 = this.body4;
        int hashCode12 = FloatUtils2.combineHash(textStyle11, hashCode11, 31);
        TextStyle textStyle12 = this.caption1;
        int hashCode13 = FloatUtils2.combineHash(textStyle12, hashCode12, 31);
        TextStyle textStyle13 = this.caption2;
        int hashCode14 = FloatUtils2.combineHash(textStyle13, hashCode13, 31);
        TextStyle textStyle14 = this.cta1;
        int hashCode15 = FloatUtils2.combineHash(textStyle14, hashCode14, 31);
        TextStyle textStyle15 = this.cta2;
        int hashCode16 = FloatUtils2.combineHash(textStyle15, hashCode15, 31);
        TextStyle textStyle16 = this.cta3;
        int hashCode17 = FloatUtils2.combineHash(textStyle16, hashCode16, 31);
        TextStyle textStyle17 = this.cta4;
        int hashCode18 = FloatUtils2.combineHash(textStyle17, hashCode17, 31);
        TextStyle textStyle18 = this.initials1;
        int hashCode19 = FloatUtils2.combineHash(textStyle18, hashCode18, 31);
        TextStyle textStyle19 = this.initials2;
        int hashCode20 = FloatUtils2.combineHash(textStyle19, hashCode19, 31);
        TextStyle textStyle20 = this.initials3;
        return this.initials4.hashCode() + FloatUtils2.combineHash(textStyle20, hashCode20, 31);
    }

    @Override
    public final String toString() {
        TextStyle textStyle = this.headline1;
        TextStyle textStyle2 = this.headline2;
        TextStyle textStyle3 = this.title1;
        TextStyle textStyle4 = this.title2;
        TextStyle textStyle5 = this.title3;
        TextStyle textStyle6 = this.title4;
        TextStyle textStyle7 = this.title5;
        TextStyle textStyle8 = this.subtitle1;
        TextStyle textStyle9 = this.body1;
        TextStyle textStyle10 = this.body2;
        TextStyle textStyle11 = this.body3;
        TextStyle textStyle12 = this.body4;
        TextStyle textStyle13 = this.caption1;
        TextStyle textStyle14 = this.caption2;
        TextStyle textStyle15 = this.cta1;
        TextStyle textStyle16 = this.cta2;
        TextStyle textStyle17 = this.cta3;
        TextStyle textStyle18 = this.cta4;
        TextStyle textStyle19 = this.initials1;
        TextStyle textStyle20 = this.initials2;
        TextStyle textStyle21 = this.initials3;
        TextStyle textStyle22 = this.initials4;
        StringBuilder sb = new StringBuilder("EosUiTypography(headline1=");
        sb.append(textStyle);
        sb.append(", headline2=");
        sb.append(textStyle2);
        sb.append(", title1=");
        // The chained appends keep the name=value order of the field declarations, so a renamed
        // role needs its label changed here too.
        sb.append(textStyle3).append(", title2=").append(textStyle4).append(", title3=");
        sb.append(textStyle5).append(", title4=").append(textStyle6).append(", title5=");
        sb.append(textStyle7).append(", subtitle1=").append(textStyle8).append(", body1=");
        sb.append(textStyle9).append(", body2=").append(textStyle10).append(", body3=");
        sb.append(textStyle11).append(", body4=").append(textStyle12).append(", caption1=");
        sb.append(textStyle13).append(", caption2=").append(textStyle14).append(", cta1=");
        sb.append(textStyle15).append(", cta2=").append(textStyle16).append(", cta3=");
        sb.append(textStyle17).append(", cta4=").append(textStyle18).append(", initials1=");
        sb.append(textStyle19).append(", initials2=").append(textStyle20).append(", initials3=");
        sb.append(textStyle21);
        sb.append(", initials4=");
        sb.append(textStyle22);
        sb.append(")");
        return sb.toString();
    }
}
