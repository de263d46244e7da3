package app.account;

import app.payment.FormState;
import app.payment.ProfilesAndCompanies;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

/** The driver's account: session, profiles and the choices made in registration. */
public class AccountState {
    public Object session;
    public Disposable loading;
    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();
    public AccountUpdate lastUpdate;
    public ProfilesAndCompanies profilesAndCompanies;
    public FormState currentProfileId;
    public FormState selectedProfileId;
    public Object selectedCompany;
    public Object selectedDetails;
    public int reloads;

    /** Asks for the account again with the current choices. */
    public void reload() {
        reloads++;
    }
}
