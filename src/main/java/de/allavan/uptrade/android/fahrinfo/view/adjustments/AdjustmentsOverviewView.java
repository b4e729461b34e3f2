/*
 * Shows a search's start and destination stops, plus an optional via stop. Below them is a
 * collapsible table of the search adjustments whose values differ from their defaults.
 * setTimetable re-inflates the content and fills the table by matching each adjustment key against
 * the fields of the "vba" layout from MapRepository. The toggle button only appears when at least
 * one row is added. Clicking it flips `expanded` and runs a short ExpandAnimation from the current
 * height to the newly measured height. onAnimationEnd then applies the final visibility and
 * returns the height to wrap content.
 */
package de.allavan.uptrade.android.fahrinfo.view.adjustments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.ExpandAnimation;
import app.core.LayoutSpec;
import app.core.FormGroup;
import app.core.ContainerNode;
import app.core.SectionItem;
import app.core.SearchAdjustments;
import app.core.StringUtils;
import app.core.ProcessingException;
import app.core.MapRepository;
import app.core.LocationPoint;

import java.util.List;
import java.util.Map;

public class AdjustmentsOverviewView extends LinearLayout implements View.OnClickListener, Animation.AnimationListener {
   public ViewGroup table;
   public View divider;
   public ImageView toggleButton;

   /**
    * The expanded state outlives setTimetable calls, so a rebuilt table keeps whether it was open.
    */
   public boolean expanded = false;

	public AdjustmentsOverviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This frame is only shown until setTimetable removes all views and inflates the real
		// content.
		LayoutInflater.from(this.getContext()).inflate(R.layout.view_adjustments_frame, this);
		this.setOrientation(VERTICAL);
	}

   public void setTimetable(final ContainerNode timetable) {
   	this.removeAllViews();
      // Location index 2 is the via stop, and its presence selects the layout that has via fields.
      if (timetable.hasLocation(2))
         LayoutInflater.from(this.getContext()).inflate(R.layout.view_adjustments_via, this);
      else
         LayoutInflater.from(this.getContext()).inflate(R.layout.view_adjustments, this);
      TextView startText = this.findViewById(R.id.tv_start);
      TextView startTextRegion = this.findViewById(R.id.tv_start_region);
      TextView destText = this.findViewById(R.id.tv_dest);
      TextView destTextRegion = this.findViewById(R.id.tv_dest_region);

      this.toggleButton = this.findViewById(R.id.btn_adjustments_toggle);
      this.table = this.findViewById(R.id.tbl_adjustments);
      this.divider = this.findViewById(eos.uptrade.ui_components.R.id.divider);

      bindStop(timetable.getLocation(0), startText, startTextRegion);
      bindStop(timetable.getLocation(1), destText, destTextRegion);

      if (timetable.hasLocation(2)) {
         TextView viaText = this.findViewById(R.id.tv_via);
         TextView viaTextRegion = this.findViewById(R.id.tv_via_region);
         bindStop(timetable.getLocation(2), viaText, viaTextRegion);
      }

      // The table is cleared so repeated setTimetable calls do not pile up rows.
      this.table.removeAllViews();

   	if (timetable.getSearchAdjustments().hasAdjustments()) {
   		ViewGroup tbl = this.table;
   		SearchAdjustments adjustments = timetable.getSearchAdjustments();
			MapRepository repository = MapRepository.getInstance();
			LayoutSpec mapping = null;
			try {
				// If the layout fails to load, mapping stays null and the method falls through to
				// hiding the toggle and table.
				mapping = repository.getLayout("vba");
			} catch (ProcessingException e) {
				// without a layout no adjustments are listed
			}

			if (mapping != null) {
				boolean hasAdjustments = false;
				for (Map.Entry<String, Object> entry : adjustments.getAdjustments().entrySet()) {
					String key = entry.getKey();
					Object value = entry.getValue();
					// HIDDEN is used when no field matches the key. The labelled break stops at
					// the first field with that name across all blocks.
					SectionItem field = SectionItem.HIDDEN;
	   			search:
	   			for (FormGroup element : mapping.getLayoutBlocks()) {
	   				for (SectionItem attr : element.getFields()) {
	   					if (key.equals(attr.getName())) {
	   						field = attr;
	   						break search;
	   					}
	   				}
	   			}
					Object content = field.getContent().getValue();
					String description;

	   			// Only values that differ from the field's default content become rows. A null
	   			// default always counts as different.
	   			if (content == null || !content.equals(value)) {
		   			String label = field.getLabel().getText();
		   			if (value instanceof String) {
		   				// A String value shows its option's label. A List shows the labels of its
		   				// String items joined by ", ", skipping blank labels, so items labelled
		   				// "Bus" and "" give "Bus". Any other type gives an empty description.
		   				description = field.findOption((String) value).getLabel().getText();
		   			} else if (value instanceof List) {
		   				boolean appended = false;
		   				StringBuilder sb = new StringBuilder();
		   				for (Object out : (List<?>) value) {
		   					if (out instanceof String) {
		   						String outText = field.findOption((String) out).getLabel().getText();
		   						if (outText.trim().length() == 0)
		   							continue;
		   						if (appended)
		   							sb.append(", ");
		   						sb.append(outText);
		   						appended = true;
		   					}
		   				}
		   				description = sb.toString();
		   			} else {
		   				description = "";
		   			}

		   			// A row is added only if it has a label or a description.
		   			if (StringUtils.isNotEmpty(label) || StringUtils.isNotEmpty(description)) {
		   				View view = LayoutInflater.from(this.getContext()).inflate(R.layout.tablerow_adjustment, tbl, false);
						   TextView labelView = view.findViewById(R.id.tv_key);
						   TextView descrView = view.findViewById(R.id.key_value);
	   					labelView.setText(label);
	   					descrView.setText(description);
							tbl.addView(view);
							hasAdjustments = true;
		   			}
	   			}
				}
				if (hasAdjustments) {
					this.toggleButton.setVisibility(VISIBLE);
					this.toggleButton.setOnClickListener(this);
					this.toggleButton.setImageResource(this.expanded ? R.drawable.ic_collapse : R.drawable.ic_expand);
					if (this.table != null)
						this.table.setVisibility(this.expanded ? VISIBLE : GONE);
					int visible = this.expanded ? VISIBLE : GONE;
					this.divider.setVisibility(visible);
					// Returning here skips the hiding code below, which runs only when no row was
					// added.
					return;
				}
  		}
   	}
      // INVISIBLE keeps the button in the layout, and its width is shrunk to 10dp, so a small gap
      // stays where it was.
      this.toggleButton.setVisibility(INVISIBLE);
      this.toggleButton.getLayoutParams().width = (int)(10 * this.getResources().getDisplayMetrics().density);
		this.table.setVisibility(GONE);
   }

   public static void bindStop(LocationPoint point, TextView text, TextView desc) {
   	text.setText(point.getNameOrEmpty());
   	desc.setText(point.getRegion());
   	if (desc.getText() != null)
   		desc.setText(desc.getText());
   }

   @Override
   public final void onClick(View view) {
   	switch (view.getId()) {
	   	// expand or collapse the adjustments table
	      case R.id.btn_adjustments_toggle : {
	         boolean expand = !this.expanded;
	         if (expand != this.expanded) {
	            this.expanded = expand;
	            this.table.setVisibility(this.expanded ? VISIBLE : GONE);
               this.toggleButton.setImageResource(this.expanded ? R.drawable.ic_collapse : R.drawable.ic_expand);
	            // The current height is kept before remeasuring. A measure with an unspecified
	            // height yields the natural height of the new state, and setMeasuredDimension then
	            // restores the old height, so the animation runs from the old height to the new
	            // one.
	            int currentHeight = this.getMeasuredHeight();
               Animation animation = this.getAnimation();
               // A still-running expand animation has its progress reset before it is replaced.
               if (animation instanceof ExpandAnimation && !animation.hasEnded())
                  ((ExpandAnimation)animation).setProgress(0);
   				this.measure(MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
   				ExpandAnimation expandAnimation = new ExpandAnimation(this, this.getHeight(), this.getMeasuredHeight());
               this.setMeasuredDimension(this.getMeasuredWidth(), currentHeight);
               // Table and divider stay visible while the height animates, so collapsing content
               // is seen shrinking. onAnimationEnd sets their final visibility.
               this.table.setVisibility(VISIBLE);
               this.divider.setVisibility(VISIBLE);
               this.clearAnimation();
               expandAnimation.setAnimationListener(this);
               // The resize takes 75 ms at constant speed.
               expandAnimation.setDuration(75);
               expandAnimation.setInterpolator(new LinearInterpolator());
					expandAnimation.type = 4;
               this.setAnimation(expandAnimation);
               this.startAnimation(expandAnimation);
	         }
	      } break;
      }
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      if (this.table != null)
         this.table.setVisibility(this.expanded ? VISIBLE : GONE);
      this.divider.setVisibility(this.expanded ? VISIBLE : GONE);
      if (animation instanceof ExpandAnimation)
      	((ExpandAnimation)animation).setProgress(0);
  		// After the animation the height goes back to wrap content, so later content changes
  		// resize the view normally.
  		this.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			this.requestLayout();
   }
   @Override
   public final void onAnimationRepeat(Animation animation) {}
   @Override
   public final void onAnimationStart(Animation animation) {}

}
