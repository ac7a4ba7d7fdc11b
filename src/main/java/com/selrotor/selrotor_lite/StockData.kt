/*
 * Holds a company's quote as text, from last price and change through the 52-week range, P/E and
 * market cap. Every field is a String, so a caller that needs numbers must parse them.
 */
package com.selrotor.selrotor_lite

data class StockData(
    var companyName : String = " ",
    var last : String = " ",
    var change : String = " ",
    var date : String = " " ,
    var open : String = " ",
    var close : String = " ",
    var bid : String = " ",
    var ask : String = " ",
    var volume : String = " ",
    var avgVol : String = " ",
    var high : String = " ",
    var low : String = " ",

    var high52wk : String = " ",
    var low52wk : String = " ",
    var pe : String = " ",
    var marketCap : String = " "
)
