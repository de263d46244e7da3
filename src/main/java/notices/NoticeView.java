package notices;

/** A screen that can show notices. */
public interface NoticeView {
}
