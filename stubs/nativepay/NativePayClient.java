/* STAND-IN for the phone's native pay (Google Pay / Apple Pay through Stripe), a billing host that
 * can't be reached here: pays the payment with the given external id. It answers unpaid (an empty
 * Maybe: nothing paid) unless a test's own call sets the answer; it keeps the external ids it was
 * asked to pay. */
package nativepay;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public final class NativePayClient {
    public static Object answer;
    public static final List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();

    private NativePayClient() {
    }

    public static Maybe pay(String externalId, List methods) {
        asked.add(externalId);
        return answer != null ? Maybe.just(answer) : Maybe.empty();
    }
}
