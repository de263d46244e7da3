/*
 * Holds a notification's resolved title and text, cached per DriverState.
 */
package driver.status;

public final class NotificationContent {
    public final String title;
    public final String text;

    public NotificationContent(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
