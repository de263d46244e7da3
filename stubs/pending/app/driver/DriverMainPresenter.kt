/* PENDING compile stand-in for src/main/java/app/driver/DriverMainPresenter.kt, owned by H1 */
package app.driver

import app.mvp.PresenterArgs
import app.navigation.ScheduledJobs
import io.reactivex.rxjava3.subjects.PublishSubject
import requests.RequestMapper

// The constructor as the first commit declares it; showRequest, actionSubject and
// scheduledJobsController are what app/driver/mapping/ResultMapper variant 9 reads of it.
class DriverMainPresenter(args: PresenterArgs) {
    @JvmField val actionSubject: PublishSubject<Any> = PublishSubject.create()
    @JvmField var scheduledJobsController: ScheduledJobs? = null
    fun showRequest(request: RequestMapper) {}
}
