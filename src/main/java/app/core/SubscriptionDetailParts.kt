/*
 * Compose building blocks for the subscription detail screen; the JvmName lets Java call them as
 * static methods of SubscriptionDetailParts. Colours come from AppTheme as Long values that
 * toULong hands to Color as its packed bit pattern, so the theme must store them in that form.
 */
@file:JvmName("SubscriptionDetailParts")

package app.core

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

/**
 * The sticky button panel leaves by sliding down by its own height.
 */
fun stickyPanelExit(): ExitTransition =
    slideOutVertically(spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)) { fullHeight -> fullHeight }

/**
 * The info box grows in from its centre.
 */
fun infoBoxEnter(): EnterTransition =
    scaleIn(spring(stiffness = 400f), initialScale = 0f, transformOrigin = TransformOrigin.Center)

@Composable
fun detailScaffold(modifier: Modifier, bottomBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // The PaddingValues handed to content include the bottom bar's height, so content must apply
    // them or it draws under the panel.
    Scaffold(modifier = modifier, bottomBar = bottomBar, content = content)
}

/**
 * Surface of the sticky button panel: top corners rounded by 8, raised by 32.
 */
@Composable
fun buttonPanelSurface(content: @Composable () -> Unit) {
    // Only shadowElevation is set, so the panel casts a shadow without the tonal tint that
    // tonalElevation would add.
    Surface(shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp), shadowElevation = 32.dp, content = content)
}

/**
 * Product row: optional icon, the title taking the spare width, and the optional end text.
 */
@Composable
fun ProductItemView(item: ProductItem, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    // The caller's modifier comes first, so its padding or size wraps the full-width row. The
    // children sit 8 apart and are centred vertically.
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        // A null icon leaves no gap, so the title starts at the row's edge. The null content
        // description marks the icon as decorative for accessibility.
        item.icon?.let { icon ->
            Icon(painterResource(icon), null, Modifier.size(20.dp), Color(colors.textColor.toULong()))
        }
        // weight(1f) measures the title after the icon and end text, so the title gets the
        // remaining width while the end text keeps its full size at the end. toString drops any
        // styling from the display text.
        Text(item.title.getDisplayText(LocalContext.current).toString(), Modifier.weight(1f), Color(colors.textColor.toULong()), style = AppTheme.typography.body)
        item.endText?.let { endText ->
            Text(endText, color = Color(colors.textColor.toULong()), style = AppTheme.typography.body)
        }
    }
}

/**
 * Payment row: the payment method's image beside its title and optional subtitle.
 */
@Composable
fun PaymentItemView(item: PaymentItem, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    // Keyed on item.image only, so the drawable is turned into a bitmap again when the image
    // changes, not on each recomposition.
    val bitmap = remember(item.image) { item.image.getIcon(context).toBitmap().asImageBitmap() }
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Image(bitmap, null, Modifier.size(32.dp))
        Column {
            Text(item.title.getDisplayText(context).toString(), color = Color(colors.textColor.toULong()), style = AppTheme.typography.body)
            // Without a subtitle the column holds one line, which the row still centres beside the
            // image.
            item.subtitle?.let { subtitle ->
                Text(subtitle.getDisplayText(context).toString(), color = Color(colors.textColor.toULong()), style = AppTheme.typography.body)
            }
        }
    }
}

/**
 * Round avatar of 40 filled with the container colour; the content sits centred in it.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    containerColor: Long = AppTheme.colors.primary,
    contentColor: Long = AppTheme.colors.onPrimary,
    content: @Composable BoxScope.() -> Unit,
) {
    // clip comes before background so the fill is drawn inside the circle; in the other order the
    // colour would fill the whole 40 square.
    Box(
        modifier.size(40.dp).clip(CircleShape).background(Color(containerColor.toULong())),
        contentAlignment = Alignment.Center,
    ) {
        // Any Icon or Text inside content without an explicit colour picks up contentColor through
        // LocalContentColor.
        CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
            content()
        }
    }
}
