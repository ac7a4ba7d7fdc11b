// Stand-in for the Anko library's doAsync / uiThread (no registry here serves Anko), written from
// this app's callers: doAsync runs its block on a background thread and hands what the block
// throws to exceptionHandler, when one is given; uiThread posts its block to the main thread with
// the caller of doAsync as `it`.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper

class AsyncContext<T>(val receiver: T)

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AsyncContext<T>.() -> Unit) {
    val context = AsyncContext(this)
    Thread {
        try {
            context.task()
        } catch (e: Throwable) {
            exceptionHandler?.invoke(e) ?: throw e
        }
    }.start()
}

fun <T> AsyncContext<T>.uiThread(block: (T) -> Unit) {
    Handler(Looper.getMainLooper()).post { block(receiver) }
}
