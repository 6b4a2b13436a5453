package uz.ecma.domain.datasoruce.child

/**
 * Receives the result of one load: success or error (an HTTP error's message) or exception, then
 * always `finally`.
 */
interface DataInfo<T> {
    suspend fun success(data: T)

    suspend fun error(e: String)

    suspend fun exception(e: Exception)

    suspend fun `finally`() {}
}
