package presentation;

/**
 * What the host screen is told to do after the Play services check: 0 carries on, any other value
 * is the availability code of the error to show.
 */
public final class HostCommand {
    public final int code;

    public HostCommand(int code) {
        this.code = code;
    }
}
