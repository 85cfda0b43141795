package qibladi;

import android.content.Context;
import android.hardware.SensorManager;

import islam.galrivio.qibla.data.SensorAvailability;

/** The sensor check of the qibla screen, over the system's sensor manager. */
public final class SensorHelperModule {
  private SensorHelperModule() {
  }

  public static SensorAvailability provideSensorHelperModule(UtilComponent2 module, Context context) {
    return new SensorAvailability((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
  }
}
