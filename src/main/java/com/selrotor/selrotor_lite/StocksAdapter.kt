/*
 * Shows stock quotes in a RecyclerView, one row per StockQuote, and hands a tapped row's quote to
 * a callback. onCreateViewHolder inflates a row into a StockHolder; onBindViewHolder passes the
 * quote at that position, plus the shared callback, to bind, which fills and colors the row.
 */
package com.selrotor.selrotor_lite

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StocksAdapter(val stocks: List<StockQuote>, val clickListener: (StockQuote) -> Unit) : RecyclerView.Adapter<StocksAdapter.StockHolder>() {

    override fun getItemCount(): Int {
        return stocks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.quote_item, parent, false)
        return StockHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: StockHolder, position: Int) {
        holder.bind(stocks[position], clickListener)
    }

    class StockHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(stock: StockQuote, clickListener: (StockQuote) -> Unit) {
            itemView.findViewById<TextView>(R.id.ticker_symbol).text = stock.tickerSymbol
            itemView.findViewById<TextView>(R.id.ticker_last).text = stock.last
            itemView.findViewById<TextView>(R.id.ticker_change).text = stock.change
            // percentChange holds the bare number; the percent sign is added only here.
            itemView.findViewById<TextView>(R.id.ticker_perchange).text = stock.percentChange + "%"
            // The listener is set again on each bind so a recycled holder reports the quote it
            // shows now, not an earlier one.
            itemView.setOnClickListener {
                clickListener(stock)
            }
            // change must parse as a float. Every branch sets all three colors so a recycled row
            // never keeps an earlier quote's color; e.g. "1.25" takes this branch, "-0.40" the
            // next, "0" or "0.00" the last.
            if(stock.change.toFloat() > 0) {
                itemView.findViewById<TextView>(R.id.ticker_last).setTextColor(Color.parseColor("#009933"))
                itemView.findViewById<TextView>(R.id.ticker_change).setTextColor (Color.parseColor("#009933"))
                itemView.findViewById<TextView>(R.id.ticker_perchange).setTextColor (Color.parseColor("#009933"))
            } else if (stock.change.toFloat() < 0) {
                itemView.findViewById<TextView>(R.id.ticker_last).setTextColor(Color.parseColor("#CC0000"))
                itemView.findViewById<TextView>(R.id.ticker_change).setTextColor (Color.parseColor("#CC0000"))
                itemView.findViewById<TextView>(R.id.ticker_perchange).setTextColor (Color.parseColor("#CC0000"))
            } else {
                itemView.findViewById<TextView>(R.id.ticker_last).setTextColor(Color.parseColor("#1D1C1C"))
                itemView.findViewById<TextView>(R.id.ticker_change).setTextColor (Color.parseColor("#1D1C1C"))
                itemView.findViewById<TextView>(R.id.ticker_perchange).setTextColor (Color.parseColor("#1D1C1C"))
            }
        }

    }
}
