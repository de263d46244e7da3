package chat;

/** The chat screen as the screens' field extractor reads it (ChatActivity). */
public interface ServiceFacade {
}
