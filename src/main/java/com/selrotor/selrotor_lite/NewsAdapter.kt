/*
 * Shows a list of NewsData as RecyclerView rows built from the news_item layout, each with a title
 * and a publication date, and passes the tapped item to the caller's clickListener. The adapter
 * looks items up by position in newsItems, and NewsHolder fills a row each time it is bound.
 */
package com.selrotor.selrotor_lite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class NewsAdapter(
  val newsItems: List<NewsData>,
  val clickListener: (NewsData) -> Unit
) :
  RecyclerView.Adapter<NewsAdapter.NewsHolder>() {

  override fun getItemCount() = newsItems.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder =
    NewsHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.news_item, parent, false)
    )

  override fun onBindViewHolder(holder: NewsHolder, position: Int) {
    val item = newsItems[position]
    holder.bind(item, clickListener)
  }

  class NewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: NewsData, clickListener: (NewsData) -> Unit) {
      itemView.findViewById<TextView>(R.id.title).text = item.title
      itemView.findViewById<TextView>(R.id.pubDate).text = item.date
      // A recycled row gets a new listener on each bind, so a tap reports the item the row now
      // shows.
      itemView.setOnClickListener {
        clickListener(item)
      }
    }
  }
}
