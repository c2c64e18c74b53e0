/*
 * Holds the single Retrofit instance; init must run before create, or the lateinit property
 * throws.
 */
package com.yc.baselibrary.net

import android.content.Context
import com.yc.baselibrary.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {
    private lateinit var retrofit: Retrofit

    fun init(context: Context) {
        retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
