/*
 * Plain holder for one quote's display fields, all kept as strings.
 */
package com.selrotor.selrotor_lite

data class StockQuote (
    var tickerSymbol: String = "Symbol ",
    var name: String = "",
    var last : String = " ",
    var change : String = " ",
    var percentChange : String = " "

)
