/*
 * One class stands for several one-argument callbacks, and kind chooses which one runs. Each
 * branch casts the argument to the type its target expects, so pairing a kind with the wrong
 * argument type throws ClassCastException.
 */
package app.ui.location

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import islam.galrivio.locationmap.presentation.composeview.LocationTypeForeground
import islam.galrivio.presentation.navigation.AppNavigationKt
import islam.galrivio.qibla.presentation.composeview.LocationBlockedScreen
import islam.galrivio.qibla.presentation.composeview.LocationDeniedKt
import islam.galrivio.qibla.presentation.composeview.ProviderDeniedKt
import islam.galrivio.qibla.presentation.state.LocationDisabledState

// kind selects which of the callbacks this instance stands for
class BooleanCallbackLambda(val kind: Int, val callback: () -> Unit) : (Any?) -> Any? {

  /**
   * Any kind outside 0 to 5, negatives included, falls to the last branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Kind 0 runs the callback only for true and returns Unit, the same as the provider callback
    // in LocationPermissionContent.
    0 -> {
      if (p1 as Boolean) {
        callback()
      }
      Unit
    }
    1 -> LocationTypeForeground.onPermissionGranted(callback, p1 as Boolean)
    2 -> AppNavigationKt.createDisposableEffect(callback, p1 as DisposableEffectScope)
    3 -> LocationBlockedScreen.buildLazyColumnContent(callback, p1 as LazyListScope)
    4 -> LocationDeniedKt.configureDeniedList(callback, p1 as LazyListScope)
    5 -> ProviderDeniedKt.configureProviderList(callback, p1 as LazyListScope)
    else -> LocationDisabledState.onProviderEnabled(callback, p1 as Boolean)
  }
}
