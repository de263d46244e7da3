package app.registration;

import android.content.Context;
import android.util.Log;

import app.account.AccountState;
import app.contact.ContactModule;
import app.controller.Environment;
import app.controller.Router;
import app.core.Controller;
import app.driver.RegistrationOperation$Identify;
import app.driver.SessionRequest;
import app.model.AccountProfile;
import app.model.ContactInfo;
import app.model.RequiredDocument;
import app.navigation.ScreenStack;
import app.payment.AccountStatus;
import app.payment.AuthFailureCode;
import app.payment.FormState;
import app.payment.ProfilesAndCompanies;
import app.profile.CompanySettings;
import app.profile.DriverPlanType;
import app.profile.DriverProfile;
import app.store.RegistrationModel;
import app.support.ContactRouteSupplier;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.function.Supplier;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import requests.SelectProfileController;

import routes.RouteProvider;

import schedulers.SchedulerHolder;

/**
 * The registration's router: a screen a route builds is shown by its Activity (the profile picker
 * by SelectItemActivity, the vehicle info request by DriverVehicleInfoActivity, the documents'
 * identify request, with the registration's model, by DocumentsActivity, the success screen by
 * DriverRegistrationCompletedActivity) and the result it closes with is emitted (closed without
 * one, it completes). A route whose screen
 * this program doesn't hold (a step's named route) completes at once.
 */
public final class RegistrationRouter implements Router {
    public final Context context;
    /** The registration's model, which the documents screen reads and fills. */
    public RegistrationModel model;

    public RegistrationRouter(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Object> open(Supplier<?> route) {
        return Observable.defer(() -> {
            Object screen = route.get();
            Class<?> page = screen instanceof SelectProfileController ? SelectItemActivity.class
                    : screen instanceof SessionRequest ? DriverVehicleInfoActivity.class
                    : screen instanceof RegistrationOperation$Identify ? DocumentsActivity.class
                    : screen instanceof RegistrationSuccessPresenter ? DriverRegistrationCompletedActivity.class
                    : null;
            if (page == null) {
                return Observable.empty();
            }
            if (screen instanceof RegistrationOperation$Identify) {
                ((RegistrationOperation$Identify) screen).model = model;
            }
            return ScreenStack.result(() -> screen, code -> new RouteProvider.ContextNavigator(context).navigate(page, (Integer) code, null)).toObservable();
        });
    }

    /**
     * Asks the sign-in service for its answer ("auth" on the app's server: the JSON form of
     * AuthFailedResponse, with the registration's profile and company settings). A driver whose
     * answer is NO_REGISTRATION is led through the registration with the answer's profiles and
     * profile state; no answer is a signed-in driver.
     */
    public static void start(Context context, ApiClient api) {
        api.get("auth").observeOn(SchedulerHolder.mainThreadScheduler).subscribe(body -> {
            JSONObject answer = new JSONObject(body);
            if (!AuthFailureCode.NO_REGISTRATION.name().equals(answer.optString("result"))) {
                return;
            }
            RegistrationRouter router = new RegistrationRouter(context);
            AccountState account = new AccountState();
            JSONObject listed = answer.optJSONObject("profilesAndCompanies");
            if (listed != null) {
                ProfilesAndCompanies profiles = new ProfilesAndCompanies();
                profiles.profiles = new ArrayList<>();
                JSONArray items = listed.optJSONArray("profiles");
                for (int i = 0; items != null && i < items.length(); i++) {
                    profiles.profiles.add(new AccountProfile(new FormState(items.getJSONObject(i).getString("id"))));
                }
                profiles.publicSignUp = listed.optBoolean("publicSignUp", false);
                account.profilesAndCompanies = profiles;
            }
            RegistrationModel model = router.model = new RegistrationModel();
            model.components.contactModule = new ContactModule(new ContactRouteSupplier(router));
            model.accountStatus = AccountStatus.valueOf(answer.optString("profileState", "NOT_ACTIVATED"));
            DriverProfile profile = new DriverProfile();
            JSONObject driver = answer.optJSONObject("profile");
            if (driver != null) {
                profile.planType = DriverPlanType.valueOf(driver.optString("planType", "REGULAR"));
                profile.documents = new ArrayList<>();
                JSONArray documents = driver.optJSONArray("documents");
                for (int i = 0; documents != null && i < documents.length(); i++) {
                    JSONObject document = documents.getJSONObject(i);
                    profile.documents.add(new RequiredDocument(document.getString("id"), document.optBoolean("required")));
                }
            }
            model.profile = profile;
            CompanySettings settings = new CompanySettings();
            settings.requiredDocumentsOptional = answer.optBoolean("requiredDocumentsOptional");
            model.companySettings = settings;
            if (answer.has("contact")) {
                model.contactInfo = new ContactInfo(answer.getString("contact"));
            }
            new RegistrationController(new Controller(new Environment(account, router), model)).onStart();
        }, error -> Log.e("RegistrationRouter", "Registration could not start", error));
    }
}
