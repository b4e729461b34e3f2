/*
 * Fragment that fills a WebView from its arguments, trying in order a saved WebView state, an
 * image file, an image from the map repository, a cached page and finally a URL. The WebView state
 * is kept in savedViewState when the view is destroyed and in the instance state, so a recreated
 * view restores its history instead of reloading. While resumed, it registers as the tab host's
 * back-press handler and steps back through the WebView history. ExternalLinkClient keeps
 * same-host https links inside, and FileChooserClient routes file uploads through MainTabActivity.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.io.File;

/**
 * Shows an image, a cached page or a web page in a WebView.
 */
public class WebViewFragment extends TimetableStateFragment implements ChildFragmentHost.BackPressHandler {
	public final static String ARG_IMAGE_PATH = WebViewFragment.class.getName() + ".IMAGEPATH";
	public final static String ARG_IMAGE_RES_PATH = WebViewFragment.class.getName() + ".RESPATH_IMAGE";
	public final static String ARG_RES_PATH = WebViewFragment.class.getName() + ".RESPATH";
	public final static String ARG_URL = WebViewFragment.class.getName() + ".URL";
	public final static String ARG_TITLE = WebViewFragment.class.getName() + ".TITLE";
	public final static String ARG_ZOOM = WebViewFragment.class.getName() + ".ZOOM";
	public final static String ARG_JS = WebViewFragment.class.getName() + ".JS";
	public final static String ARG_SAME_DOMAIN = WebViewFragment.class.getName() + ".SAMEDOMAIN";
	public final static String ARG_WEBVIEW_STATE = WebViewFragment.class.getName() + ".WEBVIEW";
	public final static String ARG_DOMAIN = WebViewFragment.class.getName() + ".DOMAIN";

	public WebView webView = null;
	public boolean isViewAttached = false;
	public CacheStore cacheStore;
	/**
	 * Host of the loaded URL, which decides the links that stay in the WebView; it is null until a
	 * URL loads or a saved host is restored.
	 */
	public String hostDomain = null;
	public boolean openExternally = false;
	/**
	 * WebView state captured when the view is destroyed or instance state is saved; when it is
	 * non-null, the next view restores it instead of loading afresh.
	 */
	public Bundle savedViewState;

	public final boolean loadImageHtml(final String filePath) {
		if (isViewAttached) {
			// Quotes and angle brackets in the path become underscores, so the path cannot close
			// the src attribute or start a tag; the image fills the width of a white page.
			final String html = String.join("", 
				"<!DOCTYPE html><html style=\"background:#fff; margin:0; padding:0;\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head>",
				String.join("", 
					"<body style=\"background:#fff; margin:0; padding:0;\">",
					String.join("", 
						"<img style=\"width:100%;\" alt=\"\" src=\"",
						filePath.replace('\"', '_').replace('<', '_').replace('>', '_'),
						"\"/>"
					),
					"</body>"
				),
				"</html>");
			webView.loadDataWithBaseURL("none://", html, "text/html", "utf-8", null);
			return true;
		}
		return false;
	}

	public final boolean loadCachedPage(final FileEntry cachedUrl) {
		boolean loaded = false;
		try {
			final CacheStore store = cacheStore;
			final MapRepository repository = MapRepository.getInstance();
			final String path = repository.getPath(cachedUrl, false);
			final String resolvedPath = repository.storage.resolvePath(path);
			final File blobFile = store.getFile(resolvedPath);
			final File htmlFile = store.getFile(resolvedPath.replace(".blob", ".html"));
			CacheStore.copyFile(blobFile, htmlFile);
			final String link = "file://" + htmlFile.getAbsolutePath();
			if (isViewAttached) {
				webView.loadUrl(link);
				loaded = true;
			}
		}
		catch (Exception e) {
			// the page is reported as not loaded
			android.util.Log.w("gsa", "loadCachedPage: cached page could not be opened", e);
		}
		return loaded;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The host is restored so that link routing still knows the domain after recreation.
			hostDomain = savedInstanceState.getString(ARG_DOMAIN);
		}
		// ARG_SAME_DOMAIN is read into openExternally and defaults to true, which sends links to
		// other hosts out of the WebView.
		openExternally = getArguments().getBoolean(ARG_SAME_DOMAIN, true);
		cacheStore = new CacheStore(requireContext());
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_webview, container, false);
		webView = view.findViewById(R.id.webview);
		isViewAttached = true;
		final Bundle arguments = getArguments();
		String titleText = null;
		// The title argument may be a String or a MenuTitle; any other type, or none at all, sets
		// a null title.
		final Object title = arguments.get(ARG_TITLE);
		if (title != null) {
			if (title instanceof String) {
				titleText = (String)title;
			}
			else if (title instanceof MenuTitle) {
				final MenuTitle titleProvider = (MenuTitle)title;
				titleText = titleProvider.getText();
			}
		}
		setTitle2(titleText);

		final WebSettings settings = webView.getSettings();
		// Zoom is on by default; ARG_ZOOM, when present, decides zoom support and keeps the
		// built-in controls.
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		if (arguments.getBoolean(ARG_JS)) {
			settings.setJavaScriptEnabled(true);
		}
		if (arguments.containsKey(ARG_ZOOM)) {
			settings.setSupportZoom(arguments.getBoolean(ARG_ZOOM));
			settings.setBuiltInZoomControls(true);
		}

		webView.setWebViewClient(new ExternalLinkClient());
		webView.setWebChromeClient(new FileChooserClient());

		// Instance state is read only when no state was kept from onDestroyView.
		if (savedInstanceState != null && savedViewState == null) {
			savedViewState = savedInstanceState.getBundle(ARG_WEBVIEW_STATE);
		}
		if(savedViewState != null) {
			webView.restoreState(savedViewState);
		}
		else {
			boolean initialized = false;
			// Sources are tried in order, each only if the previous one did not load; a failed
			// repository lookup is logged and falls through to the next source.
			if (arguments.containsKey(ARG_IMAGE_PATH)) {
				final String filePath = arguments.getString(ARG_IMAGE_PATH);
				initialized = loadImageHtml(filePath);
			}
			if (!initialized && arguments.containsKey(ARG_IMAGE_RES_PATH)) {
				final String imageResPath = arguments.getString(ARG_IMAGE_RES_PATH);
				try {
					final FileEntry image = MapRepository.getInstance().findEntry(imageResPath);
					final MapRepository repository = MapRepository.getInstance();
					final String path = repository.getPath(image, false);
					final String filePath = "file://" + repository.storage.resolvePath(path);
					initialized = loadImageHtml(filePath);
				}
				catch (ProcessingException err) {
					ErrorLogger.logException("gsa", err);
				}
			}
			if (!initialized && arguments.containsKey(ARG_RES_PATH)) {
				final String pathRes = arguments.getString(ARG_RES_PATH);
				try {
					final FileEntry fileEntry = MapRepository.getInstance().findEntry(pathRes);
					initialized = loadCachedPage(fileEntry);
				}
				catch (ProcessingException err) {
					ErrorLogger.logException("gsa", err);
				}
			}
			if (!initialized) {
				final String url = arguments.getString(ARG_URL);
				if (url != null) {
					// Only a URL load sets hostDomain here, so image and cached-page views keep it
					// null, and with openExternally set, all their links go out.
					hostDomain = Uri.parse(url).getHost();
					if (isViewAttached) {
						webView.loadUrl(url);
					}
				}
			}
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		isViewAttached = false;
		// State is saved before destroy, so a later onCreateView, or onSaveInstanceState with no
		// view, can still pass it on.
		savedViewState = new Bundle();
		webView.saveState(savedViewState);
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
		webView = null;
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		webView.onPause();
		// The back-press handler stays registered only between onResume and onPause.
		tabHost.removeBackPressHandler(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		tabHost.setBackPressHandler(this);
		webView.onResume();
	}

	@Override
	public boolean handleBackPress() {
		// Returns false when there is no view or no history, leaving the back press to the host.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webView != null) {
			savedViewState = new Bundle();
			webView.saveState(savedViewState);
		}
		// When the view is gone, the state kept by onDestroyView is saved; the domain is stored
		// only together with a WebView state.
		if (savedViewState != null) {
			outState.putBundle(ARG_WEBVIEW_STATE, savedViewState);
			outState.putString(ARG_DOMAIN, hostDomain);
		}
	}

	public final class ExternalLinkClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			if(openExternally)
			{
				final Uri uri = Uri.parse(url);

				boolean internalLink = false;
				// A link stays inside only if it uses https and its host equals hostDomain
				// exactly; http links and links to other hosts, subdomains included, open outside.
				if (hostDomain != null && "https".equals(uri.getScheme())  && hostDomain.equals(uri.getHost())) {
					internalLink = true;
				}

				// if it's an internal link => update webview
				if(internalLink)
				{
					return false;
				}

				// if it's an external link => launch intent
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				try {
					startActivity(intent);
				}
				catch (ActivityNotFoundException err) {
					android.util.Log.w("gsa", ("shouldOverrideUrlLoading: activity not found: " + intent));
				}
				// Returns true even when no app can handle the intent, so in this mode the WebView
				// never loads the link itself.
				return true;
			}

			// external links are not split off: every page loads in the WebView
			return false;
		}
	}

	public final class FileChooserClient extends WebChromeClient
	{

		/**
		 * Open a custom filepicker <br>
		 *
		 * {@link MainTabActivity#onActivityResult(int, int, Intent)}
		 */
        @Override
		public boolean onShowFileChooser(final WebView mWebView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams)
         {
            // Casting requires a MainTabActivity host; any other activity throws
            // ClassCastException.
            final MainTabActivity caller = (MainTabActivity) getActivity();
			// Ensure that there are no existing callbacks left to be processed
			if (caller.fileChooserCallback != null) {
				caller.fileChooserCallback.onReceiveValue(null);
				caller.fileChooserCallback = null;
			}
			caller.fileChooserCallback = filePathCallback;

            final Intent fileintent = fileChooserParams.createIntent();
			try {
				caller.startActivityForResult(fileintent, 100);
			}
			catch (final ActivityNotFoundException es) {
				// The callback is cleared before returning false, so no stale callback stays on
				// the activity.
				caller.fileChooserCallback = null;
				return false;
			}
			return true;
         }

    }

}
