package sharedi;

import android.content.Context;

import app.share.ShareLauncher;

/** The share launcher of the special-day cards. */
public final class ShareUtilModule {
  private ShareUtilModule() {
  }

  public static ShareLauncher provideShareUtil(FeatureComponent3 module, Context context) {
    return new ShareLauncher(context);
  }
}
