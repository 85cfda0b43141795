package app.notification;

// Marker type shared by the notification permission states.
public interface NotificationState {
}
