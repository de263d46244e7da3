package network;

/** The connectivity/captcha platform handed to the remote-config state. */
public class CaptchaPlatform {
}
