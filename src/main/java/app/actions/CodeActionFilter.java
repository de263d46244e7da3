package app.actions;

import codes.CodeAction;

import codescreen.CodeScreenModel;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Gates a stream by the screen's current action. Index 0 stands for copy-to-clipboard, and any
 * other index stands for regenerate.
 */
public final class CodeActionFilter implements Predicate {
    public final CodeScreenModel source;
    public final int index;

    public CodeActionFilter(CodeScreenModel source, int index) {
        this.index = index;
        this.source = source;
    }

    // Passes events only while the screen's selected action matches the one this filter stands for.
    @Override
    public final boolean test(Object event) {
        return switch (index) {
            // selectedAction is read on every test, so a change of selection applies to the very
            // next event.
            case 0 -> source.selectedAction == CodeAction.COPY_CODE_TO_CLIPBOARD;

            default -> source.selectedAction == CodeAction.REGENERATE_CODE;
        };
    }
}
