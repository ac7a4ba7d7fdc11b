// The start command (see README): launches MainActivity under Robolectric as the launcher does,
// with the market-data stand-in of stubs/ answering, and prints what the watchlist screen shows.
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrotor.selrotor_lite.MainActivity
import com.selrotor.selrotor_lite.R
import marketdata.MarketDataServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        MarketDataServer.start()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_stocks)
        // Quotes arrive one by one: wait until the list has rows and has kept its size for a second.
        val deadline = System.currentTimeMillis() + 20000
        var rows = -1
        var steadySince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && (rows <= 0 || System.currentTimeMillis() - steadySince < 1000)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            val count = list.adapter?.itemCount ?: 0
            if (count != rows) {
                rows = count
                steadySince = System.currentTimeMillis()
            }
        }
        println("== ${activity.supportActionBar?.title}")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i) as ViewGroup
            println((0 until row.childCount).joinToString("  ") { (row.getChildAt(it) as TextView).text })
        }
    }
}
