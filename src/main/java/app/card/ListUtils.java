package app.card;

import java.util.Collection;
import java.util.function.Supplier;

import android.telephony.PhoneNumberUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Small list and string helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** null for a null or empty string, else the string. */
    public static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /** null for a null or empty string, else the string. */
    public static String emptyToNull(String value) {
        return nullIfEmpty(value);
    }

    /** One list holding the items of the four lists in order. */
    public static ArrayList mergeLists(List first, List second, List third, List fourth) {
        ArrayList merged = new ArrayList<>(first.size() + second.size() + third.size() + fourth.size());
        merged.addAll(first);
        merged.addAll(second);
        merged.addAll(third);
        merged.addAll(fourth);
        return merged;
    }

    /** A new list of each element mapped, in order. */
    public static ArrayList map(List list, java.util.function.Function mapper) {
        ArrayList mapped = new ArrayList(list.size());
        for (Object element : list) {
            mapped.add(mapper.apply(element));
        }
        return mapped;
    }

    /** A new list of each element mapped, in order. */
    public static List mapToList(List list, Function mapper) throws Throwable {
        List mapped = new ArrayList(list.size());
        for (Object element : list) {
            mapped.add(mapper.apply(element));
        }
        return mapped;
    }

    /** A phone number written as the user's country writes it; unchanged when it can't be. */
    public static String format(String number) {
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted != null ? formatted : number;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** A collection with items, or text with characters. */
    public static boolean isNotEmpty(Object value) {
        return value instanceof CharSequence ? ((CharSequence) value).length() > 0 : !isEmpty((Collection<?>) value);
    }

    /** The value, or when it is null, what the supplier computes. */
    public static Object getOrCompute(Object value, Supplier<?> supplier) {
        return value != null ? value : supplier.get();
    }

    /** The items' texts (through the formatter) joined with the separator; "" for no list. */
    public static String join(List<?> items, String separator, java.util.function.Function<Object, ?> formatter) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(formatter.apply(item));
            }
        }
        return builder.toString();
    }

    /** Lower-case hexadecimal text of the bytes (a record's cache key). */
    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return builder.toString();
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

    /** The list, or a new empty one for null. */
    public static List orEmpty(List list) {
        return list != null ? list : new ArrayList();
    }

    /**
     * A typed phone or vehicle number with only its letters, digits and a leading '+' (no spaces
     * or separators); null when nothing is left.
     */
    public static String normalize(String phone) {
        if (phone == null) return null;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (Character.isLetterOrDigit(c) || (c == '+' && digits.length() == 0)) digits.append(c);
        }
        return digits.length() == 0 ? null : digits.toString();
    }

    /** Whether a normalized phone number has 7 to 15 digits (the E.164 length). */
    public static boolean isValid(String phone) {
        if (phone == null) return false;
        int digits = phone.startsWith("+") ? phone.length() - 1 : phone.length();
        return digits >= 7 && digits <= 15;
    }

    /** Equal when the same (both null included); else, when both are set, as the function says. */
    public static boolean areEqual(Object a, Object b, java.util.function.BiFunction equality) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return Boolean.TRUE.equals(equality.apply(a, b));
    }
    /** The object's public fields as JSON (a payment's details as they are sent). */
    public static String encode(Object details) throws java.io.IOException {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            for (java.lang.reflect.Field field : details.getClass().getFields()) {
                Object value = field.get(details);
                json.put(field.getName(), value != null ? value : org.json.JSONObject.NULL);
            }
        } catch (IllegalAccessException | org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
        return json.toString();
    }

    /** The bytes as Base64 text. */
    public static String fromBytes(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    /** The bytes that Base64 text stands for; text that is not Base64 throws IOException. */
    public static byte[] parseBytes(String text) throws java.io.IOException {
        try {
            return java.util.Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new java.io.IOException(e);
        }
    }
}
