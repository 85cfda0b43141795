/*
 * Hosts two fragment containers, frame_notify and frame_notify_stub, under a toolbar whose
 * navigation click goes to a NavigateUpListener. Each time the activity resumes, it checks whether
 * notifications are enabled. On API 26 and later it also checks whether the prayer notification
 * channel named in preferences is enabled. Every branch places a NotificationsFragment in
 * frame_notify and a NotificationPermissionFragment in frame_notify_stub. The branches differ only
 * in which of the two goes through its show helper, and so also receives the transaction's n call,
 * and in which transaction runs first.
 */
package islam.islamapp.presentation.view.notifications;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import core.BaseActivity;

import islam.islamapp.R;

import services.NotificationChecker;

import screens.NavigateUpListener;
import screens.NotificationPermissionFragment;
import screens.NotificationsFragment;

public class NotificationActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Builds a new NotificationsFragment for frame_notify and passes it to both e and n before c.
     * onResume takes this route when notifications or the prayer channel are off.
     */
    public final void showNotificationsFragment() {
        NotificationsFragment notificationsFragment = new NotificationsFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.e(R.id.frame_notify, notificationsFragment);
        fragmentTransaction.n(notificationsFragment);
        fragmentTransaction.c();

    }

    /**
     * Counterpart of showNotificationsFragment for the permission fragment and frame_notify_stub.
     * onResume takes this route when notifications and, on API 26+, the prayer channel are
     * enabled.
     */
    public final void showPermissionFragment() {
        NotificationPermissionFragment notificationsPermissionFragment = new NotificationPermissionFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.e(R.id.frame_notify_stub, notificationsPermissionFragment);
        fragmentTransaction.n(notificationsPermissionFragment);
        fragmentTransaction.c();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_notification);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigateUpListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();


        // Enabled notifications lead to the channel check on API 26+ or straight to the permission
        // helper below it. Disabled notifications lead to the notifications helper.
        if (new NotificationChecker(11).areNotificationsEnabled(this)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The channel id is read from the m field of a z_2 built with this activity, used
                // as SharedPreferences. When the notificationChannelPrayersId key is absent, the
                // id falls back to PrayerNotification.
                SharedPreferences sharedPreferences = (SharedPreferences) new z_2(this, 17).m;
                String channelId = sharedPreferences.getString("notificationChannelPrayersId", null);
                if (channelId == null) {
                    channelId = "PrayerNotification";
                }
                NotificationChecker pl = new NotificationChecker(11);
                // An enabled channel takes the same path as the pre-API-26 branch, and a disabled
                // one takes the same path as disabled notifications.
                if (pl.isChannelEnabled(getApplicationContext(), channelId)) {

                    showPermissionFragment();

                    NotificationsFragment notificationsFragment = new NotificationsFragment();

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.e(R.id.frame_notify, notificationsFragment);
                    fragmentTransaction.c();

                } else {


                    showNotificationsFragment();
                    NotificationPermissionFragment notificationPermissionFragment = new NotificationPermissionFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.e(R.id.frame_notify_stub, notificationPermissionFragment);
                    fragmentTransaction.c();

                }
            } else {

                // Notification channels only exist from API 26, so below it enabled notifications
                // alone choose the permission helper.
                showPermissionFragment();

                NotificationsFragment notificationsFragment = new NotificationsFragment();

                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.e(R.id.frame_notify, notificationsFragment);
                fragmentTransaction.c();

            }
        } else {

            showNotificationsFragment();
            NotificationPermissionFragment notificationPermissionFragment = new NotificationPermissionFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.e(R.id.frame_notify_stub, notificationPermissionFragment);
            fragmentTransaction.c();
        }

    }
}
