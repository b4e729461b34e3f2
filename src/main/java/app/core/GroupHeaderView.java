/*
 * Fills a trip leg's group header: the line badge or icon, the description text, the tinted
 * background and up to two small indicator images. The constructor caches the child views found in
 * the parent. bind reads the leg's segment to choose the text, the text color, the line color,
 * whether the header reacts to clicks and how many indicator images to show. Indicator images are
 * inflated on demand by getArrowView and added to the parent. bind shows the first arrowCount of
 * them and hides the rest at its end. A color value of 1 serves as a marker that is replaced by a
 * resource color before use.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;
import java.util.Set;

public final class GroupHeaderView {
   /**
    * Created lazily with two slots. Slots stay null until getArrowView fills them.
    */
   public ImageView[] arrowViews = null;
   public final View groupHeader;
   public final ImageView lineIcon;
   public final TextView lineIconText;
   public final TextView lineInfo;
   public final ViewGroup parent;
   public final TextPaint textPaint = new TextPaint();

   public GroupHeaderView(ViewGroup parent) {
      this.parent = parent;
      this.groupHeader = parent.findViewById(R.id.group_header);
      this.lineIcon = (ImageView)parent.findViewById(R.id.img_lineicon);
      this.lineIconText = (TextView)parent.findViewById(R.id.tv_lineicontext);
      this.lineInfo = (TextView)parent.findViewById(R.id.tv_lineinfo);
   }

   /**
    * index must be 0 or 1, or the array access throws ArrayIndexOutOfBoundsException. Each slot is
    * inflated and added to parent once, then reused by later bind calls.
    */
   public final ImageView getArrowView(int index) {
      if (this.arrowViews == null) {
         this.arrowViews = new ImageView[2];
      }

      ImageView view = this.arrowViews[index];
      if (view == null) {
         ViewGroup parent = this.parent;
         view = (ImageView)LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_img_header_arrow, parent, false);
         this.arrowViews[index] = view;
         parent.addView(view);
      }

      return view;
   }

   /**
    * Works in two branches, transit and walking, and each one sets lineText, textColor, lineColor,
    * clickable and arrowCount. The shared code after them applies those values. A null listener
    * leaves the header without indicators and not clickable.
    */
   public final void bind(TripLeg leg, SectionHelper helper, TripComponentAdapter.ViewHolder listener) {
      RouteSegment section = leg.getSegment();
      View parent = this.parent;
      Context context = parent.getContext();
      Resources resources = context.getResources();
      ImageView lineIcon = this.lineIcon;
      String lineName = null;
      String lineText;
      int textColor;
      int lineColor;
      boolean clickable;
      int arrowCount;
      if (!section.isWalking()) {
         TransitLine line = section.getLine();
         StringBuilder builder = new StringBuilder();
         // The text is built as vehicle type (only for a vehicle code of 0 or more), route name,
         // the direction label, then the optional region and the terminus name.
         if (line.getVehicleCode() >= 0) {
            builder.append(line.getVehicleType());
            builder.append(" ");
         }

         String routeName = section.getLineName();
         if (routeName != null) {
            builder.append(routeName);
         }

         LocationPoint terminus = line.getTerminus();
         String region = terminus.getRegion();
         builder.append(resources.getString(R.string.PersonalTimetable_detail_label_direction));
         builder.append(" ");
         terminus.toString();
         // The region is added only when it has text and is not in the configured hidden regions.
         // A null set hides nothing.
         if (ReportFormatter.hasText(region)) {
            Set blacklist = (Set) AppConfig2.getInstance().getPointRegionBlacklist().hiddenRegions;
            if (blacklist == null || !blacklist.contains(region)) {
               builder.append(region);
               builder.append(", ");
            }
         }

         lineText = builder.append(terminus.getNameOrEmpty()).toString();
         textColor = line.getLineTextColor();
         lineName = line.getName();
         lineColor = line.getLineColor();
         // A line color of 0 becomes the marker 1, which is replaced by the route_default color
         // further down.
         if (lineColor == 0) {
            lineColor = 1;
         }

         headerIcons: {
            // With a listener and either reports or intermediate events, the header is clickable
            // and shows up to two indicators. The report icon takes slot 0 when one could be
            // created, and the intermediate-stops image takes the next free slot.
            if (listener != null) {
               String component = TripDetailFragment.ARG_COMPONENT;
               if (leg.getReports().size() > 0 || leg.getSegment().getIntermediateEvents().size() > 0) {
                  arrowCount = 0;
                  if (leg.getReports().size() > 0) {
                     Drawable icon = null;

                     // A WrappedException from createIcon leaves icon null, so no report indicator
                     // is shown and the intermediate image moves to slot 0.
                     try {
                        icon = helper.createIcon(textColor, lineColor);
                     } catch (WrappedException ignored) {
                     }

                     if (icon != null) {
                        ImageView view = this.getArrowView(0);
                        view.setVisibility(View.VISIBLE);
                        // 4 dp of padding converted to pixels, e.g. a density of 2.0 gives 8 px on
                        // each side.
                        int padding = Math.round(view.getResources().getDisplayMetrics().density * 4.0F);
                        view.setPadding(padding, padding, padding, padding);
                        // The software layer type is set only when not already in use, so repeated
                        // binds do not reset the layer each time.
                        int layerFlag = View.LAYER_TYPE_SOFTWARE;
                        if (view.getLayerType() != layerFlag) {
                           view.setLayerType(layerFlag, null);
                        }
                        view.setImageDrawable(icon);
                        arrowCount = 1;
                     }
                  }

                  if (leg.getSegment().getIntermediateEvents().size() > 0) {
                     ImageView view = this.getArrowView(arrowCount);
                     view.setImageResource(R.drawable.ic_intermediate);
                     view.setVisibility(View.VISIBLE);
                     ++arrowCount;
                  }

                  clickable = true;
                  break headerIcons;
               }
            }

            // Reached with no listener, or with a leg that has neither reports nor intermediate
            // events.
            arrowCount = 0;
            if (listener != null) {
               List<ProductReport> details = leg.getReports();
               clickable = details != null
                       && leg.getReports() != null
                       && leg.getReports().size() > 0;
            } else {
               clickable = false;
            }
         }
      } else {
         lineColor = resources.getColor(R.color.route_footway);
         lineIcon.setImageDrawable(null);
         // With a distance and a positive duration, the text for 349.6 m and 5 minutes reads
         // "<name>: 350m (5 min)". Otherwise only the line name is shown.
         if (leg.getSegment().hasDistance() && leg.getDuration() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(section.getLineName());
            builder.append(": ");
            builder.append(Math.round(leg.getSegment().getDistanceInfo().getDistance()));
            builder.append("m (");
            builder.append(leg.getDuration());
            builder.append(" min)");
            lineText = builder.toString();
         } else {
            lineText = section.getLineName();
         }

         // 1 marks the default text color, resolved to text_white below.
         textColor = 1;
         // Walking legs get at most one indicator, the footroute hint in slot 0. Its padding is
         // reset to 0 because a transit bind may have left 4 dp padding on that reused view.
         if (listener != null && leg.getReports().size() > 0) {
            ImageView view = this.getArrowView(0);
            view.setVisibility(View.VISIBLE);
            view.setPadding(0, 0, 0, 0);
            view.setImageResource(R.drawable.ic_footroute_hint);
            arrowCount = 1;
            clickable = true;
         } else {
            arrowCount = 0;
            clickable = false;
         }
      }

      if (textColor == 1) {
         textColor = resources.getColor(R.color.text_white);
      }

      if (lineColor == 1) {
         lineColor = resources.getColor(R.color.route_default);
      }

      TextView lineInfo = this.lineInfo;
      lineInfo.setTextColor(textColor);
      lineInfo.setVisibility(lineText != null ? View.VISIBLE : View.GONE);
      lineInfo.setText(lineText);
      TextView lineIconText = this.lineIconText;
      // A line name switches from the image icon to the text badge. fitText is given 20.0F, the
      // name, the shared textPaint and the inner width.
      if (lineName != null) {
         lineIcon.setVisibility(View.GONE);
         lineIconText.setTextColor(textColor);
         lineIconText.setVisibility(View.VISIBLE);
         TextPaint textPaint = this.textPaint;
         // The width comes from the layout params, so MATCH_PARENT (-1) or WRAP_CONTENT (-2) gives
         // a negative value and the exception below. For example, 120 px with 8 px padding on each
         // side leaves 104.
         float width = lineIconText.getLayoutParams().width - lineIconText.getPaddingLeft() - lineIconText.getPaddingRight();
         if (width < 0.0F) {
            throw new IllegalArgumentException("View needs to have fixed width");
         }
         TextAutoSize.fitText(lineIconText, 20.0F, lineName, textPaint, width);
      } else {
         lineIcon.setVisibility(View.VISIBLE);
         lineIconText.setVisibility(View.GONE);
      }

      // A clickable header gets the listener and the selector background. Otherwise it gets a
      // plain background.
      if (clickable) {
         this.groupHeader.setOnClickListener(listener);
         parent.setBackgroundResource(R.drawable.list_selector_colored);
      } else {
         parent.setBackgroundResource(R.drawable.filter_base);
      }

      Drawable background = parent.getBackground();
      // MULTIPLY tints whichever background was just set with the line color.
      background.setColorFilter(lineColor, PorterDuff.Mode.MULTIPLY);
      if (background instanceof RippleDrawable) {
         RippleDrawable ripple = (RippleDrawable)background;
         int pressed = context.getResources().getColor(R.color.filter_pressed);
         // multiply the line color with the pressed color channel by channel
         int alpha = Math.min((lineColor >> 24 & 0xff) * (pressed >> 24 & 0xff) / 255, 255);
         int red = Math.min((lineColor >> 16 & 0xff) * (pressed >> 16 & 0xff) / 255, 255);
         int green = Math.min((lineColor >> 8 & 0xff) * (pressed >> 8 & 0xff) / 255, 255);
         ripple.setColor(ColorStateList.valueOf(alpha << 24
                 | (Math.min((lineColor & 0xff) * (pressed & 0xff) / 255, 255) | green << 8 | red << 16)));
      }

      // Hides every slot from arrowCount upward, so indicator views from an earlier bind do not
      // stay visible. For example, with one indicator shown, slot 1 is hidden.
      ImageView[] arrows = this.arrowViews;
      if (arrows != null) {
         for (; arrowCount < arrows.length; ++arrowCount) {
            ImageView view = arrows[arrowCount];
            if (view != null) {
               view.setVisibility(View.GONE);
            }
         }
      }

   }
}
