package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.commands.PhoneSearchCommand;
import app.component.AppComponent;
import app.events.PhoneSearchEvent;
import app.events.PhoneSearchEventType;
import app.navigation.Navigator;
import app.navigation.TransitionFactory;
import app.navmodule.NavigationModule;
import app.payment.FormState;
import app.trip.Contact;
import app.view.ViewContainer;

import appserver.AppServerStub;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhoneSearchTest {
    private AppServerStub server;

    @Before
    public void startServer() throws Exception {
        server = AppServerStub.startForApp()
                .put("driver/search/BY_PHONE_NUMBER/+15550001", "[{\"id\":\"7\",\"name\":\"Old\",\"phone\":\"+1 555 0001\"}]")
                .put("driver/search/BY_PHONE_NUMBER/+15550002", "[{\"id\":\"8\",\"name\":\"Bo\",\"phone\":\"+1 555 0002\"}]");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void newQueryCancelsThePreviousAndAPickedContactOpensItsPage() throws Exception {
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        AppComponent component = ((DriverApplication) activity.getApplication()).component;
        Navigator navigator = ((NavigationModule) component.navigationModule).navigator();
        PhoneSearchPresenter search = (PhoneSearchPresenter) new TransitionFactory(navigator, 16).get();
        search.bindView(ViewContainer.phoneSearch(activity));
        search.onStart();

        search.handleAction(new PhoneSearchEvent(PhoneSearchEventType.QUERY_CHANGED, "+1 555 0001"));
        search.handleAction(new PhoneSearchEvent(PhoneSearchEventType.QUERY_CHANGED, "+1 555 0002"));
        Map.Entry shown = null;
        for (int wait = 0; wait < 300 && shown == null; wait++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object message : search.dispatched) {
                if (((Map.Entry) message).getKey() == PhoneSearchCommand.SHOW_RESULTS) {
                    shown = (Map.Entry) message;
                }
            }
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        long results = search.dispatched.stream().filter(m -> ((Map.Entry) m).getKey() == PhoneSearchCommand.SHOW_RESULTS).count();
        assertEquals(1, results);
        assertEquals("Bo", ((Contact) ((List) shown.getValue()).get(0)).label);

        search.handleAction(new PhoneSearchEvent(PhoneSearchEventType.CONTACTS_CLICKED, null));
        assertTrue(search.dispatched.stream().anyMatch(m -> ((Map.Entry) m).getKey() == PhoneSearchCommand.REQUEST_PHONE_FROM_CONTACTS));
        search.handleAction(new PhoneSearchEvent(PhoneSearchEventType.CONTACT_PICKED, new Contact(new FormState("8"), "Bo", "+15550002")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.lanviren.taxi.android.presentation.view.UserInfoActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
