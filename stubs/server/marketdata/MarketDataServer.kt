// Stand-in for the market-data server that the app calls (quotes.example, www.quotes.example,
// market-data.example), which can't be had here. It answers the app's six requests over HTTP (80)
// and HTTPS (443) on 127.0.0.1, computing each answer from stubs/market-data.tsv and stubs/news.tsv.
// The host names reach it through -Djdk.net.hosts.file=stubs/hosts; stubs/market-data.p12 is its
// self-signed certificate, also given as the client's trust store.
package marketdata

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.roundToInt
import kotlin.math.sign

object MarketDataServer {
    private const val STARTED = "marketdata.started"

    /** Starts the server once per JVM: each Robolectric sandbox loads its own copy of this class. */
    @Synchronized
    fun start() {
        if (System.getProperty(STARTED) != null) return
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 80), 0)
        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        val password = "stand-in".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream("stubs/market-data.p12").use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, password)
        val tls = SSLContext.getInstance("TLS")
        tls.init(keys.keyManagers, null, null)
        https.httpsConfigurator = HttpsConfigurator(tls)
        for (server in listOf(http, https)) {
            server.createContext("/") { exchange ->
                try { answer(exchange) } finally { exchange.close() }
            }
            server.start()
        }
        System.setProperty(STARTED, "true")
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = (exchange.requestURI.rawQuery ?: "").split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val stocks = stocks()
        val stock = stocks[query["symbol"].orEmpty().uppercase()]
        val (type, body) = when {
            path == "/stocks/stocksymbols_us.txt" ->
                "text/plain" to stocks.values.joinToString(";") { "${it["symbol"]},${it["name"]}" }.toByteArray()
            path == "/app_stockquote/app_quote.php" ->
                json to """{"stockquote":[${stock?.let { quote(it).filterKeys { k -> k in brief } }.toJson()}]}""".toByteArray()
            path == "/app_stockquote/app_quotepro.php" ->
                json to """{"stockquote":[${stock?.let { quote(it) }.toJson()}]}""".toByteArray()
            path == "/app_stockquote/app_stock_analysis.php" ->
                json to """{"stockAnalysis":[${stock?.let { analysis(it) }.toJson()}]}""".toByteArray()
            path == "/app_stockquote/app_api_news.php" -> json to news(query["newsquery"].orEmpty()).toByteArray()
            path.startsWith("/stock_chart/") && path.endsWith(".gif") ->
                stocks[path.removePrefix("/stock_chart/").removeSuffix(".gif").uppercase()]
                    ?.let { "image/gif" to chart(it) } ?: ("text/plain" to ByteArray(0))
            else -> "text/plain" to ByteArray(0)
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    private const val json = "application/json"
    private val brief = setOf("name", "last", "change", "percent")

    private fun table(name: String): List<Map<String, String>> {
        val lines = File("stubs/$name").readLines().filter { it.isNotBlank() }
        val header = lines.first().split('\t')
        return lines.drop(1).map { header.zip(it.split('\t')).toMap() }
    }

    private fun stocks() = table("market-data.tsv").associateBy { it.getValue("symbol") }

    private fun Map<String, String>.num(key: String) = getValue(key).toDouble()

    private fun Double.fmt() = String.format(Locale.US, "%.2f", this)

    private fun quote(s: Map<String, String>): Map<String, String> {
        val last = s.num("last")
        val change = last - s.num("pclose")
        return linkedMapOf(
            "name" to s.getValue("name"), "last" to last.fmt(), "change" to change.fmt(),
            "percent" to (change / s.num("pclose") * 100).fmt(),
            "date" to SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date()),
            "open" to s.getValue("open"), "pclose" to s.getValue("pclose"), "ma50" to s.getValue("ma50"),
            "ma200" to s.getValue("ma200"), "volume" to s.getValue("volume"), "volume_avg" to s.getValue("volume_avg"),
            "high" to s.getValue("high"), "low" to s.getValue("low"), "yhigh" to s.getValue("yhigh"),
            "ylow" to s.getValue("ylow"), "pe" to (last / s.num("eps")).fmt(), "eps" to s.getValue("eps"),
            "sharesOutstanding" to s.getValue("shares"), "marketcap" to (last * s.num("shares")).toLong().toString(),
            "exchange" to s.getValue("exchange"), "website" to s.getValue("website"), "sector" to s.getValue("sector"),
            "industry" to s.getValue("industry"), "description" to s.getValue("description"),
        )
    }

    /** "1" when the level is below the last price (price above it), "-1" above, "0" at it. */
    private fun flag(difference: Double) = difference.sign.toInt().toString()

    /** Rating 1 (Strong Sell) to 5 (Strong Buy): the count of bounds that the value beats. */
    private fun rate(value: Double, bounds: List<Double>, higherIsBetter: Boolean) =
        1 + bounds.count { if (higherIsBetter) value > it else value < it }

    private fun analysis(s: Map<String, String>): Map<String, String> {
        val last = s.num("last")
        val (high, low) = s.num("high") to s.num("low")
        val pivot = (high + low + last) / 3
        val levels = linkedMapOf(
            "targetOne" to (last + s.num("yhigh")) / 2, "targetTwo" to s.num("yhigh"),
            "supportOne" to 2 * pivot - high, "supportTwo" to pivot - (high - low),
            "resistanceOne" to 2 * pivot - low, "resistanceTwo" to pivot + (high - low), "pivot" to pivot,
            "ma5" to s.num("ma5"), "ma20" to s.num("ma20"), "ma100" to s.num("ma100"), "ma250" to s.num("ma250"),
        )
        val out = linkedMapOf("symbol" to s.getValue("symbol"), "companyName" to s.getValue("name"))
        for ((key, level) in levels) {
            out[key] = level.fmt()
            out[key + "UpDown"] = flag(last - level)
        }
        val (rsi, macd1, macd2) = Triple(s.num("rsi"), s.num("macd1"), s.num("macd2"))
        val (k, d) = s.num("kdj_k") to s.num("kdj_d")
        out += mapOf(
            "rsi" to rsi.fmt(), "rsiUpDown" to flag(rsi - 50), "macd1" to macd1.fmt(), "macd1UpDown" to flag(macd1 - macd2),
            "macd2" to macd2.fmt(), "macd2UpDown" to flag(macd2), "kdjK" to k.fmt(), "kdjKUpDown" to flag(k - d),
            "kdjD" to d.fmt(), "kdjDUpDown" to flag(d - 50),
        )
        val averages = listOf("ma5", "ma20", "ma50", "ma100", "ma200", "ma250")
        val above = averages.count { last > s.num(it) }
        out["taMA"] = "Price above $above of ${averages.size} moving averages: " +
            if (above * 2 > averages.size) "Buy" else if (above * 2 < averages.size) "Sell" else "Neutral"
        val (upper, lower) = s.num("ma20") + 2 * s.num("sd20") to s.num("ma20") - 2 * s.num("sd20")
        out["taBBand"] = "Upper ${upper.fmt()}, middle ${s.num("ma20").fmt()}, lower ${lower.fmt()}: " +
            if (last > upper) "above the upper band" else if (last < lower) "below the lower band" else "inside the bands"
        val pe = last / s.num("eps")
        val pbv = last / s.num("book_value")
        val pcf = last / s.num("cash_flow_per_share")
        val roa = s.getValue("roa").removeSuffix("%").toDouble()
        val roe = s.getValue("roe").removeSuffix("%").toDouble()
        val ratings = linkedMapOf(
            "PBrating" to rate(pbv, listOf(10.0, 5.0, 3.0, 1.0), false),
            "DCFrating" to rate(pcf, listOf(30.0, 20.0, 15.0, 10.0), false),
            "ROArating" to rate(roa, listOf(0.0, 5.0, 10.0, 15.0), true),
            "PErating" to rate(pe, listOf(40.0, 25.0, 15.0, 10.0), false),
            "ROErating" to rate(roe, listOf(0.0, 10.0, 20.0, 30.0), true),
            "DErating" to rate(s.num("debt_to_equity"), listOf(2.0, 1.0, 0.6, 0.3), false),
        )
        out["rate"] = ratings.values.average().roundToInt().toString()
        out += ratings.mapValues { it.value.toString() }
        out += mapOf(
            "eps" to s.getValue("eps"), "peg" to s.getValue("peg"), "profitMargin" to s.getValue("profit_margin"),
            "operationMargin" to s.getValue("operation_margin"), "bookValue" to s.getValue("book_value"),
            "grossProfit" to s.getValue("gross_profit"), "qtrlyRevGth" to s.getValue("qtrly_rev_gth"),
            "qtrlyEarGth" to s.getValue("qtrly_ear_gth"), "roa" to s.getValue("roa"), "roe" to s.getValue("roe"),
            "pe" to pe.fmt(), "pbv" to pbv.fmt(), "ps" to (last / s.num("sales_per_share")).fmt(), "pcf" to pcf.fmt(),
            "insider" to s.getValue("insider"), "insti" to s.getValue("insti"), "short" to s.getValue("short"),
            "monthShort" to s.getValue("month_short"),
        )
        return out
    }

    /** The news items whose symbol or title holds a word of the query; with none, an empty answer (404). */
    private fun news(query: String): String {
        val words = query.split(' ', '+').filter { it.isNotBlank() }.map { it.lowercase() }
        val items = table("news.tsv").filter { item ->
            words.any { it == item.getValue("symbol").lowercase() || it in item.getValue("title").lowercase().split(' ') }
        }
        return if (items.isEmpty()) "" else """{"news":[${items.joinToString(",") { it.filterKeys { k -> k != "symbol" }.toJson() }}]}"""
    }

    /** A line through the symbol's yearly low, moving averages, previous close and last price. */
    private fun chart(s: Map<String, String>): ByteArray {
        val points = listOf("ylow", "ma250", "ma200", "ma100", "ma50", "ma20", "ma5", "pclose", "last").map { s.num(it) }
        val (width, height) = 320 to 160
        val (min, max) = points.minOf { it } to points.maxOf { it }
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, width, height)
        g.color = if (s.num("last") >= s.num("pclose")) Color(0x00, 0x99, 0x33) else Color(0xCC, 0x00, 0x00)
        g.stroke = BasicStroke(2f)
        val xs = points.indices.map { 10 + it * (width - 20) / (points.size - 1) }
        val ys = points.map { height - 10 - ((it - min) / (max - min) * (height - 20)).toInt() }
        g.drawPolyline(xs.toIntArray(), ys.toIntArray(), points.size)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
    }

    /** A JSON object of string values; null gives nothing, so an unknown symbol's array is empty. */
    private fun Map<String, String>?.toJson(): String = this?.entries?.joinToString(",", "{", "}") { (k, v) ->
        "\"$k\":\"" + v.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
    } ?: ""
}
