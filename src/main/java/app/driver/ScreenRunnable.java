/*
 * Runs one presenter call on demand: kind 0 renders the screen, and any other kind updates the
 * notification badge.
 */
package app.driver;

public final class ScreenRunnable implements Runnable {

	public final int kind;
	public final DriverMainPresenter screen;
	public ScreenRunnable(DriverMainPresenter screen, int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0->screen.render();
			default->screen.updateNotificationBadge();

		}
	}
}
