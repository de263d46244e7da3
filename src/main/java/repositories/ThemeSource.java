package repositories;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The map theme's changes (day or night). */
public final class ThemeSource {
    public final PublishSubject<Object> updates = PublishSubject.create();
}
