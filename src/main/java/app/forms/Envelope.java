package app.forms;

/** A form update as the stream carries it: the form's snapshot is its content. */
public final class Envelope {
    public final Object content;

    public Envelope(Object content) {
        this.content = content;
    }
}
