// Stands in for Stetho's OkHttp network interceptor (com.facebook.stetho:stetho-okhttp3), which no
// registry here serves: Stetho only shows traffic in Chrome's developer tools, so this passes each
// request on unchanged.
package com.facebook.stetho.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

class StethoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
