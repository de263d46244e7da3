package com.lanviren.taxi.android.presentation.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.chat.ChatService;
import app.chat.store.ChatMessageRepository;
import app.chat.store.StoreUpdateAction;
import app.payment.FormState;
import app.ui.ChatInput;

import chat.ServiceFacade;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import conversation.ChatContainer;
import conversation.ChatInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import lambdas.StoreFunctions;

import model.ChatMessage;

import schedulers.SchedulerHolder;

import widgets.ButtonWidget;
import widgets.TextWidget;

/**
 * The chat screen: the conversation's messages, an input and a send button. A sent message goes
 * through the chat store to the app's server; the store's updates redraw the text. The chat is the
 * one named by the intent's "chat_id", else the order's that the router opened it for, else the
 * driver's chat with the dispatcher.
 */
public class ChatActivity extends Activity implements ServiceFacade {
    public static final String EXTRA_CHAT_ID = "chat_id";

    public final Lazy chatInput = LazyKt.lazy(() -> new ChatInput(this, R.id.chat_input));
    public final Lazy chatButton = LazyKt.lazy(() -> new ButtonWidget(this, R.id.chat_button));
    public final Lazy chatText = LazyKt.lazy(() -> new TextWidget(this, R.id.chat_text));

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ChatService service;
    private FormState chatId;
    private ChatContainer conversation;
    private Object screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        service = ((DriverApplication) getApplication()).component.chatService();
        String id = getIntent().getStringExtra(EXTRA_CHAT_ID);
        // An order's chat that the router opens (route ids 10 and 18) comes as the order's id.
        screen = id == null ? app.navigation.ScreenStack.takePending(FormState.class) : null;
        chatId = screen instanceof FormState ? (FormState) screen : new FormState(id == null ? "dispatcher" : id);
        conversation = new ChatContainer(new ChatInfo(chatId, chatId, true), chatId.value);
        new StoreUpdateAction(service.conversations, conversation, 0).run();
        ChatMessageRepository repository = service.repository;
        Subject updates = (Subject) repository.messageSubjects.computeIfAbsent(chatId, new StoreFunctions(15));
        disposables.add(updates.observeOn(SchedulerHolder.mainThreadScheduler).subscribe(message -> showMessages()));
        disposables.add(((ButtonWidget) chatButton.getValue()).clicks().subscribe(tap -> {
            ChatInput input = (ChatInput) chatInput.getValue();
            String text = input.getText().trim();
            if (!text.isEmpty()) {
                disposables.add(service.send(chatId, text));
                input.clear();
            }
        }));
        showMessages();
    }

    /** The chat's stored messages and the ones still on their way, oldest first. */
    private void showMessages() {
        ChatMessageRepository repository = service.repository;
        List<ChatMessage> messages = new ArrayList<>();
        Collection stored = (Collection) repository.messagesByChat.get(chatId);
        if (stored != null) messages.addAll(stored);
        Map internal = (Map) ((Map) repository.internalMessages.map).get(chatId);
        if (internal != null) messages.addAll(internal.values());
        messages.sort(Comparator.comparing(message -> message.getTime(1)));
        StringBuilder text = new StringBuilder();
        for (ChatMessage message : messages) {
            if (text.length() > 0) text.append('\n');
            text.append(message.text);
        }
        ((TextView) ((TextWidget) chatText.getValue()).widgetView).setText(text);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (conversation != null) new StoreUpdateAction(service.conversations, conversation, 2).run();
        if (screen != null) app.navigation.ScreenStack.close(this, screen);
        super.onDestroy();
    }
}
