package app.transfer;

/** The screen where the driver searches a transfer's recipient. */
public interface RecipientSearchView {
}
