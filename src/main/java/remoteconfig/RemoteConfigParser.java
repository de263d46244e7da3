/*
 * Converts raw remote config strings to booleans and integers, falling back to a result instead of
 * throwing. Integer parsing failures are wrapped in an IllegalStateException, logged through the
 * shared logger, and then replaced by null or a caller-given default.
 */
package remoteconfig;

import logging.LogFactory;
import app.card.ListUtils;
import strings.LayoutHelper;

public abstract class RemoteConfigParser {

    public static final LogFactory logger = LogFactory.forClass(RemoteConfigParser.class);

    /**
     * Only a case-insensitive "true" yields true; null, "false" and any other text give false, so
     * "TRUE" returns true and "yes" returns false.
     */
    public static boolean parseBoolean(String value) {
        if (value != null) {
            if ("true".equalsIgnoreCase(value)) return true;
            if ("false".equalsIgnoreCase(value)) return false;
        }
        return false;
    }

    public static Integer parseIntOrNull(String value) {
        // When nullIfEmpty yields null, the value is treated as absent and null is returned
        // without logging.
        if (ListUtils.nullIfEmpty(value) == null) {
            return null;
        } else {
            try {
                // Text that parseInt rejects, such as "3000000000" (beyond int range) or "abc",
                // falls into the catch.
                return Integer.parseInt(value);
            } catch (Exception e) {
                IllegalStateException ex = new IllegalStateException(LayoutHelper.concat("Error on parsing int from remote config value: ", value));
                logger.error(ex);
                return null;
            }
        }
    }

    /**
     * Follows the same flow as parseIntOrNull but returns defaultIfError for absent or bad input,
     * so parseIntOrDefault(7, "x") logs and returns 7.
     */
    public static int parseIntOrDefault(int defaultIfError, String value) {
        if (ListUtils.nullIfEmpty(value) == null) {
            return defaultIfError;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            IllegalStateException ex = new IllegalStateException(LayoutHelper.concat("Error on parsing int from remote config value: ", value));
            logger.error(ex);
            return defaultIfError;
        }
    }
}
