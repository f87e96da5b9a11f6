/*
 * Downloads a page with a new OkHttp client, parses it with Jsoup and hands the selected element's
 * text to a callback on the main dispatcher.
 */
package azul.ui.homei

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * 下载 HTML 并返回 id 为 linkfordata 的元素文字
 */
suspend fun fetchValueFromHtml(
    url: String,
    onResult: (String?) -> Unit
) {
    try {
        val client = OkHttpClient()
        val req = Request.Builder()
            .url(url)
            .build()

        // execute() blocks the current thread until the response arrives, and only the callback is
        // moved to Main, so callers need a background dispatcher.
        val html = client.newCall(req).execute().body?.string()

        // Jsoup 解析
        val firstMatch: String? = if (!html.isNullOrEmpty()) {
            val doc: Document = Jsoup.parse(html)
            doc.getElementById("linkfordata")?.text()
        } else {
            null
        }

        withContext(Dispatchers.Main) { onResult(firstMatch) }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { onResult(null) }
    }
}
