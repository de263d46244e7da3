/*
 * Builds English summary sentences about a user's trips, passengers, ratings, hours and orders,
 * and looks up localized strings through a resolver. Every builder method joins fixed text with
 * its arguments in order. No argument is parsed or checked, so callers must pass display-ready
 * text. Short messages use a single concat call, while longer ones start from concatToBuilder and
 * append the remaining pieces before toString.
 */
package brivono;

import resources.ValueResolver;

import geocode.GeocodeRequest;

import text.UrlBuilder;

import format.StringFormat;

public abstract class BrivoNoMessages {

    /**
     * The result has four lines: the headline, the totals, the busiest and quietest months, and
     * then the link. With totalTrips "120" and averagePerMonth "10", the second line starts
     * "Total: 120 trips (10 average per month), ".
     */
    public static String tripsSummaryMessage(
        String totalTrips,
        String averagePerMonth,
        String hours,
        String totalKm,
        String monthWithMostTrips,
        String monthWithFewestTrips,
        String link
    ) {
        // The newlines are part of the fixed literals rather than the arguments, so line breaks
        // stay in place whatever values are passed.
        return StringFormat.concatToBuilder(
                "What a ride this year! Check out where the road took me in 2024!\n" +
                "Total: ", totalTrips, " trips (", averagePerMonth,
                " average per month), ")
            .append(hours)
            .append(" hours, ")
            .append(totalKm)
            .append(" km\n" +
                "Most trips in ")
            .append(monthWithMostTrips)
            .append(", fewest trips in ")
            .append(monthWithFewestTrips)
            .append("\nLink: ")
            .append(link)
            .toString();
    }

    public static String passengersTraveledMessage(
        String totalPassengers,
        String averagePerMonth
    ) {
        return StringFormat.concat(
                "Thanks to you, ", totalPassengers, " passengers traveled in 2024, with ",
                averagePerMonth, " per month."
        );
    }

    /**
     * The argument sits between the greeting and the exclamation mark, so "friend" gives a first
     * line of "Happy holidays, friend!".
     */
    public static String holidayGreetingMessage(
        String what
    ) {
        return UrlBuilder.concat(
                "Happy holidays, ", what, "!\n" +
                "Here’s a look at how we spent 2024 together!"
        );
    }

    public static String fiveStarRatingsMessage(
        String averageRating
    ) {
        return UrlBuilder.concat(
            "You received ", averageRating, " 5-star ratings from your passengers in 2024. That’s awesome!"
        );
    }

    /**
     * The longest ride comes first and the shortest second, and the units come from the fixed
     * text. With 42, 55, 1 and 3, the result ends "longest ride was 42 km and 55 min long. The
     * shortest ride was 1 km and 3 min long."
     */
    public static String rideExtremesMessage(
        String maxDistanceKm, String maxDistanceMin,
        String minDistanceKm, String minDistanceMin
    ) {
        return StringFormat.concatToBuilder("In 2024, your longest ride was ",
            maxDistanceKm, " km and ", maxDistanceMin, " min long. " +
            "The shortest ride was "
        )
            .append(minDistanceKm)
            .append(" km and ")
            .append(minDistanceMin)
            .append(" min long.")
            .toString();
    }

    public static String monthExtremesMessage(
        String monthWithMostTrips, String monthWithFewestTrips
    ) {
        return StringFormat.concat(
            "In 2024, the month with the most trips was ", monthWithMostTrips,
            " and the month with the fewest trips was ", monthWithFewestTrips,
            "."
        );
    }

    /**
     * The trailing empty piece adds nothing, so the sentence ends directly after the service value
     * with no punctuation.
     */
    public static String favoriteServiceMessage(String service) {
        return UrlBuilder.concat(
                "In 2024, your favorite service was ", service, ""
        );
    }

    /**
     * Like the drive variant below, the result ends right after the rides value.
     */
    public static String hoursAndRidesMessage(String hours, String rides) {
        return StringFormat.concat(
                "In 2024, you spent ", hours, " hours with us and rode ", rides, ""
        );
    }

    public static String hoursAndDrivesMessage(String hours, String drives) {
        return StringFormat.concat(
                "In 2024, you spent ", hours, " hours with us and drove ", drives, ""
        );
    }

    public static String ordersSummaryMessage(String orders, String averagePerMonth) {
        return StringFormat.concat(
                "In 2024, you made ", orders, " orders with us, averaging ", averagePerMonth, " per month!"
        );
    }

    /**
     * The resolver is queried under GeocodeRequest.STRING_KEY and its result is cast, so a
     * resolver returning a non-String value makes the cast throw ClassCastException.
     */
    public static String getLocalizedString(ValueResolver resolver, String message) {
        return (String) resolver.resolve(GeocodeRequest.STRING_KEY, message);
    }
}
