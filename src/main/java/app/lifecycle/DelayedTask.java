/*
 * Runs one of two delayed reactions against a SessionTracker, chosen by kind. Kind 0 takes a text
 * from the host's strings provider and sets it as the session presenter's message. It also shows
 * that text on the current HostActivity, starts the navigation queue when it is idle, and re-arms
 * the reconnect task after 3000. Any other kind clears the message, stops the service behind the
 * activity's facade and re-arms the reconnect task after 60000. Both branches read host, handler
 * and session, which SessionTracker.onAttach sets.
 */
package app.lifecycle;

import app.presentation.HostActivity;

import app.navigation.NavigationQueue;
import app.navigation.Navigator;

import app.services.ServiceFacade;

import app.presenter.SessionPresenter;

import android.app.Activity;

import app.presenter.SessionMessage;

public final class DelayedTask implements Runnable
{
    /**
     * 0 selects the connect branch. Every other value takes the default branch, which is how
     * SessionTracker's disconnectTask (kind 1) runs.
     */
    public final int kind;

    public final SessionTracker owner;

    public DelayedTask(SessionTracker owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
            case 0:
                SessionTracker tracker = owner;

                // Does nothing once the tracker is detached (no screen in front), and the pending
                // reconnect is left as it is.
                if(!tracker.attached)
                {
                    break;
                }

                // This chain dereferences host, services and the provider, so it is only reached
                // after the attached check above; onDetach sets host to null.
                String string = tracker.host.
                    services.
                    stringsProvider.
                    get().
                    getText();

                // The cast requires the attached session view to be a SessionPresenter.
                SessionPresenter presenter = (SessionPresenter) tracker.session;
                // The message is stored before the activity check, so it is set even when the
                // current activity cannot show it.
                presenter.message = new SessionMessage(string, null, null, null);

                Activity current = presenter.activity;

                if(current instanceof HostActivity)
                {
                    ((HostActivity) current).showMessage(string, null, null, null);
                }

                // Only kick the queue when nothing is waiting in it
                Navigator navigator = tracker.host.navigator;

                // When the navigator is inactive, the queue is left untouched.
                if(navigator.active)
                {
                    NavigationQueue queue = navigator.queue;

                    if(queue.pending.isEmpty())
                    {
                        queue.scheduleNext(0L);
                    }
                }

                // Any pending reconnect is removed before posting, so a repeated run restarts the
                // 3000 delay instead of adding a second entry.
                tracker.handler.removeCallbacks(tracker.reconnectTask);

                tracker.handler.postDelayed(tracker.reconnectTask, 3000L);

                break;

            default:
                // This branch has no attached check, so it requires the tracker's session and
                // handler to still be set.
                SessionTracker sessionTracker = owner;

                SessionPresenter sessionPresenter = (SessionPresenter) sessionTracker.session;
                sessionPresenter.message = null;

                Activity activity = sessionPresenter.activity;

                // stop runs only when the front activity is a HostActivity; otherwise only the
                // message is cleared and the reconnect is re-armed.
                if(activity instanceof HostActivity)
                {
                    HostActivity hostActivity = (HostActivity) activity;

                    ((ServiceFacade) hostActivity.facade.getValue()).
                        service.
                        stop();
                }

                sessionTracker.handler.
                    removeCallbacks(sessionTracker.reconnectTask);

                // After a disconnect the reconnect waits 60000, twenty times the 3000 used after a
                // connect.
                sessionTracker.handler.
                    postDelayed(sessionTracker.reconnectTask, 60000L);

                break;
        }
    }
}
