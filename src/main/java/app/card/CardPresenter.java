package app.card;

import app.layout.CardLayout;
import app.rx.Sink;
import app.text.Source;
import app.ui.ViewParent;

import java.util.HashMap;

/** A card screen's view in a parent (kind chooses the card): its layout, texts and icons. */
public class CardPresenter implements Sink {
    public final ViewParent parent;
    public final int kind;
    public final CardLayout layout = new CardLayout();
    public Source source = new Source(new Source.Strings("", "", "", ""));
    public Source.Strings common = new Source.Strings("", "", "", "");
    public final HashMap<String, Object> icons = new HashMap<>();

    public CardPresenter(ViewParent parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    public Source.Strings commonStrings() {
        return common;
    }
}
