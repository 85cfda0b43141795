package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Hands [onResult] each value that another screen leaves under [key] on the current back stack
 * entry (previousBackStackEntry.savedStateHandle[key] = value, then a pop). Each value is handed
 * on once: the key is cleared before the call.
 */
@Composable
fun <T : Any> NavigationResultEffect(navController: NavController, key: String, onResult: (T) -> Unit) {
    val currentOnResult by rememberUpdatedState(onResult)
    // The entry this effect first runs on, which stays this screen's while another one is shown.
    val entry = remember(navController) { navController.currentBackStackEntry } ?: return
    val savedStateHandle = entry.savedStateHandle
    LaunchedEffect(savedStateHandle, key) {
        while (true) {
            val result = savedStateHandle.getStateFlow<T?>(key, null).filterNotNull().first()
            savedStateHandle.remove<T>(key)
            currentOnResult(result)
        }
    }
}
