/*
 * Base for fragments that show messages from a MessageViewModel. Dependencies are injected on
 * attach, the view model is built from the injected factory on create, and once the view exists
 * the inline message container starts hidden while the view model's messages are observed for the
 * view's lifetime. History updates go to the view model, and link or information requests start a
 * view intent or push a web content fragment, showing a toast when the URL is null.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public abstract class BaseInfoDialogFragment extends BaseFragment3 implements InfoDialogView, Listener {
    public Dialog fullscreenDialog;
    public ViewGroup inlineMessageView;
    public MessagePresenter messagePresenter;
    public MessageViewModel viewModel;
    public ViewModelFactory viewModelFactory;

    public abstract String getTitleResource();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreate, which reads the injected viewModelFactory.
        ServiceLocator.get(context).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives view destruction and recreation.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(MessageViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.fullscreenDialog;
        // Dismisses a still-visible fullscreen dialog so it does not stay on screen after its view
        // is gone.
        if (dialog != null && dialog.isShowing()) {
            this.fullscreenDialog.dismiss();
        }
    }

    @Override
    public final void onUpdate(final MessageHistory msgHistory) {
        this.viewModel.updateHistory(msgHistory);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.inlineMessageView = (ViewGroup) view.findViewById(R.id.message_inline);
        // The layout may lack this container, so both this code and hideMessage guard against
        // null.
        if (inlineMessageView != null) {
            inlineMessageView.setVisibility(View.GONE);
        }
        // Bound to the view lifecycle, so observation stops when the view is destroyed and a fresh
        // observer is attached for each new view.
        this.viewModel.getMessages().observe(this.getViewLifecycleOwner(), new FragmentObserverAdapter(0, this));
    }

    @Override
    public final void hideMessage() {
        if (inlineMessageView != null) {
            inlineMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void openLink(final String url) {
        if (url != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            Toast.makeText(requireContext(), this.getString(R.string.eos_ms_error_toast_message_link_broken), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showInformation(final String screenContentUrl) {
        if (screenContentUrl != null) {
            final String title = this.requireActivity().getResources().getString(R.string.eos_ms_headline_information);
            final WebContentFragment informationArgs = new WebContentFragment(screenContentUrl, title, false, false);
            mActivity.getFragmentNavigator().showFragment(informationArgs, null, true, "ViewInformationFragment");
            return;
        }
        final String link = "Link Uri ERROR";
        Toast.makeText(requireContext(), link, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void dismissDialog() {
        final Dialog dialog = this.fullscreenDialog;
        if (dialog != null && dialog.isShowing()) {
            this.fullscreenDialog.dismiss();
        }
    }
}
