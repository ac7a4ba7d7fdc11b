/*
 * Shows a technical and fundamental analysis screen for one stock symbol, with an adaptive banner
 * ad below it. onCreate binds the layout, sets up the toolbar and home button, and reads the
 * ticker and company name from the launching intent. It then calls getFinancialData, which
 * downloads a JSON record on a background thread and writes every field into the bound views on
 * the UI thread. The TextView helpers dataColor and financialPerform turn the record's up/down
 * flags and 1-5 ratings into colors and labels. The banner is loaded only after the first layout
 * pass, because its size depends on the container's measured width.
 */
package com.selrotor.selrotor_lite

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selrotor.selrotor_lite.databinding.ActivityAnalysisBinding

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

import java.net.URL
import java.net.URLEncoder

const val STOCK_ANALYSIS_URL = "http://market-data.example/app_stockquote/app_stock_analysis.php?symbol="

class AnalysisActivity : AppCompatActivity() {

    /**
     * Assigned to the layout's binding variable in onCreate; nothing else in this class reads or
     * writes it.
     */
    private val financialData: FinancialData = FinancialData()
    /**
     * Filled from the "NAME" extra in onCreate, or left empty if that extra is missing, and passed
     * on to every page the options menu opens.
     */
    private var companyName = ""

    private lateinit var binding: ActivityAnalysisBinding

    private lateinit var adView: AdView

    /**
     * Guards the global layout listener so that loadBanner runs once, even though the listener
     * stays registered and is called on every later layout pass.
     */
    private var initialLayoutComplete = false

    /**
     * Computes an anchored adaptive banner size from the container width in density-independent
     * pixels.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density

            // Reads 0 if the container has not been laid out yet, which is why the screen width is
            // used as a fallback.
            var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Converts pixels to dp and truncates; for example, 1080 px at density 2.75 gives
            // 392.7, so 392 dp is requested.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before any findViewById call below, or the lookups return
        // null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analysis)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The AdView is created in code and added to the container, so that its size can be chosen
        // once the container width is known.
        adView = AdView(this)
        val adContainer = findViewById<FrameLayout>(R.id.ad_view_container)
        adContainer.addView(adView)

        // Defers loadBanner until the container has been measured; calling it directly here would
        // make adSize fall back to the full screen width.
        adContainer.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true
                            loadBanner()
                        }
                    }
                }
        )

        // Masking screenLayout keeps only the screen size class bits, which are then compared
        // against the XLARGE constant.
        val screenSize =
                resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Extra-large screens get the 48dp home icon, and all smaller size classes get the default
        // one.
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            binding.home.setImageDrawable(
                    VectorDrawableCompat.create(resources, R.drawable.ic_home_48dp, null)
            )
        } else {
            binding.home.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_home, null))
        }

        //Action to go to MainActivity by tapping Home button on Action Bar
        binding.home.setOnClickListener { getHome() }

        // Sets the layout's data binding variable before the network request begins.
        binding.financialData = financialData


        // A missing "TICKER" extra becomes an empty string, and the request is still sent with an
        // empty symbol.
        val ticker = intent.getStringExtra("TICKER") ?: ""
        companyName = intent.getStringExtra("NAME") ?: ""

        // Starts the download last, after the binding, toolbar and listeners are ready for the
        // results.
        getFinancialData(ticker)
    }

    override fun onDestroy() {
        // Releases the ad view's resources before the activity itself is torn down.
        adView.destroy()
        super.onDestroy()
    }

    private fun loadBanner() {
        // The unit ID and size are set before loadAd because the request uses them.
        adView.adUnitId = getString(R.string.banner_ad_unit_id)
        adView.adSize = adSize

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    //Fetch analysis data as JSON
    private fun getFinancialData(ticker: String) {
        // The progress bar stays visible until either the success path or the exception handler
        // hides it.
        val progressBar = findViewById<ProgressBar>(R.id.progressBar_analysis)
        progressBar.visibility = View.VISIBLE

        // Escapes reserved characters so the symbol cannot break the query string; for example,
        // "A&B" becomes "A%26B" and a space becomes "+".
        val encodedTicker = URLEncoder.encode(ticker, "UTF-8")
        val urlAnalysis = "http://quotes.example/app_stockquote/app_stock_analysis.php?symbol=$encodedTicker"

        // Any exception thrown in the background block, whether a network failure, malformed JSON
        // or a missing key, ends up here. The handler moves to the UI thread to hide the spinner
        // and show a short toast.
        doAsync(exceptionHandler = {
            runOnUiThread {
                progressBar.visibility = View.INVISIBLE
                Toast.makeText(this, "No data available!", Toast.LENGTH_SHORT).show()
            }
        }) {
            // Declared as lateinit locals so that every value is parsed before the UI is touched.
            // If parsing throws partway through, uiThread is never reached, so the screen is never
            // left half-filled.
            lateinit var finanSymbol: String

            lateinit var finanCompanyName: String
            lateinit var finanOverall: String
            lateinit var finanTarget1: String
            lateinit var finanTarget1UpDown: String
            lateinit var finanTarget2: String
            lateinit var finanTarget2UpDown: String
            lateinit var finanSupport1: String
            lateinit var finanSupport1UpDown: String
            lateinit var finanSupport2: String
            lateinit var finanSupport2UpDown: String
            lateinit var finanResistance1: String
            lateinit var finanResistance1UpDown: String
            lateinit var finanResistance2: String
            lateinit var finanResistance2UpDown: String
            lateinit var finanPivot: String
            lateinit var finanPivotUpDown: String
            lateinit var finanRSI: String
            lateinit var finanRSIUpDown: String
            lateinit var finanMA5: String
            lateinit var finanMA5UpDown: String
            lateinit var finanMA20: String
            lateinit var finanMA20UpDown: String
            lateinit var finanMA100: String
            lateinit var finanMA100UpDown: String
            lateinit var finanMA250: String
            lateinit var finanMA250UpDown: String
            lateinit var finanMACD1: String
            lateinit var finanMACD1UpDown: String
            lateinit var finanMACD2: String
            lateinit var finanMACD2UpDown: String
            lateinit var finanPerK: String
            lateinit var finanPerKUpDown: String
            lateinit var finanPerD: String
            lateinit var finanPerDUpDown: String
            lateinit var finanMovingAverage: String
            lateinit var finanBollinger: String
            lateinit var finanEPS: String
            lateinit var finanPEG: String
            lateinit var finanPMargin: String
            lateinit var finanOMargin: String
            lateinit var finanBookValue: String
            lateinit var finanGrossProfit: String
            lateinit var finanQtrlyRevGth: String
            lateinit var finanQtrlyEarGth: String
            lateinit var finanROA: String
            lateinit var finanROE: String
            lateinit var finanPE: String
            lateinit var finanPBV: String
            lateinit var finanPS: String
            lateinit var finanPCF: String
            lateinit var finanInsider: String
            lateinit var finanInsti: String
            lateinit var finanShort: String
            lateinit var finanMonthShort: String
            lateinit var finanPriceToBv: String
            lateinit var finanDCashFlow: String
            lateinit var finanROARating: String
            lateinit var finanPESRating: String
            lateinit var finanROERating: String
            lateinit var finanDtoERating: String

            // Blocking network read, allowed here only because doAsync runs this block off the
            // main thread; Kotlin's readText decodes the response as UTF-8 by default.
            val result = URL(urlAnalysis).readText()

            // Expects a top-level object holding an array "stockAnalysis" and uses only its first
            // element. An empty array or any absent key throws a JSONException, which is handled
            // by the exceptionHandler.
            JSONObject(result).getJSONArray("stockAnalysis").getJSONObject(0).apply {
                finanSymbol = getString("symbol")
                finanCompanyName = getString("companyName")
                finanOverall = getString("rate")
                finanTarget1 = getString("targetOne")
                finanTarget1UpDown = getString("targetOneUpDown")
                finanTarget2 = getString("targetTwo")
                finanTarget2UpDown = getString("targetTwoUpDown")
                finanSupport1 = getString("supportOne")
                finanSupport1UpDown = getString("supportOneUpDown")
                finanSupport2 = getString("supportTwo")
                finanSupport2UpDown = getString("supportTwoUpDown")
                finanResistance1 = getString("resistanceOne")
                finanResistance1UpDown = getString("resistanceOneUpDown")
                finanResistance2 = getString("resistanceTwo")
                finanResistance2UpDown = getString("resistanceTwoUpDown")
                finanPivot = getString("pivot")
                finanPivotUpDown = getString("pivotUpDown")
                finanRSI = getString("rsi")
                finanRSIUpDown = getString("rsiUpDown")
                finanMA5 = getString("ma5")
                finanMA5UpDown = getString("ma5UpDown")
                finanMA20 = getString("ma20")
                finanMA20UpDown = getString("ma20UpDown")
                finanMA100 = getString("ma100")
                finanMA100UpDown = getString("ma100UpDown")
                finanMA250 = getString("ma250")
                finanMA250UpDown = getString("ma250UpDown")
                finanMACD1 = getString("macd1")
                finanMACD1UpDown = getString("macd1UpDown")
                finanMACD2 = getString("macd2")
                finanMACD2UpDown = getString("macd2UpDown")
                finanPerK = getString("kdjK")
                finanPerKUpDown = getString("kdjKUpDown")
                finanPerD = getString("kdjD")
                finanPerDUpDown = getString("kdjDUpDown")
                finanMovingAverage = getString("taMA")
                finanBollinger = getString("taBBand")
                finanEPS = getString("eps")
                finanPEG = getString("peg")
                finanPMargin = getString("profitMargin")
                finanOMargin = getString("operationMargin")
                finanBookValue = getString("bookValue")
                finanGrossProfit = getString("grossProfit")
                finanQtrlyRevGth = getString("qtrlyRevGth")
                finanQtrlyEarGth = getString("qtrlyEarGth")
                finanROA = getString("roa")
                finanROE = getString("roe")
                finanPE = getString("pe")
                finanPBV = getString("pbv")
                finanPS = getString("ps")
                finanPCF = getString("pcf")
                finanInsider = getString("insider")
                finanInsti = getString("insti")
                finanShort = getString("short")
                finanMonthShort = getString("monthShort")
                finanPriceToBv = getString("PBrating")
                finanDCashFlow = getString("DCFrating")
                finanROARating = getString("ROArating")
                finanPESRating = getString("PErating")
                finanROERating = getString("ROErating")
                finanDtoERating = getString("DErating")
            }

            // Inside this lambda, `it` is the activity, which the dataColor calls below use as the
            // Context for resource colors.
            uiThread {
                // Builds the header label, for example "Example Corp (EXM)" from the company name
                // and symbol.
                val company = "$finanCompanyName ($finanSymbol)"
                binding.tvCompany.text = company

                // The overall rate is shown as a rating label rather than as its raw number.
                binding.tvOverall.financialPerform(finanOverall)

                // Each technical level follows the same pattern: the value becomes the text, and
                // its matching UpDown flag picks the color.
                binding.tvTarget1.apply {
                    text = finanTarget1
                    dataColor(finanTarget1UpDown, it)
                }

                binding.tvTarget2.apply {
                    text = finanTarget2
                    dataColor(finanTarget2UpDown, it)
                }

                binding.tvSupport1.apply {
                    text = finanSupport1
                    dataColor(finanSupport1UpDown, it)
                }

                binding.tvSupport2.apply {
                    text = finanSupport2
                    dataColor(finanSupport2UpDown, it)
                }

                binding.tvResistance1.apply {
                    text = finanResistance1
                    dataColor(finanResistance1UpDown, it)
                }

                binding.tvResistance2.apply {
                    text = finanResistance2
                    dataColor(finanResistance2UpDown, it)
                }

                binding.tvPivot.apply {
                    text = finanPivot
                    dataColor(finanPivotUpDown, it)
                }
                binding.tvRsi.apply {
                    text = finanRSI
                    dataColor(finanRSIUpDown, it)
                }

                binding.tvMa5.apply {
                    text = finanMA5
                    dataColor(finanMA5UpDown, it)
                }

                binding.tvMa20.apply {
                    text = finanMA20
                    dataColor(finanMA20UpDown, it)
                }

                binding.tvMa100.apply {
                    text = finanMA100
                    dataColor(finanMA100UpDown, it)
                }

                binding.tvMa250.apply {
                    text = finanMA250
                    dataColor(finanMA250UpDown, it)
                }

                binding.tvMacd1.apply {
                    text = finanMACD1
                    dataColor(finanMACD1UpDown, it)
                }

                binding.tvMacd2.apply {
                    text = finanMACD2
                    dataColor(finanMACD2UpDown, it)
                }

                binding.tvPerK.apply {
                    text = finanPerK
                    dataColor(finanPerKUpDown, it)
                }

                binding.tvPerD.apply {
                    text = finanPerD
                    dataColor(finanPerDUpDown, it)
                }

                // The moving average and Bollinger summaries are shown as plain text with no
                // up/down coloring.
                binding.tvMovingAverage.text = finanMovingAverage

                binding.tvBollinger.text = finanBollinger

                //Fundamental
                binding.includeData.tvEps.text = finanEPS
                binding.includeData.tvPeg.text = finanPEG
                binding.includeData.tvPmargin.text = finanPMargin
                binding.includeData.tvOmargin.text = finanOMargin
                binding.includeData.tvBookValue.text = finanBookValue
                binding.includeData.tvGrossProfit.text = finanGrossProfit
                binding.includeData.tvQtrlyRevGth.text = finanQtrlyRevGth
                binding.includeData.tvQtrlyEarGth.text = finanQtrlyEarGth
                binding.includeData.tvRoa.text = finanROA
                binding.includeData.tvRoe.text = finanROE
                binding.includeData.tvPe1.text = finanPE
                binding.includeData.tvPbv.text = finanPBV
                binding.includeData.tvPs.text = finanPS
                binding.includeData.tvPcf.text = finanPCF

                //Insider Transfer
                binding.includeData.tvInsider.text = finanInsider
                binding.includeData.tvInsti.text = finanInsti
                binding.includeData.tvShort.text = finanShort
                binding.includeData.tvMthShort.text = finanMonthShort

                //Stock Investment Advisor
                binding.tvPriceToBv.financialPerform(finanPriceToBv)
                binding.tvDCashFlow.financialPerform(finanDCashFlow)
                binding.tvROARating.financialPerform(finanROARating)
                binding.tvPESRating.financialPerform(finanPESRating)
                binding.tvROERating.financialPerform(finanROERating)
                binding.tvDtoERating.financialPerform(finanDtoERating)
                // Hidden only after every view has been filled, so the spinner covers the whole
                // update.
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    //Set financial data color
    fun TextView.dataColor(upDown: String, context: Context) {
        // Exact string match: "1" gives green, "-1" gives red, and anything else, such as "0", an
        // empty string or " 1", falls back to the dark grey resource color.
        when (upDown) {
            "1" -> this.setTextColor(Color.parseColor("#009933"))
            "-1" -> this.setTextColor(Color.parseColor("#CC0000"))
            else -> this.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
        }
    }

    //Set financial performance cell
    fun TextView.financialPerform(rate: String) {
        // Maps "1" through "5" to strong sell, sell, neutral, buy and strong buy, colored red,
        // red, blue, green and green. Any other value matches no branch, so the view keeps
        // whatever text and color it already had.
        when (rate) {
            "1" -> {
                this.text = getString(R.string.strongsell)
                this.setTextColor(Color.parseColor("#CC0000"))
            }

            "2" -> {
                this.text = getString(R.string.sell)
                this.setTextColor(Color.parseColor("#CC0000"))
            }

            "3" -> {
                this.text = getString(R.string.neutral)
                this.setTextColor(Color.BLUE)
            }

            "4" -> {
                this.text = getString(R.string.buy)
                this.setTextColor(Color.parseColor("#009933"))
            }

            "5" -> {
                this.text = getString(R.string.strongbuy)
                this.setTextColor(Color.parseColor("#009933"))
            }
        }
    }

    //Action button- Back to home page
    fun getHome() {
        // CLEAR_TOP removes the activities stacked above an existing MainActivity in the task
        // instead of adding another copy on top.
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // Also finishes this activity, so it is closed even when no existing MainActivity was
        // found to clear down to.
        finish()
    }

    //Action Bar Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_data_analysis, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Opens the data, analysis or news page for the same company, forwarding the ticker and name
     * under the same extra keys this activity reads.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Transfer current symbol to next page
        val symbol = intent.getStringExtra("TICKER")

        //Open the selected page for the current company
        return when (item.itemId) {
            // Unlike onCreate, the symbol here is not defaulted, so a missing "TICKER" extra is
            // forwarded as null.
            R.id.stock_data -> {
                val intentForData = Intent(this, DataActivity::class.java)
                intentForData.putExtra("TICKER", symbol)
                intentForData.putExtra("NAME", companyName)
                startActivity(intentForData)
                true
            }

            R.id.stock_analysis -> {
                // Starts a fresh AnalysisActivity on top of this one, which fetches the same
                // symbol again.
                val intentForData = Intent(this, AnalysisActivity::class.java)
                intentForData.putExtra("TICKER", symbol)
                intentForData.putExtra("NAME", companyName)
                startActivity(intentForData)
                true
            }

            // Each handled item returns true to consume the event, while unknown items fall
            // through to the superclass.
            R.id.stock_news -> {
                val intentForData = Intent(this, NewsActivity::class.java)
                intentForData.putExtra("TICKER", symbol)
                intentForData.putExtra("NAME", companyName)
                startActivity(intentForData)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
