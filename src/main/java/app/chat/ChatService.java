package app.chat;

import android.content.Context;
import android.preference.PreferenceManager;

import app.chat.store.ChatMessageRepository;
import app.chat.store.ConversationStore;
import app.mapping3.ResultConsumer;
import app.mapping3.StoreRef;
import app.payment.FormState;
import app.payment.MessageKey;

import billing.RequestResult;

import environment.Storage;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.UUID;

import lambdas.StoreFunctions;

import model.ChatMessage;
import model.MessageMeta;

import network.ApiClient;

import org.json.JSONObject;

import service.RepositoryHolder;

/**
 * The chat's store and its way to the app's server: a sent message is kept as an internal copy
 * (state 1) until the server's answer gives it its key and state (ResultConsumer kind 0); a failed
 * send marks the copy (ResultConsumer's other kind). The conversations open on screen are indexed
 * in the conversation store.
 */
public final class ChatService {
    public final ChatMessageRepository repository;
    public final ConversationStore conversations = new ConversationStore();
    public final ApiClient api;
    private final StoreRef store;

    public ChatService(Context context, ApiClient api) {
        this.repository = new ChatMessageRepository(new Storage(PreferenceManager.getDefaultSharedPreferences(context)));
        this.api = api;
        this.store = new StoreRef(new RepositoryHolder(() -> repository));
    }

    /** Sends the text to the chat: POST api/chat/<chat> {id, text, time}; the answer is {key, state}. */
    public Disposable send(FormState chatId, String text) {
        ChatMessage message = new ChatMessage(UUID.randomUUID().toString(), chatId, text,
                new MessageMeta(null, System.currentTimeMillis()), 1);
        Map internal = (Map) ((Map) repository.internalMessages.map).computeIfAbsent(chatId, new StoreFunctions(14));
        internal.put(message.getTime(2), message);
        repository.internalMessages.save(chatId);
        repository.notifyUpdated(message);
        Single<RequestResult> result = Single.fromCallable(() -> {
            JSONObject body = new JSONObject();
            body.put("id", message.id);
            body.put("text", text);
            body.put("time", message.getTime(1));
            return body.toString();
        }).flatMap(body -> api.post("api/chat/" + chatId.value, body)).map(answer -> {
            JSONObject json = new JSONObject(answer);
            return new RequestResult(new MessageKey(json.getString("key")), json.getInt("state"));
        });
        return result.subscribe(new ResultConsumer(store, message, 0), new ResultConsumer(store, message, 1));
    }
}
