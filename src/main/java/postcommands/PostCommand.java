package postcommands;

/** Argument keys and kinds of the screens. */
public enum PostCommand {
    POST_URL
}
