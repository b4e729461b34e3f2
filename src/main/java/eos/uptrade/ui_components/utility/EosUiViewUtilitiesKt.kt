/*
 * Provides a Context extension forwarding to EosUiViewUtilities, the color-type range check that
 * lookup uses, and a fraction reader.
 */
@file:JvmName("EosUiViewUtilitiesKt")

package eos.uptrade.ui_components.utility

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.FractionRes

private const val DEFAULT_BASE = 1

private const val DEFAULT_PARENT_BASE = 1

fun Context.getColorStateListFromAttr(@AttrRes colorAttrRes: Int): ColorStateList? = EosUiViewUtilities.getColorStateListFromAttr(this, colorAttrRes)

internal fun isColorTypeCompat(value: TypedValue): Boolean = (value.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (value.type <= TypedValue.TYPE_LAST_COLOR_INT)

/**
 * With both bases set to 1, a 50% fraction returns 0.5, and so does 50%p.
 */
fun Context.getFraction(@FractionRes attr: Int): Float = this.resources.getFraction(attr, DEFAULT_BASE, DEFAULT_PARENT_BASE)
