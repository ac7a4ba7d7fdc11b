/*
 * Shows the stock quotes the user tracks and stores the tracked symbols as keys in this activity's
 * private preferences, with an adaptive banner ad under the list. On the first run three default
 * symbols are seeded; on later runs refreshData requests every stored key. Each request goes
 * through getSymbolData, which fetches and parses one quote off the main thread and then, on the
 * UI thread, inserts it into the shared stocks list as addedType directs and sets a new adapter. A
 * background download caches a ';'-separated symbol list in a private file, and setAutoSuggestion
 * reads that file each time the add dialog opens. Swiping a row deletes the symbol's key and its
 * quote, and a snackbar offers to undo it.
 */
package com.selrotor.selrotor_lite

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.snackbar.Snackbar
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

const val STOCK_SYMBOLS_URL = "http://www.market-data.example/stocks/stocksymbols_us.txt"
const val QUOTE_URL = "http://market-data.example/app_stockquote/app_stoxlinepro.php?symbol="
const val FIRST_ADD = "First added"
const val SORT_SYMBOL = "Sort by symbol"

private var companyName = ""


class MainActivity : AppCompatActivity() {
    /**
     * Set on the first global layout pass, so the banner loads once and only after its container
     * has a measured width.
     */
    private var initialLayoutComplete = false
    private lateinit var adView: AdView

    /**
     * Holds the tracked symbols as well as settings: every key other than "firstRun" and "AddType"
     * is a symbol, so each read of the symbols filters those two out.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * StocksAdapter is built over this list. getSymbolData can swap this reference for a sorted
     * copy, and it then sets a new adapter over the new list.
     */
    var stocks: MutableList<StockQuote> = ArrayList()
    var firstRun = true
    /**
     * Either SORT_SYMBOL or FIRST_ADD. getSymbolData uses it to choose where a loaded quote goes
     * and whether it saves the symbol's key.
     */
    var addedType = SORT_SYMBOL //First on top of list, Alphabetical order

    private var stockSymbols: List<String> = emptyList()

    /**
     * Turns the container width from pixels into dp for the anchored adaptive banner. For example,
     * 1080 px at density 2.625 gives 411 dp. A container that has not been laid out yet has width
     * 0, so the full screen width is used instead.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = ad_view_container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setSupportActionBar(main_toolbar)

        sharedPref = getPreferences(Context.MODE_PRIVATE)
        setupRecyclerView()
        // The flag is true only while the key is missing, so the defaults are seeded once and the
        // flag is then written as false.
        firstRun = sharedPref.getBoolean("firstRun", true)
        if (firstRun) {
            addDefaultData()
            with(sharedPref.edit()) {
                putBoolean("firstRun", false)
                apply()
            }
        } else {
            // Each reload starts from an empty list, because getSymbolData appends every quote it
            // receives.
            stocks.clear()
            rv_stocks.adapter?.notifyDataSetChanged()
            refreshData()
        }

        MobileAds.initialize(this) {}
        val list = ArrayList<String>()
        list.add("B3EEABB8EE11C2BE770B684D95219ECB") // My Phone
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(list).build()
        MobileAds.setRequestConfiguration(configuration)

        val adContainer: FrameLayout = findViewById(R.id.ad_view_container)
        adView = AdView(this)
        adContainer.addView(adView)

        // The listener stays registered and runs on every layout pass, and the flag lets only the
        // first call load a banner.
        adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true

                loadBanner()
            }
        }

        swipe_refresh.setOnRefreshListener {
            // FIRST_ADD applies only to the symbol being added; a full reload always falls
            // back to symbol order.
            if (addedType == FIRST_ADD) {
                addedType = SORT_SYMBOL
            }
            stocks.clear()
            rv_stocks.adapter?.notifyDataSetChanged()
            refreshData()
            // refreshData only starts background requests, so the pull-to-refresh spinner is
            // cleared at once and progressBar shows the loading state.
            if (swipe_refresh.isRefreshing) {
                swipe_refresh.isRefreshing = false
            }
        }

        add_symbol_fab.setOnClickListener {
            addSymbolDialog()
        }

        // Although refreshData has already started its requests, their UI-thread callbacks run
        // only after onCreate returns, so they see the mode set here.
        addedType = sharedPref.getString("AddType", SORT_SYMBOL)!!
        // A saved FIRST_ADD mode is never restored, so startup loads are always sorted by
        // symbol.
        if (addedType == FIRST_ADD) {
            addedType = SORT_SYMBOL
        }

        // Runs on every start and overwrites the cached "symbols" file that setAutoSuggestion
        // reads.
        getStockSymbols(this@MainActivity)
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    // Load banner ads in the ad container

    private fun loadBanner() {
        // Called only from the layout listener, so the adSize getter sees the container's real
        // width.
        adView.adUnitId = getString(R.string.banner_ad_unit_id)
        adView.adSize = adSize
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Accepts only non-blank input made of ASCII letters. The regex alone would also match an
     * empty string, which is why the blank check comes first. For example, "aapl" becomes "AAPL",
     * while "brk.b" fails on '.' and shows the missing-field dialog. A symbol that is already
     * stored triggers no fetch, but the field is still cleared.
     */
    private fun saveSymbol(editField: AutoCompleteTextView) {
        fun String.isAlpha(): Boolean { // return true if all characters are alphabet
                val regex = "[a-zA-Z]*".toRegex()
                return matches(regex)
            }

        if (!editField.text.toString().trim().isEmpty() && editField.text.toString().isAlpha()) {
            val tickerSymbol: String = editField.text.toString().toUpperCase(Locale.ENGLISH)
            val keys = sharedPref.all.keys.filterNot { it == "firstRun" || it == "AddType" }
            if (tickerSymbol !in keys) {
                // Set before the fetch so that getSymbolData puts the new quote on top and saves
                // its key only if the load succeeds.
                addedType = FIRST_ADD
                // check Network availability
                if (haveNetworkConnection()) {
                    getSymbolData(tickerSymbol)
                } else {
                    Toast.makeText(this, "No Internet connection!", Toast.LENGTH_SHORT).show()
                }
            }
            editField.text.clear()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editField.windowToken, 0)
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.missingTitle)
            builder.setPositiveButton(R.string.OK, null)
            builder.setMessage(R.string.missingMessage)
            val fieldError = builder.create()
            fieldError.show()
        }
    }

    /**
     * The dialog's buttons exist only after show(), so their click listeners are attached
     * afterwards.
     */
    private fun addSymbolDialog() {
        val inflater = LayoutInflater.from(this)
        val addSymbolView = inflater.inflate(R.layout.add_symbol_dialog, null)
        val title = getString(R.string.add_symbol)
        val addDialog = AlertDialog.Builder(this, R.style.AppTheme)
            .setView(addSymbolView)
            .setTitle(title)
            .setPositiveButton(R.string.save, null)
            .setNegativeButton(R.string.cancel, null)
            .show()

        val editText: AutoCompleteTextView = addSymbolView.findViewById(R.id.edittext_symbol)
        setAutoSuggestion(editText)

        val saveButton: Button = addDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The dialog closes after every save attempt, including one that shows the validation
        // dialog.
        saveButton.setOnClickListener {
            saveSymbol(editText)
            addDialog.dismiss()
        }

        val cancelButton: Button = addDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        cancelButton.setOnClickListener {
            addDialog.dismiss()
        }
    }

    /**
     * doAsync runs the download on a background thread, and uiThread posts the failure toast back
     * to the main thread.
     */
    private fun getStockSymbols(context: Context) {
        doAsync {
            try {
                val dataURL = "https://www.quotes.example/stocks/stocksymbols_us.txt"
                val symbolsText = URL(dataURL).readText()
                // MODE_PRIVATE replaces any earlier copy of the file.
                context.openFileOutput("symbols", Context.MODE_PRIVATE).use {
                    it.write(symbolsText.toByteArray())
                }
            } catch (e: Exception) {
                uiThread {
                    Toast.makeText(context, "No data available! try again!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setAutoSuggestion(dialogEditText: AutoCompleteTextView) {
        // The symbol list is stored on the first line, separated by ';'
        val text = openFileInput("symbols").use {
            it.bufferedReader().readLine()
        }
        dialogEditText.let {
            // A null first line becomes "", which splits into a list holding one empty string.
            stockSymbols = (text ?: "").splitToSequence(';').toList()
            it.setAdapter(AutoCompleteAdapter(this, android.R.layout.simple_list_item_1, stockSymbols))
            // Suggestions appear after the first typed character.
            it.threshold = 1
            it.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                // Keeps only the text before the first comma, so an entry such as "AAPL,Apple
                // Inc." fills the field with "AAPL".
                dialogEditText.setText(selectedItem.substringBefore(','))
            }
        }
    }

    /**
     * Below API 23 this checks the active NetworkInfo type and its connected state; from API 23 on
     * it checks the active network's transports. The result is true only for Wi-Fi or cellular, so
     * any other transport counts as no connection.
     */
    private fun haveNetworkConnection(): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val netInfo = cm.activeNetworkInfo
            if (netInfo != null) {
                haveConnectedWifi = netInfo.type == ConnectivityManager.TYPE_WIFI && netInfo.isConnected
                haveConnectedMobile = netInfo.type == ConnectivityManager.TYPE_MOBILE && netInfo.isConnected
            }
        } else {
            val n = cm.activeNetwork
            if (n != null) {
                val nc = cm.getNetworkCapabilities(n)
                if (nc != null) {
                    haveConnectedWifi = nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    haveConnectedMobile = nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile
    }

    /**
     * Rows can be swiped left or right to delete them, while onMove returns false so drag
     * reordering does nothing.
     */
    private fun setupRecyclerView() {
        rv_stocks.layoutManager = LinearLayoutManager(this)
        rv_stocks.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv_stocks.adapter = StocksAdapter(stocks) { stockClicked(it) }

        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                val stock = stocks[position]
                val tickerSymbol: String = stock.tickerSymbol
                val editor = sharedPref.edit()
                // Removing the key keeps the symbol out of later reloads.
                editor.remove(tickerSymbol)
                editor.apply()
                stocks.remove(stock)
                rv_stocks.adapter?.notifyItemRemoved(position)
                Snackbar.make(rv_stocks, "stock was Deleted", Snackbar.LENGTH_LONG).setAction("Undo") {
                    // Undo puts the quote back at its old position and writes the key again, with
                    // the upper-cased symbol as key and the symbol as value, as the other writers
                    // do.
                    stocks.add(position, stock)
                    rv_stocks.adapter?.notifyItemInserted(position)
                    val tickerSymbolUpper: String = tickerSymbol.toUpperCase(Locale.ENGLISH)
                    editor.putString(tickerSymbolUpper, tickerSymbol)
                    editor.apply()
                }.show()
            }
        }).attachToRecyclerView(rv_stocks)
    }

    /**
     * Unlike FIRST_ADD, each default key is written right after its request starts, whether or not
     * the quote later loads. Their callbacks run with addedType as onCreate leaves it, which is
     * SORT_SYMBOL, so the three quotes end up sorted.
     */
    private fun addDefaultData() {
        val tickers = listOf("AAPL", "MSFT", "AMZN")
        if (haveNetworkConnection()) {
            for (symbol in tickers) {
                getSymbolData(symbol)
                val symbolUpper: String = symbol.toUpperCase(Locale.ENGLISH)
                with(sharedPref.edit()) {
                    putString(symbolUpper, symbol)
                    apply()
                }
            }
        } else {
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Makes one request per stored symbol, and the quotes can come back in any order.
     */
    private fun refreshData() {
        // check Network availability
        if (haveNetworkConnection()) {
            val keys = sharedPref.all.keys.filterNot { it == "firstRun" || it == "AddType" }
            for (symbol in keys) {
                getSymbolData(symbol)
            }
        } else {
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call has its own exception and stockQuote captured by the lambda, so requests running
     * at the same time do not share results. The spinner is hidden by whichever request finishes
     * first.
     */
    private fun getSymbolData(symbol: String) {
        progressBar.visibility = View.VISIBLE
        var exception: Exception? = null
        var stockQuote = StockQuote(symbol)
        doAsync {
            try {
                val dataURL = "https://quotes.example/app_stockquote/app_quote.php?symbol=$symbol"
                val urlConnection = URL(dataURL).openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                // Connecting and reading each time out after 10 seconds, and the IOException that
                // follows is caught below.
                urlConnection.connectTimeout = 10000 /* milliseconds */
                urlConnection.readTimeout = 10000 /* milliseconds */

                val inputStream = urlConnection.inputStream // throws IO exception
                val data = inputStream.bufferedReader().use { it.readText() }

                // Expects a JSON object with a "stockquote" array and reads only its first
                // element. A missing array, element or field throws a JSONException, which the
                // catch stores as a failure.
                val stockList = JSONObject(data).getJSONArray("stockquote")
                val symbolData = stockList.getJSONObject(0)
                val name = symbolData.getString("name")
                val price = symbolData.getString("last")
                val change = symbolData.getString("change")
                val percentChange = symbolData.getString("percent")
                stockQuote = StockQuote(symbol, name, price, change, percentChange)
            } catch (e: Exception) {
                exception = e
            }
            uiThread {
                // A failure is reported only in FIRST_ADD mode. During a reload the failed symbol
                // is simply missing from the list, while its key stays stored.
                if (exception != null) {
                    if (addedType == FIRST_ADD) {
                        Toast.makeText(this@MainActivity, "No data available!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    when (addedType) {
                        // Example: with [AAPL, MSFT] already listed and AMZN arriving, the list
                        // becomes [AAPL, AMZN, MSFT] in a new list object.
                        SORT_SYMBOL -> {
                            stocks.add(stockQuote)
                            stocks = stocks.sortedWith(compareBy { it.tickerSymbol }).toMutableList()
                        }

                        FIRST_ADD -> {
                            // In FIRST_ADD mode the new quote goes on top, and its key is
                            // saved only once the quote has loaded.
                            stocks.add(0, stockQuote)
                            val symbolUpper: String = symbol.toUpperCase(Locale.ENGLISH)
                            with(sharedPref.edit()) {
                                putString(symbolUpper, symbol)
                                apply()
                            }
                        }
                    }
                    // A new adapter is needed because sortedWith replaced the stocks reference
                    // that the old adapter held.
                    rv_stocks.adapter = StocksAdapter(stocks) { stockClicked(it) }
                    rv_stocks.adapter?.notifyItemRangeInserted(0, stocks.size)
                    // The mode is saved after each successful load, but onCreate turns a saved
                    // FIRST_ADD back into SORT_SYMBOL.
                    with(sharedPref.edit()) {
                        putString("AddType", addedType)
                        apply()
                    }
                }
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Passed to every StocksAdapter as its click callback. It opens DataActivity with the symbol
     * under "TICKER" and the company name under "NAME".
     */
    fun stockClicked(stock: StockQuote) {
        val intent = Intent(this@MainActivity, DataActivity::class.java)
        intent.putExtra("TICKER", stock.tickerSymbol)
        intent.putExtra("NAME", stock.name)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Lets the overflow menu show item icons.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        menuInflater.inflate(R.menu.menu_main, menu)
        // The mask keeps only the size bits, so only extra-large screens get the 48dp icons.
        val screenLayout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val largeScreens = screenLayout >= Configuration.SCREENLAYOUT_SIZE_XLARGE
        if (largeScreens) {
            menu.findItem(R.id.menu_refresh)?.setIcon(R.drawable.ic_refresh_48dp)
            menu.findItem(R.id.menu_close)?.setIcon(R.drawable.ic_close_48dp)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_add -> {
            addSymbolDialog()
            true
        }

        R.id.menu_refresh -> {
            // The list is refilled in symbol order, and getSymbolData sets a new adapter as each
            // quote arrives.
            stocks.clear()
            addedType = SORT_SYMBOL
            refreshData()
            true
        }
        R.id.menu_close -> {
            // Moves the task to the background and then ends the process.
            moveTaskToBack(true)
            android.os.Process.killProcess(android.os.Process.myPid())
            finish()
            System.exit(0)
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
