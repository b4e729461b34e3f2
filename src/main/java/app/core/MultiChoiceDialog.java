/*
 * Multi-choice settings dialog over a StringItemList: checked holds the committed choice per
 * entry, selection the working copy toggled while the dialog is open. Showing and cancelling reset
 * selection from checked, and only the positive button copies selection back and writes the chosen
 * entry values to the item.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiChoiceDialog extends SelectionDialog
{
	public final String[] labels;
	public final boolean[] checked;
	public final boolean[] selection;

	public MultiChoiceDialog(final Context context, final StringItemList data)
	{
		super(context, data);

		final StringItemList choices = (StringItemList) this.item;
		final ChoiceEntry[] entries = choices.entries;

		labels = new String[entries.length];
		checked = new boolean[entries.length];
		selection = new boolean[entries.length];

		int i = 0;
		final List<String> currentSelection = choices.getItems();
		for (final ChoiceEntry entry : entries)
		{
			final String key = entry.value;
			labels[i] = entry.label;
			// An entry is checked when its value is in the item's current list; the arrays are
			// sized to the entry count here, so the entries must not grow later.
			checked[i] = currentSelection.contains(key);
			i++;
		}
		System.arraycopy(checked, 0, selection, 0, checked.length);
	}

	@Override
	public final BaseList getItem()
	{
		return (StringItemList) item;
	}

	@Override
	public final CharSequence getSubtitle()
	{
		final StringItemList choices = (StringItemList) item;

		final List<String> currentSelection = choices.getItems();
		int i = 0;
		// Re-reads the item first, so a value changed elsewhere shows in the subtitle and any
		// uncommitted toggles are dropped.
		for (final ChoiceEntry entry : choices.entries)
			checked[i++] = currentSelection.contains(entry.value);

		System.arraycopy(checked, 0, selection, 0, checked.length);

		int count = 0;
		final StringBuilder sb = new StringBuilder();
		for (int j = 0, cl = checked.length; j < cl; j++)
		{
			if (checked[j])
			{
				// The selected label and a space go before the first label and ", " before each
				// later one: checked A and C give that label, then "A, C".
				if (count++ > 0)
				{
					sb.append(", ");
				}
				else
				{
					sb.append(context.getString(R.string.Settings_label_selected)).append(' ');
				}
				sb.append(labels[j]);
			}
		}

		if (count > 0)
			return sb;

		return context.getString(R.string.no_itm_selected);
	}

	@Override
	public final boolean isMultiChoice()
	{
		return true;
	}

	@Override
	public final int getLayoutRes()
	{
		return R.layout.row_adjustmentchoice_multi;
	}

	@Override
	public final boolean isItemChecked2(final int position)
	{
		return selection[position];
	}

	@Override
	public final void onItemToggled(final int position, final boolean isChecked)
	{
		selection[position] = isChecked;
	}

	@Override
	public final void show()
	{
		System.arraycopy(checked, 0, selection, 0, checked.length);
		super.show();
	}

	@Override
	public final void onCancel(final DialogInterface dialog)
	{
		System.arraycopy(checked, 0, selection, 0, checked.length);
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		// which is either a negative button constant or a list position; any other value is taken
		// as a position and toggles its selection entry.
		switch (which)
		{
		case DialogInterface.BUTTON_NEGATIVE:
			onCancel(dialog);
			break;

		case DialogInterface.BUTTON_POSITIVE:
			System.arraycopy(selection, 0, checked, 0, selection.length);
			final List<String> keysNew = new ArrayList<>();
			for (int i = 0; i < checked.length; i++)
			{
				if (checked[i])
					keysNew.add(((StringItemList) item).entries[i].value);
			}
			((StringItemList) item).setValue(keysNew);
			break;

		default:
			selection[which] = !selection[which];
		}
	}
}
