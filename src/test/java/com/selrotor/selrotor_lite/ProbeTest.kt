package com.selrotor.selrotor_lite

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import marketdata.MarketDataServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun opens() {
        MarketDataServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_stocks)
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && (rv.adapter?.itemCount ?: 0) < 3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        println("rows " + rv.adapter?.itemCount + " " + (0 until rv.childCount).map { (rv.getChildAt(it) as android.view.ViewGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as android.widget.TextView).text } } })
        println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
