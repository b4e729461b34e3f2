/*
 * Builds sample items for previews from fixed placeholder texts and images. Several builders take
 * an int bitmask: each set bit either supplies a built-in value or clears a field in place of the
 * argument.
 */
package app.core;

import android.os.Parcelable;

import eos.uptrade.ui_components.R;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewDataKt {
	/**
	 * Bit 0x1 supplies the money image, bit 0x2 replaces labelText with "Dummy", and bit 0x4 adds
	 * a fixed sample mask. Without 0x1 the image stays null and the not-null check on image
	 * throws. Example: subtitle 7 sets all three; subtitle 1 keeps labelText and leaves the mask
	 * null.
	 */
	public static PaymentItem createPaymentItem(String labelText, int subtitle) {
		LiteralText noText = null;
		String mask;
		ResourceImage resourceImage;
		if ((subtitle & 0x1) != 0) {
			resourceImage = new ResourceImage(R.drawable.eos_ui_ic_payment_rectangle_money);
		} else {
			resourceImage = null;
		}
		if ((subtitle & 0x2) != 0) {
			labelText = "Dummy";
		}
		if ((subtitle & 0x4) != 0) {
			mask = "DE11 1122 2233 3344 4455 55";
		} else {
			mask = null;
		}
		Intrinsics.checkNotNullParameter(resourceImage, "image");
		Intrinsics.checkNotNullParameter(labelText, "title");
		LiteralText title = new LiteralText(labelText);
		if (mask == null) {
			mask = null;
		}
		// A null mask gives a null third text rather than an empty LiteralText.
		LiteralText maskText = mask != null ? new LiteralText(mask) : noText;
		return new PaymentItem(resourceImage, title, maskText);
	}

	public static PersonalizationItem createSampleItem() {
		// Fixed two-string sample with no inputs.
		PersonalizationItem personalizationItem = new PersonalizationItem("Apfel", "Mus");
		return personalizationItem;
	}

	/**
	 * Bit 0x1 adds the calendar icon, and bit 0x4 replaces subtitle with a fixed price text as the
	 * end text; bit 0x2 has no effect. Example: startAdornment 5 gives both; 0 gives no icon and
	 * subtitle as passed.
	 */
	public static ProductItem createTicketOffer(String labelText, String subtitle, int startAdornment) {
		Integer startIcon;
		String endAdornment;
		if ((startAdornment & 0x1) != 0) {
			startIcon = Integer.valueOf(R.drawable.eos_ui_ic_calendar_number);
		} else {
			startIcon = null;
		}
		if ((startAdornment & 0x4) != 0) {
			endAdornment = "5,00 \u20ac";
		} else {
			endAdornment = subtitle;
		}
		ProductItem productItem = new ProductItem(startIcon, new LiteralText(labelText), endAdornment);
		return productItem;
	}

	/**
	 * Returns a card with a fixed title, two fixed texts, the empty-card image and holderName as
	 * its second text; the last argument is false.
	 */
	public static SubscriptionDetailCardItem createDeutschlandTicket(String holderName) {
		ResourceImage resourceImage = new ResourceImage(R.drawable.eos_ui_ic_payment_rectangle_empty);
		LiteralText labelText = new LiteralText("Deutschlandticket");
		LiteralText labelText2 = new LiteralText(holderName);
		LiteralText labelText3 = new LiteralText("02.02.2027");
		LiteralText literalText3 = new LiteralText("01.02.2027");
		SubscriptionDetailCardItem subscriptionDetailCardItem = new SubscriptionDetailCardItem(labelText, labelText2, resourceImage, labelText3, literalText3, false);
		return subscriptionDetailCardItem;
	}

	/**
	 * Bit 0x2 drops nickname, bit 0x4 supplies the image, and bit 0x8 drops subtitle. Without 0x4
	 * the image is null and the not-null check throws. Example: endAdornment 14 keeps only
	 * labelText and the image. The numeric argument is fixed at 123.
	 */
	public static SubscriptionListCardItem createPaymentDetails(String labelText, String nickname, String subtitle, int endAdornment) {
		LiteralText noText = null;
		ResourceImage resourceImage;
		if ((endAdornment & 0x2) != 0) {
			nickname = null;
		}
		if ((endAdornment & 0x4) != 0) {
			resourceImage = new ResourceImage(R.drawable.eos_ui_ic_payment_rectangle_empty);
		} else {
			resourceImage = null;
		}
		if ((endAdornment & 0x8) != 0) {
			subtitle = null;
		}
		Intrinsics.checkNotNullParameter(resourceImage, "image");
		Parcelable.Creator<LiteralText> creator = LiteralText.CREATOR;
		if (nickname == null) {
			nickname = null;
		}
		if (subtitle == null) {
			subtitle = null;
		}
		SubscriptionListCardItem subscriptionListCardItem = new SubscriptionListCardItem(new LiteralText(labelText), nickname != null ? new LiteralText(nickname) : null, resourceImage, 123L, subtitle != null ? new LiteralText(subtitle) : noText);
		return subscriptionListCardItem;
	}
}
