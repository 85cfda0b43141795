/*
 * Shows a qibla compass once the device has an accelerometer and magnetometer and location is
 * usable: permission granted, not blocked, and the provider enabled. Otherwise it shows a location
 * stub whose text and button depend on the permission state. When the content is shown, onResume
 * registers the CompassSensor that startSensors created and runs its state through a stream
 * emitted on the IO scheduler and observed on the computation scheduler. onPause tears these down.
 * startSensors must run before the content block of onResume, which reads sensorHolder.
 */
package islam.islamapp.presentation.view.qibla;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import helpers.ArrowAnimator;

import helpers.LocationPermissionChecker;

import compass.CompassSensor;
import compass.CompassSource;
import compass.CompassListener;
import compass.CompassState;
import compass.CompassStream;

import streams.BufferedStream;
import streams.TaskScheduler;
import streams.ExecutionScheduler;

import permissions.PermissionState;

import bindings.ViewFinder;

import disposables.StreamHandle;

import core.LocationProvider;

import islam.islamapp.R;

import services.AnalyticsLogger;

import schedulers.SchedulerSource;

import operators.CreateStream;
import operators.NoopConsumer;
import operators.ObserveOnStream;

import sources.SubscribeOnStream;

import subscribers.StreamCallbacks;

import callbacks.StreamErrorConsumer;
import callbacks.StreamCompleteAction;

import layouts.QiblaBinding;

import threads.ThreadSchedulers;

import uitasks.UpdateStatusRunnable;

import listeners.PermissionClickListener;
import listeners.DelayedStartTask;

import java.util.Objects;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class QiblaFragment extends Fragment implements CompassListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The status reported to analytics. onResume sets start and onPause sets stop, and the name
     * forms the event title, for example Qibla status stop.
     */
    public enum Status {
        start, compassCalibrate, nearMagnet, compassCalibrateExtra, noSmoothAttitude, nearMagnetExtra, success, stop;
    }

    /**
     * Latest and previous magnetic field readings. reportStatus logs current minus previous as the
     * Difference in magnetic fields property.
     */
    public double currentMagneticField;
    public double previousMagneticField;

    /**
     * Set up by startSensors: m holds the CompassSensor and n holds this fragment as listener.
     * onResume and onPause cast them back to CompassSource, CompassSensor and CompassListener.
     */
    public z_2 sensorHolder;
    public TextView sensorStubText;


    public ImageView qiblaImage;
    public TextView smoothAttitudeText;
    public TextView nearMagnetExtraText;
    public ImageView calibrateImage;
    public ImageView calibrateExtraImage;

    public CardView lowAccuracyCard;
    public CardView nearMagnetCard;
    public CardView extraCard;
    public ProgressBar progressBar;

    public LocationProvider locationProvider;
    public View stateContent;
    public View locationStub;

    public QiblaBinding binding;


    public Status status;
    public int magneticAccuracy; //Кешируем последнее значение точности магнитометра

    /**
     * Time of the last analytics report in whole seconds since the epoch. It is the base for the
     * Time interval property.
     */
    public long lastReportTime;

    public ArrowAnimator arrowAnimator;
    /**
     * Runs the 500 ms DelayedStartTask. onPause cancels it so a pending task is dropped.
     */
    public Timer delayTimer;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean attitudeReady;
    public boolean extraCalibrationShown = false;
    /**
     * Wraps the arrow animation of the extra calibration card and its image as a Runnable.
     */
    public Runnable arrowUpdateTask = new Runnable() {
        @Override
        public void run() {
            arrowAnimator.animate(extraCard, calibrateExtraImage);
        }
    };

    /**
     * Creates a fresh holder on every call. A CompassSensor is stored when there is a geomagnetic
     * rotation vector sensor, or else both an accelerometer and a magnetic field sensor. Otherwise
     * m is not assigned here. The fragment becomes the listener in every case.
     */
    public final void startSensors() {
        sensorHolder = new z_2(16);
        SensorManager sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) != null) {
            sensorHolder.m = new CompassSensor(requireContext());
        } else if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null && sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            sensorHolder.m = new CompassSensor(requireContext());
        }
        sensorHolder.n = this;
    }

    /**
     * The interval uses whole seconds. With lastReportTime 1000 and a clock at 1012.7 s, Time
     * interval is 1012 - 1000 = 12. A JSONException is only printed, so the event is still logged
     * with whatever properties were added before it.
     */
    public final void reportStatus() {
        long l = System.currentTimeMillis() / 1000;
        long currentTime = l - lastReportTime;
        JSONObject props = new JSONObject();
        try {
            props.put("Time interval", currentTime);
            props.put("Magnetic field accuracy", magneticAccuracy);
            double d = currentMagneticField;
            double d2 = previousMagneticField;
            props.put("Difference in magnetic fields", d - d2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.getInstance().logEvent("Qibla status " + status, props);
        // Resetting after the log makes the next report measure from this one. runOnUiThread then
        // runs UpdateStatusRunnable on the main thread, whichever thread called reportStatus.
        lastReportTime = System.currentTimeMillis() / 1000;
        requireActivity().runOnUiThread(new UpdateStatusRunnable(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View qibla = inflater.inflate(R.layout.fragment_qibla, container, false);
        // Views are cached here for onResume, onPause and the permission callbacks. The location
        // stub's binding is built later, in onViewCreated.
        progressBar = qibla.findViewById(R.id.qibla_state_in_progress);
        stateContent = qibla.findViewById(R.id.qibla_state_content);
        sensorStubText = qibla.findViewById(R.id.qibla_state_sensor_stub);
        locationStub = qibla.findViewById(R.id.qibla_state_location_stub);
        lowAccuracyCard = qibla.findViewById(R.id.qibla_calibration_state_low_accuracy);
        nearMagnetCard = qibla.findViewById(R.id.qibla_calibration_state_near_magnet);
        extraCard = qibla.findViewById(R.id.qibla_calibration_state_extra);
        qiblaImage = qibla.findViewById(R.id.qibla);

        smoothAttitudeText = qibla.findViewById(R.id.smoothAttitudeText);
        nearMagnetExtraText = qibla.findViewById(R.id.nearMagnetExtra);
        calibrateImage = qibla.findViewById(R.id.compassCalibrateImage);
        calibrateExtraImage = qibla.findViewById(R.id.compassCalibrateExtraImage);
        locationProvider = new LocationProvider(requireContext().getApplicationContext(), 24);
        arrowAnimator = new ArrowAnimator(requireContext());
        return qibla;
    }




    @Override
    public void onPause() {
        super.onPause();
        // Skipped until startSensors has created a holder. The holder is never cleared, so every
        // later pause runs this teardown again.
        if (sensorHolder != null) {
            if (delayTimer != null) {
                // Cancelling first drops a pending DelayedStartTask before the sensors are
                // released.
                delayTimer.cancel();
                delayTimer.purge();
            }
            status = Status.stop;
            reportStatus();
            CompassSource compassSensor = (CompassSource) sensorHolder.m;
            CompassSensor compassSensor2 = (CompassSensor) compassSensor;
            compassSensor2.sensorManager.unregisterListener(compassSensor2);
            compassSensor2.state.store.removeObserver(compassSensor2.state.observer);
            // The stream subscription handle stored at the end of onResume.
            StreamHandle disposable = compassSensor2.state.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            if (compassSensor2.timer != null) {
                compassSensor2.timer.cancel();
                compassSensor2.timer.purge();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        SensorManager sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        // Types 1 and 2 are Android's accelerometer and magnetic field sensor types, and the stub
        // message depends on which of them is missing.
        Sensor sensor = sensorManager.getDefaultSensor(1);
        Sensor defaultSensor = sensorManager.getDefaultSensor(2);
        boolean sensorsMissing = true;
        if (sensor == null || defaultSensor == null) {
            TextView textView = this.sensorStubText;
            int i = R.string.AccelerometerAndMagneticFieldNotFound;
            // With neither sensor, the combined message is shown. With only the accelerometer,
            // magneticFieldSensorNotFound is shown. With only the magnetometer,
            // accelerometerSensorNotFound is shown.
            if (sensor == null || defaultSensor == null) {
                if (sensor == null && defaultSensor == null) {
                    i = R.string.AccelerometerAndMagneticFieldNotFound;
                } else {
                    textView = this.sensorStubText;
                    i = sensor != null ? R.string.magneticFieldSensorNotFound : R.string.accelerometerSensorNotFound;

                }
            }
            textView.setText(i);
            this.sensorStubText.setVisibility(View.VISIBLE);
        } else {
            sensorsMissing = false;
        }
        if (!sensorsMissing) {
            // Content is shown only when permission is not blocked, is granted, and the provider
            // is enabled; any other combination swaps in the location stub. Visibility 0 and 8 are
            // View.VISIBLE and View.GONE.
            boolean permissionBlocked = LocationPermissionChecker.getInstance().isPermissionBlocked(requireContext());
            boolean permissionGranted = LocationPermissionChecker.getInstance().isPermissionGranted(requireContext());
            boolean providerEnabled = LocationPermissionChecker.getInstance().isProviderEnabled(requireContext());
            if (!permissionBlocked && permissionGranted && providerEnabled) {
                if (this.locationStub.getVisibility() == 0) {
                    this.locationStub.setVisibility(8);
                }
                this.stateContent.setVisibility(0);
                startSensors();
            } else {
                this.locationStub.setVisibility(View.VISIBLE);
                this.stateContent.setVisibility(View.GONE);
            }
        }
        // While the stub is visible, the first matching case sets its header and button, each with
        // its own PermissionClickListener code. Blocked gives settings (2), denied with rationale
        // gives allow (3), and denied without rationale asks the system directly with request code
        // 0. Otherwise a disabled provider gives enable (4). The early returns skip the content
        // block below. The binding used here was set in onViewCreated, which runs before onResume.
        if (this.locationStub.getVisibility() == 0) {
            boolean permissionBlocked = LocationPermissionChecker.getInstance().isPermissionBlocked(requireContext());
            boolean permissionGranted = LocationPermissionChecker.getInstance().isPermissionGranted(requireContext());
            boolean providerEnabled = LocationPermissionChecker.getInstance().isProviderEnabled(requireContext());
            // Runtime location permissions exist from API 23, so below it only the provider check
            // applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionBlocked) {
                    ((TextView) binding.locationHeader).setText(R.string.qiblaLocationPermissionBlocked);
                    ((Button) binding.locationStubButton).setText(R.string.settingsButton);
                    ((Button) binding.locationStubButton).setOnClickListener(new PermissionClickListener(this, 2));
                    return;
                } else if (!permissionGranted) {
                    if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                        ((TextView) binding.locationHeader).setText(R.string.qiblaLocationPermissionDisabled);
                        ((Button) binding.locationStubButton).setText(R.string.allowButton);
                        ((Button) binding.locationStubButton).setOnClickListener(new PermissionClickListener(this, 3));
                        return;
                    }
                    requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 0);
                    return;
                }
            }
            if (!providerEnabled) {
                ((TextView) binding.locationHeader).setText(R.string.qiblaLocationProviderDisabled);
                ((Button) binding.locationStubButton).setText(R.string.enableButton);
                ((Button) binding.locationStubButton).setOnClickListener(new PermissionClickListener(this, 4));
            }
        }
        // lastReportTime is reset before the start report, so that report's Time interval is 0.
        // The 500 ms task and the attitudeReady reset come before the sensors are registered.
        if (this.stateContent.getVisibility() == 0) {
            this.delayTimer = new Timer();
            this.delayTimer.schedule(new DelayedStartTask(this), 500);
            this.attitudeReady = false;
            lastReportTime = System.currentTimeMillis() / 1000;
            status = Status.start;
            reportStatus();
            z_2 holder = this.sensorHolder;
            CompassSource compassSource = (CompassSource) holder.m;
            CompassListener compassListener = (CompassListener) holder.n;
            CompassSensor compassSensor = (CompassSensor) compassSource;
            compassSensor.listener = compassListener;
            // Rate 1 is SensorManager.SENSOR_DELAY_GAME. Both branches of startSensors build the
            // same CompassSensor, so registration is the same either way.
            compassSensor.sensorManager.registerListener(compassSensor, compassSensor.accelerometer, 1);
            compassSensor.sensorManager.registerListener(compassSensor, compassSensor.magnetometer, 1);
            CompassState state = compassSensor.state;
            // Sensor readings are emitted on one scheduler and delivered on another
            CompassStream emitter = new CompassStream(state, 0);
            int defaultBufferSize = BufferedStream.DEFAULT_BUFFER_SIZE;
            // The CompassStream built with 0 feeds the pipeline, and the one built with 1 further
            // down receives it. Both share the same CompassState.
            CreateStream createStream = new CreateStream<>(emitter, 3);
            ExecutionScheduler ioScheduler = SchedulerSource.IO_SCHEDULER;
            SubscribeOnStream subscribeOnStream = new SubscribeOnStream<>(ioScheduler, createStream);
            TaskScheduler scheduler = ThreadSchedulers.COMPUTATION;
            int bufferSize = BufferedStream.DEFAULT_BUFFER_SIZE;
            Objects.requireNonNull(scheduler, "scheduler is null");
            // A non-positive buffer size throws here, before anything subscribes.
            if (bufferSize <= 0) {
                throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
            }
            BufferedStream observeOnStream = new ObserveOnStream<>(subscribeOnStream, scheduler, false, bufferSize);
            CompassStream consumer = new CompassStream(state, 1);
            StreamErrorConsumer errorConsumer = StreamErrorConsumer.INSTANCE;
            StreamCompleteAction completeAction = StreamCompleteAction.INSTANCE;
            StreamCallbacks callbacks = new StreamCallbacks<>(consumer, errorConsumer, completeAction, NoopConsumer.INSTANCE);
            observeOnStream.subscribe(callbacks);
            // Stored so onPause can dispose this subscription.
            state.disposable = callbacks;
        }
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lookup records its id in i2 before searching, so the exception names the first
        // missing view. For example, a layout without locationStubButton fails with that resource
        // name.
        View requireView = requireView();
        int i2 = R.id.imageView2;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(requireView, R.id.imageView2);
        if (imageView != null) {
            i2 = R.id.locationHeader2;
            TextView textView = (TextView) ViewFinder.findChildViewById(requireView, R.id.locationHeader2);
            if (textView != null) {
                i2 = R.id.locationStubButton;
                Button button = (Button) ViewFinder.findChildViewById(requireView, R.id.locationStubButton);
                if (button != null) {
                    i2 = R.id.locationStubText;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(requireView, R.id.locationStubText);
                    if (textView2 != null) {
                        // The root view must be a ConstraintLayout, and it fills both the first
                        // and last arguments of QiblaBinding.
                        ConstraintLayout constraintLayout = (ConstraintLayout) requireView;
                        this.binding = new QiblaBinding(constraintLayout, imageView, textView, button, textView2, constraintLayout);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i2)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK (-1) shows the content and creates the sensors.
        // Registering them and starting the stream is left to onResume, which checks stateContent
        // visibility.
        if (requestCode == 1 && resultCode == -1) {
            this.locationStub.setVisibility(8);
            this.stateContent.setVisibility(0);
            startSensors();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding refers to views of the destroyed view, so it is dropped. onResume and
        // onRequestPermissionsResult need it set between onViewCreated and onDestroyView.
        this.binding = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handled per permission, and requestCode is not checked; 0 and -1 are
        // PERMISSION_GRANTED and PERMISSION_DENIED. A grant passes false with JUST_BLOCKED. A
        // denial without rationale passes true and points the stub at settings (code 0). A
        // fine-location denial with rationale shows allow (code 1). Later entries overwrite
        // earlier ones: fine denied with rationale followed by coarse denied without it ends on
        // the settings button.
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            String str = permissions[i];
            if (grantResults[i] == 0) {
                new z_2(requireActivity(), 17).l(PermissionState.JUST_BLOCKED, false);
            } else if (grantResults[i] == -1) {
                if (!shouldShowRequestPermissionRationale(str)) {
                    new z_2(requireActivity(), 17).l(PermissionState.JUST_BLOCKED, true);
                    ((TextView) this.binding.locationHeader).setText(R.string.qiblaLocationPermissionBlocked);
                    ((Button) this.binding.locationStubButton).setText(R.string.settingsButton);
                    ((Button) this.binding.locationStubButton).setOnClickListener(new PermissionClickListener(this, 0));
                } else if ("android.permission.ACCESS_FINE_LOCATION".equals(str)) {
                    ((TextView) this.binding.locationHeader).setText(R.string.qiblaLocationPermissionDisabled);
                    ((Button) this.binding.locationStubButton).setText(R.string.allowButton);
                    ((Button) this.binding.locationStubButton).setOnClickListener(new PermissionClickListener(this, 1));
                }
            }
        }
    }
}
