/*
 * Each interface exposes one or two list loads. Every call suspends until its load is over and the
 * result has gone to the DataInfo, and it returns nothing itself. RemoteRepository implements all
 * six.
 */
package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.News
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Service
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.models.Sms
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.Ussd

// The lists that the screens load; each is handed to its DataInfo.

interface OperatorRepository {
    suspend fun getOperators(dataInfo: DataInfo<ArrayList<Operator>>)
}

interface TariffRepository {
    suspend fun getListByOperator(operatorId: Int, dataInfo: DataInfo<List<Tariff>>)
}

interface UssdRepository {
    suspend fun getUssdCodes(operatorId: Int, dataInfo: DataInfo<List<Ussd>>)
}

interface SmsRepository {
    suspend fun getSmsPackages(operatorId: Int, dataInfo: DataInfo<List<Sms>>)
}

interface ServiceRepository {
    /**
     * type selects which group of categories comes back, e.g. internet.
     */
    suspend fun getCategories(operatorId: Int, type: String, dataInfo: DataInfo<List<ServiceCategory>>)

    /**
     * Takes a category id from getCategories' results, not an operator id.
     */
    suspend fun getServices(categoryId: Int, dataInfo: DataInfo<List<Service>>)
}

interface NewsRepository {
    suspend fun getNews(dataInfo: DataInfo<List<News>>)
}
