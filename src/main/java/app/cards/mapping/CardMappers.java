package app.cards.mapping;

import app.widgets.TagLookup;

import io.reactivex.rxjava3.functions.Function;

/**
 * Saved-cards screen mappings. 10-12 find the header, list and empty-state views in the host;
 * 13 a tapped row to its card; 14 the add-card row to TRUE (as the button's click); 15 a swiped
 * row to its card; 16 a card to its row.
 */
public final class CardMappers implements Function<Object, Object> {
    public final int kind;

    public CardMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10:
                return new TagLookup("cards_header").apply(value);
            case 11:
                return new TagLookup("cards_list").apply(value);
            case 12:
                return new TagLookup("cards_empty").apply(value);
            case 13:
            case 15:
                return ((CardItem) value).card;
            case 14:
                return Boolean.TRUE;
            case 16:
                return new CardItem(value);
            default:
                throw new IllegalStateException("CardMappers kind " + kind);
        }
    }
}
