package app.sdk.bridge;

import Cc.U_2;

import H6.f_2;

import Z2.m_2;
import Z2.p_2;

import com.google.firebase.datatransport.TransportRegistrar;

import q0.i;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment;
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity;

/**
 * One adapter serves several callback interfaces, and the single kind field chooses the behaviour
 * inside each. The cases checked are 0 to 16 for apply, 18 for b, 22 and 23 for e, and 25 and 26
 * for a.
 */
public final class MiscActionAdapter
        implements DataParameter.Action, p_2, f_2, i, PaymentLCEDialogFragment.OnViewCreated {

	public final int kind;

	public MiscActionAdapter(int kind) {
		this.kind = kind;
	}

	@Override // ru.lorvimex.tds.sdk.deviceinfo.DataParameter.Action
	public void apply(DataParameter parameter) {
		// Any kind other than 0 to 16 reads the available locale count. This includes kinds
		// intended for the other interfaces.
		switch (kind) {
			case 0:
				DeviceInfoCollector.readBuildId(parameter);
				break;
			case 1:
				DeviceInfoCollector.readManufacturer(parameter);
				break;
			case 2:
				DeviceInfoCollector.readProduct(parameter);
				break;
			case 3:
				DeviceInfoCollector.readVersionCodename(parameter);
				break;
			case 4:
				DeviceInfoCollector.readVersionIncremental(parameter);
				break;
			case 5:
				DeviceInfoCollector.readPreviewSdkInt(parameter);
				break;
			case 6:
				DeviceInfoCollector.readSdkInt(parameter);
				break;
			case 7:
				DeviceInfoCollector.readSecurityPatch(parameter);
				break;
			case 8:
				DeviceInfoCollector.readTotalStorageBytes(parameter);
				break;
			case 9:
				DeviceInfoCollector.readPlatformName(parameter);
				break;
			case 10:
				DeviceInfoCollector.readModel(parameter);
				break;
			case 11:
				DeviceInfoCollector.readBuildCodename(parameter);
				break;
			case 12:
				DeviceInfoCollector.readOsRelease(parameter);
				break;
			case 13:
				DeviceInfoCollector.readTimeZoneName(parameter);
				break;
			case 14:
				DeviceInfoCollector.readBluetoothName(parameter);
				break;
			case 15:
				DeviceInfoCollector.readLocalIpAddress(parameter);
				break;
			case 16:
				DeviceInfoCollector.readExternalStorageState(parameter);
				break;
			default:
				DeviceInfoCollector.readAvailableLocaleCount(parameter);
				break;
		}
	}

	@Override // Z2.p_2
	public m_2[] b() {
		// Every kind except 18 yields an e3 element, so even an unrelated kind still returns a
		// one-element array.
		switch (kind) {
			case 18:
				return new m_2[] { new d3.b_2() };
			default:
				return new m_2[] { new e3.b_2() };
		}
	}

	@Override // H6.f_2
	public Object e(U_2 container) {
		// Kinds other than 22 and 23 go to TransportRegistrar.a.
		switch (kind) {
			case 22:
				return TransportRegistrar.c(container);
			case 23:
				return TransportRegistrar.b(container);
			default:
				return TransportRegistrar.a(container);
		}
	}

	@Override // q0.i
	public double a(double value) {
		// Both curves work on the magnitude and restore the sign with copySign, so a(-x) equals
		// -a(x). Kinds other than 25 and 26 return the input unchanged.
		switch (kind) {
			case 25: {
				// sRGB encoding: linear value to gamma-corrected value
				double magnitude = value < 0.0 ? -value : value;
				double divisor;
				if (magnitude >= 0.0031308049535603718) {
					// 0.41666... is 1/2.4, the inverse of the decoding exponent.
					magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
					divisor = 0.9478672985781991;
				} else {
					divisor = 0.07739938080495357;
				}
				return Math.copySign(magnitude / divisor, value);
			}
			case 26: {
				// sRGB decoding: gamma-corrected value to linear value
				double magnitude = value < 0.0 ? -value : value;
				double linear;
				// For example, 0.02 is below 0.04045, so it decodes linearly to about 0.00155.
				if (magnitude >= 0.04045) {
					linear = Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4);
				} else {
					linear = magnitude * 0.07739938080495357;
				}
				return Math.copySign(linear, value);
			}
			default:
				return value;
		}
	}

	@Override // ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment.OnViewCreated
	public void invoke(PaymentLCEDialogFragment fragment) {
		YandexPaymentActivity.x(fragment);
	}
}
