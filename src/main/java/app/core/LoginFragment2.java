/*
 * Login screen fragment. The constructor wires a lazily created LoginViewModel, whose store and
 * default extras come from one shared lazy owner and whose factory comes from viewModelFactory,
 * plus a view-binding delegate. onCreate restores form state and finishes the activity when
 * loginSuccess emits true. onViewCreated configures the inputs and buttons and observes loading
 * state, error dialogs, validation rules and validation events against the view lifecycle. Email
 * text is saved under the "email" bundle key and restored with a fallback to the view model's
 * saved email. form and viewModelFactory must be assigned from outside before they are read, or
 * their getters throw.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.appcompat.app.ActionBar;
import de.rendavia.cibo.hostactivity.HostActivity;
import androidx.lifecycle.ViewModelProvider;

import de.rendavia.cibo.ui.ErrorDialogObserver;

import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

public final class LoginFragment2 extends BaseFragment2 {
    /**
     * Builds LoginBinding from the current view through ViewBindingFactory; read only through
     * getBinding, which passes the matching property reference.
     */
    public final ViewBindingDelegate binding;
    /**
     * Must be set before onCreate runs, because onCreate calls getForm, which throws while this is
     * still null.
     */
    public FormStateHolder form;
    public DataSource3 errorMapper;
    /**
     * Nothing is created until the first getViewModel call, which resolves owner, store, extras
     * and factory in one go.
     */
    public final Lazy viewModel;

    /**
     * Holds the single property reference for binding, handed to the delegate on every getValue
     * call.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Read by ViewModelFactoryProvider only when the view model is first created; if it is still
     * null then, an uninitialized-property exception naming viewModelFactories is thrown.
     */
    public ViewModelProvider.Factory viewModelFactory;

    static {
        KProperty[] arr = new KProperty[1];
        PropertyReference1Impl ref =
                new PropertyReference1Impl(
                        LoginFragment2.class,
                        "binding",
                        "getBinding()Lde/rendavia/cibo/databinding/EosCiboFragmentLoginBinding;",
                        0);
        arr[0] = ref;
        delegatedProperties = arr;
    }

    public LoginFragment2() {
        super(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_cibo__fragment_login);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        // ownerProvider returns this fragment, so the fragment itself is the store owner. The lazy
        // below uses mode NONE, which does no locking.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // one lazily resolved store owner shared by the store and extras producers
        Lazy owner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelStoreOwnerSupplier(ownerProvider));
        // The view model's first use is in onCreate, so viewModelFactory must be assigned by then.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreGetter(owner),
                new DefaultCreationExtrasProvider(owner),
                factoryProvider
        );
        this.binding = new ViewBindingDelegate(
                new ActivityProvider(this),
                new ViewBindingFactory(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getForm throws here if form has not been assigned yet.
        getForm().restoreState(savedInstanceState);
        LiveData loginSuccess = getViewModel().loginSuccess;

        class LoginSuccessObserver extends Lambda implements Function1 {
            LoginSuccessObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Boolean success = (Boolean) p1;
                // A null emission throws a NullPointerException here instead of being treated as
                // false.
                Intrinsics.checkNotNull(success);
                if (success) {
                    FragmentActivity activity = LoginFragment2.this.requireActivity();
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }

        LoginSuccessObserver observer = new LoginSuccessObserver();
        // Registered once per fragment instance against the fragment lifecycle, so it survives
        // view recreation, unlike the view-lifecycle observers below.
        loginSuccess.observe(this, new FunctionObserver(observer));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // The title is set only when the activity implements NavigationHost and has an action bar;
        // otherwise this step is skipped.
        NavigationHost navHost = activity instanceof NavigationHost ? (NavigationHost) activity : null;
        ActionBar actionBar = navHost != null ? navHost.getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setTitle(getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_cibo__title_login));
        }
        FragmentActivity host = getActivity();
        TabView tabView = host instanceof TabView ? (TabView) host : null;
        if (tabView != null) {
            // Activities implementing TabView get onDetached on every resume.
            tabView.onDetached();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without a view there is no binding to read, so no email is saved.
        if (getView() != null) {
            outState.putCharSequence("email", getBinding().email.getEditText().getText());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().email.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Platform state saving is turned off for both inputs. Email is saved under the "email"
        // key and restored in onViewStateRestored instead, and the password is not kept.
        getBinding().email.getEditText().setSaveEnabled(false);
        getBinding().password.getEditText().setSaveEnabled(false);
        getBinding().email.getEditText().setAutofillHints(new String[]{"emailAddress"});
        getBinding().password.getEditText().setAutofillHints(new String[]{"password"});
        getBinding().password.getEditText().setOnEditorActionListener(
                new EditorActionListener(0, this)
        );
        getBinding().passwordForgotten.setOnClickListener(
                new ClickAction(2, this)
        );
        getBinding().login.setOnClickListener(
                new ClickDispatcher2(2, this)
        );
        class RegisterClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                startActivity(HostActivity.Destination.REGISTRATION.createIntent(requireContext()));
            }
        }

        getBinding().register.setOnClickListener(new RegisterClickListener());
        LiveData loadingState = getViewModel().loadingState;

        class LoadingStateObserver extends Lambda implements Function1 {
            LoadingStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                LoginViewModel.State state = (LoginViewModel.State) p1;
                // The Loading state sets the button's loading flag and makes it unclickable; any
                // other state reverses both.
                getBinding().login.setLoading(state == LoginViewModel.State.Loading);
                getBinding().login.setClickable(state != LoginViewModel.State.Loading);
                return Unit.INSTANCE;
            }
        }

        LoadingStateObserver loadingObserver = new LoadingStateObserver();
        // Tied to the view lifecycle, so each new view registers fresh observers and the old ones
        // stop when the old view is destroyed.
        loadingState.observe(getViewLifecycleOwner(), new FunctionObserver(loadingObserver));
        LiveData errorEvents = getViewModel().errorDialog;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        PassThroughHandler handler = PassThroughHandler.INSTANCE;
        LifecycleOwner owner = getViewLifecycleOwner();
        Context ctx = requireContext();
        DataSource3 factory = this.errorMapper;

        class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
            @Override
            public void onCancel(DialogInterface dialog) {
                LoginViewModel viewModel = LoginFragment2.this.getViewModel();
                // Cancelling the error dialog posts null to cancelEvent; setValue needs the main
                // thread, where dialog callbacks run.
                viewModel.cancelEvent.setValue(null);
            }
        }

        ErrorDialogCancelListener cancelListener = new ErrorDialogCancelListener();
        // errorMapper was read once above, so assigning the field later does not reach this
        // observer.
        ErrorDialogObserver errorObserver = new ErrorDialogObserver(ctx, owner, factory, handler, cancelListener);
        errorEvents.observe(lifecycleOwner, errorObserver);
        FormStateHolder formHolder = getForm();
        TextInputPresenter[] presenters = new TextInputPresenter[2];
        LoginViewModel.Companion companion = LoginViewModel.Companion;
        companion.getClass();
        FormField emailId = LoginViewModel.EMAIL_FIELD;
        EosUiTextInput emailInput = getBinding().email;
        Intrinsics.checkNotNullExpressionValue(emailInput, "email");
        // Index 0 pairs the view model's email field with the email input and index 1 pairs the
        // password field with the password input; setForms receives them in that order.
        presenters[0] = new TextInputPresenter(emailId, emailInput);
        FormField passwordId = LoginViewModel.PASSWORD_FIELD;
        EosUiInputPassword passwordInput = getBinding().password;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "password");
        presenters[1] = new TextInputPresenter(passwordId, passwordInput);
        formHolder.setForms(ArraysKt.asList(presenters));
        LiveData validationRules = getViewModel().rulesState;

        class ValidationRulesObserver extends Lambda implements Function1 {
            ValidationRulesObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                FieldValidator.Rules rules = (FieldValidator.Rules) p1;
                FormStateHolder formHolder = LoginFragment2.this.getForm();
                // Each new rules emission replaces the form's validator as a whole.
                formHolder.validator = new ParameterResolver(rules);
                return Unit.INSTANCE;
            }
        }

        ValidationRulesObserver rulesObserver = new ValidationRulesObserver();
        validationRules.observe(getViewLifecycleOwner(), new FunctionObserver(rulesObserver));
        LiveData validationEvents = getViewModel().validationEvent;

        class ValidationEventObserver extends Lambda implements Function1 {
            ValidationEventObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                ConsumableEvent eventValue = (ConsumableEvent) p1;
                // the content is handed out once and then cleared
                Object content = null;
                if (eventValue.hasContent()) {
                    content = eventValue.content;
                    eventValue.content = null;
                }
                // An already consumed event yields null, so a re-delivered event does not run the
                // callback again; content that is not a ValidationCallback throws
                // ClassCastException.
                FieldValidator.ValidationCallback callback = (FieldValidator.ValidationCallback) content;
                if (callback != null) {
                    callback.onResult(LoginFragment2.this.getForm().getFormManager());
                }
                return Unit.INSTANCE;
            }
        }

        ValidationEventObserver validationObserver = new ValidationEventObserver();
        validationEvents.observe(getViewLifecycleOwner(), new FunctionObserver(validationObserver));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        TextView emailText = getBinding().email.getEditText();
        // The bundle value is used only when it is non-empty. A null bundle or empty text falls
        // back to savedEmail, and if that is also null, setText(null) shows empty text.
        CharSequence text = savedInstanceState != null ? savedInstanceState.getCharSequence("email") : null;
        if (text == null || text.length() == 0) {
            text = getViewModel().savedEmail.getValue();
        }
        emailText.setText(text);
    }

    public final LoginBinding getBinding() {
        KProperty<Object> property = delegatedProperties[0];
        return (LoginBinding) this.binding.getValue(this, property);
    }

    public final FormStateHolder getForm() {
        FormStateHolder holder = this.form;
        if (holder != null) {
            return holder;
        }
        // throwUninitializedPropertyAccessException always throws, so the following throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("form");
        throw null;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Reads the current input text and launches the login coroutine in the view model's scope, so
     * it outlives the view but is cancelled when the view model is cleared.
     */
    public final void submitLogin() {
        LoginViewModel viewModel = getViewModel();
        String email = getBinding().email.getEditText().getText().toString();
        String password = getBinding().password.getEditText().getText().toString();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginLambda(viewModel, email, password));
    }

    /**
     * Defers reading viewModelFactory until the view model is first built, so the field may be
     * assigned after construction.
     */
    final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = LoginFragment2.this.viewModelFactory;
            if (factory != null) {
                return factory;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactories");
            throw null;
        }
    }
}
