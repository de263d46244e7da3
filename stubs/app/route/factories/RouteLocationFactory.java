/* Compile stand-in for the first-commit file src/main/java/app/route/factories/RouteLocationFactory.java, which is not in the build yet
 * (another part's). Only the type, as app/dns/PaymentServiceBuilder and PaymentServiceFactory hold it. Delete this file when app/route/factories/RouteLocationFactory.java leaves build/excluded.txt. */
package app.route.factories;

public final class RouteLocationFactory {
}
