/*
 * Checks the registration controller's profile step. The fake Router evaluates each route and
 * records the result, then returns an empty Observable. With public sign-up on and profiles b, z
 * and a, executing the step opens a SelectProfileController. That controller offers a, b and z
 * sorted, plus a trailing null, while the account's own list keeps its order. With no profiles,
 * FlowSupplier mode 3 over the same step throws.
 */
package app.navigation

import app.account.AccountState
import app.controller.Environment
import app.controller.Router
import app.core.Controller
import app.model.AccountProfile
import app.payment.FormState
import app.payment.ProfilesAndCompanies
import app.registration.RegistrationController
import app.store.RegistrationModel
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.SelectProfileController

@RunWith(RobolectricTestRunner::class)
class FlowSupplierTest {

    @Test
    fun profileStepOpensThePickerWithSortedProfilesAndSignUpAndRefusesNone() {
        val opened = ArrayList<Any?>()
        val account = AccountState()
        val environment = Environment(account, Router { route -> opened.add(route.get()); Observable.empty() })
        val c = RegistrationController(Controller(environment, RegistrationModel()))
        // Profiles are keyed by FormState ids, and those ids set the sorted order a, b, z.
        val (b, a, z) = listOf("b", "a", "z").map { AccountProfile(FormState(it)) }
        account.profilesAndCompanies = ProfilesAndCompanies().also {
            it.profiles = arrayListOf(b, z, a)
            it.publicSignUp = true
        }
        // The step is marked active and attached before execute.
        c.profileStep.active = true
        c.profileStep.onAttach()
        c.profileStep.execute()
        val picker = opened[0] as SelectProfileController
        assertEquals(listOf(a, b, z, null), picker.profiles())
        // The sort is applied to the picker's list only. The account still holds b, z, a.
        assertEquals(listOf(b, z, a), account.profilesAndCompanies.profiles)

        account.profilesAndCompanies.profiles = arrayListOf()
        // An empty profile list makes the supplier throw with the message checked next.
        val error = assertThrows(RuntimeException::class.java) { FlowSupplier(3, c.profileStep, true).get() }
        assertEquals("Start SelectProfileController without profiles", error.message)
    }
}
