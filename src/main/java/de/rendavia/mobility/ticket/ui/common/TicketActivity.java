/*
 * Shows one ticket full screen. onCreate first hands the activity to a TicketActivityHandler from
 * the app component. It then picks primary and on-primary colors from the intent or the theme and
 * tints the status bar. The Compose content collects the view model's ticket state and draws a
 * web-view ticket or a native ticket, each given callbacks to toggle brightness, finish the
 * activity and launch a ticket action on the lifecycle scope. Error handling started last closes
 * the activity. The injected viewModelFactory and timeProvider fields must be set before the view
 * model is first read or a native ticket is drawn.
 */
package de.rendavia.mobility.ticket.ui.common;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.color.MaterialColors;

import de.rendavia.mobility.core.ui.ErrorFlowExtensionsKt;

import app.core.AnimatedLogo;
import kotlin.jvm.JvmClassMappingKt;
import app.core.ComponentGetterKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.core.ComposeViewInstaller;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.core.EntitlementCodeBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.core.LoadingIndicator;
import app.core.NativeTicketScreenKt;
import app.core.NativeTicketUi;
import app.core.NavigationHost;
import app.core.AssistedViewModelFactory;
import app.core.ThemeColorDefaults;
import app.core.ThemedContentKt2;
import app.core.NativeTicket;
import app.core.TicketActivityHandler;
import app.core.TicketState;
import app.core.TicketUiState;
import app.core.TicketViewModel;
import app.core.TimeProvider;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.core.WebViewTicketScreenKt;
import app.core.WebViewTicketUi;

public final class TicketActivity extends NavigationHost {
    /**
     * Needed to draw a native ticket; if it is still null at that point, composition throws an
     * UninitializedPropertyAccessException.
     */
    public TimeProvider timeProvider;
    /**
     * Builds the TicketViewModel; must be assigned before the first viewModel read, which already
     * happens inside onCreate when error handling starts.
     */
    public AssistedViewModelFactory.Factory viewModelFactory;

    /**
     * Creates the TicketViewModel on the first getValue and keeps it in this activity's
     * ViewModelStore, so later reads and activities recreated with the same store get the same
     * instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            JvmClassMappingKt.getKotlinClass(TicketViewModel.class),
            new Function0() {
                @Override
                public final Object invoke() {
                    return TicketActivity.this.getViewModelStore();
                }
            },
            new Function0() {
                @Override
                public final Object invoke() {
                    // The field is read only when the view model is first created, so it may be
                    // injected after construction but not after that first read.
                    AssistedViewModelFactory.Factory factory = TicketActivity.this.viewModelFactory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    // The intent extras, which are null when the intent carries none, go to the
                    // factory together with this activity.
                    return factory.create(TicketActivity.this, getIntent().getExtras());
                }
            },
            new Function0() {
                // Supplies the creation extras, which end up being the activity's default view
                // model creation extras.
                @Override
                public final CreationExtras invoke() {
                    Function0 extrasProducer = null;
                    CreationExtras defaultExtras = extrasProducer != null
                            ? (CreationExtras) extrasProducer.invoke()
                            : null;
                    if (defaultExtras != null) {
                        return defaultExtras;
                    }
                    defaultExtras = TicketActivity.this.getDefaultViewModelCreationExtras();
                    return defaultExtras;
                }
            }
    );
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Switches between full screen brightness and the system brightness.
     */
    public static final void toggleScreenBrightness(TicketActivity activity) {
        // The attributes are read, changed and written back; the new brightness takes effect only
        // through setAttributes.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // A negative value means the window follows the system brightness; for example -1 becomes
        // 1.0 (full), and any value from 0 upward, such as 0.5, goes back to -1.
        if (layoutParams.screenBrightness < 0.0F) {
            layoutParams.screenBrightness = 1.0F;
        } else {
            layoutParams.screenBrightness = -1.0F;
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate and before the view model or the injected fields are
        // used below.
        ComponentGetterKt
                .findComponent(this)
                .getComponent(this, TicketActivityHandler.class)
                .handle(this);

        // Opaque black, used when the theme has no colorPrimary attribute or the extra cannot be
        // read.
        int defaultPrimaryColor = 0xFF000000;
        // An explicit primaryColor extra wins over the theme's colorPrimary.
        final int primaryColor = getIntent().hasExtra("primaryColor")
                ? getIntent().getIntExtra("primaryColor", defaultPrimaryColor)
                : MaterialColors.getColor(this, de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.colorPrimary, defaultPrimaryColor);
        // Opaque white fallback for the color drawn on top of the primary color.
        int defaultOnPrimaryColor = 0xFFFFFFFF;
        final int onPrimaryColor = getIntent().hasExtra("primaryColor")
                ? getIntent().getIntExtra("onPrimaryColor", defaultOnPrimaryColor)
                : MaterialColors.getColor(this, eos.uptrade.ui_components.R.attr.colorOnPrimary, defaultOnPrimaryColor);

        // A light primary color, such as white, asks for dark status bar icons so they stay
        // readable; a dark one keeps light icons.
        final boolean lightStatusBar = MaterialColors.isColorLight(primaryColor);

        final Window window = getWindow();
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
        // The status bar is filled with the primary color, so the icon appearance chosen just
        // above matches its background.
        getWindow().setStatusBarColor(primaryColor);

        // The content lambda runs on composition and again on recompositions, not once in
        // onCreate, and reads the view model each time it runs.
        ComposeViewInstaller.setComposeContent(this, (Function2) ComposableLambdaKt.composableLambdaInstance(-951051795, true, new Function2() {
            @Override
            public final Object invoke(Object receiver, Object arg) {
                Composer composer = (Composer) receiver;
                // When the flag test on the argument passes and the composer reports it may skip,
                // the whole group is kept as it was instead of being recomposed.
                if ((((Number) arg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The theme is built from the same two colors as the status bar, so the ticket
                    // screens match it.
                    ThemedContentKt2.AppTheme(ThemeColorDefaults.light(
                            ColorKt.Color(primaryColor),
                            ColorKt.Color(onPrimaryColor),
                            -34
                    ), false, null, null,
                            (Function2) ComposableLambdaKt.composableLambda(composer, -1655054288, true, new Function2() {
                                @Override
                                public final Object invoke(Object receiver, Object arg) {
                                    Composer composer = (Composer) receiver;
                                    if ((((Number) arg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                                        composer.skipToGroupEnd();
                                    } else {
                                        final TicketActivity activity = TicketActivity.this;
                                        // Collecting the ticket flow as state makes this lambda
                                        // recompose each time the view model emits a new
                                        // TicketUiState.
                                        TicketUiState value = (TicketUiState) SnapshotStateKt.collectAsState(((TicketViewModel)
                                                activity.viewModel.getValue()).getTicket(), EmptyCoroutineContext.INSTANCE, composer, 8, 0).getValue();
                                        // No state yet draws nothing, through an empty group.
                                        if (value == null) {
                                            composer.startReplaceableGroup(953911435);
                                            composer.endReplaceableGroup();
                                        } else if (value instanceof WebViewTicketUi) {
                                            composer.startReplaceableGroup(953911483);
                                            WebViewTicketUi webViewTicket = (WebViewTicketUi) value;
                                            // The web-view ticket fills the whole screen.
                                            final androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                                            // Lets the screen flip between full and system
                                            // brightness through toggleScreenBrightness.
                                            Function0 onToggleBrightness = new Function0() {
                                                @Override
                                                public final Object invoke() {
                                                    TicketActivity.toggleScreenBrightness(activity);
                                                    return Unit.INSTANCE;
                                                }
                                            };
                                            WebViewTicketScreenKt.WebViewTicketScreen(
                                                    webViewTicket,
                                                    modifier,
                                                    onToggleBrightness,
                                                    new Function0() {
                                                        @Override
                                                        public final Object invoke() {
                                                            // Closing the ticket finishes the activity.
                                                            activity.finish();
                                                            return Unit.INSTANCE;
                                                        }
                                                    },
                                                    new Function1() {
                                                        @Override
                                                        public final Object invoke(Object receiver) {
                                                            String action = (String) receiver;
                                                            // The action string must not be null; it is then
                                                            // handled by StartTicketActionCoroutine on the
                                                            // lifecycle scope, which is cancelled when the
                                                            // activity is destroyed.
                                                            Intrinsics.checkNotNullParameter(action, "p0");
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                    new StartTicketActionCoroutine(activity, action));
                                                            return Unit.INSTANCE;
                                                        }
                                                    },
                                                    composer,
                                                    56,
                                                    0
                                            );
                                            composer.endReplaceableGroup();
                                        } else if (value instanceof NativeTicketUi) {
                                            composer.startReplaceableGroup(953911892);
                                            NativeTicketUi nativeTicket = (NativeTicketUi) value;
                                            // Every input of the native screen comes from the UI
                                            // state: ticket, ticket state, header style,
                                            // entitlement code, animated logo and security image.
                                            NativeTicket ticket = nativeTicket.ticket;
                                            TicketState state = nativeTicket.ticketState;
                                            LoadingIndicator.IndicatorStyle indicatorStyle = nativeTicket.nativeHeaderState;
                                            EntitlementCodeBitmap entitlementCode = nativeTicket.entitlementCodeBitmap;
                                            TimeProvider timeProviderTargetInstance = activity.timeProvider;
                                            // If timeProvider has not been injected yet,
                                            // composition throws here instead of drawing the
                                            // ticket.
                                            if (timeProviderTargetInstance != null) {
                                                AnimatedLogo animatedLogo = nativeTicket.animatedLogo;
                                                Bitmap barcodeBitmap = nativeTicket.securityImage;
                                                NativeTicketScreenKt.TicketContent(
                                                        ticket,
                                                        state,
                                                        indicatorStyle,
                                                        entitlementCode,
                                                        timeProviderTargetInstance,
                                                        animatedLogo,
                                                        barcodeBitmap,
                                                        new Function0() {
                                                            @Override
                                                            public final Object invoke() {
                                                                TicketActivity.toggleScreenBrightness(activity);
                                                                return Unit.INSTANCE;
                                                            }
                                                        },
                                                        new Function0() {
                                                            @Override
                                                            public final Object invoke() {
                                                                activity.finish();
                                                                return Unit.INSTANCE;
                                                            }
                                                        },
                                                        new Function1() {
                                                            @Override
                                                            public final Object invoke(Object receiver) {
                                                                String action = (String) receiver;
                                                                Intrinsics.checkNotNullParameter(action, "p0");
                                                                // Same action handling as the web-view branch,
                                                                // launched on the activity's lifecycle scope.
                                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                        new StartTicketActionCoroutine(activity, action));
                                                                return Unit.INSTANCE;
                                                            }
                                                        },
                                                        composer,
                                                        2129928
                                                );
                                                composer.endReplaceableGroup();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("timeProvider");
                                                throw null;
                                            }
                                        } else {
                                            // Any other TicketUiState subtype also draws nothing.
                                            composer.startReplaceableGroup(953912556);
                                            composer.endReplaceableGroup();
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                            }),
                            composer,
                            24576,
                            14
                    );
                }
                return Unit.INSTANCE;
            }
        }));
        // The error key is the class name plus ".ERROR_KEY", for example
        // "de.rendavia.mobility.ticket.ui.common.TicketActivity.ERROR_KEY". Any NavController
        // lookup during error handling throws, because NavControllerMissing is passed here.
        ErrorFlowExtensionsKt.startErrorHandlingInActivity(
                this,
                ((TicketViewModel) viewModel.getValue()).getErrorEvents(),
                NavControllerMissing.INSTANCE,
                new StringBuilder()
                        .append(this.getClass().getName())
                        .append(".")
                        .append("ERROR_KEY")
                        .toString(),
                new Function1() {
                    @Override
                    public final Object invoke(Object receiver) {
                        // When error handling calls this with its Bundle, the activity is
                        // finished; the Bundle must be non-null and is otherwise ignored.
                        Intrinsics.checkNotNullParameter((Bundle) receiver, "it");
                        TicketActivity closeAfterErrorInstance = TicketActivity.this;
                        closeAfterErrorInstance.finish();
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    public static final class Companion {}

    static {
        new Companion();
    }
}
