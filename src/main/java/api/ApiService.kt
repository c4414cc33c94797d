/*
 * Retrofit interface of the backend. The channel, schedule and history calls are suspend functions
 * that return the raw reply body as a String. The article list and article detail calls return
 * Calls whose bodies Gson turns into model lists.
 */
package api

import com.dalsaro.mytv.model.Article
import com.dalsaro.mytv.model.ArticleDetail
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's calls. Channel and catch-up replies come encrypted (security.Crypto).
 */
interface ApiService {
    @GET("channel")
    suspend fun fetchChannel(@Query("token") token: String, @Query("time") time: String, @Query("version") version: String): String

    @GET("schedule")
    suspend fun fetchSchedule(@Query("id") id: Int): String

    /**
     * Retrofit leaves a query parameter out of the request when its value is null, so a null name
     * sends no name at all.
     */
    @GET("history")
    suspend fun fetchHistory(@Query("cer") cer: String, @Query("token") token: String, @Query("name") name: String?): String

    @GET("articles")
    fun getArticles(@Query("category") category: Int, @Query("page") page: Int): Call<List<Article>>

    @GET("article")
    fun getArticleDetail(@Query("id") id: String?): Call<List<ArticleDetail>>
}
