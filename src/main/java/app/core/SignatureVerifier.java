/*
 * Checks whether a package's signing certificate matches an entry in a list of known certificates.
 * findKnownSignature compares one signature against the candidates, and isTrustedPackage chooses
 * them. The two listed package names are checked against all of TrustedCertificates.KNOWN when
 * they carry a system flag and only against its first entry otherwise, while any other package is
 * checked against all of them.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.errorprone.annotations.RestrictedInheritance;

import javax.annotation.Nullable;

@RestrictedInheritance(
    allowedOnPath = ".*java.*/com/google/android/gms/common/testing/.*",
    explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
    link = "go/gmscore-restrictedinheritance")
public final class SignatureVerifier {
  @Nullable public static SignatureVerifier instance;

  @Nullable
  public static final CertData findKnownSignature(PackageInfo packageInfo,
          CertData... knownSignatures) {
    Signature[] signatures = packageInfo.signatures;
    if (signatures == null) {
      return null;
    }
    // A package with zero signatures or with several never matches, even if one of them is known.
    if (signatures.length != 1) {
      return null;
    }
    SignatureData received = new SignatureData(packageInfo.signatures[0].toByteArray());
    for (int i = 0; i < knownSignatures.length; i++) {
      if (knownSignatures[i].equals(received)) {
        return knownSignatures[i];
      }
    }
    return null;
  }


  public static final boolean isTrustedPackage(PackageInfo packageInfo) {
    boolean checkAllCertificates;
    if (packageInfo != null
        && ("com.android.vending".equals(packageInfo.packageName)
            || "com.google.android.gms".equals(packageInfo.packageName))) {
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      // 0x81: system app or updated system app
      checkAllCertificates = applicationInfo != null && (applicationInfo.flags & 0x81) != 0;
    } else {
      checkAllCertificates = true;
    }

    // Example: one of the two listed packages with neither system flag is checked only against
    // KNOWN[0], while any other package is checked against every entry in KNOWN.
    return packageInfo != null
        && packageInfo.signatures != null
        && (checkAllCertificates
                ? findKnownSignature(packageInfo, TrustedCertificates.KNOWN)
                : findKnownSignature(packageInfo, TrustedCertificates.KNOWN[0]))
            != null;
  }
}
