/*
 * Turns Fused Location Provider results into a stream of Location fixes, delivered to listener on
 * the main thread. start builds an RxJava Flowable and stores its emitter in a field. It first
 * offers the cached last location if it is fresh, then requests high-accuracy updates. The
 * callback made in init pushes each fix through that same emitter. stop removes the callback and
 * disposes the subscription. No permission check is made here, because the lint warning is
 * suppressed.
 */
package islam.galrivio.qibla.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable

class QiblaLocationHelper(context: Context) {

    private var disposable: Disposable? = null
    private var emitter: FlowableEmitter<Location>? = null

    private var locationClient: FusedLocationProviderClient
    private var locationCallback: LocationCallback
    private val locationRequest: LocationRequest

    init {
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        locationRequest = LocationRequest.create().apply {
            priority = Priority.PRIORITY_HIGH_ACCURACY
            // Requests a fix every 500 milliseconds.
            interval = 500
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                if (location != null) {
                    // emitter stays null until start subscribes, so fixes that arrive earlier are
                    // dropped.
                    emitter?.onNext(location)
                }
            }
        }
    }

    // Emits a recent cached fix, then switches to live location updates
    @SuppressLint("MissingPermission")
    private fun getLastLocation(): Task<Location> {
        val task = locationClient.lastLocation
        task.addOnSuccessListener { location ->
            if (location != null) {
                // The cached fix is used only if it is at most 30 minutes old
                if (location.time / 1000 >= System.currentTimeMillis() / 1000 - 1800) {
                    // The test compares whole seconds. With now at 10,000 s, a fix stamped 8,200 s
                    // passes and one stamped 8,199 s is skipped. Live updates still start in both
                    // cases.
                    Log.d(
                        TAG,
                        "\u041f\u043e\u043b\u0443\u0447\u0435\u043d\u043e \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u0435 \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435"
                    )
                    emitter?.onNext(location)
                }
            }
            // Runs whether or not a cached fix existed. It only runs if the lookup task succeeds,
            // because this is a success listener.
            startLocationUpdates()
        }
        return task
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        Log.d(TAG, "startLocationUpdates")
        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * If listener is null, incoming fixes are discarded.
     */
    var listener: QiblaLocationListener? = null

    fun start() {
        // LATEST keeps only the newest fix if the main thread falls behind. Each call replaces
        // disposable and, on subscription, emitter.
        disposable = Flowable
            .create<Location>({ emitter ->
                this.emitter = emitter
                // The emitter is stored before any request is made, so both the cached fix and the
                // live callback can reach it.
                getLastLocation()
            }, BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ location ->
                listener?.didUpdateLocation(location)
            }, { throwable ->
                Log.d(TAG, "onError: ${throwable.message}")
            }, {
                Log.d(TAG, "onComplete")
            })
    }

    fun stop() {
        // Stops the provider from calling back before the subscription is disposed.
        locationClient.removeLocationUpdates(locationCallback)
        disposable?.dispose()
    }

    companion object {
        private const val TAG = "Qibla-QiblaLocationHelper"
    }
}
