/*
 * Declares the REST endpoints for the operator lists. Each is a suspend call returning Retrofit's
 * Response, so an HTTP failure comes back as a response and not as an exception.
 */
package uz.ecma.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Service
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.models.Sms
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.Ussd

interface ApiServer {
    /**
     * The only list typed ArrayList, matching OperatorRepository.
     */
    @GET("operators")
    suspend fun getOperators(): Response<ArrayList<Operator>>

    @GET("tariffs")
    suspend fun getTariffs(@Query("operatorId") operatorId: Int): Response<List<Tariff>>

    @GET("ussd")
    suspend fun getUssdCodes(@Query("operatorId") operatorId: Int): Response<List<Ussd>>

    @GET("sms")
    suspend fun getSmsPackages(@Query("operatorId") operatorId: Int): Response<List<Sms>>

    /**
     * Both parameters go into the query, e.g. categories?operatorId=2&type=internet.
     */
    @GET("categories")
    suspend fun getCategories(
        @Query("operatorId") operatorId: Int,
        @Query("type") type: String
    ): Response<List<ServiceCategory>>

    /**
     * Filtered by category, not by operator.
     */
    @GET("services")
    suspend fun getServices(@Query("categoryId") categoryId: Int): Response<List<Service>>
}
