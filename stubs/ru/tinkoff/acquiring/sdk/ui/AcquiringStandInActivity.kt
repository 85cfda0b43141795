// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the screen the SDK's forms open. No bank is reachable here, so it closes at once
// without a payment (RESULT_CANCELED); only a result delivered by a test's own call can carry one.
package ru.tinkoff.acquiring.sdk.ui

import android.app.Activity
import android.os.Bundle

class AcquiringStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
