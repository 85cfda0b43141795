/*
 * Shows a URL in an Accompanist WebView under a top bar and a loading progress line, and routes
 * every back action. The platform WebView is captured in onCreated into remembered state, so the
 * back and close handlers can load about:blank before popping the NavController back stack. The
 * top bar's back button steps through page history first, while system back and close leave the
 * screen at once.
 */
package webview

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import islam.galrivio.webview.presentation.view.WebViewTopBar
import app.ui.theme.ThemeColorsDefaults.localThemeColors as ThemeColors

/**
 * شاشة عرض الويب الرئيسية ضمن التطبيق
 * توفر تصفح الويب مع دعم التنقل الداخلي
 *
 * @param navConroller وحدة التحكم بالتنقل
 * @param url رابط الصفحة المطلوبة
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebScreen(
    navConroller: NavController,
    url: String
) {
    // Stays null until onCreated runs, so a back press before creation skips the blank load and
    // only pops the stack.
    var webView by remember { mutableStateOf<WebView?>(null) }

    // System back always leaves the screen, even with web history, unlike the top bar's back
    // button; loading about:blank first replaces the shown page before navigation away.
    BackHandler {
        webView?.loadUrl("about:blank")
        navConroller.popBackStack()
    }

    // The state and navigator are shared by the top bar title, the progress line and the WebView
    // below, so all three reflect the same page.
    val state = rememberWebViewState(url)
    val navigator = rememberWebViewNavigator()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.current.surface)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        WebViewTopBar(
            title = state.pageTitle,
            onBackClick = {
                when {
                    // With history, e.g. two pages deep, one press returns one page; only on the
                    // first page does it blank the view and pop the stack.
                    navigator.canGoBack -> {
                        navigator.navigateBack()
                    }
                    else -> {
                        webView?.loadUrl("about:blank")
                        navConroller.popBackStack()
                    }
                }
            },
            onCloseClick = {
                webView?.loadUrl("about:blank")
                navConroller.popBackStack()
            }
        )

        // The property cannot be smart cast here, so it is read again with an explicit cast to get
        // the progress value.
        if (state.loadingState is LoadingState.Loading) {
            LinearProgressIndicator(
                progress = (state.loadingState as LoadingState.Loading).progress,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.current.accent
            )
        }

        // captureBackPresses is false so back handling stays with the BackHandler above; onCreated
        // enables JavaScript, content access and DOM storage, then stores the instance for the
        // handlers.
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            navigator = navigator,
            onCreated = {
                it.settings.javaScriptEnabled = true
                it.settings.allowContentAccess = true
                it.settings.domStorageEnabled = true
                webView = it
            }
        )
    }
}
