/*
 * Base for the app tests. MarketDataServer is started before each test, and the helpers start
 * activities with TICKER and NAME extras, let the main looper run in real time while replies come
 * from other threads, poll for a condition, draw frames, send drags and read view texts. Each
 * waiting helper blocks the test thread until it is done.
 */
package com.selrotor.selrotor_lite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import marketdata.MarketDataServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Runs the app under Robolectric against the market-data stand-in, and does the user's part. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app = RuntimeEnvironment.getApplication()!!
    val green = Color.parseColor("#009933")
    val red = Color.parseColor("#CC0000")

    @Before
    fun startServer() = MarketDataServer.start()

    fun <T : Activity> build(type: Class<T>, ticker: String? = null, name: String? = null): ActivityController<T> {
        val intent = Intent(app, type)
        ticker?.let { intent.putExtra("TICKER", it).putExtra("NAME", name) }
        // The controller has run no lifecycle step yet, so callers can stop after create().
        return Robolectric.buildActivity(type, intent)
    }

    fun <T : Activity> launch(type: Class<T>, ticker: String? = null, name: String? = null): T =
        build(type, ticker, name).setup().get()

    /** Lets the main thread run, drawing frames, while the app's requests come back. */
    fun idle(millis: Long = 100) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 20 ms and runs whatever has become due, then sleeps
            // 10 ms of real time so that network threads can deliver; idle(100) therefore makes at
            // most ten passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        // The condition is checked before every 50 ms idle, so a condition that is already true
        // skips the wait; after 20 s of wall time the assertion fails with the description.
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle(50)
        }
        // A final 300 ms idle lets work posted after the condition turned true run before the
        // caller asserts.
        idle(300)
    }

    /** Draws a frame of the activity, as the device does, so that view animations move on. */
    fun draw(activity: Activity) {
        val attachInfo = ReflectionHelpers.getField<Any>(activity.window.decorView, "mAttachInfo")
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))
    }

    /** Presses at (x, y) of the view and drags by (dx, dy) in small steps. */
    fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = view.dispatchTouchEvent(
            MotionEvent.obtain(down, down + step * 20L, action, x + dx * step / 10, y + dy * step / 10, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
    }

    fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Reads only the rows that are currently laid out as children, not the adapter's full item
     * list.
     */
    fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }
}
