/*
 * Abstract ticket header layout. It inflates a layout chosen by the subclass and collects up to
 * five named header areas from it. It then turns ticket element descriptions into child views:
 * text, countdown and count-up counters, colour boxes, gradients, clocks, images, animated images
 * and dot indicators. ticketData and ticketState are read without null checks, so they must be set
 * before any create method or getDrawable2 runs. Views that need explicit cleanup are collected in
 * animatedViews, and release forwards to them.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.common.GraphicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class TicketHeaderView extends RelativeLayout implements Listener9 {
    /**
     * Shared by all instances and filled once in the static block. Only ids listed here can become
     * header areas.
     */
    public static final ArrayList<Integer> headerAreaIds = new ArrayList(5);
    /**
     * Only gyroscope image views are added, by createView. release forwards to each of them.
     */
    public final HashSet<Listener9> animatedViews = new HashSet();
    /**
     * Holds only the areas the inflated layout actually contains, so lookups for other ids return
     * null.
     */
    public final HashMap<Integer, ViewGroup> headerAreas = new HashMap(5);
    public Ticket3 ticketData;
    public PurchaseDetails ticketState;

    static {
        headerAreaIds.add(Integer.valueOf(R.id.tickeos_ticket_header_background));
        headerAreaIds.add(Integer.valueOf(R.id.tickeos_ticket_header_left));
        headerAreaIds.add(Integer.valueOf(R.id.tickeos_ticket_header_right));
        headerAreaIds.add(Integer.valueOf(R.id.tickeos_ticket_header_top));
        headerAreaIds.add(Integer.valueOf(R.id.tickeos_ticket_header_bottom));
    }


    public TicketHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With attachToRoot true, the inflater returns this view as the root, so the lookups below
        // search the whole inflated subtree.
        ViewGroup layout = (ViewGroup) ((LayoutInflater) getContext().getSystemService
                ("layout_inflater")).inflate(getLayoutResId(), this,
                true);
        for (Integer areaId : headerAreaIds) {
            ViewGroup viewGroup = (ViewGroup) layout.findViewById(areaId);
            // Areas missing from a subclass layout are skipped. Adding a child to one later only
            // logs a warning.
            if (viewGroup != null) {
                headerAreas.put(areaId, viewGroup);
            }
        }
    }

    /**
     * Applies colour, size, style and alignment, and always limits the text to one line,
     * ellipsised at the end.
     */
    public static void applyTextStyle(TextView textView, TextElement textStyle) {
        textView.setTextColor(GraphicUtils.parseColor(textStyle.getColor()));
        textView.setTextSize(textStyle.getSize());
        if (textStyle.isBold()) {
            textView.setTypeface(null, Typeface.BOLD);
        }
        if (textStyle.isItalic()) {
            textView.setTypeface(null, Typeface.ITALIC);
        }
        // Runs after the single-style checks, so a bold italic style ends as BOLD_ITALIC rather
        // than whichever style was set last.
        if (textStyle.isBold() && textStyle.isItalic()) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        }
        // Alignment matching ignores case. Any value other than "center" or "right" aligns left.
        if (textStyle.getAlignment().equalsIgnoreCase("center")) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (textStyle.getAlignment().equalsIgnoreCase("right")) {
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Releases every view registered in animatedViews, skipping null entries.
     */
    @Override
    public final void release() {
        if (animatedViews != null) {
            for (Listener9 listener : animatedViews) {
                if (listener != null) {
                    listener.release();
                }
            }
        }
    }

    public abstract void bindTicket(DecorationStyle decorationStyle);

    /**
     * Replaces whatever the area held before. A null child just leaves the area cleared.
     */
    public final void addChildToHeaderArea(int id, View child) {
        ViewGroup viewGroup = headerAreas.get(id);
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            if (child != null) {
                viewGroup.addView(child);
            } else {
                getResources().getResourceName(id);
                int logLevel = Logger2.level;
            }
        } else {
            Logger2.warn("TicketHeaderView", "addChildToHeaderArea: area with id " + id + " " +
                    "not found!");
        }
    }

    /**
     * Parameters that are not LinearAnimationState are cast to CircularAnimationState. Any other
     * type throws ClassCastException, which createView catches.
     */
    public final NightRiderView createAnimatedView(AnimatedImageElement animatedElement) {
        // An unknown image key still yields the fallback drawable from getDrawable2, so the
        // animated view always gets a drawable.
        Drawable drawable = getDrawable2(animatedElement.getKey());
        NightRiderView generic;
        if (animatedElement.getAnimationParams() instanceof LinearAnimationState) {
            TicketAnimatedImageView animatedImageView = new TicketAnimatedImageView(getContext());
            generic = animatedImageView;
            animatedImageView.setAnimationParams((LinearAnimationState)
                    animatedElement.getAnimationParams());
        } else {
            TicketSpinnerView spinnerView = new TicketSpinnerView(getContext());
            generic = spinnerView;
            spinnerView.setAnimationParams((CircularAnimationState)
                    animatedElement.getAnimationParams());
        }
        generic.setDrawable(drawable);
        return generic;
    }

    /**
     * The counter's end time is the end of the time range that getTicketState returns for the
     * header's warn time.
     */
    public final CountdownCounter createDateTimeView(CountdownSecurityElement element) {
        TimeRange3 timeRange3 = ticketData.getTicketState(getContext(),
                ticketState.getContent().getHeader().getWarnTime());
        long time = timeRange3.getEnd().getTime();
        CountdownCounter countdown = new CountdownCounter(getContext(), element);
        countdown.remainingMillis = -1L;
        countdown.endTimeMillis = time;
        applyTextStyle(countdown, element);
        countdown.toggleBlink(true);
        return countdown;
    }

    /**
     * The counter starts at the beginning of the same ticket time range used by the countdown.
     */
    public final ElapsedTimeCounter createBlinkingView(CountupSecurityElement element) {
        Context context = getContext();
        PurchaseDetails purchaseDetails = ticketState;
        Ticket3 timestamp = ticketData;
        ElapsedTimeCounter viewFactory = new ElapsedTimeCounter(context, element);
        viewFactory.rawCounterValue = -1L;
        viewFactory.fixedValue = -1L;
        // Only blinking elements get a fixed value, the header warn time multiplied by 1000. For
        // example, a warn time of 300 gives 300000. Otherwise it stays -1.
        if (element.blinking) {
            viewFactory.fixedValue = (long) purchaseDetails.getContent().getHeader()
                    .getWarnTime() * 1000L;
            viewFactory.setBlinking(true);
        }
        long timestamp2 = timestamp.getTicketState(viewFactory.getContext(),
                purchaseDetails.getContent().getHeader().getWarnTime()).getBegin().getTime();
        viewFactory.startTime = timestamp2;
        applyTextStyle(viewFactory, element);
        // Runs after applyTextStyle, so a blinking element is centred whatever its alignment says.
        // This includes a warn time of 0, since 0 is above -1.
        if (viewFactory.fixedValue > -1L) {
            viewFactory.setGravity(Gravity.CENTER);
        }
        viewFactory.toggleBlink(true);
        return viewFactory;
    }

    public final View createGradientView(GradientColorStyle gradientColorStyle) {
        View view = new View(getContext());
        int i;
        GradientDrawable.Orientation orientation;
        // "horizontal" in any case gives a left-to-right gradient. Any other direction falls back
        // to top-to-bottom.
        if (gradientColorStyle.getDirection().equalsIgnoreCase("horizontal")) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        } else {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }
        int[] colors;
        int size = gradientColorStyle.getColors().size();
        // Only one to three colours are accepted. Otherwise the error is logged and a view with no
        // background is returned.
        if (size < 1 || size > 3) {
            Logger2.error("TicketHeaderView", "Error in createGradientView: " + size + " colors " +
                    "found.");
        } else {
            colors = new int[size];
            for (i = 0; i < gradientColorStyle.getColors().size(); i++) {
                colors[i] = GraphicUtils.parseColor(gradientColorStyle.getColors().get(i));
            }
            view.setBackground(new GradientDrawable(orientation, colors));
        }
        return view;
    }

    /**
     * Picks a builder by the element's runtime type. It returns null for unrecognised types, and
     * also when building throws, in which case the failure is logged and reported with the
     * ticket's purchase id.
     */
    public final View createView(ElementBox viewElement) {
        View elementView;
        try {
            // CountdownSecurityElement and CountupSecurityElement are passed to applyTextStyle, so they
            // are TextElement types. Their checks must stay above the TextElement branch, or they
            // would render as plain text.
            if (viewElement instanceof CountdownSecurityElement) {
                return createDateTimeView((CountdownSecurityElement) viewElement);
            }
            if (viewElement instanceof CountupSecurityElement) {
                return createBlinkingView((CountupSecurityElement) viewElement);
            }
            if (viewElement instanceof TextElement) {
                TextElement textStyle = (TextElement) viewElement;
                Context context = getContext();
                TextView textView = new TextView(context);
                textView.setText(textStyle.getText());
                applyTextStyle(textView, textStyle);
                elementView = textView;
            } else {
                // Colour boxes, gradients, clocks, images and dot indicators are tested only after
                // TextElement, so an element that is also a TextElement renders as text.
                if (viewElement instanceof ColorBox) {
                    ColorBox colorElement = (ColorBox) viewElement;
                    Context context = getContext();
                    elementView = new View(context);
                    elementView.setBackgroundColor(GraphicUtils.parseColor(colorElement.getColor()));
                } else if (viewElement instanceof GradientColorStyle) {
                    return createGradientView((GradientColorStyle) viewElement);
                } else {
                    if (viewElement instanceof AnalogClockElement) {
                        AnalogClockElement clockElement = (AnalogClockElement) viewElement;
                        Context context = getContext();
                        int color = GraphicUtils.parseColor(clockElement.getColor());
                        elementView = new ClockView(context, color);
                    } else {
                        if (viewElement instanceof MediaItem) {
                            // AnimatedImageElement and GyroscopeImageHeaderContent are handled only
                            // when they are also MediaItems. Plain MediaItems become a
                            // centre-cropped ImageView.
                            if (viewElement instanceof AnimatedImageElement) {
                                return createAnimatedView((AnimatedImageElement) viewElement);
                            }
                            if (viewElement instanceof GyroscopeImageHeaderContent) {
                                MediaItem gyroscopeElement = (GyroscopeImageHeaderContent) viewElement;
                                Context context = getContext();
                                Drawable roundingKey = getDrawable2(gyroscopeElement.getKey());
                                GyroscopeImageView gyroscopeImageView = new GyroscopeImageView(context, roundingKey);
                                elementView = gyroscopeImageView;
                                // Registered so that release reaches this view.
                                animatedViews.add(gyroscopeImageView);
                            } else {
                                MediaItem mediaItem = (MediaItem) viewElement;
                                Context context = getContext();
                                ImageView imageView = new ImageView(context);
                                imageView.setImageDrawable(getDrawable2(mediaItem
                                        .getKey()));
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                elementView = imageView;
                            }
                        } else if (viewElement instanceof DotsIndicatorStyle) {
                            DotsIndicatorStyle dotsIndicatorStyle = (DotsIndicatorStyle) viewElement;
                            Context context = getContext();
                            int headerHeight = ticketState.getContent().getHeader().getHeight();
                            // The dot indicator is sized from the header height in the ticket
                            // content.
                            elementView = new DotsIndicatorView(headerHeight, context, dotsIndicatorStyle);
                        } else {
                            // An unrecognised element gives null with no log or report.
                            elementView = null;
                        }
                    }
                }
                return elementView;
            }
            return elementView;
        } catch (Exception exc) {
            // The report names the element type, the purchase id, and the exception's simple class
            // name and message.
            String text = MiscHelpers.newBuilder("Creation of view \"" + viewElement.getTypeName() + "\" for Ticket " + ticketData.getPurchaseId() + " failed. ")
                    .append(exc.getClass().getSimpleName()).append(": ").append(exc.getMessage()).toString();
            Logger2.warn("TicketHeaderView", "createView: " + text);
            new LogSink(getContext()).report(new LogMessage("ticket_display_failure", text,
                    new LogParameter("ticket_id", ticketData.getPurchaseId())));
            return null;
        }
    }

    public abstract int getLayoutResId();

    public TicketHeader getTicketHeader() {
        return ticketState.getContent().getHeader();
    }

    /**
     * Images are looked up by key in the ticket content and loaded through BarcodeBitmapLoader. A
     * missing key is logged, reported with the purchase id, and replaced by the fallback pixel
     * drawable.
     */
    public final Drawable getDrawable2(String keyString) {
        Drawable drawable;
        if (ticketState.getContent().getImages().containsKey(keyString)) {
            drawable = BarcodeBitmapLoader.load(getContext(),
                    ticketState.getContent().getImages()
                            .get(keyString));
        } else {
            String text = FloatUtils2.joinThree("The image \"", keyString,
                    "\" could not be found. Probably the TicketTemplate is configured wrong. Using \"fallback_pixel\" image.");
            Logger2.warn("TicketHeaderView", "getDrawable(String): " + text);
            new LogSink(getContext()).report(new LogMessage("ticket_display_failure", text,
                    new LogParameter("ticket_id", ticketData.getPurchaseId())));
            drawable = getResources().getDrawable(R.drawable.eos_ms_fallback_pixel);
        }
        return drawable;
    }
}
