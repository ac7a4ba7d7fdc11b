package com.selrotor.selrotor_lite

const val STOCK_SYMBOLS_URL = "http://www.market-data.example/stocks/stocksymbols_us.txt"
const val QUOTE_URL = "http://market-data.example/app_stockquote/app_stoxlinepro.php?symbol="
const val FIRST_ADD = "First added"
const val SORT_SYMBOL = "Sort by symbol"

private var companyName = ""
