/*
 * Screen that lets the user request a receipt for one purchase, either sent to an email address or
 * through the download path. onAttach injects dependencies, and onCreate reads the purchase id,
 * loads the matching ticket through a repository callback and launches ReceiptResponseSuspend in
 * the lifecycle scope. onCreateView binds the radio group, the email input (prefilled from
 * preferences) and the continue button. onClick validates the choice and launches
 * ExecuteReceiptRequest on the view model's IO dispatcher. Below API 33 the download path first
 * asks for storage permission, and onRequestPermissionsResult picks the request up after that.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiTextInput;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;

public final class ReceiptFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Read in onCreateView. If it is still null there, an UninitializedPropertyAccessException is
     * thrown.
     */
    public SharedPrefsWrapper sharedPrefsWrapper;
    public RadioGroup mRadioGroup;
    public EosUiTextInput mEmailInput;
    /**
     * Stays null until the repository callback from onCreate runs. Every request launch passes
     * whatever it holds at that moment.
     */
    public Ticket3 ticket;
    /**
     * Read from the fragment arguments in onCreate. It is null when the arguments or the key are
     * missing.
     */
    public String purchaseId;
    public DownloadManager.Request downloadRequest;
    public EosUiButton continueButton;
    /**
     * Resolved through getViewModel. The view model is created on the first access only.
     */
    public final Lazy viewModel;
    /**
     * Returned by the factory producer when the view model is first created, so it must be set
     * before getViewModel is first called.
     */
    public ViewModelFactory viewModelFactoryProvider;
    /**
     * Built from the class name, so the argument key is "app.core.ReceiptFragment.PURCHASE_ID".
     */
    public static final String ARG_PURCHASE_ID = ReceiptFragment.class.getName() + ".PURCHASE_ID";
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Wires the lazy view model. The owner is this fragment, cast once through a non-synchronized
     * lazy. The store and the default extras both come from that owner, and the factory comes from
     * the injected field.
     */
    public ReceiptFragment() {
        // Supplies the injected view model factory
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelFactory provider = ReceiptFragment.this.viewModelFactoryProvider;
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactoryProvider");
                    throw null;
                }
                return provider;
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        ReceiptFragment$viewModel2 ownerProducer = new ReceiptFragment$viewModel2(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ReceiptFragment$viewModel4(ownerProducer));
        // createViewModelLazy defers creation until the first getValue. After that it returns the
        // instance kept in the fragment's ViewModelStore.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReceiptViewModel.class), new ReceiptFragment$viewModel5(ownerLazy), new ReceiptFragment$viewModel6(ownerLazy), factoryProducer);
    }

    /**
     * Blocks or restores touch on the hosting activity and switches the continue button's loading
     * state to match. It needs onCreateView to have set continueButton, otherwise it throws.
     */
    public static final void showLoading(ReceiptFragment fragment, boolean loading) {
        if (loading) {
            WindowFlagUtils.disableTouch(fragment.getActivity());
            EosUiButton button = fragment.continueButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("continueButton");
                throw null;
            }
            button.setLoading(true);
        } else {
            WindowFlagUtils.enableTouch(fragment.getActivity());
            EosUiButton button = fragment.continueButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("continueButton");
                throw null;
            }
            button.setLoading(false);
        }
    }

    public final ReceiptViewModel getViewModel() {
        return (ReceiptViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, which in the fragment lifecycle comes before onCreate and
        // onCreateView.
        ServiceLocator.get(context).inject(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        // Missing arguments or a missing key leave purchaseId null, which skips the ticket lookup
        // below.
        this.purchaseId = arguments != null ? arguments.getString(ARG_PURCHASE_ID) : null;
        TicketMetaRepositoryWrapper repository = new TicketMetaRepositoryWrapper(requireContext());
        String id = this.purchaseId;
        if (id != null) {
            // The callback only stores the ticket. A tap on continue that comes before it runs
            // passes a null ticket.
            repository.onResult(id, new EventHandler3() {
                @Override
                public final void handle(Ticket3 ticket3) {
                    ReceiptFragment.this.ticket = ticket3;
                }
            });
        }
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReceiptResponseSuspend(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getSession().hideNavigation();
        getSession().setHintResource(R.string.eos_ms_tickeos_request_receipt_title);
        View root = inflater.inflate(R.layout.eos_ms_tickeos_fragment_receipt, container, false);
        View radioView = root.findViewById(R.id.radio_button_group);
        RadioGroup radioGroup = (RadioGroup) radioView;
        this.mRadioGroup = radioGroup;
        radioGroup.setOnCheckedChangeListener(this);
        View emailView = root.findViewById(R.id.email_text_input);
        EosUiTextInput emailInput = (EosUiTextInput) emailView;
        this.mEmailInput = emailInput;
        SharedPrefsWrapper prefs = this.sharedPrefsWrapper;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsWrapper");
            throw null;
        }
        // Prefills the email field with the stored last login username, or with an empty string if
        // none is stored.
        emailInput.setText(prefs.getString(PreferenceKey.LAST_LOGIN_ATTEMPT_USERNAME, ""));
        View buttonView = root.findViewById(R.id.btn_continue);
        EosUiButton eosUiButton = (EosUiButton) buttonView;
        this.continueButton = eosUiButton;
        // This fragment is the listener, and onClick acts only when the view id is btn_continue.
        eosUiButton.setOnClickListener(this);
        return root;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 24 matches the requestPermissions call in onClick. Only the first result is
        // checked because only one permission is requested. On denial, or on an empty result,
        // nothing is launched.
        if (requestCode == 24 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ReceiptViewModel receiptViewModel = getViewModel();
            Ticket3 ticket3 = this.ticket;
            // A null email selects the same non-email request that onClick launches once the
            // permission is held.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(receiptViewModel), receiptViewModel.coDispatchers.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteReceiptRequest(receiptViewModel, ticket3, null, null));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TrackerRegistry.getTracker().trackScreen(requireActivity(), getString(R.string.eos_ms_tickeos_tracking_view_receipt));
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EosUiTextInput eosUiTextInput = null;
        if (checkedId == R.id.radio_button_email) {
            EosUiTextInput eosUiTextInput2 = this.mEmailInput;
            if (eosUiTextInput2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEmailInput");
                throw null;
            }
            eosUiTextInput2.setVisibility(View.VISIBLE);
            return;
        }
        EosUiTextInput eosUiTextInput3 = this.mEmailInput;
        if (eosUiTextInput3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEmailInput");
        } else {
            eosUiTextInput = eosUiTextInput3;
        }
        eosUiTextInput.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Clears focus from whichever view holds it before the click is handled.
        if (getActivity() != null) {
            View currentFocus = requireActivity().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        if (v.getId() == R.id.btn_continue) {
            RadioGroup radioGroup = this.mRadioGroup;
            if (radioGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRadioGroup");
                throw null;
            }
            // Email path: only an empty string is rejected, by showing a required-field error with
            // no request. Any other text, whitespace included, is passed on as the address.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_button_email) {
                EosUiTextInput eosUiTextInput = this.mEmailInput;
                if (eosUiTextInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEmailInput");
                    throw null;
                }
                String string = String.valueOf(eosUiTextInput.getText());
                if (string.length() == 0) {
                    EosUiTextInput eosUiTextInput2 = this.mEmailInput;
                    if (eosUiTextInput2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEmailInput");
                        throw null;
                    }
                    eosUiTextInput2.setError(getString(R.string.eos_ms_field_required));
                    return;
                }
                ReceiptViewModel receiptViewModel = getViewModel();
                Ticket3 ticket3 = this.ticket;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(receiptViewModel), receiptViewModel.coDispatchers.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteReceiptRequest(receiptViewModel, ticket3, string, null));
                return;
            }
            // Below API 33 the non-email request needs WRITE_EXTERNAL_STORAGE. Without it the
            // method asks for it and returns, and onRequestPermissionsResult launches the request
            // once it is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 24);
                    return;
                }
                ReceiptViewModel receiptViewModel2 = getViewModel();
                Ticket3 ticket32 = this.ticket;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(receiptViewModel2), receiptViewModel2.coDispatchers.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteReceiptRequest(receiptViewModel2, ticket32, null, null));
                return;
            }
            // From API 33 on, no storage permission is checked and the request is launched
            // directly.
            ReceiptViewModel receiptViewModel3 = getViewModel();
            Ticket3 ticket33 = this.ticket;
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(receiptViewModel3), receiptViewModel3.coDispatchers.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ExecuteReceiptRequest(receiptViewModel3, ticket33, null, null));
        }
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }
}
