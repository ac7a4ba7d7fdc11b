package com.selrotor.selrotor_lite

const val STOCK_ANALYSIS_URL = "http://market-data.example/app_stockquote/app_stock_analysis.php?symbol="
