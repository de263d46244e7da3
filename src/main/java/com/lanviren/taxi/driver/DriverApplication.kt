package com.lanviren.taxi.driver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.component.AppComponent
import app.root.RootModule
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The app: builds the root object graph at start and tells it which activity is in the foreground.
 */
class DriverApplication : Application(), Application.ActivityLifecycleCallbacks {

    /** The activity in the foreground; empty until the first one resumes. */
    val foregroundActivities: BehaviorSubject<Activity> = BehaviorSubject.create()

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        component = AppComponent(RootModule(this, foregroundActivities))
        camera.CameraSetup.initialize(this)
    }

    override fun onActivityResumed(activity: Activity) = foregroundActivities.onNext(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
