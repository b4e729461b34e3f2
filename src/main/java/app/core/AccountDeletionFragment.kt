/*
 * Shows an account-deletion screen that asks the user to confirm, then switches to a success
 * layout or shows an error dialog. Views are bound in onCreateView, and onCreate starts three
 * collectors on the view model's flows that update those views. The counter flow drives the delete
 * button's loading and enabled state, selection events open an error dialog, and the status flow
 * picks between the pending and success layouts. Tapping delete starts the view model's
 * deleteAccount.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiButton
import eos.uptrade.ui_components.EosUiText
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountDeletionFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactoryProvider: ViewModelFactory

  /**
   * The injected factory is read on first access of viewModel, so injection in onAttach must run
   * before that.
   */
  private val viewModel by viewModels<MobileShopCounter> {
    viewModelFactoryProvider
  }

  private lateinit var imageView: ImageView
  private lateinit var headline: EosUiText
  private lateinit var subline: EosUiText
  private lateinit var note: EosUiText
  private lateinit var deleteButton: EosUiButton
  private lateinit var backButton: EosUiButton

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection runs in onAttach, before onCreate, so the factory is set before any collector
    // reads viewModel.
    ServiceLocator.get(context).inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      // Collection starts only once the fragment reaches STARTED, which comes after onCreateView,
      // so the lateinit views are already assigned. It stops on stop and restarts on the next
      // start.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          // A count above zero marks a deletion in progress: count 1 shows loading and disables
          // the button, and count 0 enables it again.
          viewModel.counterView.collect { count ->
            deleteButton.setLoading(count > 0)
            deleteButton.isEnabled = count == 0
          }
        }
        launch {
          viewModel.selectionView.collect { event ->
            // Show the error only once per event
            if (event.hasContent()) {
              // Clearing the content before the dialog opens means a redelivery of the same event,
              // for example after the collector restarts, finds no content and shows nothing.
              event.content = null
              val dialog = ErrorDialogFactory.create(
                requireContext(),
                R.string.eos_ms_account_deletion_error_message
              )
              dialog.setTitle(R.string.eos_ms_account_deletion_error_headline)
              dialog.show()
            }
          }
        }
        launch {
          viewModel.statusView.collect { status ->
            val isPending = status is MobileShopCounter.Status2.Pending
            imageView.apply {
              if (isPending) {
                setImageResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person_delete)
                imageTintList = resolveColorStateListAttr(requireContext(), R.attr.eosUiColorSecondary)
              } else {
                setImageResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_document_send)
                imageTintList = resolveColorStateListAttr(requireContext(), R.attr.eosUiColorSuccess)
              }
            }
            headline.setText(
              if (isPending) {
                R.string.eos_ms_account_deletion_headline
              } else {
                R.string.eos_ms_account_deletion_success_headline
              }
            )
            subline.setText(
              if (isPending) {
                R.string.eos_ms_account_deletion_subline
              } else {
                R.string.eos_ms_account_deletion_success_subline
              }
            )
            // Pending shows the note and the delete button. Any other status hides both and shows
            // only the back button.
            note.visibility = if (isPending) View.VISIBLE else View.GONE
            deleteButton.visibility = if (isPending) View.VISIBLE else View.GONE
            backButton.visibility = if (isPending) View.GONE else View.VISIBLE
          }
        }
      }
    }
  }

  /**
   * Hides navigation and sets the toolbar title to the delete-account option label, after the base
   * class's own handling.
   */
  override fun releaseSession() {
    super.releaseSession()
    session.hideNavigation()
    session.setToolbarTitle(getString(R.string.eos_ms_tickeos_option_delete_account))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.eos_ms_fragment_delete_account, container, false)
    imageView = view.findViewById<ImageView>(R.id.icon)!!
    headline = view.findViewById<EosUiText>(R.id.headline)!!
    subline = view.findViewById<EosUiText>(R.id.subline)!!
    note = view.findViewById<EosUiText>(R.id.note)!!
    deleteButton = view.findViewById<EosUiButton>(R.id.button_delete)!!
    deleteButton.setOnClickListener {
      // The call runs in the view model's scope, so it is not tied to this fragment's view
      // lifecycle.
      viewModel.viewModelScope.launch { viewModel.deleteAccount() }
    }
    backButton = view.findViewById<EosUiButton>(R.id.button_back_success)!!
    // On success the back button leaves the screen.
    backButton.setOnClickListener { navigateBack() }
    return view
  }

  /**
   * Returns false, so the base class is told this screen needs no authentication.
   */
  override fun requiresAuthentication(): Boolean = false
}
