/*
 * Extension functions that wrap data as an OkHttp JSON request body; the JSONObject receiver is
 * never read, one form serializes any value through Gson, the other sends the string unchanged.
 */
package com.syteto.commonlib.util

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

fun <T> JSONObject.toRequestBody(data: T): RequestBody {
    return Gson().toJson(data).toRequestBody("application/json".toMediaTypeOrNull())
}

fun JSONObject.toRequestBody(data: String): RequestBody {
    return data.toRequestBody("application/json".toMediaTypeOrNull())
}
