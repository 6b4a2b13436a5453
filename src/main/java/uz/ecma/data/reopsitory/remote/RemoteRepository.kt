/*
 * Serves every list repository from the two Retrofit APIs through one helper, load, which runs a
 * request and reports the outcome to the caller's DataInfo. Each public method suspends until the
 * request is over and its DataInfo has been told, then returns Unit.
 */
package uz.ecma.data.reopsitory.remote

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import uz.ecma.data.remote.ApiServer
import uz.ecma.data.remote.NewApiServer
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.News
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Service
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.models.Sms
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.Ussd
import uz.ecma.domain.repository.NewsRepository
import uz.ecma.domain.repository.OperatorRepository
import uz.ecma.domain.repository.ServiceRepository
import uz.ecma.domain.repository.SmsRepository
import uz.ecma.domain.repository.TariffRepository
import uz.ecma.domain.repository.UssdRepository

/**
 * Loads the lists from the REST API.
 */
class RemoteRepository @Inject constructor(
    private val api: ApiServer,
    private val newsApi: NewApiServer
) : OperatorRepository, TariffRepository, UssdRepository, SmsRepository, ServiceRepository, NewsRepository {

    override suspend fun getOperators(dataInfo: DataInfo<ArrayList<Operator>>) =
        load(dataInfo) { api.getOperators() }

    override suspend fun getListByOperator(operatorId: Int, dataInfo: DataInfo<List<Tariff>>) =
        load(dataInfo) { api.getTariffs(operatorId) }

    override suspend fun getUssdCodes(operatorId: Int, dataInfo: DataInfo<List<Ussd>>) =
        load(dataInfo) { api.getUssdCodes(operatorId) }

    override suspend fun getSmsPackages(operatorId: Int, dataInfo: DataInfo<List<Sms>>) =
        load(dataInfo) { api.getSmsPackages(operatorId) }

    override suspend fun getCategories(operatorId: Int, type: String, dataInfo: DataInfo<List<ServiceCategory>>) =
        load(dataInfo) { api.getCategories(operatorId, type) }

    override suspend fun getServices(categoryId: Int, dataInfo: DataInfo<List<Service>>) =
        load(dataInfo) { api.getServices(categoryId) }

    override suspend fun getNews(dataInfo: DataInfo<List<News>>) = load(dataInfo) { newsApi.getNews() }

    /**
     * Exactly one of success, error or exception is called, then finally. For example, an HTTP 404
     * reaches error with the response's status message, and a failed connection reaches exception.
     */
    private suspend fun <T> load(dataInfo: DataInfo<T>, request: suspend () -> Response<T>) {
        try {
            val response = request()
            // A successful response with no body throws at !!, and the catch below turns that into
            // exception.
            if (response.isSuccessful) dataInfo.success(response.body()!!)
            else dataInfo.error(response.message())
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stays cancelled and is not reported as an error.
            // It must come before the Exception catch, which would otherwise take it.
            throw e
        } catch (e: Exception) {
            dataInfo.exception(e)
        } finally {
            // Runs on every path, cancellation included, so a screen can hide its progress even
            // when it is left mid-load.
            dataInfo.`finally`()
        }
    }
}
