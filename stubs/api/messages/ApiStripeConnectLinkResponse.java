/* Compile stand-in for the first-commit file src/main/java/api/messages/ApiStripeConnectLinkResponse.java, which is not in the build yet
 * (another part's). Holds only what app/dns/parse/DnsRecordExtractor.java touches. Delete this
 * file when api/messages/ApiStripeConnectLinkResponse.java leaves build/excluded.txt. */
package api.messages;

public final class ApiStripeConnectLinkResponse {
    public String stripeConnectUrl;
}
