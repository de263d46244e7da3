/* PLACEHOLDER for the first-commit file src/main/java/com/lanviren/taxi/driver/view/DriverPaymentStatusActivity.kt (screens), not
 * yet in the build: only the class that app/ui/actions/ActionConsumer.kt opens. Delete this file when the
 * first-commit one joins. */
package com.lanviren.taxi.driver.view

open class DriverPaymentStatusActivity : base.BaseActivity()
