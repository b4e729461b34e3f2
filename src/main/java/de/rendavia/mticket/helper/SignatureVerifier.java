/*
 * Verifies a ticket's two signed parts, its metadata and its template, with the certificate
 * carried in the ticket, after checking that certificate against a built-in root certificate and
 * the current time. verifyTicketSignature parses the ticket's PEM certificate once, then hands
 * each part to verifySignature. That method runs checkSubCertificate and then a SHA1withRSA check
 * of the part's UTF-8 bytes against the hex-decoded signature. Between the two signature checks,
 * it compares the ticket's parsed meta and template objects with the ones the caller passes.
 * Failed checks end in false, and signature failures, mismatches and expired certificates are also
 * stored as structured log messages through the main component located from the held Context.
 */
package de.rendavia.mticket.helper;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.exception.InvalidCertificateException;
import de.rendavia.mticket.model.KeyValueParam;
import app.core.LogMessage;
import app.core.LogParameter;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.BaseTicketTemplate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Verifies the signature of a ticket
 */
public class SignatureVerifier {

    private static final String TAG = "SignatureVerifier";

    /**
     * Pattern for the certificate's expiry time in the expired-certificate log message; it is
     * formatted with Locale.US so the digits do not depend on the device locale.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Log message code stored with every failure reported by logSignatureFailure.
     */
    private static final String CODE_TICKET_SIGNATURE_FAILURE = "ticket_signature_failure";

    /**
     * Log message code stored only when checkSubCertificate meets a CertificateExpiredException.
     */
    private static final String CODE_TICKET_CERTIFICATE_EXPIRED = "ticket_certificate_expired";

    /**
     * Log Param
     */
    private static final String CERTIFICATE_IDENTIFIER = "certificate_identifier";

    /**
     * Sub-Certificate Type
     */
    private static final String CERT_TYPE = "X.509";

    /**
     * The java.security.Signature algorithm
     */
    private static final String SIG_ALGO = "SHA1withRSA";

    /**
     * The charset used for all {@link String} to byte conversions in this class.
     */
    private static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Root-Certificate
     */
    private static final String ROOT_CERT = "-----BEGIN CERTIFICATE-----\nMIIGTjCCBDagAwIBAgICEAAwDQYJKoZIhvcNAQELBQAwgboxCzAJBgNVBAYTAkRFMRAwDgYDVQQIDAdIYW1idXJnMRAwDgYDVQQHDAdIYW1idXJnMRkwFwYDVQQKDBBFT1MgVXB0cmFkZSBHbWJIMSAwHgYDVQQLDBdIb3N0aW5nIC8gSVQgRGVwYXJ0bWVudDEjMCEGA1UEAwwaUm9vdCBDQSAtIEVPUyBVcHRyYWRlIEdtYkgxJTAjBgkqhkiG9w0BCQEWFnN1cHBvcnRAZW9zLXVwdHJhZGUuZGUwHhcNMTUxMDE5MDkwNTI3WhcNMjUxMDE2MDkwNTI3WjCBsDELMAkGA1UEBhMCREUxEDAOBgNVBAgMB0hhbWJ1cmcxGTAXBgNVBAoMEEVPUyBVcHRyYWRlIEdtYkgxIDAeBgNVBAsMF0hvc3RpbmcgLyBJVCBEZXBhcnRtZW50MSswKQYDVQQDDCJJbnRlcm1lZGlhdGUgQ0EgLSBFT1MgVXB0cmFkZSBHbWJIMSUwIwYJKoZIhvcNAQkBFhZzdXBwb3J0QGVvcy11cHRyYWRlLmRlMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAwjLVEIPe4TDqwwfyUwImaTkLnHls1rWEZQmn05HZ5VjQ+r273NZXP5ayKws9RPC1YHlbTRPlHOxw7zK/mJixttjtRLDfuEq6J+Tnmaj4QJQfouGglwqTnJaNpbeQ28Rgqt3zNeyb7coNk6p+BB1JIG1Gs3T/mtjlD0y0/D2tsabc90zs+HJTzfspawXLAl8TtzovPhGuyxKKL69lzvayuKZNQOlFGzl+VmSbf821epWmFhshpqAgMWDNAZ4dsIgjN2nyhy4rpqVw8vowLx1OQMiSIBUyxXJA+QLD019lZKfK+UFS1O6Fv4BXB+9RZ9NeiMu4y3QXNrAoNIje9AeT206FglhrOf7VoXEjnuAgV7fKHc7/J/sK7P30+E1wdFcWeC4HXsyrKP09twMkyYDmGpWvsyVJxHn0wRszrUVhEYjsMbiV2FEMrfPjuPwkEi7Zv0u14dGVSnGo+y3FzWmuVIdTrgg7eKvAAVL/MQGqxxoLb7ZKoe0WJKHZ+bO1jjy1/6BEsVyPnq/xHnJ6OKvyJkvM5W25NUhGlu20k8l6bEtoECl+w/M0TVTk9HZN4VY8N3Y1CtLl26i8BYJuYtLLfb73AmtfqONDmktUSLrsXDMqHjPvrjrY8rDWBGUBJZoD5N9MEyeL7uXk2ArRHm8MU1cDisNKlaL9hQoJPFgEwn8CAwEAAaNmMGQwHQYDVR0OBBYEFPLOe0kTVIrFzk7cF6yW7qxxKEdLMB8GA1UdIwQYMBaAFJceOIJZlUY6Y14BfXWwaIY1Z00IMBIGA1UdEwEB/wQIMAYBAf8CAQAwDgYDVR0PAQH/BAQDAgGGMA0GCSqGSIb3DQEBCwUAA4ICAQA61YV4pYwZFYx5fmL2Qujzb/R0UAPQIVBR3fCR+e1i1lmv3coUGVi3dvcU8Cnmd6TLGQOBJGitp15jlpt948CJFQq6G0BYEny1JLmiB2ULfJbt8mt4psuVWblkS1IABGgaNU0H/3wKU8NaFN+9vn6LYi0hfymT+Pdh1yVzhD7CeXrDUcplUdcxAR2pDRht1hJfxaWynLSjsdwoZyLayaVCkRhx/rJqi2LJeZbEVC2IzK2FWMzu9p6wUag3jHUAMajpgadVe8fPABcHh0JcNKguZmlIMst2lTxM5qkNKmJgznYMppfq11dtQwQlL+OSyIIJj50vryc5hx3HMeof3IZVjxjQp+5oJeSyI6WZ5DHAz2zdM0frdEYY6SG/rkQWRPJ4n9xbRAjkNuplsD09/TOpJs3JZbNZ8V7hiRqV6DvtQQ7mr7nIORv2M5+qSfwe0rKUu6iAnrdezQyFHC/d6bLHEG0BCXtSI8onoVgccBqd0aGQRiGlHD7cC3Fe/iEbqGCXqCNCMXWLXztRZ5ux9QmMGlce6eAz1MV0sx2PFKwuMoZd57DIaxYdoy6+L4Cxe5Ozv/POro63QMxShtsG6UvJS25QXb08TWqGwSGpG78Yp7JEEVJjEXEeNPRpl0R0sV8q2F32Ux4h7h1JVbHRJ1cBcG1Azvr1hxVi5J4hhzzsbw==\n-----END CERTIFICATE-----\n-----BEGIN CERTIFICATE-----\nMIIGXDCCBESgAwIBAgIJAP0shAXmDEcVMA0GCSqGSIb3DQEBCwUAMIG6MQswCQYDVQQGEwJERTEQMA4GA1UECAwHSGFtYnVyZzEQMA4GA1UEBwwHSGFtYnVyZzEZMBcGA1UECgwQRU9TIFVwdHJhZGUgR21iSDEgMB4GA1UECwwXSG9zdGluZyAvIElUIERlcGFydG1lbnQxIzAhBgNVBAMMGlJvb3QgQ0EgLSBFT1MgVXB0cmFkZSBHbWJIMSUwIwYJKoZIhvcNAQkBFhZzdXBwb3J0QGVvcy11cHRyYWRlLmRlMB4XDTE1MTAxOTA5MDAxMFoXDTM1MTAxNDA5MDAxMFowgboxCzAJBgNVBAYTAkRFMRAwDgYDVQQIDAdIYW1idXJnMRAwDgYDVQQHDAdIYW1idXJnMRkwFwYDVQQKDBBFT1MgVXB0cmFkZSBHbWJIMSAwHgYDVQQLDBdIb3N0aW5nIC8gSVQgRGVwYXJ0bWVudDEjMCEGA1UEAwwaUm9vdCBDQSAtIEVPUyBVcHRyYWRlIEdtYkgxJTAjBgkqhkiG9w0BCQEWFnN1cHBvcnRAZW9zLXVwdHJhZGUuZGUwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQDDtvRwBWeZxypzQ/sN1yquTfqWKQRGYOT0z+ytqQlu+vDzH2FPc05aYKVNOlrLZPTiqdmvhE0sekgDNmnafFicW0Ilynh3jumKVkFC6RedCD7jaiwTCSy5oCEeY6upl+JT3u1VJ+ZFU56MtKIQ0xyPOKzsDzoyhDpGcCov1DnPKjr6cC4E7QUay3R2V4uCNcbU0hddgIJQPfHltZ0K0mOMy0WAy0DJhCafnbG09HJaOPq75sIwCHm3P1ZucilnQeIoiiefRzyH3CpyRcYD2oWOKPaGKfs0uJ1Viu3YNs+8Bk3OooPsNfh4bV20POg9JepHLqjLbqSRI8eW7QQ9dlrA+uBJQLO+t5OFShD1NT+x9U9Bc4PcESXRkFVg0QCfmZ/ccbqUKIbFdS0XriAWqCikzZ458f1YCp17RLfFsNlTiw/hV0QIOKttrY8++YZiE1eDCRo/D9hVSMrN+ozbTvugpTJk2cJNf+hMqvHxBxoImr8DVMFtPoMeBGCLOW0c7evVT9a16zM10zuK/KO/X6HfKtBsQLdaPKfNVO6WzZGTxxZFSwvVou837oP++leOoYt5L5ZuNrIN4A5qTQvzMoxakdaNnWkpY/LZOUyniKhENpDB+COBIo44wLkocUmNh/XkoBArbE6JD0JRBbQO0Q0rq4YflwUNlKbiO/Xo84I/EQIDAQABo2MwYTAdBgNVHQ4EFgQUlx44glmVRjpjXgF9dbBohjVnTQgwHwYDVR0jBBgwFoAUlx44glmVRjpjXgF9dbBohjVnTQgwDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAYYwDQYJKoZIhvcNAQELBQADggIBAGNFCviMmlMKAKvNXvv6EisKMUV0qyfFRrnHCM+0i5MftbekWlecmzOqfPhPORwtnSLnOYhhxDMNEqsDe+iUbbuttDv/pMJc+TtoNETlOniuLBbZ+6t0neK1mJAgIooXSfzx1nvBmAK0K8bQ7aPwkUrsF/E4hK75sVliPsB8WVE04VgzPTyzLtbkDEWZvfUUqV1xUb7Q+Br8qRJFxiF143JnxXgOnPUDRAOW909kOerY4DPsjIntQLVMCTk2n/L5mWgsWQghrt3XaK4tV6rRMtrgBh14J3z2rnCKa5Ec4173UgzJluuhLO1SSmc72Q8vAcNroB4pTJve8YgLnxjs9A1skpZ635MsBNilBjBcCDJrjksOu/K42OzWTn0bb4Czu9NJXhY1stJUiM1dTUFimN2S6H/9PGeG9X00rnu1qqb1lTPsKon4hGUn4uQhiH38b7TyVfKaC5xcViGXJcIYXzB/f23UT2U9oO6ZVwmoNqcC5QDGvW+JD7XHz9PtdsmNbeb/92Smccewp4YbE5r7lLjRcVWKDvJKBGL58grCdLWdAGApb6I5420smGZIfDlIi1Jbsz2wyPKCu6nM2G+sLjGn03iGZaY/Ly7RujY3cEVR+yRy3FH2vfLLXxmriNAZva+RBZM6mA2q6MoW9c+1h07WB3ck/Ppo8tDzojUvqLJF\n-----END CERTIFICATE-----";

    /**
     * Used only to reach the main component whose log store keeps the structured failure messages.
     */
    private final Context mContext;

    public SignatureVerifier(Context pContext) {
        mContext = pContext;
    }

    /**
     * Parses PEM text into an X.509 certificate. It returns null both for null input and for text
     * that fails to parse; the parse error is only logged. Callers must treat null as "no
     * certificate", and checkSubCertificate turns it into an InvalidCertificateException.
     */
    private X509Certificate getCertificate(final String pCertificate) {
        X509Certificate cert = null;

        if (pCertificate == null) {
            return cert;
        }


        InputStream certStream = null;
        try {
            // PEM text is ASCII, so the UTF-8 bytes are exactly the characters the certificate
            // factory expects.
            certStream = new ByteArrayInputStream(pCertificate.getBytes(CHARSET));
            CertificateFactory cf = CertificateFactory.getInstance(CERT_TYPE);
            cert = (X509Certificate) cf.generateCertificate(certStream);

        } catch (CertificateException ce) {
            LogCat.stackTrace(TAG, ce);
        } finally {
            // The stream is closed in finally so it is released on both the success and the
            // parse-failure path; a close error is logged and does not change the returned
            // certificate.
            if (certStream != null) {
                try {
                    certStream.close();
                } catch (IOException e) {
                    LogCat.e(TAG, e.getMessage());
                }
            }
        }
        return cert;
    }

    /**
     * Decodes two hex characters into one byte, high nibble first. For example, "0aFF" has length
     * 4: data[0] is (0<<4)+10, giving 10, and data[1] is (15<<4)+15, giving 255, which the cast
     * stores as -1. An odd length makes charAt(i + 1) throw on the last pair, and a null string
     * throws NullPointerException. verifySignature catches both and reports false.
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Check the validity of a Sub-Certificate.
     * Verifies the certificate against a Root-Certificate, validates the expiry date,
     * logs verification errors and reports an expired certificate.
     *
     * @param pSubCert: Sub-Certificate
     * @return True, if the certificate is valid
     * @throws InvalidCertificateException: wraps all Certificate-Exceptions for easy handling
     */
    private boolean checkSubCertificate(X509Certificate pSubCert) throws InvalidCertificateException {

        // Holds the sub-certificate once it is known to be non-null, so verify and checkValidity
        // run on it.
        X509Certificate cert;
        try {

            // The null check sits inside the try so this method reports a missing or unparsable
            // ticket certificate the same way as the other certificate problems, by throwing
            // InvalidCertificateException.
            if (pSubCert == null) {
                throw new InvalidCertificateException("Sub-Certificate is null");
            }

            // The root certificate is parsed from the constant on every call, and a parse failure
            // is turned into an exception instead of a null dereference below.
            X509Certificate rootCert = getCertificate(ROOT_CERT);
            if (rootCert == null) {
                throw new InvalidCertificateException("Root-Certificate is null");
            }

            cert = pSubCert;
            // Throws SignatureException if the sub-certificate was not signed with the root's key.
            // Because this runs before checkValidity, a certificate with a bad signature is
            // reported as unverifiable even if it is also expired.
            cert.verify(rootCert.getPublicKey());
            // Validity is checked against the time returned by ServiceUtils.getRealTime(),
            // interpreted as epoch milliseconds by the Date constructor. A time after notAfter or
            // before notBefore throws one of the two dedicated exceptions handled below.
            cert.checkValidity(new Date(ServiceUtils.getRealTime()));

            return true;
        } catch (CertificateExpiredException e) {
            // An expired certificate is the only case that is both logged locally and persisted as
            // a structured log message, with the certificate subject and its formatted notAfter
            // time, before the exception is rethrown.
            LogCat.e(TAG, "checkSubCertificate " +
                    CertificateExpiredException.class.getSimpleName() + ":" + e.getMessage());

            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
            List<LogParameter> params = new ArrayList<>();
            // pSubCert is non-null here, because the null case throws InvalidCertificateException,
            // which this catch does not handle.
            params.add(new KeyValueParam(CERTIFICATE_IDENTIFIER, pSubCert.getSubjectX500Principal().getName()));
            params.add(new KeyValueParam("expired_date", format.format(pSubCert.getNotAfter())));
            LogMessage logMessage = new LogMessage(CODE_TICKET_CERTIFICATE_EXPIRED, "Zertifikat ist abgelaufen",
                    params);
            MainComponentLocator.getMainComponent(mContext).getLogMessage().saveLogMessageCoroutine(logMessage);

            // The original exception is kept as the cause so callers can see the expiry detail;
            // verifySignature then reduces it to false.
            throw new InvalidCertificateException("Sub-Certificate is expired", e);

        } catch (CertificateNotYetValidException e) {
            LogCat.e(TAG, "checkSubCertificate " +
                    CertificateNotYetValidException.class.getSimpleName() + ":" + e.getMessage());

            // A certificate whose validity period has not yet started is rejected like an expired
            // one, but no structured log message is stored.
            throw new InvalidCertificateException("Sub-Certificate is not yet valid", e);
        } catch (InvalidKeyException e) {
            LogCat.e(TAG, "checkSubCertificate " +
                    InvalidKeyException.class.getSimpleName() + ":" + e.getMessage());
            throw new InvalidCertificateException(e);
        } catch (CertificateException e) {
            // Reached only for CertificateException subtypes other than the two caught above; Java
            // requires those subclass catches to appear before this one.
            LogCat.e(TAG, "checkSubCertificate " +
                    CertificateException.class.getSimpleName() + ":" + e.getMessage());
            throw new InvalidCertificateException(e);
        } catch (NoSuchAlgorithmException e) {
            LogCat.e(TAG, "checkSubCertificate " +
                    NoSuchAlgorithmException.class.getSimpleName() + ":" + e.getMessage());
            throw new InvalidCertificateException(e);
        } catch (NoSuchProviderException e) {
            LogCat.e(TAG, "checkSubCertificate " +
                    NoSuchProviderException.class.getSimpleName() + ":" + e.getMessage());
            throw new InvalidCertificateException(e);
        } catch (SignatureException e) {
            LogCat.e(TAG, "checkSubCertificate " +
                    SignatureException.class.getSimpleName() + ":" + e.getMessage());
            // This branch is the result of a failed root-signature check in cert.verify, and the
            // message says so.
            throw new InvalidCertificateException("Sub-Certificate could not be verified against Root-Certificate", e);
        }
    }

    /**
     * log signature verification failures
     *
     * @param pMessage:      The error message that describes the error
     * @param pTicketId:     Purchase id of the ticket
     * @param pCertificate   Certificate-Object used for signature verification
     * @param pData:         Checked data (Meta/Template)
     * @param pSignatureHex: The Hex-String representation of the signature that is verified
     */
    private void logSignatureFailure(String pMessage, String pTicketId,
                                     X509Certificate pCertificate, String pData, String pSignatureHex) {
        // Parameters are added in a fixed order: ticket_id, certificate_identifier, data, then
        // signature. The certificate identifier is the subject name, or the literal text "null"
        // when the ticket's certificate could not be parsed. The data and signature are logged as
        // raw strings so a failure can be reproduced.
        List<LogParameter> params = new ArrayList<>();
        params.add(new KeyValueParam("ticket_id", pTicketId));
        if (pCertificate != null) {
            params.add(new KeyValueParam(CERTIFICATE_IDENTIFIER, pCertificate.getSubjectX500Principal().getName()));
        } else {
            params.add(new KeyValueParam(CERTIFICATE_IDENTIFIER, "null"));
        }
        params.add(new KeyValueParam("data", pData));
        params.add(new KeyValueParam("signature", pSignatureHex));
        // Every failure from verifyTicketSignature is stored under the same code; only pMessage
        // tells which of the four checks failed.
        LogMessage logMessage = new LogMessage(CODE_TICKET_SIGNATURE_FAILURE, pMessage, params);
        MainComponentLocator.getMainComponent(mContext).getLogMessage().saveLogMessageCoroutine(logMessage);
    }

    /**
     * Verify a ticket-part (template or metainfo) and the used certificate that is
     * stored in the ticket
     *
     * @param pPart:         Verified Ticket-Part (template or metainfo)
     * @param pSignatureHex: The Hex-String representation of the signature that is verified
     * @param pCertificate:  The certificate (stored in the ticket) used for signature verification
     * @return if the verification succeeded
     */
    private boolean verifySignature(final String pPart, final String pSignatureHex, X509Certificate pCertificate) {
        // A null part is treated as an empty string, so the signature is checked over zero bytes
        // instead of failing with a NullPointerException.
        String part = pPart;
        if (part == null) {
            part = "";
        }

        try {
            // checkSubCertificate either returns true or throws, so this branch is taken whenever
            // the certificate passes, and every certificate problem ends in the catch below.
            if (checkSubCertificate(pCertificate)) {
                Signature sig = Signature.getInstance(SIG_ALGO);
                // The signature is checked with the ticket certificate's own key, which
                // checkSubCertificate has just tied to the root certificate.
                sig.initVerify(pCertificate.getPublicKey());
                // The part must be encoded exactly as it was when signed; UTF-8 is used here as
                // for every String-to-byte conversion in this class.
                sig.update(part.getBytes(CHARSET));
                // A null signature string or one of odd length throws while being decoded, and the
                // catch below turns that into false.
                return sig.verify(hexStringToByteArray(pSignatureHex));
            }
        } catch (SignatureException | NoSuchAlgorithmException | InvalidKeyException | InvalidCertificateException | NullPointerException | IndexOutOfBoundsException e) {
            // Every listed failure, including certificate rejection and malformed hex, is reduced
            // to a log line here and a false result; the caller records the structured log.
            LogCat.e(TAG, "verifySignatur " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return false;
    }

    /**
     * Checks the signatures of the ticket parts and logs any signature failure.
     * Checks that the signed Metadata and Template match the given objects.
     *
     * @param pTicket  : The verified ticket
     * @param pMeta    : The Meta-Object as child of the ticket.
     * @param pTemplate: The Template-Object as child of the ticket.
     * @return True, if the ticket is valid.
     */
    public boolean verifyTicketSignature(BaseTicket pTicket, BaseTicketMeta pMeta, BaseTicketTemplate pTemplate) {

        // The certificate is parsed once and shared by both signature checks and every failure
        // log. If it is null, both verifySignature calls return false through checkSubCertificate.
        X509Certificate certificate = getCertificate(pTicket.getCertificate());
        // Checks run in a fixed order: meta signature, meta match, template signature, then
        // template match. The first failing check logs its message and returns, so later checks do
        // not run.
        if (!verifySignature(pTicket.getMeta(), pTicket.getMetaSignature(), certificate)) {
            // Invalid Meta-Signature
            logSignatureFailure("Invalid Signature of Metadata", pTicket.getPurchaseId(), certificate,
                    pTicket.getMeta(), pTicket.getMetaSignature());
            return false;
        }

        // Signing only proves the raw meta string; this comparison also requires that the object
        // parsed from the ticket equals the meta object the caller supplied, using
        // BaseTicketMeta's equals.
        BaseTicketMeta ticketMeta = pTicket.getMetaObject();
        if (!ticketMeta.equals(pMeta)) {
            // Meta-Signature doesn't match Meta-Object
            logSignatureFailure("Meta-Signature doesn't match Meta-Object", pTicket.getPurchaseId(), certificate,
                    pTicket.getMeta(), pTicket.getMetaSignature());
            return false;
        }

        // The template is checked with the same certificate, so checkSubCertificate and the root
        // parse run a second time on this path.
        if (!verifySignature(pTicket.getTemplate(), pTicket.getTemplateSignature(), certificate)) {
            // Invalid Signature of Template
            logSignatureFailure("Invalid Signature of Template", pTicket.getPurchaseId(), certificate,
                    pTicket.getTemplate(), pTicket.getTemplateSignature());
            return false;
        }


        // As with the meta part, the signed template string is tied to the caller's object through
        // BaseTicketTemplate's equals.
        BaseTicketTemplate template = pTicket.getTemplateObject();
        if (!template.equals(pTemplate)) {
            // Template-Signature doesn't match Template-Object
            logSignatureFailure("Template-Signature doesn't match Template-Object", pTicket.getPurchaseId(), certificate,
                    pTicket.getTemplate(), pTicket.getTemplateSignature());
            return false;
        }


        // Reached only when both signatures verify and both parsed objects equal the supplied
        // ones.
        return true;
    }
}
