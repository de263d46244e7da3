package app.card;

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
}
