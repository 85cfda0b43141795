package qibladi;

import android.content.Context;

import islam.galrivio.qibla.data.QiblaHelper;

/** The qibla compass helper of the DI graph, made anew on each call. */
public final class QiblaContextModule {
  private QiblaContextModule() {
  }

  public static QiblaHelper provideQiblaContextKotlinModule(UtilComponent2 module, Context context) {
    return new QiblaHelper(context);
  }
}
