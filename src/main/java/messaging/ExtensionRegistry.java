package messaging;

/**
 * The id -> message-class registry as this message form names it; the one registry,
 * app.protocol.ExtensionRegistry, is every form's.
 */
public interface ExtensionRegistry {
}
