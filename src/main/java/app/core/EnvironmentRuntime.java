package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * Sets up the server session of the journey planner. EosApplication starts it on creation and
 * again each time new resources, and with them a new config, are loaded.
 */
public final class EnvironmentRuntime {

    /**
     * Builds the host list from BuildInfo.serverUrls, followed by the entries of the config key
     * FiffiURLs that are not in it yet, and gives AppEnvironment a new session over it. An entry
     * without a scheme, such as "host.example", is taken as an https host.
     */
    public final void start() {
        LinkedHashSet<String> urls = new LinkedHashSet<>();
        Collections.addAll(urls, BuildInfo.serverUrls);
        AppConfig2 config = AppConfig2.instance;
        if (config != null) {
            Object configured = config.findValue(AppConfig2.FIFFI_URLS_PATH);
            if (configured instanceof Collection) {
                for (Object url : (Collection) configured) {
                    if (url instanceof String) {
                        urls.add((String) url);
                    }
                }
            }
        }

        ArrayList<TimedHost> hosts = new ArrayList<>();
        for (String url : urls) {
            String entry = url.trim();
            if (entry.isEmpty()) {
                continue;
            }
            if (!entry.contains("://")) {
                hosts.add(new TimedHost("https", entry));
                continue;
            }
            Uri uri = Uri.parse(entry);
            String scheme = uri.getScheme();
            String authority = uri.getEncodedAuthority();
            if (scheme != null && authority != null) {
                hosts.add(new TimedHost(scheme, authority));
            }
        }
        AppEnvironment.instance.session = new ServerSession(hosts);
    }
}
