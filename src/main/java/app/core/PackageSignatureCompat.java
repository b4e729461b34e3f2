/*
 * Static pass-through helpers, each forwarding to a single Android package or signing call with no
 * logic added, so callers reach those calls through one class.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public final class PackageSignatureCompat {

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    /**
     * certVersion is handed on as the platform's certificate input type, which says whether
     * certificate holds raw X.509 bytes or a SHA-256 digest.
     */
    public static boolean hasSigningCertificate(PackageManager pm, String packageName, byte[] certificate, int certVersion) {
        return pm.hasSigningCertificate(packageName, certificate, certVersion);
    }

    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }
}
