/*
 * Checks the entered donation amount against the minimum and maximum limits, then either resets
 * the input and shows a limit dialog or opens the card payment form. PaymentButtonView remembers
 * an order id state and passes it to ContinueButton. ContinueButton gets its result launcher from
 * paymentResult and its PaymentOptions from getPaymentScreenIntent. When the form returns, a
 * success is reported to the view model and the app navigates to the finish screen, an error is
 * classified and sent as a failure analytics event, and a cancel is ignored. The input text,
 * recurrence flag and order id are MutableState objects owned by the caller.
 */
package islam.galrivio.presentation.screen.payment.view

import analytics.continueBtnPressed
import analytics.donateResultStatusFailureEvent
import analytics.showAlertMaximumAmountEvent
import analytics.showAlertMinimumAmountEvent
import android.content.Context
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ru.galrivio.uikit.components.dialog.model.DialogState
import ru.galrivio.uikit.components.dialog.model.DialogState.Show as AlertDialogData
import app.amount.amountToDouble
import app.amount.toAmount
import app.amount.toAmountCurrency
import islam.islamapp.R
import islam.galrivio.data.models.DonateLimitDataModel
import islam.galrivio.presentation.navigation.PaymentFinishScreen as PaymentSuccessScreen
import islam.galrivio.presentation.screen.payment.PaymentViewModel
import java.math.BigDecimal
import java.util.UUID
import kotlin.math.ceil
import payment.PaymentState
import payment.findStatusByErrorMessage
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException
import ru.tinkoff.acquiring.sdk.exceptions.NetworkException
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher
import ru.tinkoff.acquiring.sdk.utils.Money
import app.ui.theme.ShapeDefaults.buttonShape as ButtonShape
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.util.AppUtils

/**
 * Logs every press, then takes one of three paths: below the minimum it sets the input to the
 * rounded-up minimum, above the maximum it sets the input to the truncated maximum, and in range
 * it launches the payment form.
 */
@Composable
fun ContinueButton(
    textFieldValue: MutableState<TextFieldValue>,
    recurrentPayment: MutableState<Boolean>,
    viewModel: PaymentViewModel,
    navController: NavController,
    dialogState: MutableState<DialogState>,
    orderId: MutableState<String>,
    limits: DonateLimitDataModel,
    analyticsSubscription: String?
) {
    // The text "0" maps straight to 0.0 and any other text is parsed with amountToDouble. The
    // value is recomputed on each recomposition, so a click uses the amount from the latest
    // composition.
    val amountNumber =
        if (textFieldValue.value.text != "0") textFieldValue.value.text.amountToDouble().toDouble() else 0.0
    // The min is rounded up and the max cut to whole units before formatting, so a min of 99.5 shows as 100.
    val minLimitTitle = stringResource(R.string.min_limit_title, BigDecimal(ceil(limits.min).toInt()).toAmountCurrency())
    val maxLimitTitle = stringResource(R.string.max_limit_title, BigDecimal(limits.max.toInt()).toAmountCurrency())
    val confirmButtonName = stringResource(R.string.x_circle)
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The launcher is created during composition, not inside onClick, because
    // rememberLauncherForActivityResult is composable and must be registered before the click can
    // launch it.
    val paymentResult = paymentResult(
        navController = navController,
        recurrentPayment = recurrentPayment,
        viewModel = viewModel,
        amountNumber = amountNumber,
        orderId = orderId,
        minAmount = limits.min,
        maxAmount = limits.max,
        analyticsSubscription = analyticsSubscription
    )
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = LocalAppColors.current.buttonPrimaryColor),
        onClick = {
            focusManager.clearFocus()
            continueBtnPressed(
                limits.min,
                limits.max,
                analyticsSubscription,
                amountNumber,
                "Card",
                recurrentPayment.value
            )
            if (amountNumber < limits.min) {
                // With a minimum of 99.5, ceil gives 100.0, so the input becomes "100" and the
                // corrected amount passes the next check.
                setAmountToInput(ceil(limits.min), textFieldValue)
                showAlertMinimumAmountEvent(limits.min, amountNumber)
                showDialogMinOrMaxLimit(minLimitTitle, confirmButtonName, dialogState)
            } else if (amountNumber > limits.max) {
                // The maximum is passed uncut, but setAmountToInput truncates it, so a maximum of
                // 500.9 puts 500 in the field.
                setAmountToInput(limits.max, textFieldValue)
                showAlertMaximumAmountEvent(limits.max, amountNumber)
                showDialogMinOrMaxLimit(maxLimitTitle, confirmButtonName, dialogState)
            } else {
                // A fresh order id for every payment attempt
                orderId.value = UUID.randomUUID().toString()
                // The order id was set on the line above, so the payment options and the later
                // result callback read the same id.
                paymentResult.launch(
                    MainFormLauncher.StartData(
                        getPaymentScreenIntent(
                            context = context,
                            amount = amountNumber,
                            isRecurrentPayment = recurrentPayment.value,
                            orderId = orderId.value
                        )
                    )
                )
            }
        }
    ) {
        Text(text = stringResource(id = R.string.Continue))
    }
}


@Composable
fun PaymentButtonView(
    textFieldValue: MutableState<TextFieldValue>,
    recurrentPayment: MutableState<Boolean>,
    viewModel: PaymentViewModel,
    navController: NavController,
    dialogState: MutableState<DialogState>,
    limits: DonateLimitDataModel,
    analyticsSubscription: String?
) {
    // The state is remembered so it survives recomposition. Its first value is never sent, because
    // ContinueButton overwrites it before every launch.
    val orderId = remember { mutableStateOf(UUID.randomUUID().toString()) }
    ContinueButton(
        textFieldValue = textFieldValue,
        recurrentPayment = recurrentPayment,
        viewModel = viewModel,
        navController = navController,
        dialogState = dialogState,
        orderId = orderId,
        limits = limits,
        analyticsSubscription = analyticsSubscription
    )
}


/**
 * Builds the payment form options: terminal keys from string resources, the order (id, amount in
 * rubles, recurrence flag), the customer key, and the feature switches.
 */
private fun getPaymentScreenIntent(
    context: Context,
    amount: Double,
    isRecurrentPayment: Boolean,
    orderId: String
): PaymentOptions = PaymentOptions().setOptions {
    setTerminalParams(
        terminalKey = context.getString(R.string.dynamic_terminal_key),
        publicKey = context.getString(R.string.dynamic_public_key)
    )
    orderOptions {
        this.orderId = orderId
        // The Double amount is converted as a ruble value, with no separate handling of kopecks
        // here.
        this.amount = Money.ofRubles(amount)
        this.recurrentPayment = isRecurrentPayment
        this.successURL = "https://merchant.example/app"
    }
    customerOptions {
        checkType = CheckType.NO.toString()
        // The device's ANDROID_ID is cached once and used as the customer key
        if (AppUtils.androidId == null) {
            AppUtils.androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        // If the settings lookup returned null, requireNotNull throws IllegalArgumentException and
        // the form is not launched.
        customerKey = requireNotNull(AppUtils.androidId)
    }
    featuresOptions {
        // The secure keyboard is turned off and no camera card scanner contract is supplied.
        useSecureKeyboard = false
        cameraCardScannerContract = null
    }
}


/**
 * Wraps the payment form contract in a launcher whose callback handles the three result kinds:
 * Success, Error and Canceled.
 */
@Composable
fun paymentResult(
    navController: NavController,
    recurrentPayment: MutableState<Boolean>,
    viewModel: PaymentViewModel,
    amountNumber: Double,
    orderId: MutableState<String>,
    minAmount: Double,
    maxAmount: Double,
    analyticsSubscription: String?
): ManagedActivityResultLauncher<MainFormLauncher.StartData, MainFormLauncher.Result> {
    // The key is read here during composition because stringResource cannot be called from the
    // result callback.
    val terminalKey = stringResource(R.string.dynamic_terminal_key)
    return rememberLauncherForActivityResult(
        MainFormLauncher.Contract
    ) { result ->
        when (result) {
            is MainFormLauncher.Success -> {
                // The amount and limits are the values captured in composition, while the
                // recurrence flag and order id are read from state at callback time.
                viewModel.paymentResultSuccess(
                    recurrentPayment.value,
                    amountNumber,
                    result.paymentId,
                    orderId.value,
                    result.transferType,
                    minAmount,
                    maxAmount,
                    analyticsSubscription
                )
                // Navigation to the finish screen happens only after the success has been
                // reported.
                navController.navigate(PaymentSuccessScreen.route)
            }

            is MainFormLauncher.Error -> run {
                val exception = result.error
                // When the SDK gives no transfer type, the analytics event receives "Unknown".
                val transferType = result.transferType ?: "Unknown"
                val analyticStatus: String
                val errorMessage: String?
                val errorCode: String?
                when (exception) {
                    is AcquiringSdkException -> {
                        val message = exception.message
                        // A null message, or a message that findStatusByErrorMessage cannot match,
                        // yields the status "UNKNOWN".
                        val errorStatus =
                            message?.let { findStatusByErrorMessage(it) } ?: "UNKNOWN"
                        analyticStatus = errorStatus
                        // A fixed user-facing message is set only for the AUTH_FAIL status. Every
                        // other status sends a null message.
                        errorMessage = if (errorStatus == PaymentState.AUTH_FAIL.status) {
                            "\u041d\u0435 \u043f\u0440\u043e\u0448\u0435\u043b \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044e"
                        } else {
                            null
                        }
                        errorCode = null
                    }
                    is AcquiringApiException -> {
                        analyticStatus = "Error"
                        // Both the code and the message are null when the exception carries no
                        // response.
                        errorCode = exception.response?.errorCode
                        errorMessage = exception.response?.message
                    }
                    is NetworkException -> {
                        analyticStatus = "Error"
                        errorMessage = exception.message
                        errorCode = null
                    }
                    else -> {
                        analyticStatus = "Error"
                        errorMessage = "Unknown"
                        errorCode = null
                    }
                }

                // The failure event records the amount, limits, transfer type, classified status,
                // code, message and order id, plus fixed currency, flag and app labels.
                donateResultStatusFailureEvent(
                    minAmount,
                    maxAmount,
                    amountNumber,
                    "RUB",
                    false,
                    transferType,
                    analyticStatus,
                    errorCode,
                    errorMessage,
                    orderId.value,
                    "DemoApp",
                    terminalKey
                )
            }

            // A cancellation sends no analytics event and does not navigate.
            MainFormLauncher.Canceled -> {}
        }
    }
}

/**
 * Truncates the amount to whole units and formats it with toAmount. For example, 100.0 becomes the
 * text "100".
 */
private fun setAmountToInput(
    amount: Double,
    textFieldValueState: MutableState<TextFieldValue>
) {
    val amountString = BigDecimal(amount.toInt()).toAmount()

    // Setting the selection to the text length puts the cursor after the last character, so the
    // user can keep typing at the end.
    textFieldValueState.value = TextFieldValue(
        text = amountString,
        selection = TextRange(amountString.length)
    )
}

private fun showDialogMinOrMaxLimit(
    title: String,
    confirmButtonName: String,
    dialogState: MutableState<DialogState>
) {
    // The dialog host reading this shared state shows the alert, with the given title and confirm
    // button label.
    dialogState.value = AlertDialogData(title, confirmButtonName)
}
