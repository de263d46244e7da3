// Stand-in for a renamed AppCompat internal (its activity delegate, whose fields are package-private):
// what an action mode's end touches.
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ActivityDelegate {
    public Window window;
    public AppCompatCallback appCompatCallback;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public ViewGroup subDecor;

    /** Newer AppCompat registers or drops its back callback here; this one has none. */
    public void updateBackCallback() {
    }
}
