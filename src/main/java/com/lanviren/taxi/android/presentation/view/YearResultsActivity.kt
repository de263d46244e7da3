package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.navigation.ScreenStack
import app.stats.YearResultsView
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.design.customviews.StoryLineView
import flow.BaseFlow

/**
 * The year-results slides: a story line of steps, a back button, an image, the slide's text and
 * subtitle, and the main button. It runs the flow it was opened for (app.stats.SlideStatsFragment,
 * waiting in ScreenStack); closed before the flow ends, the opener gets no result.
 */
class YearResultsActivity : AppCompatActivity(), YearResultsView {
    val storyLine: Lazy<View> = lazy { StoryLineView(this) }
    val backButton: Lazy<View> = lazy { ImageButton(this) }
    val image: Lazy<View> = lazy { ImageView(this) }
    val text: Lazy<View> = lazy { TextView(this) }
    val subtitle: Lazy<View> = lazy { TextView(this) }
    val mainButton: Lazy<View> = lazy { Button(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.addView(storyLine.value, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8))
        for (part in listOf(backButton, image, text, subtitle, mainButton)) {
            column.addView(part.value)
        }
        setContentView(column)
        flow = ScreenStack.takePending(BaseFlow::class.java)
        flow?.start((application as DriverApplication).component.getNetworkClient(), this)
    }

    private var flow: BaseFlow? = null

    override fun onDestroy() {
        super.onDestroy()
        flow?.let { ScreenStack.close(this, it) }
    }
}
