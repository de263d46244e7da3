/*
 * Converts a TextLocales sequence into a platform locale list. toPlatformLocales returns the list
 * as a plain Object, and applyLocales installs it on a TextPaint. Both build the same Locale array
 * the same way.
 */
package app.text;

import android.os.LocaleList;
import android.text.TextPaint;

import androidx.core.os.LocaleListCompat;

import intl.TextLocale;
import intl.TextLocales;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

/**
 * Both methods map each TextLocale to its platformLocale in list order, then pass the result to
 * LocaleListCompat.
 */
public final class LocaleListHelper {
    /**
     * Shared instance; the class keeps no state, so one instance serves all callers.
     */
    public static final LocaleListHelper instance = new LocaleListHelper();

    @NotNull
    public final Object toPlatformLocales(@NotNull TextLocales localeList) {
        // Presizes the list to the input's size when it is a Collection, otherwise to 10.
        Collection locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((TextLocale) iterator.next()).platformLocale);
        }
        // Passing a zero-length array makes toArray allocate one of exactly the right size, so an
        // empty input yields an empty array.
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        return LocaleListCompat.create(Arrays.copyOf(array, array.length)).unwrap();
    }

    public final void applyLocales(@NotNull TextPaint paint, @NotNull TextLocales localeList) {
        Collection locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((TextLocale) iterator.next()).platformLocale);
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        // Paint.setTextLocales rejects an empty list, so an empty localeList throws
        // IllegalArgumentException here.
        paint.setTextLocales((LocaleList) LocaleListCompat.create(Arrays.copyOf(array, array.length)).unwrap());
    }
}
