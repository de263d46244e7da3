/*
 * RegistrationController is exercised here against a recording router: every route it is asked to
 * open is built, stored in `opened`, and answered with whatever `answer` holds at that moment. A
 * test therefore sets `answer` first, executes a step that `entered` has marked active, and then
 * checks `opened`, step completion and the transition direction. The account state, environment
 * and model are fields, so JUnit builds fresh ones for each test method, and all controllers made
 * within one test share them. The global analytics tracker is cleared after every test so that a
 * tracker set by one test does not outlive it.
 */
package app.registration

import app.account.AccountState
import app.account.AccountUpdate
import app.analytics.Analytics
import app.contact.ContactModule
import app.controller.Environment
import app.controller.Router
import app.core.Controller
import app.driver.DriverSessionCallback
import app.driver.DriverVehicleInfo
import app.driver.RegistrationDialog
import app.driver.`RegistrationOperation$Identify`
import app.flow.TransitionType
import app.model.AccountProfile
import app.model.ContactInfo
import app.model.RequiredDocument
import app.payment.AccountStatus
import app.payment.FormState
import app.payment.ProfilesAndCompanies
import app.profile.CompanySettings
import app.profile.DriverPlanType
import app.profile.DriverProfile
import app.screen.ScreenFlag
import app.steps.BaseStep
import app.store.RegistrationModel
import app.success.SuccessAction
import app.success.SuccessEvent
import app.support.ContactRouteSupplier
import app.tracking.EventTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    /** What the router was asked to open (each route built), and what it answers next. */
    private val opened = ArrayList<Any?>()
    /**
     * Starts as an empty observable, so a route opened before a test prepares a reply completes
     * without emitting any result.
     */
    private var answer: Observable<Any> = Observable.empty()
    /**
     * The route is built with get() before it is stored, and `answer` is read on every call, so
     * reassigning it between two executions changes the reply to the next route only.
     */
    private val router = Router { route -> opened.add(route.get()); answer }
    private val account = AccountState()
    private val environment = Environment(account, router)
    private val model = RegistrationModel().also {
        // The contact module's route supplier is built on the same router, so routes it opens are
        // also recorded in `opened`.
        it.components.contactModule = ContactModule(ContactRouteSupplier(router))
    }
    /**
     * Requests built by the steps carry this exact instance, which several tests check by
     * identity.
     */
    private val context = Controller(environment, model)

    /**
     * The tracker is static, so clearing it here stops one test's recording lambda from collecting
     * events from later tests.
     */
    @After
    fun noTracker() {
        Analytics.Trackers.tracker = null
    }

    /**
     * Execution only opens a route for an active step (the vehicle info test shows an inactive
     * step opening nothing), so this is the precondition for every execute call below.
     */
    private fun entered(step: BaseStep): BaseStep {
        step.active = true
        return step
    }

    @Test
    fun wizardBuildsItsStepsInOrderAndTracksFirstLaunchOnce() {
        val sent = ArrayList<String>()
        // Records only the event names; the other three arguments are ignored.
        Analytics.Trackers.tracker = EventTracker { _, name, _, _ -> sent.add(name) }
        val c = RegistrationController(context)
        val steps = c.stepList.steps
        assertEquals(18, steps.size)
        // The six steps sit at indices 11 through 16, so contact is 11, review 14 and demo-enabled
        // 16.
        assertEquals(
            listOf(c.contactStep, c.vehicleInfoStep, c.documentsStep, c.reviewStep, c.registrationSuccessStep, c.demoEnabledStep),
            steps.subList(11, 17)
        )
        // Index 14 is the review step and index 16 is the demo-enabled step, the last entry of the
        // checked range.
        assertEquals(14, c.insertIndex)
        assertEquals(16, c.lastIndex)
        assertFalse(c.hasSession)
        assertFalse(c.profileStep.completed)
        // A second controller over the same context sends no further first-launch event, so `sent`
        // keeps a single entry.
        RegistrationController(context)
        assertEquals(listOf("First launch"), sent)
    }

    @Test
    fun aSessionOrOneLoadingSkipsProfileVehicleAndCompanySteps() {
        // A loading disposable that is not yet disposed counts as a session.
        account.loading = Disposable.empty()
        val c = RegistrationController(context)
        assertTrue(c.hasSession)
        assertTrue(c.profileStep.completed && c.vehicleStep.completed && c.driverStep.completed)
        // A loading that has ended counts as no session.
        account.loading!!.dispose()
        assertFalse(RegistrationController(context).hasSession)
    }

    @Test
    fun startRegistersTheSessionObserverOnceAndReplaysTheLastUpdate() {
        val c = RegistrationController(context)
        // The update is stored before onStart, so the controller only learns of the session if
        // start replays the last update.
        account.lastUpdate = AccountUpdate("session")
        c.onStart()
        c.onStart()
        // The second onStart call registers no second observer.
        assertEquals(1, account.observers.size)
        assertTrue(c.hasSession)
        // Steps whose screens this program doesn't hold pass; the profile step waits for profiles.
        assertTrue(c.profileStep.active)

        val dialog = RegistrationDialog(context)
        c.activeDialog = dialog
        c.profileStep.completed = true
        // Destroying the controller closes and forgets the open dialog, removes the account
        // observer, resets the profile step's completion and leaves no environment listeners.
        c.onDestroy()
        assertTrue(dialog.closed)
        assertNull(c.activeDialog)
        assertTrue(account.observers.isEmpty())
        assertFalse(c.profileStep.completed)
        assertTrue(environment.listeners.isEmpty())
    }

    @Test
    fun documentsStepResolvesTheIdentifyRequestAndCompletesOnlyWhenAccepted() {
        val c = RegistrationController(context)
        // A callback carrying true is an accepted identification.
        answer = Observable.just(DriverSessionCallback(true))
        entered(c.documentsStep).execute()
        // The first route opened is the identify operation, which carries the shared context as
        // its tlsConfig.
        val identify = opened[0] as `RegistrationOperation$Identify`
        assertSame(context, identify.tlsConfig)
        assertTrue(identify.enabled)
        assertTrue(c.documentsStep.completed)
        // Acceptance moves forward with a right-to-left transition; rejection below switches it to
        // left-to-right.
        assertSame(TransitionType.RIGHT_TO_LEFT, c.transitionDirection)

        // Rejected: the fallback route opens, going back.
        answer = Observable.just(DriverSessionCallback(false))
        // Completion is reset by hand so that the second run's outcome shows.
        c.documentsStep.completed = false
        c.documentsStep.execute()
        assertFalse(c.documentsStep.completed)
        assertEquals("DocumentsStep/fallback", opened.last())
        assertSame(TransitionType.LEFT_TO_RIGHT, c.transitionDirection)
    }

    @Test
    fun vehicleInfoErrorIsHandledLikeAnUnconfirmedResult() {
        val c = RegistrationController(context)
        // An error reply takes the same path as a false result: the fallback route opens and the
        // step stays incomplete.
        answer = Observable.error(IllegalStateException("offline"))
        entered(c.vehicleInfoStep).execute()
        assertEquals("VehicleInfoStep/fallback", opened.last())
        assertFalse(c.vehicleInfoStep.completed)
        answer = Observable.just(DriverVehicleInfo(true))
        c.vehicleInfoStep.execute()
        assertTrue(c.vehicleInfoStep.completed)
        // Not the current step: nothing is opened.
        val count = opened.size
        // Deactivating the step is enough to stop execute from opening any route.
        c.vehicleInfoStep.active = false
        c.vehicleInfoStep.execute()
        assertEquals(count, opened.size)
    }

    @Test
    fun documentsReadinessFollowsMissingDocuments() {
        val c = RegistrationController(context)
        val profile = DriverProfile()
        val settings = CompanySettings()
        model.profile = profile
        model.companySettings = settings
        // No list counts as nothing missing.
        assertTrue(c.documentsStep.isReady)
        val optional = RequiredDocument("photo", false)
        val required = RequiredDocument("licence", true)
        // Both documents now count as missing: nothing is uploaded and the required one has no
        // version.
        profile.documents = listOf(optional, required)
        settings.requiredDocumentsOptional = true
        // A missing optional document keeps the step not ready even when required ones are waived.
        assertFalse(c.documentsStep.isReady)
        // Keying the upload by the optional document's name is what counts it as present.
        model.uploadedDocuments["photo"] = "file"
        assertTrue(c.documentsStep.isReady)
        // With the waiver off, the required document with no upload and no version blocks the step
        // again.
        settings.requiredDocumentsOptional = false
        assertFalse(c.documentsStep.isReady)
        // Giving the required document version 1 makes the step ready without any upload under its
        // name.
        required.version = 1
        assertTrue(c.documentsStep.isReady)
    }

    @Test
    fun demoModeAndSuccessReadiness() {
        val c = RegistrationController(context)
        val profile = DriverProfile()
        // A demo plan leaves the demo-enabled step not ready until the shown flag is stored in the
        // environment preferences.
        profile.planType = DriverPlanType.DEMO
        model.profile = profile
        assertFalse(c.demoEnabledStep.isReady)
        environment.preferences["DEMO_MODE_STEP_WAS_SHOWN"] = "true"
        assertTrue(c.demoEnabledStep.isReady)

        // The success step is ready only once `wasShown` is set and the account status is ACTIVE;
        // either alone is not enough.
        model.accountStatus = AccountStatus.ACTIVE
        assertFalse(c.registrationSuccessStep.isReady)
        c.wasShown = true
        assertTrue(c.registrationSuccessStep.isReady)
        model.accountStatus = AccountStatus.NOT_ACTIVATED
        assertFalse(c.registrationSuccessStep.isReady)
    }

    @Test
    fun profileStepSelectsASingleOtherProfileDirectly() {
        val c = RegistrationController(context)
        // With one profile that differs from the current one and public sign-up off, the step
        // selects that profile itself: it stores the id, clears the selected company, reloads the
        // account once and opens no picker.
        val id = FormState("p2")
        account.profilesAndCompanies = ProfilesAndCompanies().also {
            it.profiles = arrayListOf(AccountProfile(id))
            it.publicSignUp = false
        }
        account.currentProfileId = FormState("p1")
        account.selectedCompany = "company"
        entered(c.profileStep).execute()
        assertSame(id, account.selectedProfileId)
        assertNull(account.selectedCompany)
        assertEquals(1, account.reloads)
        assertTrue(c.profileStep.completed)
        assertTrue(opened.none { it is requests.SelectProfileController })
    }

    @Test
    fun profileStepAsksThePickerForPublicSignUpAndRejectsANullChoice() {
        val c = RegistrationController(context)
        val chosen = FormState("p3")
        val only = AccountProfile(FormState("p2"))
        account.profilesAndCompanies = ProfilesAndCompanies().also {
            it.profiles = arrayListOf(only)
            it.publicSignUp = true
        }
        // The picker's reply is the chosen id, which the step stores as the selected profile.
        answer = Observable.just(chosen)
        entered(c.profileStep).execute()
        // The picker receives the account's profiles followed by a null entry.
        assertEquals(listOf(only, null), (opened[0] as requests.SelectProfileController).profiles())
        assertSame(chosen, account.selectedProfileId)

        val fresh = RegistrationController(context)
        // After this throws, profileSelected already reads true while the step stays incomplete.
        assertThrows(IllegalArgumentException::class.java) { fresh.profileStep.selectProfile(null) }
        assertTrue(fresh.profileStep.profileSelected)
        assertFalse(fresh.profileStep.completed)
    }

    @Test
    fun anEmptyProfileListPassesTheStepAndThePickerRefusesIt() {
        val c = RegistrationController(context)
        account.profilesAndCompanies = ProfilesAndCompanies().also { it.profiles = arrayListOf(); it.publicSignUp = true }
        // An empty profile list marks the step as passed without any route being opened.
        assertTrue(c.profileStep.isPassed)
        assertThrows(RuntimeException::class.java) { app.navigation.FlowSupplier(3, c.profileStep, true).get() }
    }

    @Test
    fun successScreenIsBuiltByTheStepAndClosesByStatus() {
        val c = RegistrationController(context)
        model.accountStatus = AccountStatus.NOT_ACTIVATED
        model.contactInfo = ContactInfo("support")
        entered(c.registrationSuccessStep).execute()
        // The step itself builds the success presenter as its route and sets itself as the
        // presenter's parent step.
        val screen = opened[0] as RegistrationSuccessPresenter
        assertSame(c.registrationSuccessStep, screen.parentStep)
        // On a not-activated account the screen is not marked active, and the contact button shows
        // because contact info is set.
        assertEquals(false, screen.states[ScreenFlag.SET_ACTIVE])
        assertEquals(true, screen.states[ScreenFlag.SHOW_CONTACT_BUTTON])
        // Close on a not-activated account closes the whole registration.
        screen.onEvent(SuccessEvent(SuccessAction.CLOSE))
        assertTrue(c.closed)
        assertFalse(c.registrationSuccessStep.completed)

        // On an active account close moves on: the screen closes and the step completes.
        model.accountStatus = AccountStatus.ACTIVE
        val active = RegistrationSuccessPresenter(c.registrationSuccessStep, context)
        // An active account hides the contact button even though the contact info is still set.
        assertEquals(false, active.states[ScreenFlag.SHOW_CONTACT_BUTTON])
        active.onEvent(SuccessEvent(SuccessAction.CLOSE))
        assertTrue(active.closed)
        assertSame(TransitionType.RIGHT_TO_LEFT, active.TransitionType_)
        assertTrue(c.registrationSuccessStep.completed)
    }

    @Test
    fun logoutShowsProgressAndEndsTheSession() {
        val c = RegistrationController(context)
        account.session = "session"
        val screen = RegistrationSuccessPresenter(c.registrationSuccessStep, context)
        // Logout shows progress and clears the account session.
        screen.onEvent(SuccessEvent(SuccessAction.LOGOUT))
        assertEquals(true, screen.states[ScreenFlag.SHOW_PROGRESS])
        assertNull(account.session)
    }

    @Test
    fun resultSupplierBuildsTheSessionRequestForTheStep() {
        val c = RegistrationController(context)
        // The supplier builds a session request for the given step; it carries the shared context
        // by identity and is marked open.
        val request = app.serverurl.ResultSupplier(c.vehicleInfoStep, 9).get() as app.driver.SessionRequest
        assertSame(context, request.tlsConfig)
        assertTrue(request.open)
    }
}
