package de.rendavia.mticket.fragment.web;

/**
 * Closes the fragment that shows the web view, e.g. after an SSL error dialog is dismissed.
 */
public interface DismissWebViewFragmentListener {

    void dismissWebViewFragment();
}
