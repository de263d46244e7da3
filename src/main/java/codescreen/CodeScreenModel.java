package codescreen;

import codes.CodeAction;

/**
 * The code screen's state: the action the user has chosen.
 */
public final class CodeScreenModel {
    public volatile CodeAction selectedAction;
}
