/*
 * Calls the ViewHolderTypeMatcher singleton with two arguments. A TransactionViewHolder in second
 * place gives true and a plain BaseViewHolder gives false, whatever the first argument is. A
 * second argument that is not a view holder throws ClassCastException.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderTypeMatcherTest {
    @Test
    public void onlyTheSecondArgumentDecides() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertEquals(true, ViewHolderTypeMatcher.INSTANCE.invoke("ignored", new TransactionViewHolder(view)));
        assertEquals(false, ViewHolderTypeMatcher.INSTANCE.invoke(new TransactionViewHolder(view), new BaseViewHolder(view)));
    }

    @Test(expected = ClassCastException.class)
    public void aNonViewHolderIsRefused() {
        // The null first argument is accepted; the string in second place is what fails the cast.
        ViewHolderTypeMatcher.INSTANCE.invoke(null, "row");
    }
}
