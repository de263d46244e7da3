package domain;

/** The account a settings screen edits. */
public class AccountData {
}
