/*
 * Each call builds the query from the ids that are set, fetches on a new thread and posts one
 * callback to the main looper. On a 200 response, the body's binderList becomes BinderItem rows.
 * Any other status yields the body's message, and any exception yields its text.
 */
package com.prineren.essms.binder

import android.os.Handler
import android.os.Looper
import com.prineren.essms.BuildConfig
import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderItem
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Asks the school portal, GET {base}/binder/{list}?{the params that are set}, off the main thread,
 * and answers on it. The base is the system property essms.baseUrl, else BuildConfig.BASE_URL.
 */
object MasterBinderDataSource : MasterBinderDataContract {

    /**
     * Callbacks run on the main thread through this handler; under Robolectric the main looper
     * must be idled to deliver them.
     */
    private val mainThread = Handler(Looper.getMainLooper())

    override fun getBinder(list: String, params: BinderParams, callBack: ApiResponseCallBack<BinderApiModel>) {
        // Example: BinderParams("SCH1", sessionId = "SES1") gives "schoolId=SCH1&sessionId=SES1";
        // null ids are dropped and values URL-encoded, a space becoming "+".
        val query = with(params) {
            listOf("schoolId" to schoolId, "sessionId" to sessionId, "streamId" to streamId, "classId" to classId,
                "sectionId" to sectionId, "groupId" to groupId, "studentId" to studentId)
        }.mapNotNull { (name, value) -> value?.let { "$name=${URLEncoder.encode(it, "UTF-8")}" } }.joinToString("&")
        thread {
            try {
                val base = System.getProperty("essms.baseUrl", BuildConfig.BASE_URL)
                val connection = URL("$base/binder/$list?$query").openConnection() as HttpURLConnection
                // Reading responseCode opens the connection, so an unreachable host throws here
                // and reaches the catch as text like "java.net.ConnectException: …".
                val ok = connection.responseCode == HttpURLConnection.HTTP_OK
                val body = JSONObject((if (ok) connection.inputStream else connection.errorStream).reader().use { it.readText() })
                if (ok) {
                    val rows = body.getJSONArray("binderList")
                    val items = List(rows.length()) { rows.getJSONObject(it).run { BinderItem(getString("id"), getString("name")) } }
                    mainThread.post { callBack.onSuccess(BinderApiModel(items)) }
                } else {
                    val error = StandardizedError(body.getString("message"))
                    mainThread.post { callBack.onError(error) }
                }
            } catch (e: Exception) {
                mainThread.post { callBack.onError(StandardizedError(e.toString())) }
            }
        }
    }
}
