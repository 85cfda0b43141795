/*
 * Top-level helpers that turn moments in the donation flow into calls on Analytics2: the widget
 * and details screens, amount entry and limit alerts, the pay click, the payment result and
 * stopping recurring help. Each helper calls either logEvent, with a name and key-value pairs, or
 * setUserProperties. Every function builds its pairs inline and keeps no state, so callers may use
 * them in any order. Optional values go through listOfNotNull, so a null argument drops its key
 * instead of sending a null value.
 */
package analytics

import islam.galrivio.analytics.Analytics2

/**
 * Stored as a user property rather than an event, so it describes the user and not a single
 * action.
 */
fun donationCompleted(donateHelp: Boolean) {
    Analytics2.setUserProperties(listOf(Pair("Donate help", donateHelp)))
}

fun recurringTransfersAllowed(isEnabled: Boolean) {
    Analytics2.setUserProperties(listOf(Pair("Donate recurrent help", isEnabled)))
}

fun showDonateWidgetEvent() {
    Analytics2.logEvent("Donate widget show")
}

fun showDonationDetailsScreenProperty(isShown: Boolean) {
    Analytics2.setUserProperties(listOf(Pair("Donate details screen show", isShown)))
}
/**
 * Uses the same name string as showDonationDetailsScreenProperty, once as an event with a source
 * and once as a user property.
 */
fun showDonationDetailsScreenEvent(source: String, isRecurrent: Boolean) {
    Analytics2.logEvent("Donate details screen show", listOf(Pair("Source", source),
        Pair("Donate recurrent", isRecurrent)))
}

/**
 * With hints null the list holds only Minimum and Maximum; with hints "100,500" a third Hints pair
 * is added.
 */
fun showPaymentScreenEvent(minimum: Double, maximum: Double, hints: String? = null) {
    Analytics2.logEvent("Donate entering details", listOfNotNull(Pair("Minimum", minimum),
        Pair("Maximum", maximum),
        hints?.let { Pair("Hints", it) }))
}

fun showAlertMaximumAmountEvent(maximum: Double, amount: Double) {
    Analytics2.logEvent("Donate maximum amount alert show", listOfNotNull(Pair("Maximum", maximum),
        Pair("Amount", amount)))
}

fun showAlertMinimumAmountEvent(minimum: Double, amount: Double) {
    Analytics2.logEvent("Donate minimum amount alert show", listOfNotNull(Pair("Minimum", minimum),
        Pair("Amount", amount)))
}

/**
 * timeUntilNextRelease is sent as the caller's Int unchanged; its unit is set by the caller.
 */
fun pressedStopRecurrentHelping(source: String, timeUntilNextRelease: Int) {
    Analytics2.logEvent("Donate stop recurrent helping click", listOf(Pair("Source", source),
        Pair("Time until next release", timeUntilNextRelease)))
}

fun stopRecurrentHelpingReadyPressed() {
    Analytics2.logEvent("Donate stop recurrent helping ready click")
}

fun stopRecurrentHelpingCancelPressed() {
    Analytics2.logEvent("Donate stop recurrent helping cansel click")
}

fun stopRecurrentHelpingConfirm(source: String, action: String) {
    Analytics2.logEvent("Donate stop recurrent helping confirm", listOf(Pair("Source", source),
        Pair("Action", action)))
}

fun stopRecurrentHelpingRepeatPressed() {
    Analytics2.logEvent("Donate stop recurrent helping repeat click")
}

/**
 * status is forwarded as given, with no mapping here.
 */
fun stopRecurrentHelpingDone(status: String) {
    Analytics2.logEvent("Donate stop recurrent helping done", listOf(Pair("Status", status)))
}

/**
 * Pairs are sent in the listed order, and only Hints can be absent.
 */
fun continueBtnPressed(
    minimum: Double,
    maximum: Double,
    hints: String?,
    amount: Double,
    paymentMethod: String,
    isRecurrentEnabled: Boolean,
) {
    Analytics2.logEvent("Donate pay click",
        listOfNotNull(
            Pair("Minimum", minimum),
            Pair("Maximum", maximum),
            hints?.let { Pair("Hints", it) },
            Pair("Amount", amount),
            Pair("Recurrent is enabled", isRecurrentEnabled),
            Pair("Payment method", paymentMethod),
        ))
}

/**
 * Shares its event name with the failure variant below, but fixes Currency, Is recurrent, Status
 * and Merchant id as constants, so callers supply only the order data. Recurrent period and day
 * are added only when non-null: a one-off payment with both null sends neither key.
 */
fun donateResultStatusSuccessEvent(
    minimum: Double,
    maximum: Double,
    hints: String?,
    amount: Double,
    isRecurrentEnabled: Boolean,
    recurrentPeriod: String?,
    recurrentDay: Int?,
    paymentMethod: String,
    orderId: String,
    paymentId: Long,
    terminalKey: String,
) {
    Analytics2.logEvent("Donate result status", listOfNotNull(
        Pair("Minimum", minimum),
        Pair("Maximum", maximum),
        hints?.let { Pair("Hints", it) },
        Pair("Amount", amount),
        Pair("Currency", "RUB"),
        Pair("Is recurrent", false),
        Pair("Recurrent is enabled", isRecurrentEnabled),
        recurrentPeriod?.let { Pair("Recurrent period", it) },
        recurrentDay?.let { Pair("Recurrent day", it) },
        Pair("Payment method", paymentMethod),
        Pair("Status", "CONFIRMED"),
        Pair("Order id", orderId),
        Pair("Payment id", paymentId),
        Pair("Merchant id", "ExampleShop"),
        Pair("Terminal key", terminalKey),
    ))
}

/**
 * In this variant the currency, recurrent flag, status and merchant id come from the caller, and
 * the error code and message are each added only when non-null.
 */
fun donateResultStatusFailureEvent(
    minimum: Double,
    maximum: Double,
    amount: Double,
    currency: String,
    isRecurrent: Boolean,
    paymentMethod: String,
    status: String,
    errorCode: String?,
    errorMessage: String?,
    orderId: String,
    merchantId: String,
    terminalKey: String,
) {
    Analytics2.logEvent("Donate result status", listOfNotNull(
        Pair("Minimum", minimum),
        Pair("Maximum", maximum),
        Pair("Amount", amount),
        Pair("Currency", currency),
        Pair("Is recurrent", isRecurrent),
        Pair("Payment method", paymentMethod),
        Pair("Status", status),
        errorCode?.let { Pair("Error code", it) },
        errorMessage?.let { Pair("Error message", it) },
        Pair("Order id", orderId),
        Pair("Merchant id", merchantId),
        Pair("Terminal key", terminalKey),
    ))
}
