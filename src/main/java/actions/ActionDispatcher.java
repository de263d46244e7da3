package actions;

import app.chat.store.ChatMessageIndex;

import io.reactivex.rxjava3.functions.Action;

/** Actions on an index; kind 20 keeps an item in it and tells of the change. */
public final class ActionDispatcher implements Action {
    public final int kind;
    public final ChatMessageIndex index;
    public final Object item;

    public ActionDispatcher(int kind, ChatMessageIndex index, Object item) {
        this.kind = kind;
        this.index = index;
        this.item = item;
    }

    @Override
    public void run() {
        index.byId.put(item, item);
        index.changes.onNext(item);
    }
}
