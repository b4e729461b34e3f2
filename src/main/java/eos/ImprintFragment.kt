package eos

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.core.CacheStore
import app.core.ErrorLogger
import app.core.MapRepository
import app.core.ProcessingException
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * The imprint of the check-in host: the planner's imprint page ("impress" in the resource
 * manifest), opened from its stored copy as the planner's imprint tab (WebViewFragment) opens it.
 */
internal class ImprintFragment : Fragment(R.layout.fragment_webview) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val repository = MapRepository.getInstance()
            val path = repository.storage.resolvePath(repository.getPath(repository.findEntry("impress"), false))
            // the web view opens the page from a copy named .html
            val cacheStore = CacheStore(requireContext())
            val page = cacheStore.getFile(path.replace(".blob", ".html"))
            CacheStore.copyFile(cacheStore.getFile(path), page)
            view.findViewById<WebView>(R.id.webview)!!.loadUrl("file://" + page.absolutePath)
        } catch (err: ProcessingException) {
            ErrorLogger.logException("gsa", err)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.WebView_impress_title)
    }
}
