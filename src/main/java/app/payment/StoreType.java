/*
 * Five store kinds with no explicit codes, only their declaration order.
 */
package app.payment;

public enum StoreType {
    REPO_INFO, LOCATOR_REQUESTS, LOCATOR_ENTITIES, PROFILE_SESSIONS, PAY_GATE_REQUESTS
}
