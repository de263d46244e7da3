/*
 * Handles the outcome of a request for one chat message, using the repository reached through the
 * store's holder. Kind 0 receives a request result. Any other kind receives an error, sets the
 * message's state to 2, and puts it into its chat's internal messages map under a time key.
 */
package app.mapping3;

import billing.RequestResult;

import model.ChatMessage;

import service.RepositoryHolder;

import app.chat.store.ChatMessageRepository;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class ResultConsumer implements Consumer {
  public final int kind;
  public final StoreRef store;
  public final ChatMessage message;

  public ResultConsumer(StoreRef store, ChatMessage message, int kind) {
    this.kind = kind;
    this.store = store;
    this.message = message;
  }

  @Override
  public final void accept(Object e) {
    switch (this.kind) {
      default:
        // The throwable is never inspected, so every error leads to the same update.
        var th = (Throwable) e;
        StoreRef store = this.store;
        var message = this.message;
        message.state = 2;
        var chatMessageRepository = (ChatMessageRepository) ((RepositoryHolder) store.b).repositoryProvider.get();
        var internalTagStore = chatMessageRepository.internalMessages;
        Map chatMessageTagMap = (Map) internalTagStore.map;
        var account = message.chatId;
        // The map for the message's chat must already exist. If get returns null for that chat,
        // the put throws NullPointerException.
        var old = (ChatMessage) ((Map) chatMessageTagMap.get(account)).put(message.getTime(2), message);
        // A null return means the message was newly added. Only a replaced entry causes the chat's
        // map to be saved and listeners to be notified.
        if (old != null) {
          internalTagStore.save(account);
          chatMessageRepository.notifyUpdated(message);
        }
        return;
      case 0:
        var result = (RequestResult) e;
        // Kind 0 takes the message's internal copy out before applying the result, fetching the
        // repository from the provider for each call.
        RepositoryHolder holder = (RepositoryHolder) this.store.b;
        ((ChatMessageRepository) holder.repositoryProvider.get()).removeInternal(this.message);
        ((ChatMessageRepository) holder.repositoryProvider.get()).applyResult(this.message, result);
        return;
    }
  }
}
