/*
 * Abstract ticket header that inflates a layout chosen by the subclass into itself and records
 * which of five fixed area containers that layout contains. configure stores the ticket meta and
 * template, then inflateAreaViews works out the current ticket state from the meta and the
 * header's warn time and hands that state's compilation to the subclass. The subclass builds views
 * through createView, which picks a builder by content type, and places them with
 * addChildToHeaderArea. configure must run before any builder, because the builders read the
 * stored template and meta. Gyroscope image views are collected so that destroy can release them.
 */
package de.rendavia.mticket.ticket.header;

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

import de.rendavia.mticket.common.GraphicUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.KeyValueParam;
import de.rendavia.mticket.model.log.LogMessage;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.BaseTicketTemplate;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsCircular;
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsLinear;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderContent;
import de.rendavia.mticket.model.ticket.TicketHeaderContentAnalogClock;
import de.rendavia.mticket.model.ticket.TicketHeaderContentColor;
import de.rendavia.mticket.model.ticket.TicketHeaderContentCountDown;
import de.rendavia.mticket.model.ticket.TicketHeaderContentCountUp;
import de.rendavia.mticket.model.ticket.TicketHeaderContentGradient;
import de.rendavia.mticket.model.ticket.TicketHeaderContentImage;
import de.rendavia.mticket.model.ticket.TicketHeaderContentImageAnimated;
import de.rendavia.mticket.model.ticket.TicketHeaderContentImageGyroscope;
import de.rendavia.mticket.model.ticket.TicketHeaderContentSecurityDots;
import de.rendavia.mticket.model.ticket.TicketHeaderContentText;
import de.rendavia.mticket.model.ticket.ticketstate.TicketState;
import de.rendavia.mticket.view.Destroyable;
import de.rendavia.mticket.view.clock.TickeosTicketClock;
import de.rendavia.mticket.view.ticket.AcceleratorView;
import de.rendavia.mticket.view.ticket.AnimationView;
import de.rendavia.mticket.view.ticket.CircularAnimationView;
import de.rendavia.mticket.view.ticket.CountDownView;
import de.rendavia.mticket.view.ticket.CountUpView;
import de.rendavia.mticket.view.ticket.LinearAnimationView;
import de.rendavia.mticket.view.ticket.SecurityDotsView;

import eos.DrawableIds;
import eos.IdResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TicketHeaderView extends RelativeLayout implements Destroyable {

    private static final String TAG = "TicketHeaderView";
    private static final String CODE_TICKET_DISPLAY_FAILURE = "ticket_display_failure";

    /**
     * Area ids looked up in setup. Only the ids the inflated layout actually contains end up in
     * mViewAreas.
     */
    private static List<Integer> sAreaIds = new ArrayList<Integer>(5);

    static {
        sAreaIds.add(IdResources.tickeos_ticket_header_background);
        sAreaIds.add(IdResources.tickeos_ticket_header_left);
        sAreaIds.add(IdResources.tickeos_ticket_header_right);
        sAreaIds.add(IdResources.tickeos_ticket_header_top);
        sAreaIds.add(IdResources.tickeos_ticket_header_bottom);
    }

    /**
     * Views that need an explicit destroy() call. Only createGyroscopeImageView adds to it, and
     * the HashSet keeps each instance once.
     */
    private Set<Destroyable> mDestoryableViews;

    /**
     * Maps area id to its container, filled once in setup. An id missing from the layout has no
     * entry, so getHeaderArea returns null for it.
     */
    private HashMap<Integer, ViewGroup> mViewAreas;
    /**
     * Set by configure. Every builder that reads the template or meta depends on configure having
     * run first.
     */
    private BaseTicketTemplate mTemplate;
    private BaseTicketMeta mMeta;

    /**
     * The collections are created before setup because setup writes into mViewAreas. setup also
     * calls the abstract getLayoutResId during construction, so that method must not rely on
     * subclass fields.
     */
    public TicketHeaderView(Context context) {
        super(context);

        mDestoryableViews = new HashSet<Destroyable>();
        mViewAreas = new HashMap<Integer, ViewGroup>(5);
        setup();
    }

    public TicketHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mDestoryableViews = new HashSet<Destroyable>();
        mViewAreas = new HashMap<Integer, ViewGroup>(5);
        setup();
    }

    private TickeosTicketClock createAnalogClockView(TicketHeaderContentAnalogClock headerClock) {
        return new TickeosTicketClock(getContext(), GraphicUtils.parseColor(headerClock.getColor()));
    }

    private View createColorView(TicketHeaderContentColor headerColor) {
        View view = new View(getContext());
        view.setBackgroundColor(GraphicUtils.parseColor(headerColor.getColor()));
        return view;
    }

    /**
     * The end time comes from the ticket state computed with the header's warn time. The handler
     * is reset only after styling, so the view starts ticking with its final text settings.
     */
    private View createCountDownView(TicketHeaderContentCountDown headerCountDown) {
        int warnTime = mTemplate.getContent().getHeader().getWarnTime();
        TicketState ticketState = mMeta.getTicketState(getContext(), warnTime);

        CountDownView countDownView = new CountDownView(getContext(), headerCountDown, ticketState.getEnd().getTime());
        styleTextView(countDownView, headerCountDown);
        countDownView.resetHandler(true);

        return countDownView;
    }

    /**
     * The order matters: styling first, then onAfterStyle, then the handler reset that starts
     * updates.
     */
    private View createCountUpView(TicketHeaderContentCountUp headerCountUp) {
        CountUpView countUpView = new CountUpView(getContext(), headerCountUp, mTemplate, mMeta);
        styleTextView(countUpView, headerCountUp);
        countUpView.onAfterStyle();
        countUpView.resetHandler(true);

        return countUpView;
    }

    /**
     * The direction defaults to vertical TOP_BOTTOM and becomes LEFT_RIGHT only for "horizontal"
     * in any letter case. Only 1 to 3 colors are accepted. For example, two horizontal colors give
     * a two-stop LEFT_RIGHT gradient, while four colors log an error and return a view with no
     * background.
     */
    private View createGradientView(TicketHeaderContentGradient headerGradient) {
        View view = new View(getContext());

        GradientDrawable.Orientation direction = GradientDrawable.Orientation.TOP_BOTTOM;
        if (headerGradient.getDirection().equalsIgnoreCase("horizontal")) {
            direction = GradientDrawable.Orientation.LEFT_RIGHT;
        }

        int numberOfColors = headerGradient.getColors().size();
        if (numberOfColors < 1 || numberOfColors > 3) {
            LogCat.e(TAG, "Error in createGradientView: " + numberOfColors + " colors found.");
            return view;
        }
        int colors[] = new int[numberOfColors];
        for (int i = 0; i < headerGradient.getColors().size(); i++) {
            colors[i] = GraphicUtils.parseColor(headerGradient.getColors().get(i));
        }

        view.setBackground(new GradientDrawable(direction, colors));

        return view;
    }

    /**
     * Registered so that destroy() can release it along with the header.
     */
    private View createGyroscopeImageView(TicketHeaderContentImageGyroscope headerContentImageGyroscope) {
        AcceleratorView ticketImageView = new AcceleratorView(getContext(), getDrawable(headerContentImageGyroscope.getKey()));
        mDestoryableViews.add(ticketImageView);
        return ticketImageView;
    }

    private TextView createTextView(TicketHeaderContentText headerText) {
        TextView textView = new TextView(getContext());
        textView.setText(headerText.getText());
        styleTextView(textView, headerText);

        return textView;
    }

    /**
     * Looks the key up in the template's base64 image map and decodes the match. When the key is
     * missing, it logs an error, saves a ticket_display_failure message carrying the purchase id,
     * and returns the fallback pixel drawable instead.
     */
    private Drawable getDrawable(String key) {
        Drawable returnedDrawable;
        if (mTemplate.getContent().getImages().containsKey(key)) {
            String base64Encoded = mTemplate.getContent().getImages().get(key);
            Drawable drawable = EosViewUtils.convertBase64ToDrawable(getContext(), base64Encoded);
            returnedDrawable = drawable;
        } else {
            String logString = "The image \"" + key
                    + "\" could not be found. Probably the TicketTemplate is configured wrong. Using \"fallback_pixel\" image.";
            LogCat.e(TAG, "getDrawable(String): " + logString);
            LogMessage logMessage = new LogMessage(CODE_TICKET_DISPLAY_FAILURE, logString,
                    new KeyValueParam("ticket_id", mMeta.getPurchaseId()));

            MainComponentLocator.getMainComponent(getContext()).getLogMessage().saveLogMessageCoroutine(logMessage);
            returnedDrawable = getResources().getDrawable(DrawableIds.eos_ms_fallback_pixel);
        }
        return returnedDrawable;
    }

    private void setup() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root, so container is this view and
        // the areas are searched inside it.
        ViewGroup container = (ViewGroup) inflater.inflate(getLayoutResId(), this, true);

        for (int id : sAreaIds) {
            ViewGroup areaView = (ViewGroup) container.findViewById(id);
            if (areaView != null) {
                mViewAreas.put(id, areaView);
            }
        }
    }

    /**
     * The typeface checks run in order and each later one overrides the earlier. Bold alone gives
     * BOLD, italic alone gives ITALIC, and both end in BOLD_ITALIC. Alignment "center" or "right"
     * (any letter case) maps to a gravity, and anything else falls back to LEFT. The text is
     * always forced to one line, ellipsized at the end.
     */
    private void styleTextView(TextView textView, TicketHeaderContentText headerText) {
        textView.setTextColor(GraphicUtils.parseColor(headerText.getColor()));
        textView.setTextSize(headerText.getSize());

        if (headerText.isBold()) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        if (headerText.isItalic()) {
            textView.setTypeface(null, Typeface.ITALIC);
        }

        if (headerText.isBold() && headerText.isItalic()) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        }

        if (headerText.getAlignment().equalsIgnoreCase("center")) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (headerText.getAlignment().equalsIgnoreCase("right")) {
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Replaces whatever the area held before. A null child just leaves the area empty and logs at
     * info level. An unknown area id only logs an error.
     */
    protected void addChildToHeaderArea(int areaId, View child) {
        ViewGroup area = getHeaderArea(areaId);

        if (area != null) {
            area.removeAllViews();
            if (child != null) {
                area.addView(child);
            } else {
                LogCat.i(TAG, "addChildToHeaderArea: child of area " + getResources().getResourceName(areaId) + " is null");
            }
        } else {
            LogCat.e(TAG, "addChildToHeaderArea: area with id " + areaId + " not found!");
        }
    }

    /**
     * The fields are assigned before inflateAreaViews because that method reads both of them.
     */
    public void configure(BaseTicketMeta meta, BaseTicketTemplate template) {
        mMeta = meta;
        mTemplate = template;

        inflateAreaViews();
    }

    /**
     * The drawable is resolved before the branch, so a missing image key falls back to the
     * placeholder for either animation kind. Any animation that is not linear is cast to circular;
     * a type that is neither throws ClassCastException, which createView catches and logs.
     */
    public AnimationView createAnimatedImageView(TicketHeaderContentImageAnimated animatedContent) {
        AnimationView view;
        Drawable meowContent = getDrawable(animatedContent.getKey());

        if (animatedContent.getAnimation() instanceof TicketHeaderAnimationParamsLinear) {
            view = new LinearAnimationView(getContext());
            ((LinearAnimationView) view).setAnimationAndDrawable((TicketHeaderAnimationParamsLinear) animatedContent.getAnimation(), meowContent);
        } else {
            view = new CircularAnimationView(getContext());
            ((CircularAnimationView) view).setAnimationAndDrawable((TicketHeaderAnimationParamsCircular) animatedContent.getAnimation(), meowContent);
        }

        return view;

    }

    /**
     * CENTER_CROP fills the area and crops any overflow instead of letterboxing.
     */
    public ImageView createImageView(TicketHeaderContentImage headerContentImage) {
        ImageView ticketImageView = new ImageView(getContext());
        ticketImageView.setImageDrawable(getDrawable(headerContentImage.getKey()));
        ticketImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return ticketImageView;
    }

    /**
     * The dots view receives the header height from the template.
     */
    public SecurityDotsView createSecurityDotsView(TicketHeaderContentSecurityDots headerSecurityDots) {
        return new SecurityDotsView(getContext(), headerSecurityDots, ((TicketHeader) mTemplate.getContent().getHeader()).getHeight());
    }

    /**
     * CountDown and CountUp are tested before Text because styleTextView accepts them as
     * TicketHeaderContentText. Testing Text first would turn them into plain text views. Likewise,
     * the animated and gyroscope image types are tested inside the image branch, ahead of the
     * plain image. A content type with no match returns null.
     */
    public View createView(TicketHeaderContent content) {
        View createdView = null;
        try {
            if (content instanceof TicketHeaderContentCountDown) {
                createdView = createCountDownView((TicketHeaderContentCountDown) content);
            } else if (content instanceof TicketHeaderContentCountUp) {
                createdView = createCountUpView((TicketHeaderContentCountUp) content);
            } else if (content instanceof TicketHeaderContentText) {
                createdView = (TextView) createTextView((TicketHeaderContentText) content);
            } else if (content instanceof TicketHeaderContentColor) {
                createdView = createColorView((TicketHeaderContentColor) content);
            } else if (content instanceof TicketHeaderContentGradient) {
                createdView = createGradientView((TicketHeaderContentGradient) content);
            } else if (content instanceof TicketHeaderContentAnalogClock) {
                createdView = createAnalogClockView((TicketHeaderContentAnalogClock) content);
            } else if (content instanceof TicketHeaderContentImage) {
                if (content instanceof TicketHeaderContentImageAnimated) {
                    createdView = createAnimatedImageView((TicketHeaderContentImageAnimated) content);
                } else if (content instanceof TicketHeaderContentImageGyroscope) {
                    createdView = createGyroscopeImageView((TicketHeaderContentImageGyroscope) content);
                } else {
                    createdView = createImageView((TicketHeaderContentImage) content);
                }
            } else if (content instanceof TicketHeaderContentSecurityDots) {
                createdView = createSecurityDotsView((TicketHeaderContentSecurityDots) content);
            }
        } catch (Exception e) {

            StringBuilder sb = new StringBuilder();
            sb.append("Creation of view \"").append(content.getType());
            sb.append("\" for Ticket ").append(mMeta.getPurchaseId());
            sb.append(" failed. ").append(e.getClass().getSimpleName()).append(": ");
            sb.append(e.getMessage());
            LogCat.e(TAG, "createView: " + sb.toString());
            LogMessage logMessage = new LogMessage(CODE_TICKET_DISPLAY_FAILURE, sb.toString(), new KeyValueParam("ticket_id", this.mMeta
                    .getPurchaseId()));
            MainComponentLocator.getMainComponent(getContext()).getLogMessage().saveLogMessageCoroutine(logMessage);
        }

        return createdView;
    }

    @Override
    public void destroy() {
        if (mDestoryableViews != null) {
            for (Destroyable destroyable : mDestoryableViews) {
                if (destroyable != null) {
                    destroyable.destroy();
                }
            }
        }
    }

    /**
     * Returns null for ids that are absent from the layout or are not among the five area ids.
     */
    protected ViewGroup getHeaderArea(int viewId) {
        ViewGroup area = mViewAreas.get(viewId);
        return area;
    }

    /**
     * The layout should contain containers using the ids in sAreaIds, or there will be no areas to
     * fill.
     */
    abstract int getLayoutResId();

    /**
     * Assumes the template's header is a TicketHeader; any other type fails the cast.
     */
    protected TicketHeader getTicketHeader() {
        return (TicketHeader) mTemplate.getContent().getHeader();
    }

    /**
     * The ticket state is recomputed on every call, so calling this again later can select a
     * different compilation, for example once the warn time has been reached.
     */
    public void inflateAreaViews() {
        int warnTime = getTicketHeader().getWarnTime();
        TicketState ticketState = mMeta.getTicketState(getContext(), warnTime);

        TicketHeaderCompilation compilation = ticketState.getTicketHeaderCompilation(getTicketHeader());
        inflateAreaViews(compilation);
    }

    /**
     * Implementations turn each content of the compilation into a view with createView and place
     * it with addChildToHeaderArea.
     */
    protected abstract void inflateAreaViews(TicketHeaderCompilation compilation);


}
