/*
 * Maps a throwable raised during login to a LoginErrorResult that carries a LoginError category,
 * or to null when nothing matches. Most checks are type searches that can also look one level into
 * a TimeoutException or IOException cause, or into each member of a CompositeException. An
 * expired-auth match also logs the user out through the injected SessionRepository. A
 * service-unavailable match can carry a maintenance message supplied by the server.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobileapi.exception.AccountDeactivatedException;
import de.rendavia.mobileapi.exception.ActiveCheckinException;
import de.rendavia.mobileapi.exception.InvalidCredentialsException;
import de.rendavia.mobileapi.exception.ServiceNotAvailableException;
import de.rendavia.mobileapi.exception.TimeoutException;
import de.rendavia.mobileapi.exception.oauth.AuthExpiredException;
import de.rendavia.mobileapi.form.validation.GlobalValidationErrorException;
import de.rendavia.mobileapi.sso.OAuthException;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import androidx.room.migration.Migration;
import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorMapper implements DataSource3 {
    public final SessionRepository loginManager;

    /**
     * The Context is only null-checked and is not stored; the mapper keeps just the
     * SessionRepository.
     */
    public LoginErrorMapper(SessionRepository loginManager, @ClassRetainedMarker Context context) {
        Intrinsics.checkNotNullParameter(loginManager, "loginManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.loginManager = loginManager;
    }

    /**
     * Checks run in a fixed order and the first match wins: network, expired auth, invalid
     * credentials, deactivated account, validation, active check-in, service unavailable, OAuth.
     * For network, expired auth, service unavailable and OAuth, a match can be the throwable
     * itself. It can also be its direct cause when the throwable is a TimeoutException or
     * IOException, or any member of an CompositeException.
     */
    @Override
    public LoginErrorResult toResult(Throwable throwable) {
        LoginError loginError;
        MaintenanceResult maintenanceResult;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Network search: ErrorCauseChecker.isNetworkError decides each test, applied to the
        // throwable, its direct cause, or composite members.
        Throwable networkException = null;
        if (ErrorCauseChecker.isNetworkError(throwable)) {
            networkException = throwable;
        } else if (throwable instanceof TimeoutException || (throwable instanceof IOException)) {
            Throwable cause = throwable.getCause();
            // A cause equal to the throwable itself is skipped, and only this one level is
            // examined, so a network error nested two causes deep is not found.
            if (cause != null && !Intrinsics.areEqual(cause, throwable) && ErrorCauseChecker.isNetworkError(cause)) {
                networkException = cause;
            }
        } else if (throwable instanceof CompositeException) {
            // Members are checked in list order and the first match is taken; their own causes are
            // not inspected. An empty composite leaves the result null.
            List<Throwable> exceptions = ((CompositeException) throwable).getExceptions();
            Intrinsics.checkNotNullExpressionValue(exceptions, "getExceptions(...)");
            Iterator it = exceptions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    networkException = null;
                    break;
                }
                Object next = it.next();
                if (ErrorCauseChecker.isNetworkError((Throwable) next)) {
                    networkException = (Throwable) next;
                    break;
                }
            }
        }
        if (networkException != null) {
            loginError = LoginErrorType.NETWORK;
        } else {
            // Example: an IOException whose cause is an AuthExpiredException, and is not a network
            // error, passes the network search and is matched here through its cause.
            Throwable authExpiredException = null;
            if (throwable instanceof AuthExpiredException) {
                authExpiredException = throwable;
            } else if (throwable instanceof TimeoutException || (throwable instanceof IOException)) {
                Throwable cause2 = throwable.getCause();
                if (cause2 != null && !Intrinsics.areEqual(cause2, throwable) && (cause2 instanceof AuthExpiredException)) {
                    authExpiredException = cause2;
                }
            } else if (throwable instanceof CompositeException) {
                List<Throwable> exceptions2 = ((CompositeException) throwable).getExceptions();
                Intrinsics.checkNotNullExpressionValue(exceptions2, "getExceptions(...)");
                Iterator it2 = exceptions2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        authExpiredException = null;
                        break;
                    }
                    Object next2 = it2.next();
                    if ((next2 instanceof AuthExpiredException)) {
                        authExpiredException = (Throwable) next2;
                        break;
                    }
                }
            }
            if (authExpiredException != null) {
                loginError = LoginErrorType.AUTH_EXPIRED;
                // Mapping has a side effect: every call that lands here logs the session out, so
                // mapping the same error twice calls logout twice.
                this.loginManager.logout();
            } else if (throwable instanceof InvalidCredentialsException) {
                loginError = LoginErrorType.INVALID_CREDENTIALS;
            } else if (throwable instanceof AccountDeactivatedException) {
                loginError = LoginErrorType.ACCOUNT_DEACTIVATED;
            } else if (throwable instanceof GlobalValidationErrorException) {
                GlobalValidationErrorException validationError = (GlobalValidationErrorException) throwable;
                throw null;
            } else if (throwable instanceof ActiveCheckinException) {
                loginError = LoginErrorType.ACTIVE_CHECKIN;
            } else {
                // The service-unavailable search follows the same three-way pattern as the network
                // search.
                Throwable serviceNotAvailableException = null;
                if (throwable instanceof ServiceNotAvailableException) {
                    serviceNotAvailableException = throwable;
                } else if (throwable instanceof TimeoutException || (throwable instanceof IOException)) {
                    Throwable cause3 = throwable.getCause();
                    if (cause3 != null && !Intrinsics.areEqual(cause3, throwable) && (cause3 instanceof ServiceNotAvailableException)) {
                        serviceNotAvailableException = cause3;
                    }
                } else if (throwable instanceof CompositeException) {
                    List<Throwable> exceptions3 = ((CompositeException) throwable).getExceptions();
                    Intrinsics.checkNotNullExpressionValue(exceptions3, "getExceptions(...)");
                    Iterator it3 = exceptions3.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            serviceNotAvailableException = null;
                            break;
                        }
                        Object next3 = it3.next();
                        if ((next3 instanceof ServiceNotAvailableException)) {
                            serviceNotAvailableException = (Throwable) next3;
                            break;
                        }
                    }
                }
                if (serviceNotAvailableException != null) {
                    // The lookup runs again to obtain the matching exception object itself, whose
                    // errors list carries the server detail.
                    Throwable serviceNotAvailableException2 = null;
                    if (throwable instanceof ServiceNotAvailableException) {
                        serviceNotAvailableException2 = throwable;
                    } else if (throwable instanceof TimeoutException || (throwable instanceof IOException)) {
                        Throwable cause4 = throwable.getCause();
                        if (cause4 != null && !Intrinsics.areEqual(cause4, throwable) && (cause4 instanceof ServiceNotAvailableException)) {
                            serviceNotAvailableException2 = cause4;
                        }
                    } else if (throwable instanceof CompositeException) {
                        List<Throwable> exceptions4 = ((CompositeException) throwable).getExceptions();
                        Intrinsics.checkNotNullExpressionValue(exceptions4, "getExceptions(...)");
                        Iterator it4 = exceptions4.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                serviceNotAvailableException2 = null;
                                break;
                            }
                            Object next4 = it4.next();
                            if ((next4 instanceof ServiceNotAvailableException)) {
                                serviceNotAvailableException2 = (Throwable) next4;
                                break;
                            }
                        }
                    }
                    // Only ServiceNotAvailableException instances are assigned above, so the cast
                    // holds. A null value leads to the generic maintenance result.
                    ServiceNotAvailableException serviceNotAvailableException3 = (ServiceNotAvailableException) serviceNotAvailableException2;
                    if (serviceNotAvailableException3 == null) {
                        maintenanceResult = null;
                    } else {
                        // The first ErrorResponseDto whose error code is SERVICE_UNAVAILABLE is
                        // used. A null list, or no such entry, leaves errorResponseDto null.
                        List<ErrorResponseDto> errors = serviceNotAvailableException3.errors;
                        ErrorResponseDto errorResponseDto = null;
                        if (errors != null) {
                            Iterator Migration = errors.iterator();
                            while (true) {
                                if (!Migration.hasNext()) {
                                    break;
                                }
                                Object next5 = Migration.next();
                                if (Intrinsics.areEqual(((ErrorResponseDto) next5).getErrorCode(), "SERVICE_UNAVAILABLE")) {
                                    errorResponseDto = (ErrorResponseDto) next5;
                                    break;
                                }
                            }
                        }
                        ErrorResponseDataDto data = errorResponseDto == null ? null : errorResponseDto.getData();
                        if (data != null) {
                            String message = data.getMessage();
                            if (message != null) {
                                // A custom maintenance result needs that entry, its data and a
                                // non-null message. The title comes from a string resource, and
                                // the body shows the server's message verbatim.
                                maintenanceResult = new MaintenanceResult(new ResourceText(R.string.eos_cibo__error_maintenance_title), new LiteralText(message));
                            } else {
                                maintenanceResult = null;
                            }
                        } else {
                            maintenanceResult = null;
                        }
                    }
                    LoginError maintenanceResult2 = maintenanceResult;
                    // Without a usable server message, the generic MAINTENANCE category is used,
                    // so a service-unavailable match always maps to some maintenance error.
                    loginError = maintenanceResult2 == null ? LoginErrorType.MAINTENANCE : maintenanceResult2;
                } else {
                    // The OAuth search is the last check. Example: a CompositeException holding an
                    // InvalidCredentialsException and an OAuthException, neither a network error,
                    // misses the direct instance checks and maps to OAUTH here.
                    Throwable oAuthException = null;
                    if (throwable instanceof OAuthException) {
                        oAuthException = throwable;
                    } else if (throwable instanceof TimeoutException || (throwable instanceof IOException)) {
                        Throwable cause5 = throwable.getCause();
                        if (cause5 != null && !Intrinsics.areEqual(cause5, throwable) && (cause5 instanceof OAuthException)) {
                            oAuthException = cause5;
                        }
                    } else if (throwable instanceof CompositeException) {
                        List<Throwable> exceptions5 = ((CompositeException) throwable).getExceptions();
                        Intrinsics.checkNotNullExpressionValue(exceptions5, "getExceptions(...)");
                        Iterator it6 = exceptions5.iterator();
                        while (true) {
                            if (!it6.hasNext()) {
                                oAuthException = null;
                                break;
                            }
                            Object next6 = it6.next();
                            if ((next6 instanceof OAuthException)) {
                                oAuthException = (Throwable) next6;
                                break;
                            }
                        }
                    }
                    if (oAuthException != null) {
                        loginError = LoginErrorType.OAUTH;
                    } else {
                        // A throwable that matches none of the searches yields null rather than a
                        // generic result, so callers must handle an unmapped error.
                        return null;
                    }
                }
            }
        }
        // The result keeps the original throwable, not the cause or composite member that a search
        // matched.
        return new LoginErrorResult(throwable, loginError);
    }
}
