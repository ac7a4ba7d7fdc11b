/*
 * Displays a stock quote and price chart for the ticker passed in the launching intent, with an
 * adaptive banner ad at the bottom. onCreate binds the layout, waits for the ad container's first
 * layout to load the banner, then starts two independent background loads. getData fetches JSON
 * quote fields and fills the bound text views; getChart downloads a GIF chart into an image view.
 * Both post results back through Anko's uiThread. companyName is shared state: getData writes it
 * and the options menu forwards it as the NAME extra to the next screen.
 */
package com.selrotor.selrotor_lite

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selrotor.selrotor_lite.databinding.ActivityDataBinding
import java.net.URL
import java.text.DecimalFormat
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 *  Shows data from server
 *  */

class DataActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDataBinding
    /**
     * Set in onCreate and true only for the XLARGE screen-size class; it selects the 48dp icon
     * variants for the home and refresh buttons.
     */
    var isTablet: Boolean = false
    /**
     * Bound to the layout once in onCreate; nothing else in this class touches it.
     */
    private val stockData = StockData()
    /**
     * Starts as the NAME extra (or "" when absent) and is replaced with "name (ticker)" once the
     * quote loads, so later menu navigation carries the fuller label.
     */
    private var companyName = ""
    private lateinit var adView: AdView
    /**
     * The global layout listener is never removed and fires on every layout pass, so this flag
     * limits loadBanner to the first pass.
     */
    private var initialLayoutComplete = false

    /**
     * Determine the screen width (less decorations) to use for the ad width.
     * If the ad hasn't been laid out, default to the full screen width.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // The container has width 0 until it has been laid out, so the full screen width is
            // used as a fallback.
            var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // The adaptive banner API takes dp, so pixels are divided by density, e.g. 1080 px at
            // density 2.75 gives 392.7, truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    public override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data)

        // Create a banner ad. The ad size and ad unit ID must be set before calling
        // loadAd.
        adView = AdView(this)
        // The view is attached without a size or unit ID; both are set later in loadBanner, after
        // the container has a measured width.
        findViewById<FrameLayout>(R.id.ad_view_container).addView(adView)

        // Since we're loading the banner based on the adContainerView size, we need to wait
        // until this view is laid out before we can get the width.
        findViewById<FrameLayout>(R.id.ad_view_container).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true
                        loadBanner()
                    }
                }
            }
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The mask keeps only the size-class bits of screenLayout, so the comparison is between
        // size classes and ignores the other layout flags.
        isTablet = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE

        if (isTablet) {
            binding.home.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_home_48dp, null))
        }
        binding.home.setOnClickListener {
            getHome()
        }

        binding.stockData = stockData
        val ticker = intent.getStringExtra("TICKER")
        // A missing NAME extra becomes an empty string, so companyName is never null.
        companyName = intent.getStringExtra("NAME") ?: ""

        // Quote and chart load concurrently on separate background tasks, so either can finish
        // first, and each reports its own failure.
        getData(ticker)
        getChart(ticker)

        if(isTablet) {
            binding.refresh.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_refresh_black_48dp, null))
        }
        // Refresh opens a fresh DataActivity carrying only TICKER, without finishing this one, so
        // the new screen starts with an empty companyName until its own data arrives.
        binding.refresh.setOnClickListener {
            val intent = Intent(this, DataActivity::class.java)
            intent.putExtra("TICKER", ticker)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // The ad view is destroyed before the superclass tears the activity down.
        adView.destroy()
        super.onDestroy()
    }

    fun getHome(){
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and everything
        // above it is cleared; finish() also removes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun loadBanner() {
        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device, e.g.,
        // "Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
        // to get test ads on this device."
        adView.adUnitId = getString(R.string.banner_ad_unit_id)
        // Reading adSize here, after the first layout, lets the getter use the real container
        // width instead of the screen-width fallback.
        adView.setAdSize(adSize)
        val adRequest =
            AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    fun getChart(ticker: String?){
        // The chart address is the base URL, then the ticker, then ".gif".
        val chartURL = URL(BASE_CHART_URL+ticker+".gif")
        // Declared outside the background block so the uiThread lambda can read what the worker
        // assigned.
        var image: Bitmap? = null
        doAsync {
            var  exception:Exception? = null
            try {
                // use closes the stream even if decoding throws; decodeStream returns null for
                // data it cannot decode, which then clears the image view instead of showing a
                // toast.
                image = chartURL.openConnection().inputStream.use { BitmapFactory.decodeStream(it) }
            }catch (ex : Exception){
                exception = ex
            }

            uiThread {
                // Any exception from connecting or reading shows the toast; otherwise the bitmap,
                // possibly null, is set.
                if(exception!=null)
                    Toast.makeText(it, "No Data available!", Toast.LENGTH_SHORT).show()
                else
                    binding.chartImage.setImageBitmap(image)
            }
        }
    }

    private fun getData(ticker: String?){
        // The spinner is shown before the request and hidden on both exits: at the end of the
        // uiThread block on success, or by the exception handler.
        findViewById<ProgressBar>(R.id.progressBar_data).visibility = ProgressBar.VISIBLE
        // The handler wraps its work in runOnUiThread because views may only be changed on the
        // main thread.
        doAsync(exceptionHandler = {
            runOnUiThread {
                findViewById<ProgressBar>(R.id.progressBar_data).visibility = ProgressBar.INVISIBLE
                Toast.makeText(this, "No Data available!", Toast.LENGTH_SHORT).show()
            }
        }) {
            // readText blocks until the whole response is read, which is acceptable only because
            // this runs on the doAsync worker.
            val result = URL(BASE_URL + ticker).readText() //Make new request and get data in String

            // Only the first element of the "stockquote" array is read. Every field is read with
            // getString, so a missing key throws, and the handler above hides the spinner and
            // shows a toast.
            val data = JSONObject(result).getJSONArray("stockquote").getJSONObject(0)

            val name :String = data.getString("name")
            val lastStr :String = data.getString("last")
            val changeStr :String = data.getString("change")
            val percentStr :String = data.getString("percent")
            val dateStr :String = data.getString("date")
            val openStr :String = data.getString("open")
            val yCloseStr :String = data.getString("pclose")
            val ma50Str :String = data.getString("ma50")
            val ma200Str :String = data.getString("ma200")
            val rawVolume :String = data.getString("volume")
            // formatData runs on the worker, so a non-numeric volume throws here and reaches the
            // exception handler rather than the UI block.
            val volumeStr : String = formatData(rawVolume)
            val rawAvgvol :String = data.getString("volume_avg")
            val avgVolStr : String = formatData(rawAvgvol)
            val highStr :String = data.getString("high")
            val lowStr :String = data.getString("low")
            val yhighStr :String = data.getString("yhigh")
            val ylowStr :String = data.getString("ylow")
            val peStr :String = data.getString("pe")
            val epsStr :String = data.getString("eps")
            val rawShareStr :String = data.getString("sharesOutstanding")
            val shareStr : String = formatData(rawShareStr)
            val rawMarketCapStr :String = data.getString("marketcap")
            val marketCapStr : String = formatData(rawMarketCapStr)
            val exStr :String = data.getString("exchange")
            val webStr :String = data.getString("website")
            val secStr :String = data.getString("sector")
            val indStr :String = data.getString("industry")
            val desStr :String = data.getString("description")

            uiThread {

                // Overwriting companyName here is what the options menu later passes on as NAME.
                companyName = "$name ($ticker)"
                binding.tvCompany.text = companyName
                binding.tvLast.text = lastStr

                val textResult = "$changeStr ($percentStr%)"
                binding.tvChange.text = textResult
                // An empty change string skips recoloring and keeps the layout's default color.
                if(changeStr.isNotEmpty()){
                    when {
                        // The sign picks the color, e.g. "1.25" gives green, "-0.50" red, and "0"
                        // black.
                        changeStr.toFloat() > 0  ->  binding.tvChange.setTextColor(Color.parseColor("#009933"))
                        changeStr.toFloat() < 0  ->  binding.tvChange.setTextColor(Color.parseColor("#CC0000"))
                        else ->   binding.tvChange.setTextColor(Color.BLACK)
                    }
                }

                binding.tvDate.text = dateStr
                binding.tvOpen.text = openStr
                binding.tvYClose.text = yCloseStr
                binding.tvMa50.text = ma50Str
                binding.tvMa200.text = ma200Str
                binding.tvVolume.text = volumeStr
                binding.tvAvgvol.text = avgVolStr
                binding.tvHigh.text = highStr
                binding.tvLow.text = lowStr
                binding.tvHigh52wk.text = yhighStr
                binding.tvLow52wk.text = ylowStr
                binding.tvPe.text = peStr
                binding.tvEps.text = epsStr
                binding.tvExchange.text = exStr
                binding.tvWebsite.text = webStr
                binding.tvSector.text = secStr
                binding.tvIndustry.text = indStr
                binding.tvSharesOut.text = shareStr
                binding.tvMarketCap.text = marketCapStr
                binding.description.text = desStr
                // The spinner is hidden only after every field has been assigned.
                findViewById<ProgressBar>(R.id.progressBar_data).visibility = ProgressBar.INVISIBLE
            }
        }
    }

    //format large numbers with comma separators, shown in millions from one million up
    fun formatData(bigNum: String):String{
        // "#,###" keeps no decimals, e.g. "45678" becomes "45,678" and "123456789" becomes
        // 123.456… million, shown as "123M"; an empty input returns "" without parsing.
        val formatBigNum = DecimalFormat("#,###")
        return    if (bigNum.isNotEmpty()) {
            if (bigNum.toFloat() < 1000000)
                formatBigNum.format(bigNum.toFloat())
            else
                formatBigNum.format(bigNum.toFloat() / 1000000) + "M"
        } else ""
    }
    /*
     MENU Implementation
     */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_data_analysis, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    // Handles menu item clicks based on their IDs
    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        // The ticker is re-read from the launching intent on every click, since it is not stored
        // in a field.
        val ticker = intent.getStringExtra("TICKER")

        return when (item.itemId) {
            // Each branch starts the target screen with the same TICKER and NAME pair and reports
            // the click as handled.
            R.id.stock_data -> {
                val dataIntent = Intent(this, DataActivity::class.java)
                dataIntent.putExtra("TICKER", ticker)
                dataIntent.putExtra("NAME", companyName)
                startActivity(dataIntent)
                true
            }
            R.id.stock_analysis -> {
                val dataIntent = Intent(this, AnalysisActivity::class.java)
                dataIntent.putExtra("TICKER", ticker)
                dataIntent.putExtra("NAME", companyName)
                startActivity(dataIntent)
                true
            }
            R.id.stock_news -> {
                val dataIntent = Intent(this, NewsActivity::class.java)
                dataIntent.putExtra("TICKER", ticker)
                dataIntent.putExtra("NAME", companyName)
                startActivity(dataIntent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * BASE_URL takes the ticker as the symbol query value; BASE_CHART_URL takes the ticker as a
     * file name plus ".gif".
     */
    companion object {
        const val BASE_URL = "http://quotes.example/app_stockquote/app_quotepro.php?symbol="
        const val BASE_CHART_URL = "http://www.quotes.example/stock_chart/"
    }
}
