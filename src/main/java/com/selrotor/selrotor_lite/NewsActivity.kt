/*
 * Shows news headlines for the ticker and name passed in the "TICKER" and "NAME" extras. onCreate
 * sets up the toolbar, the home button and the banner container, then calls downloadNews.
 * downloadNews reads a JSON list on a background thread, builds NewsData items, and on the UI
 * thread sorts them newest first before installing a NewsAdapter. Tapping an item opens its link
 * in a viewer app. The options menu opens the analysis, data or news screen with the same two
 * extras.
 */
package com.selrotor.selrotor_lite

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selrotor.selrotor_lite.databinding.ActivityNewsBinding
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

const val NEWS_BASE_URL = "http://market-data.example/app_stockquote/app_api_news.php?newsquery="

class NewsActivity : AppCompatActivity() {
    /**
     * Kept in a field so onOptionsItemSelected can pass the name on to the next screen.
     */
    private var companyName = ""

    /** The view to show the ad. */
    private lateinit var adView: AdView

    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // Before layout the container width is 0, so the screen width is used instead. For
            // example, 1080 px at density 3.0 gives a 360 dp banner.
            val adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width
                .toFloat().takeIf { it != 0f } ?: outMetrics.widthPixels.toFloat()

            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    // Gatekeeper for first banner ad
    private var initialLayoutComplete = false

    private lateinit var binding: ActivityNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data binding gives access to toolbar, home and tvCompany. The ad container and news list
        // are still looked up with findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adView = AdView(this)
        findViewById<FrameLayout>(R.id.ad_view_container).addView(adView)
        // This callback runs on every layout pass. The flag limits it to a single loadBanner call,
        // made once the container has a measured width.
        findViewById<FrameLayout>(R.id.ad_view_container).viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }


        // Masking keeps only the screen-size bits, so only extra-large screens get the 48dp home
        // icon.
        val xlarge = ((resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE)

        if (xlarge) {
            binding.home.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_home_48dp, null))
        } else {
            binding.home.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_home, null))
        }

        binding.home.setOnClickListener { getHome() }


        // Missing extras become empty strings. The request is then still sent, with a query made
        // of just a space and whatever is left.
        val symbolCode: String = intent.getStringExtra("TICKER") ?: ""

        companyName = intent.getStringExtra("NAME") ?: ""

        binding.tvCompany.text = companyName

        // The adapter is set from a callback posted to the UI thread. That callback runs only
        // after onCreate returns, so the layout manager set below is already in place.
        downloadNews(symbolCode, companyName)

        findViewById<RecyclerView>(R.id.news_list).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.news_list).addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))



    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    private fun loadBanner() {
        // Create an ad request
        adView.adUnitId = getString(R.string.banner_ad_unit_id)
        // The size is read here, after the first layout, so the adSize getter sees the real
        // container width.
        adView.setAdSize(adSize)

        val adRequest = AdRequest.Builder()
            .build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)

    }

    fun getHome() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task. finish()
        // then closes this screen as well.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(mainActivityIntent)
        finish()
    }

    private fun downloadNews(stockTicker: String, tickerName: String) {

        // Ticker and name are joined with a space and form-encoded. For example, "AAPL" and "Apple
        // Inc" become "AAPL+Apple+Inc".
        val newsUrl = NEWS_BASE_URL + URLEncoder.encode(stockTicker + " " + tickerName, "UTF-8")
        // Filled on the background thread and read only in the UI callback, which runs after the
        // loop has finished.
        var newsList: MutableList<NewsData> = mutableListOf()
        doAsync {
            var error: Exception? = null
            try {

                val result = URL(newsUrl).readText()

                val parser = JSONObject(result)

                val articles = parser.getJSONArray("news")

                var newsItem: JSONObject

                // This is the last index, not a count. An empty array gives -1, so the loop does
                // nothing and an empty list is shown without a message.
                val articleCount = articles.length() - 1

                for (c in 0..articleCount)
                {
                    newsItem = articles.getJSONObject(c)
                    // getString throws if a field is missing. Any failure sends the whole download
                    // to the error toast, and items already parsed are not shown.
                    val date = newsItem.getString("date")
                    val title = newsItem.getString("title")
                    val link = newsItem.getString("link")

                    newsList.add(NewsData(stockTicker, title, date, link))

                }
            } catch (e: Exception) {
                error = e
            }

            uiThread {
                if (error != null) {
                    Toast.makeText(
                        this@NewsActivity, "No data available!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    // Newest first; the first four characters of the date are skipped before parsing,
                    // and an item whose date doesn't parse comes last
                    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    // A date shorter than four characters makes substring throw. runCatching turns
                    // that into null, so such items also sort last.
                    newsList = newsList.sortedByDescending {
                        runCatching { sdf.parse(it.date.substring(4)) }.getOrNull()
                    }.toMutableList()

                    findViewById<RecyclerView>(R.id.news_list).adapter = NewsAdapter(newsList) {
                        newsClicked(it)
                    }
                }
            }
        }


    }

    fun newsClicked(item: NewsData) {
        // The link string goes to whichever app handles ACTION_VIEW for that URI.
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
        startActivity(webIntent)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_data_analysis, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Read on each selection. If the extra is missing, null is passed on to the next screen.
        val currentStockTicker: String? = intent.getStringExtra("TICKER")


        return when (item.itemId) {
            R.id.stock_analysis -> {
                val intent = Intent(this, AnalysisActivity::class.java)
                intent.putExtra("TICKER", currentStockTicker)
                intent.putExtra("NAME", companyName)
                startActivity(intent)
                true
            }

            R.id.stock_data -> {
                val intent = Intent(this, DataActivity::class.java)
                intent.putExtra("TICKER", currentStockTicker)
                intent.putExtra("NAME", companyName)
                startActivity(intent)
                true
            }

            // Opens a fresh NewsActivity on top of this one instead of reusing it.
            R.id.stock_news -> {
                val intent = Intent(this, NewsActivity::class.java)
                intent.putExtra("TICKER", currentStockTicker)
                intent.putExtra("NAME", companyName)
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
