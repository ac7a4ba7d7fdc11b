/*
 * Supplies autocomplete suggestions for entries shaped like "SYMBOL,rest", matching only the text
 * before the first comma. Typing runs performFiltering against the saved full list, and
 * publishResults then swaps the shown items for the matches. Because filtering never reads the
 * shown list, clearing it does not lose any entries.
 */
package com.selrotor.selrotor_lite

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class AutoCompleteAdapter(context: Context, textViewResourceId: Int = 0, items: List<String> = emptyList()) :
    ArrayAdapter<String>(context, textViewResourceId, items) {
    /**
     * Copied once at construction. It stays the full list for every filter pass, while clear() and
     * add() change only the shown items.
     */
    var stockItems: MutableList<String> = items.toMutableList()
    var suggestions: MutableList<String> = mutableListOf()

    // Matches entries whose symbol part (before the first comma) starts with the typed text
    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filtered = FilterResults()
            if (constraint != null) {
                suggestions.clear()
                for (stockItem in stockItems) {
                    // The prefix check ignores case. For example, "aa" matches "AAPL,Apple Inc",
                    // but "app" does not, because the name part is never searched.
                    if (stockItem.substringBefore(',').startsWith(constraint.toString(), true))
                        suggestions.add(stockItem)
                }

                // A copy is published so that the next pass clearing suggestions cannot change
                // results already handed over.
                filtered.values = suggestions.toMutableList()
                filtered.count = suggestions.size
            }

            return filtered

        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            val filteredItems = results.values as? MutableList<String>


            // With no match or a null constraint, the count is 0. The previous suggestions then
            // stay in place.
            if (results.count > 0) {
                clear()

                if (filteredItems != null) {
                    for (symbol in filteredItems) {
                        add(symbol)
                    }
                }

                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }
}
