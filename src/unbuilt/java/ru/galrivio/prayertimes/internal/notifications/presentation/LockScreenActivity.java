/*
 * Shows a full-screen alarm screen over the lock screen while NotificationShowService is playing a
 * sound. onCreate finishes at once if the intent has no extras or no sound is active. Otherwise it
 * registers a receiver that closes the screen when the sound ends, sets the Compose content and
 * turns the screen on. onStart binds to the service, which is told the screen is showing once the
 * binding connects. onStop reports the screen as hidden, unless a stop press or the end of the
 * sound cleared handleHideNotificationScreen, and then unbinds. Volume keys are forwarded to the
 * service, and on API 34+ screen captures are broadcast.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import java.time.ZonedDateTime;

import ru.galrivio.prayertimes.R;
import ru.galrivio.prayertimes.internal.notifications.presentation.util.TimeBundleExtKt;
import ru.galrivio.prayertimes.internal.notifications.service.NotificationShowService;

import unnamed.ActionLambdas;
import unnamed.ActivityContentLambdas;
import unnamed.ActivityContentSetter;
import unnamed.AndroidBitmapImage;
import unnamed.AppLogger;
import unnamed.AppThemeComposables;
import unnamed.BackPressHandlers;
import unnamed.BitmapImage;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposableLambdas;
import unnamed.ComposeActivity;
import unnamed.ComposerHandle;
import unnamed.ComposerImplementation;
import unnamed.ComposerSlots;
import unnamed.EdgeToEdgeSupport;
import unnamed.EmptySlotMarker;
import unnamed.LockScreenContentLambdas;
import unnamed.LogEntry;
import unnamed.LogMessageLambdas;
import unnamed.Loggers;
import unnamed.NoArgFunction;
import unnamed.ResultFailure;
import unnamed.ScreenCaptureLambdas;
import unnamed.StopPressLambdas;
import unnamed.SystemBarAppearance;
import unnamed.SystemBarLambdas;
import unnamed.UnitResult;

public final class LockScreenActivity extends ComposeActivity {

    public static final int $stable = 8;

    /**
     * Created only on API 34 and above in onStart, and set back to null in onStop, so each start
     * registers a fresh watcher.
     */
    private ScreenCaptureWatcher screenCaptureWatcher;
    /**
     * Stays null until the binding connects. Every use checks for null, so a stop press or key
     * press before then never reaches the service.
     */
    private NotificationShowService myService;
    /**
     * Starts true and is cleared by a stop press or by the finished-sound broadcast. onStop reads
     * it so that the service hears "hidden" only when the screen went away for another reason.
     */
    private boolean handleHideNotificationScreen;
    private boolean isBound;
    /**
     * Becomes false after the first volume-up press. From then on onKeyDown passes every key
     * straight to super without telling the service.
     */
    private boolean handleVolumeButtons;
    /**
     * True until the first volume-down press. That first press calls handleFirstVolumeDown, and
     * every later one calls handleSecondVolumeDown.
     */
    private boolean fistPressedDown;
    /**
     * Set only after a successful registration in onCreate. unregisterFinishedReceiver relies on
     * it, because early-finishing paths never register the receiver.
     */
    private boolean isFinishedReceiverRegistered;
    private final BroadcastReceiver finishedSoundReceiver;
    private final ServiceConnection connection;

    public LockScreenActivity() {
        this.handleHideNotificationScreen = true;
        this.handleVolumeButtons = true;
        this.fistPressedDown = true;

        this.finishedSoundReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.getClass();
                intent.getClass();
                // The flag is cleared before finish(), so the onStop that follows does not report
                // the screen as hidden.
                LockScreenActivity.this.handleHideNotificationScreen = false;
                LockScreenActivity.this.finish();
            }
        };

        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                name.getClass();
                service.getClass();
                // The cast works only if the service returns its LocalBinder from onBind. Any
                // other binder type would throw ClassCastException here.
                NotificationShowService.LocalBinder localBinder = (NotificationShowService.LocalBinder) service;
                LockScreenActivity.this.myService = localBinder.getService();
                LockScreenActivity.this.isBound = true;
                NotificationShowService notificationShowService = LockScreenActivity.this.myService;
                if (notificationShowService != null) {
                    // Runs on every connection, and bindService is called in each onStart, so each
                    // time the screen comes back the service hears that it is shown again.
                    notificationShowService.handleShowNotificationScreen();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                name.getClass();
                // Only isBound is reset. myService keeps its old reference after a disconnect.
                LockScreenActivity.this.isBound = false;
            }
        };
    }

    // Entry points used by the generated lambda classes.
    public static UnitResult composeContent(LockScreenActivity activity, Bundle extras, ComposerHandle composer, int changed) {
        return onCreate$lambda$2(activity, extras, composer, changed);
    }

    public static UnitResult stopFromBackgroundScreen(LockScreenActivity activity, Bundle extras) {
        // The background and plain layouts both get their own stop entry point, and both end in
        // handlePressedOnStop.
        return onCreate$lambda$2$2$0$0$0(activity, extras);
    }

    public static UnitResult ignoreBackPress() {
        return onCreate$lambda$2$0$0();
    }

    private final void handlePressedOnStop(Bundle bundle) {
        // Cleared first because finish() leads to onStop, which would otherwise also call
        // handleHideNotificationScreen. If the service is not bound yet, the screen still closes
        // but finishService is never called.
        this.handleHideNotificationScreen = false;
        NotificationShowService notificationShowService = this.myService;
        if (notificationShowService != null) {
            notificationShowService.finishService(bundle, "pressed_on_stop_in_screen");
        }
        finish();
    }

    public static UnitResult composeThemeContent(BitmapImage background, LockScreenActivity activity, Bundle extras, ComposerHandle composer, int changed) {
        return onCreate$lambda$2$2(background, activity, extras, composer, changed);
    }

    public static UnitResult stopFromPlainScreen(LockScreenActivity activity, Bundle extras) {
        return onCreate$lambda$2$2$1$0$0(activity, extras);
    }

    public static String soundMissingMessage(LogEntry entry) {
        return onCreate$lambda$1(entry);
    }

    public static UnitResult notifyScreenCaptured(LockScreenActivity activity) {
        return onStart$lambda$1$0(activity);
    }

    public static String extrasMissingMessage(LogEntry entry) {
        return onCreate$lambda$0(entry);
    }

    private static final String onCreate$lambda$0(LogEntry entry) {
        entry.getClass();
        // Fixed log text. The entry is only checked for null.
        return "Lock screen launched without alarm extras: finishing";
    }

    private static final String onCreate$lambda$1(LogEntry entry) {
        entry.getClass();
        return "Lock screen launched without active sound: finishing";
    }

    private static final UnitResult onCreate$lambda$2(LockScreenActivity activity, Bundle extras, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            // The back action is created once and kept in the composer's slot, so recompositions
            // pass the same object to BackPressHandlers.
            Object backAction = composerImpl.rememberedValue();
            if (backAction == ComposerSlots.EMPTY) {
                backAction = new ActionLambdas((byte) 28);
                composerImpl.updateRememberedValue(backAction);
            }
            BackPressHandlers.handle((NoArgFunction) backAction, true, 54, composerImpl, 0);
            Object background;
            try {
                // Builds an android.resource URI from the package name and the raw resource id,
                // then decodes it with ImageDecoder. This runs on each execution of the block and
                // is not remembered.
                Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/"
                        + R.raw.lock_screen_background);
                ImageDecoder.Source source = ImageDecoder.createSource(activity.getContentResolver(), uri);
                Bitmap bitmap = ImageDecoder.decodeBitmap(source);
                background = new AndroidBitmapImage(bitmap);
            } catch (Throwable e) {
                // Any Throwable, decoding errors included, is kept as a ResultFailure instead of
                // being thrown.
                background = new ResultFailure(e);
            }
            // Falls back to the plain screen when the background image can't be decoded.
            BitmapImage image = (BitmapImage) (background instanceof ResultFailure ? null : background);
            // The theme content is remembered under key 1869032480 and captures the image (or
            // null), the activity and the extras.
            AppThemeComposables.theme(false, ComposableLambdas.remember(1869032480, new LockScreenContentLambdas(image, activity, extras, (byte) 5), composerImpl), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult onCreate$lambda$2$0$0() {
        return UnitResult.INSTANCE;
    }

    /**
     * Picks the layout through a chain of replace groups. For example, with a null background,
     * group 390619197 stays empty, drawn stays null, and the plain layout is drawn in group
     * 390943427. With a bitmap, the background layout is drawn in group 390619198, then the empty
     * group 843884376 closes the call. Separate keys let the composer tell the branches apart.
     */
    private static final UnitResult onCreate$lambda$2$2(BitmapImage background, LockScreenActivity activity, Bundle extras, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        boolean execute = composerImpl.shouldExecute(skipFlag, shouldRun);
        UnitResult unit = UnitResult.INSTANCE;
        if (execute) {
            EmptySlotMarker empty = ComposerSlots.EMPTY;
            UnitResult drawn;
            if (background == null) {
                composerImpl.startReplaceGroup(390619197);
                composerImpl.endGroup(false);
                drawn = null;
            } else {
                composerImpl.startReplaceGroup(390619198);
                Context applicationContext = activity.getApplicationContext();
                // The TimeBundleExtKt helpers read the icon, title, subtitle and time from the
                // same extras that onCreate checked for null.
                Integer iconRes = TimeBundleExtKt.iconRes(extras, applicationContext);
                String title = TimeBundleExtKt.title(extras, activity);
                Resources resources = activity.getResources();
                String subtitle = TimeBundleExtKt.subtitle(extras, resources);
                ZonedDateTime time = TimeBundleExtKt.time(extras);
                // The single | makes both changedInstance calls run every time. A new stop
                // callback is built only if the activity or extras changed, or if the slot is
                // still empty.
                boolean argsChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(extras);
                Object onStop = composerImpl.rememberedValue();
                if (argsChanged || onStop == empty) {
                    onStop = new StopPressLambdas(activity, extras, (byte) 0);
                    composerImpl.updateRememberedValue(onStop);
                }
                LockScreenWithBackgroundKt.DrawLockScreenWithBackground(iconRes, title, subtitle, background, time, (NoArgFunction) onStop, composerImpl, 0);
                composerImpl.endGroup(false);
                drawn = unit;
            }
            if (drawn == null) {
                composerImpl.startReplaceGroup(390943427);
                Context applicationContext = activity.getApplicationContext();
                Integer iconRes = TimeBundleExtKt.iconRes(extras, applicationContext);
                String title = TimeBundleExtKt.title(extras, activity);
                Resources resources = activity.getResources();
                String subtitle = TimeBundleExtKt.subtitle(extras, resources);
                ZonedDateTime time = TimeBundleExtKt.time(extras);
                boolean argsChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(extras);
                Object onStop = composerImpl.rememberedValue();
                if (argsChanged || onStop == empty) {
                    // The tag here is 1 and the background branch uses 0, so each layout keeps its
                    // own stop callback.
                    onStop = new StopPressLambdas(activity, extras, (byte) 1);
                    composerImpl.updateRememberedValue(onStop);
                }
                LockScreenWithoutBackgroundKt.DrawLockScreenWithoutBackground(iconRes, title, subtitle, time, (NoArgFunction) onStop, composerImpl, 0);
                composerImpl.endGroup(false);
                return unit;
            }
            composerImpl.startReplaceGroup(843884376);
            composerImpl.endGroup(false);
            return unit;
        }
        composerImpl.skipToGroupEnd();
        return unit;
    }

    private static final UnitResult onCreate$lambda$2$2$0$0$0(LockScreenActivity activity, Bundle extras) {
        activity.handlePressedOnStop(extras);
        return UnitResult.INSTANCE;
    }

    private static final UnitResult onCreate$lambda$2$2$1$0$0(LockScreenActivity activity, Bundle extras) {
        activity.handlePressedOnStop(extras);
        return UnitResult.INSTANCE;
    }

    private static final UnitResult onStart$lambda$1$0(LockScreenActivity activity) {
        // The action string is the same literal as LockScreenActivityKt's constant.
        activity.sendBroadcast(new Intent("TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION"));
        return UnitResult.INSTANCE;
    }

    private final void registerFinishedSoundReceiver() {
        IntentFilter intentFilter = new IntentFilter("ACTION_FINISHED_SOUND");
        int i = Build.VERSION.SDK_INT;
        BroadcastReceiver broadcastReceiver = this.finishedSoundReceiver;
        // API 33 and above need the overload with flags. Older versions use the two-argument call.
        if (i >= 33) {
            // 4 = Context.RECEIVER_NOT_EXPORTED
            registerReceiver(broadcastReceiver, intentFilter, 4);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        this.isFinishedReceiverRegistered = true;
    }

    private final void turnScreenOffAndKeyguardOff() {
        // Reverses turnScreenOnAndKeyguardOn. It is called from onDestroy even when onCreate
        // finished early and never turned the screen on.
        setShowWhenLocked(false);
        setTurnScreenOn(false);
        getWindow().clearFlags(128);
    }

    private final void turnScreenOnAndKeyguardOn() {
        // Called only at the end of onCreate, after both checks passed and the content was set.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        // 128 = FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(128);
    }

    private final void unregisterFinishedReceiver() {
        if (!this.isFinishedReceiverRegistered) {
            return;
        }
        try {
            // IllegalArgumentException is the error for a receiver that is not registered, and it
            // is ignored. The finally block clears the flag either way, so a repeated call returns
            // early.
            unregisterReceiver(this.finishedSoundReceiver);
        } catch (IllegalArgumentException e) {
        } finally {
            this.isFinishedReceiverRegistered = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger logger = Loggers.DEFAULT;
        // Edge-to-edge is enabled before super.onCreate, and both system bars get the same
        // appearance.
        EdgeToEdgeSupport.enable(this, new SystemBarAppearance(new SystemBarLambdas((byte) 11)), new SystemBarAppearance(new SystemBarLambdas((byte) 11)));
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras the screen cannot fill in the title or time, so it logs and finishes
        // before registering anything.
        if (extras == null) {
            logger.log(new LogMessageLambdas((byte) 22), "ru.galrivio.prayertimes/LockScreenActivity.kt", 95);
            finish();
            return;
        }
        // The screen is shown only while the service reports an active sound. Otherwise it
        // finishes the same way.
        if (!NotificationShowService.Companion.isSoundActive()) {
            logger.log(new LogMessageLambdas((byte) 23), "ru.galrivio.prayertimes/LockScreenActivity.kt", 106);
            finish();
            return;
        }
        // Registered before the content is set, so a finished-sound broadcast that arrives at any
        // point after this closes the screen.
        registerFinishedSoundReceiver();
        ActivityContentLambdas composable = new ActivityContentLambdas(this, extras, (byte) 27);
        ActivityContentSetter.setContent(this, new ComposableLambdaHolder(286884746, true, composable));
        turnScreenOnAndKeyguardOn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFinishedReceiver();
        turnScreenOffAndKeyguardOff();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once a volume-up has been handled, keys go straight to super.
        if (!this.handleVolumeButtons) {
            return super.onKeyDown(keyCode, event);
        }
        // 24 = volume up, 25 = volume down
        if (keyCode != 24) {
            // Example sequence: down, down, up, down. The first down calls handleFirstVolumeDown,
            // the second calls handleSecondVolumeDown, up calls handleVolumeUp and turns handling
            // off, and the last down reaches only super.
            if (keyCode == 25) {
                boolean firstPress = this.fistPressedDown;
                NotificationShowService notificationShowService = this.myService;
                if (firstPress) {
                    if (notificationShowService != null) {
                        notificationShowService.handleFirstVolumeDown();
                    }
                    this.fistPressedDown = false;
                } else if (notificationShowService != null) {
                    notificationShowService.handleSecondVolumeDown();
                }
            }
        } else {
            NotificationShowService notificationShowService2 = this.myService;
            if (notificationShowService2 != null) {
                notificationShowService2.handleVolumeUp();
            }
            this.handleVolumeButtons = false;
        }
        // Every key event is still passed to super, so nothing is consumed here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flag 1 is Context.BIND_AUTO_CREATE. Binding is repeated on each start and undone in
        // onStop.
        bindService(new Intent(this, (Class<?>) NotificationShowService.class), this.connection, 1);
        try {
            // The watcher exists only on API 34 and above. If creating or registering it throws,
            // the error is ignored and the field stays null.
            if (Build.VERSION.SDK_INT >= 34) {
                ScreenCaptureWatcher screenCaptureWatcher = new ScreenCaptureWatcher(this, new ScreenCaptureLambdas(this, (byte) 14));
                screenCaptureWatcher.register();
                this.screenCaptureWatcher = screenCaptureWatcher;
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // handleHideNotificationScreen stays true unless a stop press or the finished-sound
        // broadcast ended the screen, so only other ways of leaving it are reported.
        if (this.handleHideNotificationScreen) {
            NotificationShowService notificationShowService = this.myService;
            if (notificationShowService != null) {
                notificationShowService.handleHideNotificationScreen();
            }
        }
        // Matches the bindService call in onStart and runs whether or not the connection ever
        // completed.
        unbindService(this.connection);
        this.isBound = false;
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                ScreenCaptureWatcher screenCaptureWatcher = this.screenCaptureWatcher;
                if (screenCaptureWatcher != null) {
                    screenCaptureWatcher.unregister();
                }
            } catch (Throwable th) {
            }
            // Cleared so that the next onStart registers a fresh watcher.
            this.screenCaptureWatcher = null;
        }
    }
}
