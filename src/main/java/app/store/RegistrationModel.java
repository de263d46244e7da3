/*
 * Holds the mutable state that registration steps share: the chosen profile, uploaded documents,
 * company settings, account status and contact info, plus an in-memory Store and RxJava subjects
 * for change notifications.
 */
package app.store;

import app.payment.AccountStatus;
import app.model.ContactInfo;
import app.storage.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

/** What registration knows: profile, documents, company settings, status and their changes. */
public class RegistrationModel {
    public final Store store = new Store();
    public Object profile;
    public final HashMap<Object, Object> uploadedDocuments = new HashMap<>();
    public Object companySettings;
    public AccountStatus accountStatus;
    public ContactInfo contactInfo;
    public final Components components = new Components();
    public final Dependencies dependencies = new Dependencies();
    /**
     * A PublishSubject emits only to observers subscribed at that moment, so earlier account
     * changes are not replayed to late subscribers.
     */
    public final PublishSubject<Object> accountChanges = PublishSubject.create();
    public final PublishSubject<Object> statusChanges = PublishSubject.create();
    /**
     * A BehaviorSubject replays its latest value to each new subscriber; before its first onNext
     * it has nothing to replay.
     */
    public final BehaviorSubject<Object> stateSubject = BehaviorSubject.create();

    /** The modules registration screens use. */
    public static class Components {
        public Object contactModule;
    }

    /** Where the registration's view parent comes from. */
    public static class Dependencies {
        public Object viewParentProvider;
    }
}
