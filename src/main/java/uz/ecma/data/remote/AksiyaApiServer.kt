/*
 * Fetches one promotion by id as a Retrofit Call, wrapped in AksiyaEntity.
 */
package uz.ecma.data.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import uz.ecma.data.entity.AksiyaEntity

interface AksiyaApiServer {
    @GET("aksiya/{id}")
    fun getDataByIdCall(@Path("id") id: Int): Call<AksiyaEntity>
}
