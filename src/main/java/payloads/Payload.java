package payloads;

/** A detail line: its title, time and text. */
public class Payload {
    public String title;
    public Long time;
    public String text;
}
