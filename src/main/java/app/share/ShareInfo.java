package app.share;

/** Which ways of reaching the passenger a trip allows, and the phone to share. */
public final class ShareInfo {
    public final boolean canMessage;
    public final boolean canChat;
    public final boolean canCall;
    public final String phone;

    public ShareInfo(boolean canMessage, boolean canChat, boolean canCall, String phone) {
        this.canMessage = canMessage;
        this.canChat = canChat;
        this.canCall = canCall;
        this.phone = phone;
    }
}
