package app.card;

/**
 * Collection and string helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Returns the subnet as "address/prefix" when it is an IPv4 address with an optional prefix
     * length (0-32, 32 when absent); null for null, blank or malformed input.
     */
    public static String normalizeSubnet(String subnet) {
        if (subnet == null) {
            return null;
        }
        String text = subnet.trim();
        int slash = text.indexOf('/');
        String address = slash < 0 ? text : text.substring(0, slash);
        int prefix = 32;
        if (slash >= 0) {
            try {
                prefix = Integer.parseInt(text.substring(slash + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            if (prefix < 0 || prefix > 32) {
                return null;
            }
        }
        String[] octets = address.split("\\.", -1);
        if (octets.length != 4) {
            return null;
        }
        StringBuilder normalized = new StringBuilder();
        for (String octet : octets) {
            if (octet.isEmpty() || octet.length() > 3 || !octet.chars().allMatch(Character::isDigit)) {
                return null;
            }
            int value = Integer.parseInt(octet);
            if (value > 255) {
                return null;
            }
            if (normalized.length() > 0) {
                normalized.append('.');
            }
            normalized.append(value);
        }
        return normalized.append('/').append(prefix).toString();
    }
}
