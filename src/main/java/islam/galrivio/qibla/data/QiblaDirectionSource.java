/*
 * Shared start/stop and delegate contract for interchangeable Qibla compass implementations.
 */
package islam.galrivio.qibla.data;

public interface QiblaDirectionSource {
    void setQiblaHelperDelegate(QiblaHelperDelegate qiblaHelperInterface);
    void start();
    void stop();
}
