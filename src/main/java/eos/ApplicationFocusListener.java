package eos;

/**
 * Told each time a CIBO host screen comes to the foreground (HostActivity.onResume).
 */
public interface ApplicationFocusListener {
    void onApplicationFocus();
}
