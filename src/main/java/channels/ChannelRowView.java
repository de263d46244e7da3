package channels;

/** One channel row of the select-channels list. */
public interface ChannelRowView {
}
