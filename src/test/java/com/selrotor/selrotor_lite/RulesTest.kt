/*
 * Checks rules that need no server reply: suggestion filtering in AutoCompleteAdapter, number
 * formatting in DataActivity, and the rating and flag helpers of AnalysisActivity.
 */
package com.selrotor.selrotor_lite

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test

class RulesTest : AppTest() {
    @Test
    fun suggestionsMatchTheSymbolBeforeTheCommaIgnoringCase() {
        // The entry without a comma checks that a bare symbol can match too.
        val adapter = AutoCompleteAdapter(app, android.R.layout.simple_list_item_1,
            mutableListOf("AAPL,Apple Inc.", "MSFT,Microsoft Corporation", "AMZN,Amazon.com Inc.", "IBM"))
        fun suggest(typed: String): List<String> {
            adapter.filter.filter(typed)
            // The filter publishes its results through the main looper, so idle() must run before
            // the count is read.
            idle()
            return (0 until adapter.count).map { adapter.getItem(it)!! }
        }
        assertEquals(listOf("AAPL,Apple Inc.", "AMZN,Amazon.com Inc."), suggest("a"))
        assertEquals(listOf("MSFT,Microsoft Corporation"), suggest("Ms"))
        assertEquals(listOf("IBM"), suggest("ib"))
    }

    @Test
    fun largeNumbersAreGroupedAndShownInMillionsFromOneMillion() {
        val screen = DataActivity()
        // Below one million the digits are grouped; from 1000000 up the value is shown in millions
        // and grouped, so 3400000000 gives 3,400M; an empty string stays empty.
        assertEquals(listOf("", "987,654", "1M", "3,400M"),
            listOf("", "987654", "1000000", "3400000000").map { screen.formatData(it) })
    }

    @Test
    fun ratingsAndFlagsGetTheirWordsAndColours() {
        val screen = launch(AnalysisActivity::class.java, "IBM", "International Business Machines")
        val rated = listOf("1", "2", "3", "4", "5", "6").map { rate ->
            TextView(screen).apply { text = "-"; with(screen) { financialPerform(rate) } }
        }
        // A rating outside 1 to 5 leaves the preset text unchanged.
        assertEquals(listOf("Strong Sell", "Sell", "Neutral", "Buy", "Strong Buy", "-"), rated.map { it.text.toString() })
        assertEquals(listOf(red, red, Color.BLUE, green, green), rated.take(5).map { it.currentTextColor })
        val flagged = listOf("1", "-1", "0").map { flag -> TextView(screen).apply { with(screen) { dataColor(flag, screen) } } }
        assertEquals(listOf(green, red, ContextCompat.getColor(screen, R.color.dark_grey)), flagged.map { it.currentTextColor })
    }
}
