/*
 * Array adapter that draws each LocationPoint as a single text row with a leading icon. getView
 * reuses or inflates the row layout, then binds it through one shared PointIconLoader and one
 * shared SpannableStringBuilder. The loader is filled from the point, reset, given the icon size
 * and asked for a drawable. The buffer is cleared and refilled with the point's title and snippet.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public final class PointRowAdapter extends ArrayAdapter<LocationPoint> {
	
	public final PointIconLoader iconHelper;
	
	public final int iconSize;
	
	public final int rowLayoutRes;
	
	public final SpannableStringBuilder textBuffer;
	
	public PointRowAdapter(Context context, ArrayList p_pointList) {
		super(context, R.layout.row_point, p_pointList);
		
		this.textBuffer = new SpannableStringBuilder();
		this.iconHelper = new PointIconLoader(context);
		this.rowLayoutRes = R.layout.row_point;
		
		this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.row_point_icon_size);
	}
	
	@Override
	public final View getView(int position, View p_convertView, ViewGroup parent) {
	
		if (p_convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.getContext());
			// With a null root, the true attach flag has no effect and the inflated row is
			// returned unattached.
			p_convertView = inflater.inflate(this.rowLayoutRes, null, true);
		}
		
		TextView tv_content = p_convertView.findViewById(R.id.tv_content);
		LocationPoint point = this.getItem(position);
		
		PointIconLoader helper = this.iconHelper;
		helper.fillFromPoint(point);
		CommonUtils.reset(helper, 0);
		
		helper.request.size = this.iconSize;
		
		Drawable icon = helper.getValue();
		tv_content.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		
		SpannableStringBuilder buf = this.textBuffer;
		SpanStyles.clear(buf);
		EmptyArrays.appendTitleAndSnippet(buf, point);
		tv_content.setText(buf);
		
		return p_convertView;
	}
}
