package api.messages;

/** A message wrapped with the payload it carries; FunctionDispatcher kind 0 unwraps it. */
public class MessageEnvelope {
    public Object payload;
}
