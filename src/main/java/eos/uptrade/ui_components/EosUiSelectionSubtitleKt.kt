@file:JvmName("EosUiSelectionSubtitleKt")

package eos.uptrade.ui_components

/**
 * Default style resource of the selection views. EosUiSelectionSubtitle and EosUiSlider read
 * their attributes with it when neither the layout nor the theme gives a style.
 */
const val DEF_STYLE_RES = R.style.EosUi_Widget_SelectionButton
