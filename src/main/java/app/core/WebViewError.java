/*
 * Value holder pairing a WebView resource request, which may be null, with its non-null error;
 * equality, hashing and the string form all use both fields.
 */
package app.core;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewError {
  public final WebResourceRequest request;
  public final WebResourceError error;

  public WebViewError(WebResourceRequest request, WebResourceError error) {
    // Only the error is checked; a null request is accepted.
    Intrinsics.checkNotNullParameter(error, "error");
    this.request = request;
    this.error = error;
  }

  @Override
  public final boolean equals(Object o) {
    // The same instance is equal at once; otherwise both fields must match, with two null requests
    // counting as equal.
    if (this != o) {
      if (!(o instanceof WebViewError)) {
        return false;
      } else {
        WebViewError other = (WebViewError)o;
        if (!Intrinsics.areEqual(this.request, other.request)) {
          return false;
        } else if (!Intrinsics.areEqual(this.error, other.error)) {
          return false;
        }
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    WebResourceRequest request = this.request;
    int requestHash;
    if (request == null) {
      requestHash = 0;
    } else {
      requestHash = request.hashCode();
    }

    // A null request counts as 0, so the hash is 31 × requestHash + errorHash.
    return requestHash * 31 + this.error.hashCode();
  }

  @Override
  public final String toString() {
    return "WebViewError(request=" + this.request + ", error=" + this.error + ")";
  }
}
