/*
 * Checks that a CodeActionFilter passes an event only while the model's selectedAction is the
 * action its number picks. In this test, 0 passes under COPY_CODE_TO_CLIPBOARD and 1 passes under
 * REGENERATE_CODE.
 */
package app.actions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import codes.CodeAction;
import codescreen.CodeScreenModel;
import io.reactivex.rxjava3.core.Observable;
import org.junit.Test;

public class CodeActionFilterTest {
    @Test
    public void eventsPassOnlyWhileTheirActionIsChosen() {
        CodeScreenModel model = new CodeScreenModel();
        CodeActionFilter copy = new CodeActionFilter(model, 0);
        CodeActionFilter regenerate = new CodeActionFilter(model, 1);

        model.selectedAction = CodeAction.COPY_CODE_TO_CLIPBOARD;
        // The filter works as an Rx predicate here and is also called directly through test().
        Observable.just("tap").filter(copy).test().assertValue("tap");
        assertFalse(regenerate.test("tap"));

        // The choice is read on each event.
        model.selectedAction = CodeAction.REGENERATE_CODE;
        assertFalse(copy.test("tap"));
        assertTrue(regenerate.test("tap"));
    }
}
