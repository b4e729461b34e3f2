/*
 * Drives one search row: an autocomplete field with a clear button, an optional locate button and
 * a locating indicator, all bound in setView. The row moves between states 0, 1 and 2; state 2
 * focuses the field and forces the keyboard. Typed text is kept in pendingText, while the chosen
 * LocationPoint, from a suggestion, a device location or a placeholder, is kept in currentPoint,
 * and any user edit clears it. startLocating and cancelLocating bracket a location request, and
 * the visibility of the three buttons is recomputed from that request, the text and the state.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SearchRow extends ViewStateHolder implements TextView.OnEditorActionListener, TextWatcher, AdapterView.OnItemClickListener, View.OnFocusChangeListener, View.OnClickListener {
   public ImageView clearButton;
   public View locatingView;
   public AutoCompleteTextView searchField;
   public ImageView locateButton;
   /**
    * Non-null exactly while a location request runs: startLocating sets it and cancelLocating
    * clears it. isSupported and updateIndicators read it.
    */
   public LocationUpdater locationListener;
   public SearchSuggestionAdapter adapter;
   /**
    * The 30-second timeout posted on the root view; cancelLocating removes it.
    */
   public Runnable locationTimeout;
   /**
    * The latest field text, kept even while no view is attached. Readers replace null with an
    * empty string before use.
    */
   public CharSequence pendingText;
   public CharSequence defaultLabel;
   /**
    * The contacts permission prompt is considered only when this is 0.
    */
   public final int contactsMode;
   /**
    * When true, the field gets the IME search action, and selecting or locating sets this row's
    * own state instead of the parent's.
    */
   public final boolean imeSearch;
   public boolean permissionAsked;
   /**
    * The chosen point. It is null after any user edit; null or a TextPoint counts as a
    * placeholder.
    */
   public LocationPoint currentPoint;
   /**
    * The fragment passed to the location permission request.
    */
   public AbstractTabFragment host;
   public SearchRow.SearchListener listener;

   public SearchRow(final int id, final int contactsMode, final boolean imeSearch) {
      super(id);
      this.defaultLabel = null;
      this.contactsMode = contactsMode;
      this.imeSearch = imeSearch;
   }

   @Override
   public final View getView() {
      // Returns the text field, not the root view stored in this.view.
      return this.searchField;
   }

   @Override
   public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
      boolean handled = true;
      if (actionId != 3) {
         handled = false;
         this.dispatchAction(3);
      } else {
         this.dispatchAction(1);
      }

      return handled;
   }

   @Override
   public final void onFocusChange(final View view, final boolean hasFocus) {
      // Gaining focus while visible enters state 2; losing focus leaves the state alone.
      if (hasFocus && this.searchField.getVisibility() == View.VISIBLE) {
         this.setState(2);
      }

   }

   @Override
   public final void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
   }

   @Override
   public final void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
   }

   @Override
   public final void afterTextChanged(final Editable editable) {
      CenteredImageSpan[] spans = editable.getSpans(0, editable.length(), CenteredImageSpan.class);
      int cnt = spans.length;
      int i = 0;

      while(true) {
         if (i >= cnt) {
            // Once every badge span has been handled, the edited text becomes pendingText. The
            // selected point is dropped because the text no longer names it.
            this.pendingText = (CharSequence)editable;
            this.currentPoint = null;
            this.updateText((CharSequence)editable);
            return;
         }

         // badge spans are removed together with their text
         CenteredImageSpan span = spans[i];
         int start = editable.getSpanStart(span);
         int end = editable.getSpanEnd(span);
         StringBuilder builder = new StringBuilder();
         // Replaces the span's whole range with nothing, so any edit touching the badge removes
         // the entire badge.
         editable.replace(start, end, builder.toString());
         editable.removeSpan(span);
         ++i;
      }
   }

   @Override
   public final void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
      Object item = parent.getAdapter().getItem(pos);
      // Only cursor rows are handled; the adapter converts the row into a point. Other item types
      // are ignored.
      if (item instanceof Cursor) {
         this.selectPoint(this.adapter.toPointItem((Cursor)item));
         this.finishSelection();
      }

   }

   public final void finishSelection() {
      if (this.imeSearch) {
         this.dispatchAction(2);
      }

      // Example: with the row in state 2 and a parent that is not supported, the parent is also
      // set to 2; a supported parent gets 1. A row in state 0 leaves its parent alone.
      if (this.parentState != null && this.state != 0) {
         ViewStateHolder parent = this.parentState;
         int newState;
         if (parent.isSupported()) {
            newState = 1;
         } else {
            newState = this.state;
         }

         parent.setState(newState);
      }

   }

   public void updateText(final CharSequence text) {
      if (this.view != null) {
         this.updateIndicators(this.state, text);
         // Select-all-on-focus is on only when a real point is chosen, so a tap replaces the whole
         // name; typed text keeps the cursor instead.
         boolean selectOnFocus = !this.isPlaceholder(this.currentPoint);
         this.searchField.setSelectAllOnFocus(selectOnFocus);
      }

      // Every text change, typed or selected, ends a running location request.
      this.cancelLocating();
   }

   @Override
   public final void onStateChanged(final int state) {
      super.onStateChanged(state);
      if (state == 2) {
         this.cancelLocating();
         this.dispatchAction(3);
         // The contacts prompt is considered at most once per instance. permissionAsked is set on
         // every entry to state 2, even without a listener. Only the timetable search asks (the
         // monitor's station row has the monitor as its listener).
         if (!this.permissionAsked && this.listener instanceof TimetableSearchFragment) {
            TimetableSearchFragment fragment = (TimetableSearchFragment)this.listener;
            if (this.contactsMode == 0 && androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
               if (!AppPreferences.getInstance().preferences.getBoolean("permission_contacts_asked", false)) {
                  PermissionUtils.showContactsPermissionDialog(fragment);
               } else if (fragment.requireActivity().shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                  PermissionUtils.showContactsPermissionDialog(fragment);
               }
            }
         }

         this.permissionAsked = true;
      }

      // The visuals are refreshed only while a view is attached and the field is visible;
      // otherwise setView's applyState catches up later.
      if (this.view != null && this.searchField.getVisibility() == View.VISIBLE) {
         this.applyState(state);
      }

   }

   @Override
   public final boolean isSupported() {
      // A row counts as supported only while it is locating; parents read this in finishSelection
      // and onClick.
      return this.locationListener != null;
   }

   @Override
   public final void onGroupStateChanged(final boolean active) {
      if (active) {
         this.cancelLocating();
         if (this.searchField != null) {
            // Drops state 2 to 1 but leaves 0 unchanged. A detached row only stops locating.
            if (this.state != 0) {
               this.setState(1);
            }

            this.searchField.clearFocus();
         }
      }

   }

   @Override
   public final void detachViewIf(final View view, final boolean detach) {
      // Locating is cancelled before the views are nulled, because cancelLocating refreshes the
      // indicators through those views.
      this.cancelLocating();
      if (detach) {
         this.locateButton = null;
         this.clearButton = null;
         this.locatingView = null;
         this.searchField = null;
         this.adapter = null;
      }

      super.detachViewIf(view, detach);
   }

   @Override
   public final void setView(final View root) {
      this.view = root;
      this.searchField = (AutoCompleteTextView)root.findViewById(R.id.tv_autocomplete);
      this.clearButton = (ImageView)root.findViewById(R.id.img_clear);
      this.locateButton = (ImageView)root.findViewById(R.id.img_locate);
      this.locatingView = root.findViewById(R.id.locating);
      final TextView label = (TextView)root.findViewById(R.id.tv_label);
      final Rect hitRect = new Rect();
      final ExpandedTouchDelegate del = new ExpandedTouchDelegate(hitRect, this.searchField);
      del.targetView = this.searchField;
      // Touches on the root view are forwarded to the search field.
      root.setTouchDelegate(del);
      final String labelText = CoroutineUtils.resolveString(this.group.context, 1, "searchrow_label", this.defaultLabel);
      // The label is hidden entirely when the resolved text is empty.
      if (StringUtils.isNotEmpty(labelText)) {
         label.setText((CharSequence)labelText);
         label.setVisibility(View.VISIBLE);
      } else {
         label.setText(null);
         label.setVisibility(View.GONE);
      }

      this.searchField.setHint(CoroutineUtils.resolveResource(this.group.context, "string", 1, "searchrow_hint", this.defaultLabel));
      this.searchField.setOnEditorActionListener(this);
      this.searchField.addTextChangedListener(this);
      this.searchField.setOnItemClickListener(this);
      this.searchField.setOnFocusChangeListener(this);
      // Suggestions start after 3 typed characters. Android does not save or restore the field's
      // text itself, and the dropdown is anchored to the view with this holder's id.
      this.searchField.setThreshold(3);
      this.searchField.setSaveEnabled(false);
      this.searchField.setDropDownAnchor(this.id);
      if (this.imeSearch) {
         // ORs in value 3, EditorInfo.IME_ACTION_SEARCH.
         int imeOpts = this.searchField.getImeOptions() | 3;
         this.searchField.setImeOptions(imeOpts);
      }

      // The locate button is optional; the clear button and the locating view must exist in the
      // layout.
      if (this.locateButton != null) {
         this.locateButton.setOnClickListener(this);
      }

      this.clearButton.setOnClickListener(this);
      this.locatingView.setOnClickListener(this);
      // Syncs the new views with the current state and text.
      this.applyState(this.state);
   }

   public final void applyState(final int state) {
      CharSequence text = this.pendingText;
      if (text == null) {
         text = "";
         this.pendingText = "";
      }

      this.updateIndicators(state, text);
      View vw = this.view;
      int padLeft = vw.getPaddingLeft();
      int padRight = vw.getPaddingRight();
      int padTop = vw.getPaddingTop();
      int padBottom = vw.getPaddingBottom();
      int bckId;
      // Any non-zero state uses the activated text-field background.
      if (state != 0) {
         bckId = R.drawable.apptheme_textfield_activated_holo_light;
      } else {
         bckId = R.drawable.apptheme_textfield_default_holo_light;
      }

      vw.setBackgroundResource(bckId);
      // setting the background resets the padding
      vw.setPadding(padLeft, padTop, padRight, padBottom);
      // State 2 takes focus and forces the soft keyboard open.
      if (state == 2) {
         this.searchField.requestFocus();
         Context context = this.group.context;
         InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
         if (imm != null) {
            imm.showSoftInput(this.searchField, InputMethodManager.SHOW_FORCED);
         }
      }

   }

   @Override
   public final void onClick(final View clicked) {
      if (clicked == this.locatingView) {
         this.cancelLocating();
      } else {
         if (this.locateButton != null && clicked == this.locateButton) {
            // Proceeds only when the permission helper returns true; request code 5555 ties this
            // call to its permission result.
            if (PermissionUtils.requestLocationPermission(5555, this.host)) {
               if (this.imeSearch) {
                  this.setState(1);
               } else if (this.parentState != null && this.state != 0) {
                  ViewStateHolder parent = this.parentState;
                  int newState;
                  if (parent.isSupported()) {
                     newState = 1;
                  } else {
                     newState = this.state;
                  }

                  parent.setState(newState);
               }

               this.startLocating();
            }
         } else if (clicked == this.clearButton) {
            // After clearing, the row re-enters state 2 and the keyboard is forced open for new
            // input.
            this.clearText();
            this.setState(2);
            Context context = this.group.context;
            InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
            if (imm != null) {
               imm.showSoftInput(this.searchField, InputMethodManager.SHOW_FORCED);
            }
         }

      }
   }

   public final void clearText() {
      // The cursor goes to the start, the point is dropped, and updateText also stops any
      // locating.
      this.setText("", false);
      this.currentPoint = null;
      final CharSequence text = "";
      this.updateText(text);
   }

   public final void setText(final CharSequence text, final boolean cursorAtEnd) {
      if (this.view != null) {
         int selection;
         if (cursorAtEnd) {
            // Example: for "Main St" with cursorAtEnd, the cursor lands at index 7.
            selection = text.length();
         } else {
            selection = 0;
         }

         // detach the adapter and watcher so that setting the text triggers no search
         this.searchField.setSelection(0, 0);
         this.searchField.removeTextChangedListener(this);
         this.searchField.setAdapter(null);
         this.searchField.setText(text);
         this.searchField.setAdapter(this.adapter);
         this.searchField.addTextChangedListener(this);
         this.searchField.setSelection(selection, selection);
      }

      // Recorded even without a view, so the row keeps its text while detached.
      this.pendingText = text;
   }

   public final void startLocating() {
      this.dispatchAction(3);
      // Any earlier request is stopped first, so at most one updater is ever current. Without
      // location permission the method only dispatches and cancels.
      this.cancelLocating();
      if (PermissionUtils.hasLocationPermission(this.group.context)) {
         LocationUpdater updater = new LocationUpdater(this.group.context) {
            public int disabledCount = 0;

            @Override
            public final void onLocationChanged(final Location location) {
               this.stopListening();
               // Each callback compares itself with locationListener, so updaters that were
               // replaced or cancelled are ignored. Listening stops after the first fix.
               if (this == SearchRow.this.locationListener) {
                  SearchRow.this.onLocationFound(location);
               }

            }

            @Override
            public final void onProviderDisabled(final String provider) {
               // Gives up only on the second disabled report, once both requested providers are
               // off.
               if (++this.disabledCount == 2 && this == SearchRow.this.locationListener) {
                  SearchRow.this.cancelLocating();
                  SearchRow.this.showToast(1);
               }

            }

            @Override
            public final void logError(final Exception exception) {
               // Reacts only if this updater is current and its own state field is non-zero.
               if (this == SearchRow.this.locationListener && this.state != 0) {
                  SearchRow.this.cancelLocating();
                  SearchRow.this.showToast(0);
               }

               super.logError(exception);
            }
         };
         // Stored before the providers are requested, so a callback that fires during
         // requestUpdate already counts as current.
         this.locationListener = updater;
         this.locationTimeout = new Runnable() {
            @Override
            public final void run() {
               SearchRow.this.cancelLocating();
               SearchRow.this.showToast(0);
            }
         };
         // After 30000 ms, or 30 s, without a fix, locating is cancelled and toast type 0 is
         // shown.
         this.view.postDelayed(this.locationTimeout, 30000L);
         int state = this.state;
         CharSequence text = this.pendingText;
         if (text == null) {
            text = "";
            this.pendingText = "";
         }

         // Called after locationListener is set, so the locating indicator appears.
         this.updateIndicators(state, text);
         // Both providers are always requested. Only when neither can be used does locating stop
         // with toast type 1.
         boolean gps = updater.requestUpdate("gps");
         boolean network = updater.requestUpdate("network");
         if (!gps && !network) {
            this.cancelLocating();
            this.showToast(1);
         }
      }

   }

   public void cancelLocating() {
      // Does nothing when not locating. Clearing the field first makes pending callbacks of the
      // old updater stale and switches the indicators off.
      LocationUpdater updater = this.locationListener;
      if (updater != null) {
         this.locationListener = null;
         updater.stopListening();
         int state = this.state;
         CharSequence text = this.pendingText;
         if (text == null) {
            text = "";
            this.pendingText = "";
         }

         this.updateIndicators(state, text);
         Runnable runnable = this.locationTimeout;
         if (runnable != null) {
            this.view.removeCallbacks(runnable);
            this.locationTimeout = null;
         }
      }

   }

   public final void updateIndicators(final int state, final CharSequence text) {
      boolean locating;
      if (this.locationListener != null) {
         locating = true;
      } else {
         locating = false;
      }

      boolean showClear;
      // Locating shows only the indicator. Otherwise the clear button shows for non-empty text in
      // state 2, and the locate button shows in every other case. Example: "Ma" in state 2 shows
      // clear; the same text in state 1 shows locate.
      if (!locating && text.length() > 0 && state == 2) {
         showClear = true;
      } else {
         showClear = false;
      }

      this.clearButton.setVisibility(showClear ? View.VISIBLE : View.GONE);
      if (this.locateButton != null) {
         this.locateButton.setVisibility(!showClear && !locating ? View.VISIBLE : View.GONE);
      }

      this.locatingView.setVisibility(locating ? View.VISIBLE : View.GONE);
   }

   public void onLocationFound(final Location location) {
      this.cancelLocating();
      // The raw device location is wrapped as a point and selected like a suggestion.
      this.selectPoint(new LocationNode(location));
   }

   public final void initAdapter() {
      AutoCompleteTextView view = this.searchField;
      SearchOptionsController ctrl = this.group;
      SearchSuggestionAdapter adapter = ctrl.contentView;
      // The adapter is shared through the group: the first row to initialise creates it, and later
      // rows reuse it.
      if (adapter == null) {
         // While the group's loading flag is set, a contacts-aware adapter is built from the
         // contactsearch config. A failed lookup leaves a zip bound at 0, and missing regions
         // become an empty list.
         if (ctrl.loading) {
            final ContactSuggestionFilter local = new ContactSuggestionFilter(ctrl.context);
            adapter = local;
            local.minZipCode = 0;
            local.maxZipCode = 0;
            local.regions = null;

            try {
               local.minZipCode = (Integer)AppConfig2.getInstance().getValue("contactsearch", "minZipCode");
            } catch (ProcessingException2 e) {
            }

            try {
               local.maxZipCode = (Integer)AppConfig2.getInstance().getValue("contactsearch", "maxZipCode");
            } catch (ProcessingException2 e) {
            }

            try {
               local.regions = (List)AppConfig2.getInstance().getValue("contactsearch", "regions");
            } catch (ProcessingException2 e) {
            }

            if (local.regions == null) {
               local.regions = new ArrayList<>(0);
            }

            final ListIterator<String> iterator = local.regions.listIterator();

            String item;
            // Lowercases each region in place through the iterator, so ["Mitte", "NORD"] becomes
            // ["mitte", "nord"].
            while(iterator.hasNext()) {
               item = iterator.next();
               iterator.remove();
               iterator.add(item.toLowerCase());
            }

            Object defaultSource = ContactsSource.DEFAULT;
            final ContentResolver resolver = ctrl.context.getContentResolver();
            final ContactsSource contactsSource = new ContactsSource();
            contactsSource.resolver = resolver;
            local.contactsSource = contactsSource;
         } else {
            adapter = new SearchSuggestionAdapter(ctrl.context);
         }

         final ResultsListener<Object> resultsCallback = ctrl.resultsCallback;
         adapter.callback = resultsCallback;
         ctrl.contentView = adapter;
      }

      this.adapter = adapter;
      view.setAdapter(adapter);
   }

   public final void showToast(final int messageType) {
      if (this.view != null) {
         // Message types seen here: 0 for a timeout or error, 1 when no provider is enabled or
         // both get disabled.
         ToastFactory.create(this.group.context, messageType).show();
      }

   }

   public final void selectPoint(final LocationPoint point) {
      if (point == null) {
         // Callers must pass a point; null is rejected.
         throw new InvalidParameterException("point is mandatory");
      } else {
         CharSequence displayText;
         if (point.isSpecial()) {
            // the current location is shown as a badge image
            Context context = this.group.context;
            int spanType = CenteredImageSpan.TYPE;
            String text = context.getString(R.string.location_badge_text);
            LayoutInflater inflater = LayoutInflater.from(context);
            TextView pair = (TextView)inflater.inflate(R.layout.comp_badge, null);
            pair.setText(text);
            int color = context.getResources().getColor(R.color.location_badge);
            Drawable drawable = pair.getBackground();
            drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            final Drawable drawable1 = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_badge);
            ((GradientDrawable)drawable1).setColor(context.getResources().getColor(R.color.theme_primary));
            pair.setBackgroundDrawable(drawable1);
            // The badge view is measured with no size limit, laid out at its own size, and
            // snapshotted into a mutable bitmap. The span then draws it at that intrinsic size
            // over the whole badge text.
            int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            pair.measure(specWidth, specWidth);
            pair.layout(0, 0, pair.getMeasuredWidth(), pair.getMeasuredHeight());
            pair.setDrawingCacheEnabled(true);
            Bitmap bitmap = pair.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
            pair.destroyDrawingCache();
            BitmapDrawable bmDrawable = new BitmapDrawable(pair.getResources(), bitmap);
            context.getResources().getDisplayMetrics();
            bmDrawable.setBounds(0, 0, bmDrawable.getIntrinsicWidth(), bmDrawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(bmDrawable);
            SpannableStringBuilder location = new SpannableStringBuilder();
            displayText = location;
            location.append(text);
            location.setSpan(span, location.length() - text.length(), location.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         } else {
            // Non-special points simply show their display name.
            displayText = point.getDisplayName();
         }

         // Placeholders put the cursor at the end so typing can continue; real points put it at
         // the start. setText detaches the watcher, so currentPoint is not cleared here.
         this.setText(displayText, this.isPlaceholder(point));
         // Assigned before updateText, which reads currentPoint to decide on select-all-on-focus.
         this.currentPoint = point;
         this.updateText(displayText);
      }
   }

   public boolean isPlaceholder(final LocationPoint point) {
      return point == null || point instanceof TextPoint;
   }

   public LocationPoint createPlaceholder() {
      // Builds a TextPoint from the current text, with null first, third and fourth arguments.
      Object creator = TextPoint.CREATOR;
      CharSequence text = this.pendingText;
      if (text == null) {
         text = "";
         this.pendingText = "";
      }

      String value = text.toString();
      return new TextPoint(null, value, null, null);
   }

   /**
    * Has no methods. onStateChanged checks the listener's concrete type to decide on the contacts
    * prompt.
    */
   public interface SearchListener {
   }
}
