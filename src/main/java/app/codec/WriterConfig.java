package app.codec;

/** The render settings a debug printer is started with; every RenderContext is one. */
public interface WriterConfig {
}
