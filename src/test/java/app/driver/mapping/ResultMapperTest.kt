package app.driver.mapping

import app.bus.EventBus
import app.dns.PublishingRegistrar
import app.dns.ServiceFactory
import app.messages.AccountUpdate
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultMapperTest {

    /** The registrar the service graph builds (ServiceFactory 0) relays account updates from the bus (variant 20). */
    @Test
    fun registrarRelaysAccountUpdatesFromTheBus() {
        val bus = EventBus()
        val registrar = ServiceFactory({ bus }, 0).get() as PublishingRegistrar
        val seen = registrar.events.test()
        val update = AccountUpdate("balance")
        assertTrue(bus.publish(799, update))
        seen.assertValue(update)
    }
}
