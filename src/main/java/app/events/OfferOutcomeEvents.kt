package app.events

import app.card.KeyValuePair
import io.reactivex.rxjava3.subjects.PublishSubject

/** Offers' outcomes: (offer id, outcome) pairs. */
class OfferOutcomeEvents {
    @JvmField
    val outcomes: PublishSubject<KeyValuePair> = PublishSubject.create()
}
