package languagesdi;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.telephony.LanguageSuggester;

/** The languages list's use case, suggesting the SIM or network country's languages first. */
public final class LanguagesModule_ProvideGetLanguagesUsecaseFactory {
  private LanguagesModule_ProvideGetLanguagesUsecaseFactory() {
  }

  public static LanguageSuggester provideGetLanguagesUsecase(LanguagesComponent module, Context context, TelephonyManager telephonyManager) {
    return new LanguageSuggester(context, telephonyManager);
  }
}
