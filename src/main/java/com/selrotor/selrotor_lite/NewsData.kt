/*
 * Holds one news entry: its title, date and link text, tied to a ticker symbol.
 */
package com.selrotor.selrotor_lite

data class NewsData(
    var tickerSymbol: String = "",
    var title : String = " ",
    var date : String = " ",
    var link : String = " "

)
