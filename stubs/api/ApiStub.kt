// Stand-in for the REST API that the app calls, on the JDK's HTTP server. It serves the tables of
// data.json beside it: GET /table?field=value&... lists the rows whose fields match, GET /table/id
// answers {"data": row} (404 when there is none). Run it alone with
// mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.ApiStub [-Dexec.args=PORT]
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object ApiStub {
    /**
     * Starts the server on 127.0.0.1 at the port (0: a free one); its base URL is
     * "http://127.0.0.1:${server.address.port}/".
     */
    fun start(port: Int = 0): HttpServer {
        val tables = Gson().fromJson(File("stubs/api/data.json").readText(), JsonObject::class.java)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/').split('/')
            val rows = tables.getAsJsonArray(path[0])?.map { it.asJsonObject }.orEmpty()
            val query = exchange.requestURI.query?.split('&')?.map { it.split('=', limit = 2) }.orEmpty()
            val answer = if (path.size > 1) {
                rows.find { it["id"].asString == path[1] }?.let { JsonObject().apply { add("data", it) } }
            } else {
                JsonArray().apply { rows.filter { row -> query.all { row[it[0]]?.asString == it[1] } }.forEach(::add) }
            }
            val body = answer?.toString()?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        return server
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(args.firstOrNull()?.toInt() ?: 8080)
        println("API stub on http://127.0.0.1:${server.address.port}/")
    }
}
