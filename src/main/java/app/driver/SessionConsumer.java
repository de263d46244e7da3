/*
 * Feeds Rx emissions into a DriverLocationManager, with kind choosing the handling. Kind 0 stores
 * a copy of a profile record and moves the camera, kind 1 cancels and drops the pending task
 * cached for a form state, and any other kind stores a timestamp; kind 0 and the default both
 * refresh the radius.
 */
package app.driver;

import app.route.managers.DriverLocationManager;
import app.payment.FormState;
import app.payment.ProfileRecord;
import tasks.PendingTask;

import io.reactivex.rxjava3.functions.Consumer;

public final class SessionConsumer implements Consumer {


	public final int kind;
	public final DriverLocationManager session;
	public SessionConsumer(DriverLocationManager session, int kind) {
		this.kind = kind;
		this.session = session;
	}

	@Override
	public final void accept(Object object) {
		switch (kind) {
				case 0 -> {
					session.driverLocation = ((ProfileRecord) object)!=null? ((ProfileRecord) object).copy():null;
					session.updateRadius();
					// The first non-null record marks the session active and moves the camera with
					// false as its first flag; later records move it with true. A null record
					// before that leaves the session inactive.
					if (!session.active) {
						if (session.driverLocation !=null) {
							session.active = true;
							session.moveCamera(false, true);
						}
					}else
						session.moveCamera(true, true);
				}
				case 1 -> {
					FormState formState = (FormState) object;
					PendingTask cache = (PendingTask) session.cache.remove(formState);
					if (cache != null) {
						cache.cancel();
					}
				}
				default -> {
					// Unboxes to long, so a null emission throws.
					session.timestamp = (long) object;
							session.updateRadius();
				}
			}

	}
}
