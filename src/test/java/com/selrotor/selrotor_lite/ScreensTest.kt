/*
 * Opens DataActivity, AnalysisActivity and NewsActivity with TICKER and NAME extras. Against
 * MarketDataServer's replies, it checks the values and colours each screen shows, where its
 * buttons and menu items lead, and the toast for an unknown symbol. Results arrive asynchronously,
 * so every check that reads data first polls with waitUntil. Intents that a screen starts are only
 * recorded by Robolectric's shadow of the activity, and each nextStartedActivity call removes the
 * intent it returns.
 */
package com.selrotor.selrotor_lite

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ScreensTest : AppTest() {
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.colour(id: Int) = findViewById<TextView>(id).currentTextColor

    /**
     * Home must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP as its only flag and must finish
     * the current screen.
     */
    private fun assertGoesHome(activity: Activity) {
        activity.findViewById<View>(R.id.home).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quoteDetailShowsTheFullQuoteAndChart() {
        val screen = build(DataActivity::class.java, "AAPL", "Apple Inc.").create()
        Thread.sleep(2000) // the quote comes back while the main thread is still busy
        // The bar is still visible because nothing has let the main looper run the reply's
        // callback since create().
        assertEquals(View.VISIBLE, screen.get().findViewById<ProgressBar>(R.id.progressBar_data).visibility)
        // Only now does the lifecycle go on to resume, which lets the pending result reach the
        // views.
        val activity = screen.start().resume().visible().get()
        val chart = activity.findViewById<ImageView>(R.id.chart_image)
        // The test waits for the description and the chart image together, since they arrive
        // separately.
        waitUntil("the quote and chart") { activity.text(R.id.description).isNotEmpty() && chart.drawable is BitmapDrawable }
        assertEquals("Apple Inc. (AAPL)", activity.text(R.id.tv_company))
        assertEquals("195.40", activity.text(R.id.tv_last))
        // Change and percent share one text, and a rise is coloured green.
        assertEquals("2.30 (1.19%)", activity.text(R.id.tv_change))
        assertEquals(green, activity.colour(R.id.tv_change))
        // Volume, shares outstanding and market cap pass through the same grouping and millions
        // rule that RulesTest checks, as in 3,038,470M.
        assertEquals(listOf("193.60", "193.10", "188.40", "180.20", "51M", "58M", "196.20", "192.80", "199.62", "164.08", "30.44", "6.42", "15,550M", "3,038,470M", "NASDAQ", "www.apple.com", "Technology", "Consumer Electronics"),
            listOf(R.id.tv_open, R.id.tv_y_close, R.id.tv_ma50, R.id.tv_ma200, R.id.tv_volume, R.id.tv_avgvol, R.id.tv_high, R.id.tv_low, R.id.tv_high52wk, R.id.tv_low52wk, R.id.tv_pe, R.id.tv_eps, R.id.tv_sharesOut, R.id.tv_market_cap, R.id.tv_exchange, R.id.tv_website, R.id.tv_sector, R.id.tv_industry).map { activity.text(it) })
        assertTrue(activity.text(R.id.tv_date).isNotBlank())
        assertEquals(320, (chart.drawable as BitmapDrawable).bitmap.width)
        // Once the data has loaded, the bar is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<ProgressBar>(R.id.progressBar_data).visibility)

        val unknown = launch(DataActivity::class.java, "ZZZZ", "Unknown")
        // The toast count covers the whole test, so 2 means the AAPL screen raised none and the
        // quote and chart requests for ZZZZ each raised one.
        waitUntil("the quote and chart failures") { ShadowToast.shownToastCount() == 2 }
        assertEquals("No Data available!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, unknown.findViewById<ProgressBar>(R.id.progressBar_data).visibility)
    }

    @Test
    fun quoteDetailRefreshReopensTheSymbolAndHomeReturns() {
        val activity = launch(DataActivity::class.java, "MSFT", "Microsoft Corporation")
        activity.findViewById<View>(R.id.refresh).performClick()
        // Refresh starts a new DataActivity for the same ticker; assertGoesHome then reads the
        // next recorded intent.
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(DataActivity::class.java.name, again.component!!.className)
        assertEquals("MSFT", again.getStringExtra("TICKER"))
        assertGoesHome(activity)
    }

    @Test
    fun analysisShowsRatingsLevelsAndFundamentals() {
        val activity = launch(AnalysisActivity::class.java, "AAPL", "Apple Inc.")
        // tv_mth_short belongs to the second_data block, so text there shows that the fundamentals
        // have been set.
        waitUntil("the analysis") { activity.text(R.id.tv_mth_short).isNotBlank() }
        assertEquals("Apple Inc. (AAPL)", activity.text(R.id.tv_company))
        // Neutral in blue agrees with the mapping that RulesTest checks for rating 3.
        assertEquals("Neutral", activity.text(R.id.tv_overall))
        assertEquals(Color.BLUE, activity.colour(R.id.tv_overall))
        assertEquals(listOf("Strong Sell", "Sell", "Strong Buy", "Sell", "Strong Buy", "Sell"),
            listOf(R.id.tv_PriceToBv, R.id.tv_DCashFlow, R.id.tv_ROARating, R.id.tv_PESRating, R.id.tv_ROERating, R.id.tv_DtoERating).map { activity.text(it) })
        assertEquals(green, activity.colour(R.id.tv_ROARating))
        assertEquals(listOf("197.51", "193.40", "61.20"), listOf(R.id.tv_target1, R.id.tv_support1, R.id.tv_rsi).map { activity.text(it) })
        assertEquals(listOf(red, green, green), listOf(R.id.tv_target1, R.id.tv_support1, R.id.tv_rsi).map { activity.colour(it) })
        assertEquals("Price above 6 of 6 moving averages: Buy", activity.text(R.id.tv_movingAverage))
        // Only the start of the Bollinger text is fixed.
        assertTrue(activity.text(R.id.tv_bollinger).startsWith("Upper 197.50"))
        assertEquals(listOf("6.42", "25.3%", "30.44", "60.4%", "1.05"),
            listOf(R.id.tv_eps, R.id.tv_pmargin, R.id.tv_pe1, R.id.tv_insti, R.id.tv_mth_short).map { activity.text(it) })
        assertGoesHome(activity)

        val unknown = launch(AnalysisActivity::class.java, "ZZZZ", "Unknown")
        // On this screen the toast has a lower-case d, unlike DataActivity's.
        waitUntil("the analysis failure") { ShadowToast.getTextOfLatestToast() == "No data available!" }
        assertEquals(View.INVISIBLE, unknown.findViewById<ProgressBar>(R.id.progressBar_analysis).visibility)
    }

    @Test
    fun newsListsNewestFirstAndOpensTheLink() {
        val activity = launch(NewsActivity::class.java, "AAPL", "Apple Inc.")
        val list = activity.findViewById<RecyclerView>(R.id.news_list)
        waitUntil("the news") { list.childCount == 4 }
        // Unlike the other screens, the news title shows the name without the symbol.
        assertEquals("Apple Inc.", activity.text(R.id.tv_company))
        // Each row gives the headline and then the publication time, with the newest first.
        assertEquals(listOf(listOf("Apple suppliers report strong holiday orders", "Wed, 16 Dec 2026 14:05:00 +0000"),
            listOf("Apple opens its developer conference registration early", "Tue, 15 Dec 2026 09:30:00 +0000"),
            listOf("Chip maker sales rise on Apple orders", "Fri, 11 Dec 2026 06:40:00 +0000"),
            listOf("Analysts weigh Apple services growth", "Thu, 10 Dec 2026 08:15:00 +0000")), rows(list))
        // Clicking the second row must open that row's own link with ACTION_VIEW.
        list.getChildAt(1).performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://news.example/aapl/1", browser.dataString)
        assertGoesHome(activity)

        val undated = launch(NewsActivity::class.java, "MSFT", "Microsoft Corporation (MSFT)").findViewById<RecyclerView>(R.id.news_list)
        waitUntil("the news with an undated item") { undated.childCount == 3 }
        // An item without a date shows n/a and is placed after the dated ones.
        assertEquals(listOf("Mon, 14 Dec 2026 16:45:00 +0000", "Fri, 11 Dec 2026 11:20:00 +0000", "n/a"), rows(undated).map { it[1] })

        launch(NewsActivity::class.java, "ZZZZ", "Unknown")
        waitUntil("the download failure") { ShadowToast.getTextOfLatestToast() == "No data available!" }
    }

    @Test
    fun screenMenusOpenEachScreenForTheSameSymbolAndName() {
        val screens = listOf(R.id.stock_data to DataActivity::class.java, R.id.stock_analysis to AnalysisActivity::class.java,
            R.id.stock_news to NewsActivity::class.java)
        // Every screen is checked with every item, 3 times 3 starts, including each screen
        // reopening itself.
        for ((_, type) in screens) {
            val activity = launch(type, "IBM", "International Business Machines")
            // The toolbar menu is filled after setup, so the test waits until it has its 3 items.
            waitUntil("the menu") { activity.findViewById<Toolbar>(R.id.toolbar).menu.size() == 3 }
            for ((item, target) in screens) {
                activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
                val next = shadowOf(activity).nextStartedActivity
                assertEquals(target.name, next.component!!.className)
                assertEquals("IBM", next.getStringExtra("TICKER"))
                assertTrue(next.getStringExtra("NAME")!!.startsWith("International Business Machines"))
            }
        }
    }
}
