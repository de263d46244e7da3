package channels;

/** The select-channels screen as its presenter sees it. */
public interface SelectChannelsView {
}
