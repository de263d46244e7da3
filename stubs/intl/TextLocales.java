// Stand-in for Compose's text locale list (Compose's text module, ui-text, is not in the build): the locales in order.
package intl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Equality here is identity, because this stub has no equals or hashCode, unlike Compose's locale
 * list, which compares its locales in order.
 */
public final class TextLocales implements Collection<TextLocale> {
    private final List<TextLocale> locales;

    public TextLocales(TextLocale... locales) {
        this.locales = new ArrayList<>(Arrays.asList(locales));
    }

    @Override public int size() { return locales.size(); }
    @Override public boolean isEmpty() { return locales.isEmpty(); }
    @Override public boolean contains(Object o) { return locales.contains(o); }
    @Override public Iterator<TextLocale> iterator() { return locales.iterator(); }
    @Override public Object[] toArray() { return locales.toArray(); }
    @Override public <T> T[] toArray(T[] a) { return locales.toArray(a); }
    @Override public boolean add(TextLocale e) { throw new UnsupportedOperationException(); }
    @Override public boolean remove(Object o) { throw new UnsupportedOperationException(); }
    @Override public boolean containsAll(Collection<?> c) { return locales.containsAll(c); }
    @Override public boolean addAll(Collection<? extends TextLocale> c) { throw new UnsupportedOperationException(); }
    @Override public boolean removeAll(Collection<?> c) { throw new UnsupportedOperationException(); }
    @Override public boolean retainAll(Collection<?> c) { throw new UnsupportedOperationException(); }
    @Override public void clear() { throw new UnsupportedOperationException(); }
}
