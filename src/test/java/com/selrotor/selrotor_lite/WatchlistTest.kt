/*
 * Tests MainActivity's watchlist, whose symbols are kept as keys of the MainActivity shared
 * preferences and shown as rows of rv_stocks with quotes from MarketDataServer. Each test starts
 * the activity and waits for a given number of laid-out rows. It then acts as the user would, by
 * dialog, swipe, pull, menu or tap, and compares both the rows and the stored keys. Adding a
 * symbol goes through openAddDialog, which waits until the app has written its symbols file, and
 * addSymbol, which types, confirms and idles.
 */
package com.selrotor.selrotor_lite

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

class WatchlistTest : AppTest() {
    private val prefs get() = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
    /**
     * firstRun and AddType are settings, so every other key counts as a watched symbol.
     */
    private val symbols get() = prefs.all.keys - setOf("firstRun", "AddType")

    private fun start(rowCount: Int = 3): Pair<MainActivity, RecyclerView> {
        val activity = launch(MainActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_stocks)
        // childCount counts rows laid out on screen, so it reaches rowCount only after the quotes
        // have filled the adapter and a layout pass has run.
        waitUntil("$rowCount rows") { list.childCount == rowCount }
        return activity to list
    }

    private fun openAddDialog(activity: MainActivity): Pair<AlertDialog, AutoCompleteTextView> {
        waitUntil("the symbol list") { app.getFileStreamPath("symbols").exists() }
        activity.findViewById<FloatingActionButton>(R.id.add_symbol_fab).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog to dialog.findViewById<AutoCompleteTextView>(R.id.edittext_symbol)!!
    }

    private fun addSymbol(activity: MainActivity, typed: String): AutoCompleteTextView {
        val (dialog, field) = openAddDialog(activity)
        field.setText(typed)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return field
    }

    @Test
    fun firstStartSeedsThreeSymbolsSortedAndColouredBySign() {
        val (_, list) = start()
        // Rows are sorted by symbol, and AMZN's unchanged quote reads 0.00 and 0.00%.
        assertEquals(listOf(listOf("AAPL", "195.40", "2.30", "1.19%"), listOf("AMZN", "147.20", "0.00", "0.00%"),
            listOf("MSFT", "371.30", "-3.20", "-0.85%")), rows(list))
        val colours = (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.ticker_change).currentTextColor }
        assertEquals(listOf(green, Color.parseColor("#1D1C1C"), red), colours)
        assertEquals(setOf("AAPL", "MSFT", "AMZN"), symbols)
    }

    @Test
    fun laterStartReloadsTheSavedSymbols() {
        // Setting firstRun to false skips the seeding, so only the two stored keys load, shown
        // sorted as IBM, TSLA.
        prefs.edit().putBoolean("firstRun", false).putString("TSLA", "TSLA").putString("IBM", "IBM").commit()
        val (_, list) = start(2)
        assertEquals(listOf("IBM", "TSLA"), rows(list).map { it[0] })
    }

    @Test
    fun addSymbolSuggestsFromTheListAndPutsTheNewRowOnTop() {
        val (activity, list) = start()
        val (dialog, field) = openAddDialog(activity)
        field.setText("nv")
        idle()
        assertEquals(listOf("NVDA,NVIDIA Corporation"), (0 until field.adapter.count).map { field.adapter.getItem(it) })
        field.showDropDown() // the dialog's window has no focus under Robolectric, which would show it
        // mPopup is AutoCompleteTextView's hidden popup, reached by reflection so the test can
        // click its first item.
        val suggestions = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        // Choosing a suggestion leaves only the symbol, the part before the comma, in the field.
        assertEquals("NVDA", field.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the new row") { list.childCount == 4 }
        // The new row goes on top, above AAPL, rather than into sorted order.
        assertEquals(listOf("NVDA", "488.90", "7.20", "1.49%"), rows(list)[0])
        assertTrue("NVDA" in symbols)
    }

    @Test
    fun addSymbolRejectsMissingUnknownListedAndOfflineEntries() {
        val (activity, list) = start()
        // An empty entry and AB1 both bring up the alert titled missingTitle.
        for (typed in listOf("", "AB1")) {
            addSymbol(activity, typed)
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(alert.isShowing)
            assertEquals(activity.getString(R.string.missingTitle), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            alert.dismiss()
        }
        addSymbol(activity, "ZZZZ")
        // An unknown symbol ends in the no-data toast rather than the alert.
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "No data available!" }
        // A symbol that is already listed, even typed in lower case, clears the field and adds no
        // row.
        assertEquals("", addSymbol(activity, "msft").text.toString())
        assertEquals(3, list.childCount)
        val network = app.getSystemService(ConnectivityManager::class.java)
        // With no active network info, the app treats itself as offline and shows that toast for
        // IBM.
        shadowOf(network).setActiveNetworkInfo(null)
        addSymbol(activity, "IBM")
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("AAPL", "MSFT", "AMZN"), symbols)
    }

    @Test
    fun swipeRemovesTheRowAndUndoPutsItBack() {
        val (activity, list) = start()
        val row = list.getChildAt(1)
        // Drags horizontally across 90% of the list's width through the middle of row 1, which is
        // AMZN.
        drag(list, 20f, row.top + row.height / 2f, list.width * 0.9f, 0f)
        waitUntil("the row to go") { list.childCount == 2 }
        assertEquals(listOf("AAPL", "MSFT"), rows(list).map { it[0] })
        assertEquals(setOf("AAPL", "MSFT"), symbols)
        val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("stock was Deleted", snackbar.text.toString())
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil("the row to return") { list.childCount == 3 }
        // Undo restores both the key and the row, in its sorted place.
        assertEquals(listOf("AAPL", "AMZN", "MSFT"), rows(list).map { it[0] })
        assertEquals(setOf("AAPL", "MSFT", "AMZN"), symbols)
    }

    @Test
    fun pullAndMenuRefreshReloadEverySavedSymbol() {
        val (activity, list) = start()
        // IBM is written without the app's knowledge, so only a reload that reads every saved key
        // can show it.
        prefs.edit().putString("IBM", "IBM").commit()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Pulls down 600 px from near the top of the SwipeRefreshLayout.
        drag(swipe, 100f, 20f, 0f, 600f)
        // Twenty drawn frames with idles between them let the pull's animations run on, which
        // AppTest.draw is there for.
        repeat(20) { draw(activity); idle(20) }

        waitUntil("4 rows") { list.childCount == 4 }
        assertEquals(listOf("AAPL", "AMZN", "IBM", "MSFT"), rows(list).map { it[0] })
        prefs.edit().putString("TSLA", "TSLA").commit()
        activity.findViewById<Toolbar>(R.id.main_toolbar).menu.performIdentifierAction(R.id.menu_refresh, 0)
        waitUntil("5 rows") { list.childCount == 5 }
        assertEquals(listOf("AAPL", "AMZN", "IBM", "MSFT", "TSLA"), rows(list).map { it[0] })
    }

    @Test
    fun tappingARowOpensItsQuoteDetail() {
        val (activity, list) = start()
        // Row 2 is MSFT in sorted order, and the intent carries its company name as NAME.
        list.getChildAt(2).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DataActivity::class.java.name, next.component!!.className)
        assertEquals("MSFT", next.getStringExtra("TICKER"))
        assertEquals("Microsoft Corporation", next.getStringExtra("NAME"))
    }

    @Test
    fun closeItemLeavesTheApp() {
        val (activity, _) = start()
        var status: Int? = null
        // System.exit consults the security manager, so checkExit records the status and throws
        // instead of ending the JVM; the empty checkPermission allows the manager to be removed
        // afterwards.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit") }
        })
        try {
            activity.findViewById<Toolbar>(R.id.main_toolbar).menu.performIdentifierAction(R.id.menu_close, 0)
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, status)
        // The exception ends the handler at System.exit, so isFinishing holds only if finish() ran
        // before it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerIsSizedAndRequestedInTheAdContainer() {
        val (activity, _) = start()
        // The banner is the first child of ad_view_container; it carries the unit id from
        // banner_ad_unit_id and has a positive width once its size is set.
        val ad = activity.findViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0) as AdView
        assertEquals(activity.getString(R.string.banner_ad_unit_id), ad.adUnitId)
        assertTrue(ad.adSize!!.width > 0)
        assertFalse(activity.isFinishing)
    }
}
