/* Compile stand-in for the first-commit file src/main/java/api/messages/ApiAddPaymentAccountInfoResponse.java, which is not in the build yet
 * (another part's). Holds only what app/dns/parse/DnsRecordExtractor.java touches. Delete this
 * file when api/messages/ApiAddPaymentAccountInfoResponse.java leaves build/excluded.txt. */
package api.messages;

import java.util.ArrayList;

public final class ApiAddPaymentAccountInfoResponse {
    public ArrayList addPaymentAccountInfos;
}
