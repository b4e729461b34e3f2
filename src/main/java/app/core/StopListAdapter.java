/*
 * List adapter that shows MenuEntry titles as text rows, each with an optional left icon made from
 * a bitmap fetched from MapRepository.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class StopListAdapter extends BaseAdapter
{
	public final Context context;
	public final List<MenuEntry> items;

	public StopListAdapter(final Context context, final List items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(final int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position)
	{
		// The id is the position, so ids change when the list changes.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent)
	{
		final ViewHolder viewHolder;
		final Object o = convertView == null?null:convertView.getTag();
		// A recycled view is reused only when its tag is a ViewHolder; otherwise row_more_item is
		// inflated without attaching, since the adapter view adds the row itself.
		if (!(o instanceof ViewHolder))
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.row_more_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.label = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder) o;

		final MenuEntry menuItem = items.get(position);
		viewHolder.label.setText(menuItem.getTitle().getText());

		BitmapDrawable img = null;
		final String iconPath = menuItem.getIcon(true);
		if (iconPath != null)
		{
			final Bitmap bitmap = MapRepository.getInstance().getBitmap(iconPath);
			if (bitmap != null)
			{
				img = new BitmapDrawable(context.getResources(), bitmap);
				// setCompoundDrawables draws with the drawable's own bounds, so they are set to
				// the square drawer_icon_size first.
				final int size = context.getResources().getDimensionPixelSize(R.dimen.drawer_icon_size);
				img.setBounds(0, 0, size, size);
			}
		}
		// Passing null when there is no icon clears one left over from a recycled row.
		viewHolder.label.setCompoundDrawables(img, null, null, null);
		return convertView;
	}

	public final class ViewHolder
	{
		public TextView label;
	}
}
