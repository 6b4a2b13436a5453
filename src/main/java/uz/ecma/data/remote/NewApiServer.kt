/*
 * News endpoints: the whole list as a suspend call, and one item by id as a Call wrapped in
 * NewsEntity.
 */
package uz.ecma.data.remote

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.NewsEntity
import uz.ecma.domain.models.News

interface NewApiServer {
    @GET("news")
    suspend fun getNews(): Response<List<News>>

    @GET("news/{id}")
    fun getDataByIdCall(@Path("id") id: Int): Call<NewsEntity>
}
