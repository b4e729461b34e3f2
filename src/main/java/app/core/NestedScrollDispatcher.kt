/*
 * Forwards pre-fling and post-fling velocities to the nested-scroll parent found through
 * parentNode, and supplies a coroutine scope through scopeProvider.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Velocity

 class NestedScrollDispatcher {
 var parentNode: TraversableModifierNode? = null

 /**
  * The default provider reads scope at call time, so a later assignment to scope is picked up;
  * replacing the provider bypasses scope.
  */
 var scopeProvider: () -> CoroutineScope? = { scope }

 var scope: CoroutineScope? = null

 suspend fun dispatchPreFling(preFling: Velocity): Velocity {
 // With no parent node, or no parent under the key, nothing is consumed and Velocity.Zero is
 // returned.
 return getParentDispatcher()?.onPreFling(preFling) ?: Velocity.Zero
 }

 suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
 return getParentDispatcher()?.onPostFling(consumed, available) ?: Velocity.Zero
 }

 fun getParentDispatcher(): NestedScrollParent? {
 return parentNode?.transform(NestedScrollLocal.parentKey)
 }

 fun getCoroutineScope(): CoroutineScope {
 // Throws IllegalStateException whenever the provider yields null, for example before scope is
 // set.
 return checkNotNull(value = scopeProvider()) {
 "in order to access nested coroutine scope you need to " +
 "attach dispatcher to the `Modifier.nestedScroll` first."
 }
 }
}
