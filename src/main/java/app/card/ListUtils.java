package app.card;

import android.telephony.PhoneNumberUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List and text helpers.
 */
public final class ListUtils {
    private ListUtils() {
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
