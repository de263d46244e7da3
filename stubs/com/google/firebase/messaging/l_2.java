/* Stand-in for a renamed Firebase Messaging internal: the encoder of its messaging events
 * (field a), here writing the event's kind and message id as JSON. */
package com.google.firebase.messaging;

import encoding.EventEncoder;

import events.MessagingEvent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class l_2 {
    public static final EventEncoder a = (event, out) -> {
        MessagingEvent messagingEvent = (MessagingEvent) event;
        try {
            JSONObject json = new JSONObject().put("kind", messagingEvent.kind).put("messageId", messagingEvent.messageId);
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
    };

    private l_2() {
    }
}
