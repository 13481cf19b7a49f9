// Stand-in for JPush (not served; push needs the maker's servers, so no message ever comes): called members only, written from the app's callers.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as JSON text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
