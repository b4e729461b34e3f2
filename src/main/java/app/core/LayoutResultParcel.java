/*
 * Parcelable carrier for a CartSummary's layout blocks and validation errors. fromRequest maps the
 * summary's two lists into parcel types, toModel maps them back, and writeToParcel and the Parcel
 * constructor move them across a Parcel. Both sides must keep the same order, blocks then errors,
 * or reading picks up the wrong data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class LayoutResultParcel implements Parcelable {

	public static final Parcelable.Creator<LayoutResultParcel> CREATOR = new Parcelable.Creator<LayoutResultParcel>() {
		@Override
		public LayoutResultParcel createFromParcel(Parcel source) {
			return new LayoutResultParcel(source);
		}

		@Override
		public LayoutResultParcel[] newArray(int size) {
			return new LayoutResultParcel[size];
		}
	};
	private List<FormSection> layout_blocks;
	/**
	 * errors starts empty, but layout_blocks stays null after the no-arg constructor, so
	 * getLayoutBlocks returns null and toModel or getLayoutBlockIds throw until fromRequest fills
	 * it.
	 */
	private List<ValidationError> errors = Collections.emptyList();

	public final List<ValidationError> getErrors() {
		return this.errors;
	}

	public final List<FormSection> getLayoutBlocks() {
		return this.layout_blocks;
	}

	public LayoutResultParcel() {
	}

	// Parcelling part
	public LayoutResultParcel(Parcel in) {

		this.layout_blocks = ParcelableUtils.readParcelableList(in, FormSection.class.getClassLoader());
		// A null errors list read from the parcel throws NullPointerException here, while a null
		// block list is accepted.
		this.errors = Objects.requireNonNull(ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader()));
	}

	public static LayoutResultParcel fromRequest(CartSummary request) {

		LayoutResultParcel parcel = new LayoutResultParcel();

		// Calls stream on each list from the request, so a null list there throws.
		parcel.layout_blocks = request.getLayoutBlocks().stream().map(FormSection::fromModel).collect(Collectors.toList());
		parcel.errors = request.getErrors().stream().map(ValidationError::fromDto).collect(Collectors.toList());
		return parcel;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		ParcelableUtils.writeParcelableList(dest, this.layout_blocks, flags);
		ParcelableUtils.writeParcelableList(dest, this.errors, flags);
	}

	/**
	 * Returns a copy of each block, in block order.
	 */
	public final ArrayList getLayoutBlockIds() {

		ArrayList ids = new ArrayList();
		for (FormSection block : this.layout_blocks) {
			ids.add(block.copy());
		}

		return ids;
	}

	/**
	 * Maps both lists back through toModel and toDto into new lists, so each call builds fresh
	 * ones.
	 */
	public final CartSummary toModel() {
		// 3: both lists present.
		return new CartSummary(3, layout_blocks.stream().map(FormSection::toModel).collect(Collectors.toList()), errors.stream().map(ValidationError::toDto).collect(Collectors.toList()));
	}
}
