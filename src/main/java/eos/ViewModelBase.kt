/*
 * Common abstract supertype that adds nothing to androidx's ViewModel.
 */
package eos

import androidx.lifecycle.ViewModel

abstract class ViewModelBase : ViewModel()
