package app.text;

import collectionutil.CollectionUtils;

import compat.LocaleCompat;

import intl.TextLocale;
import intl.TextLocales;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import platformtext.StyledTextPaint;

/**
 * Both methods map each TextLocale to its platformLocale in list order, then pass the result to
 * LocaleCompat.
 */
public final class LocaleListHelper {
    public static final LocaleListHelper instance = new LocaleListHelper();

    @NotNull
    public final Object toPlatformLocales(@NotNull TextLocales localeList) {
        // The size only presizes the list. The loop still adds every element.
        Collection locales = new ArrayList<>(CollectionUtils.sizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((TextLocale) iterator.next()).platformLocale);
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        // copyOf makes a new array of the same length, so the list does not share the collected
        // array.
        return LocaleCompat.toPlatform(LocaleCompat.listOf(Arrays.copyOf(array, array.length)));
    }

    /**
     * Same conversion as toPlatformLocales, but the locales are set on the paint instead of
     * returned.
     */
    public final void applyLocales(@NotNull StyledTextPaint paint, @NotNull TextLocales localeList) {
        Collection locales = new ArrayList<>(CollectionUtils.sizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((TextLocale) iterator.next()).platformLocale);
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        paint.setTextLocales(LocaleCompat.listOf(Arrays.copyOf(array, array.length)));
    }
}
