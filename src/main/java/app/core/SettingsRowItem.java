/*
 * Settings list row that works in one of two modes, fixed by the constructor. Mode 0 is a disabled
 * group separator that shows uppercased text in row_group_separator with view type 1. Mode 1 is a
 * library entry: its title comes from a string resource, the superclass lays it out in
 * row_adjustment, and a click opens the main tab activity on the "mticket" tab. Each overridden
 * method switches on mode; payload holds the separator text in mode 0 and the activity in mode 1.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.TickeosLibrary;

import java.util.Locale;

public final class SettingsRowItem extends AdjustmentRow {
    /**
     * Only the constructors set this, to 0 or 1; the switches send every value other than 0 to the
     * default branch, except getTitle, which tests for 1.
     */
    public final int mode;
    public final Object payload;

    public SettingsRowItem(androidx.fragment.app.FragmentActivity appContext2) {
        super(appContext2, null);
        this.mode = 1;
        this.payload = appContext2;
    }

    @Override
    public final View bindView(View view) {
        switch (this.mode) {
            case 0:
                ((TextView) view.findViewById(R.id.tv_title)).setText((String) this.payload);
                return view;
            default:
                super.bindView(view);
                return view;
        }
    }

    @Override
    public final int getViewType() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final CharSequence getSubtitle() {
        return null;
    }

    @Override
    public final String getTitle() {
        switch (this.mode) {
            case 1:
                return this.context.getResources().getString(R.string.Settings_title_mTicket);
            default:
                return super.getTitle();
        }
    }

    @Override
    public final View inflate2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                return bindView(layoutInflater.inflate(R.layout.row_group_separator, viewGroup, false));
            default:
                return bindView(layoutInflater.inflate(R.layout.row_adjustment, viewGroup, false));
        }
    }

    @Override
    public final boolean isEnabled() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                return;
            default:
                LibraryIntentBuilder libraryIntentBuilder = new LibraryIntentBuilder();
                libraryIntentBuilder.setAction(TickeosLibrary.LibraryAction.SHOW_INFO_SCREEN);
                Bundle bundle = libraryIntentBuilder.extras;
                libraryIntentBuilder.hasExtras = bundle != null;
                ((Activity) this.payload).startActivity(MainTabActivity.createStartIntent(bundle, "mticket", true));
                return;
        }
    }

    public SettingsRowItem(androidx.fragment.app.FragmentActivity appContext2, String str) {
        super(appContext2, null);
        this.mode = 0;
        // German uppercasing maps ß to SS, so "Straße" becomes "STRASSE"; a null str throws
        // NullPointerException here.
        this.payload = str.toUpperCase(Locale.GERMAN);
    }
}
