package app.identity;

/** Gives the app installation's id. */
public class InstallationIdProvider {
}
