/*
 * Holds one company's market figures as mutable text, grouped by the inline comments, with no
 * parsing, units or checks applied to any value.
 */
package com.selrotor.selrotor_lite

/**
 * Every property defaults to a single space, so FinancialData() gives non-empty placeholders that
 * callers can set one field at a time; as a data class, equals, hashCode and copy cover all
 * properties.
 */
data class FinancialData(
    //Technical Indicators
    var company: String=" ",
    var overall: String=" ",
    var target1: String=" ",
    var target2: String=" ",
    var support1: String=" ",
    var support2: String=" ",
    var resistance1: String=" ",
    var resistance2: String=" ",
    var pivot: String=" ",
    var rsi: String=" ",
    var ma5: String=" ",
    var ma20: String=" ",
    var ma100: String=" ",
    var ma250:String=" ",
    var macd1: String=" ",
    var macd2: String=" ",
    //Valuation, Profitability
    var perk: String=" ",
    var perd: String=" ",
    var eps: String=" ",
    var peg: String=" ",
    var pmargin: String=" ",
    var omargin: String=" ",
    var book_value:String =" ",
    var gross_profit: String=" ",
    var qtrly_rev_gth:String=" ",
    var qtrly_ear_gth: String=" ",
    var roa: String=" ",
    var roe: String=" ",
    var pe1: String=" ",
    //Valuation
    var pbv: String=" ",
    var ps: String=" ",
    var pcf: String=" ",
    // Ownership
    var insider: String=" " ,
    var insti: String=" ",
    var sshort: String=" ",
    var mth_short: String=" "
)
