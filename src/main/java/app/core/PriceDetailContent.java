/*
 * Compose content lambda for a price detail sheet: a padded column with spacing 12. When text is
 * non-null, the column holds a full-width row with the price headline resource and the text, and a
 * full-width button always follows. Each node goes through the same sequence: open replaceable
 * groups, create or reuse the node, set its measure policy and composition locals, run the
 * content, then close everything in reverse order. The click handler is remembered, so it is
 * rebuilt only when onClick changes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;

final class PriceDetailContent extends Lambda implements Function2 {
   public final String text;
   public final Function0<Unit> onClick;
   public final int textFlags;
   public final boolean enabled;

   public PriceDetailContent(String text, Function0<Unit> onClick, int textFlags, boolean enabled) {
      super(2);
      this.text = text;
      this.onClick = onClick;
      this.textFlags = textFlags;
      this.enabled = enabled;
   }

   /**
    * The body is skipped only when the changed flags give 2 under mask 11 and composer.getSkipping()
    * is true. Otherwise the whole tree is emitted again.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         boolean keys = ComposerKt.isTraceInProgress();
         androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
         float padding = 16;
         androidx.compose.ui.Modifier paddedModifier = ComposeInterop.modifierPadding(modifier, padding, padding, padding, 20);
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = ComposeInterop.arrangementSpacedBy(12);
         // Copied to a local before the groups open, and passed later as the button's enabled
         // state.
         boolean enabled = this.enabled;
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap tracker = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         androidx.compose.runtime.internal.ComposableLambda content = ComposeLambdas.wrapWithSecondaryContent(paddedModifier);
         // If the current applier is not an Applier, invalidApplier is called and the method never
         // continues past this branch.
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         } else {
            composer.startReusableNode();
            // While inserting for the first time, a new node is made from the ComposeUiNode
            // constructor, and on recomposition the existing node is reused.
            if (composer.getInserting()) {
               composer.createNode(rootNodeProvider);
            } else {
               composer.useNode();
            }

            kotlin.jvm.functions.Function2 setDensityLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy and the resolved composition locals are written into the node on
            // every pass.
            ComposeInterop.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            kotlin.jvm.functions.Function2 setOwnerCallbacksLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeInterop.set(composer, tracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 setViewConfigurationLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is rebound only on insert or when the remembered value differs
            // from the current keyHash, so an unchanged hash skips bindFragment on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               TextInputHelper.bindFragment(keyHash, composer, keyHash, setViewConfigurationLambda);
            }

            ComposeHelpers.invokeContent(0, content, new ComposerUpdater<>(composer), composer, 2058660585);
            // This group wraps the optional price row and opens whether or not text is null, so
            // the group structure stays the same on both paths.
            composer.startReplaceableGroup(2029563436);
            String text = this.text;
            // A null text leaves out the whole row, headline included, and only the button
            // remains.
            if (text != null) {
               androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
               androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
               composer.startReplaceableGroup(693286680);
               MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
               composer.startReplaceableGroup(-1323940314);
               int rowKeyHash = composer.getCompoundKeyHash();
               CompositionLocalMap rowTracker = composer.getCurrentCompositionLocalMap();
               androidx.compose.runtime.internal.ComposableLambda rowContent = ComposeLambdas.wrapWithSecondaryContent(rowModifier);
               if (!(composer.getApplier() instanceof Applier)) {
                  ComposablesKt.invalidApplier();
                  throw null;
               } else {
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(rootNodeProvider);
                  } else {
                     composer.useNode();
                  }

                  ComposeInterop.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                  ComposeInterop.set(composer, rowTracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                     TextInputHelper.bindFragment(rowKeyHash, composer, rowKeyHash, setViewConfigurationLambda);
                  }

                  ComposeHelpers.invokeContent(0, rowContent, new ComposerUpdater<>(composer), composer, 2058660585);
                  // The headline comes from a string resource in the body style, then the price
                  // text follows in the headline style, both in the theme text color.
                  String headline = androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_sheet_price_headline, composer, 0);
                  AppTheme.INSTANCE.getClass();
                  TextStyle overlineStyle = AppTheme.INSTANCE.getTypography(composer, 0).body;
                  ComposeInterop.text(headline, modifier, AppTheme.INSTANCE.getColors(composer, 0).textColor, overlineStyle, composer, 0, 0);
                  TextStyle titleStyle = AppTheme.INSTANCE.getTypography(composer, 0).headline;
                  // textFlags & 14 keeps only bits 1 to 3 (values 2, 4 and 8) for the text call.
                  // For example, textFlags 6 passes 6 and textFlags 16 passes 0.
                  ComposeInterop.text(text, modifier, AppTheme.INSTANCE.getColors(composer, 0).textColor, titleStyle, composer, this.textFlags & 14, 0);
                  // These closing calls and endNode unwind the row's groups and node in the
                  // reverse order of opening, and dropping or reordering one leaves the composer's
                  // group stack unbalanced.
                  composer.endReplaceableGroup();
                  composer.endNode();
                  composer.endReplaceableGroup();
                  composer.endReplaceableGroup();
               }
            }

            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            composer.startReplaceableGroup(1157296644);
            boolean onClickChanged = composer.changed(this.onClick);
            Object remembered = composer.rememberedValue();
            // A new OnClickLambda is stored when onClick changed or when nothing has been
            // remembered yet (Composer.Companion.getEmpty()). Otherwise the stored wrapper is
            // reused, which gives the button a stable callback.
            if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
               remembered = new OnClickLambda(this.onClick);
               composer.updateRememberedValue(remembered);
            }

            composer.endReplaceableGroup();
            Function0 onClickAction = (Function0) remembered;
            SubscriptionPreviewComposables.INSTANCE.getClass();
            // textFlags is shifted left by 3 and masked with 896, which keeps bits 7 to 9, then
            // 24624 is ORed in. For example, textFlags 48 gives 384 | 24624 = 25008.
            ButtonsKt.ClickableButton(onClickAction, buttonModifier, enabled, false, (kotlin.jvm.functions.Function3) SubscriptionPreviewComposables.primaryButtonLambda, composer, this.textFlags << 3 & 896 | 24624, 8);
            // Closes the column's content, node and groups in reverse order, mirroring the row's
            // closing sequence.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Click wrapper remembered for the button; it calls the current onClick.
    */
   static final class OnClickLambda extends Lambda implements Function0 {
      /**
       * Captured at creation, and the enclosing invoke stores a new wrapper whenever onClick
       * changes.
       */
      final Function0<Unit> onClick;

      OnClickLambda(Function0<Unit> onClick) {
         super(0);
         this.onClick = onClick;
      }

      @Override
      public final Object invoke() {
         this.onClick.invoke();
         return Unit.INSTANCE;
      }
   }
}
