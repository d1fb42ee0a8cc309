/*
 * Starts an HTTP server on a free local port in its constructor; url gives the base address the
 * app is configured with. answer sets the reply for a path, and every call is recorded in requests
 * with its method, path, token header and JSON body for later assertions. close stops the server
 * without delay, and each test calls it when done.
 */
package com.galrovo.clientapp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** An HTTP server on 127.0.0.1 that records what the app sends and gives each path a set answer. */
class TestBackend : AutoCloseable {
    /**
     * token is the X-Api-Token header, or null when absent; body is the JSON request body read as
     * a map of strings.
     */
    class Request(val method: String, val path: String, val token: String?, val body: Map<String, String>)

    /**
     * Thread-safe collections, because the server's handler thread writes them while the test
     * thread reads them.
     */
    val requests = CopyOnWriteArrayList<Request>()
    private val answers = ConcurrentHashMap<String, Pair<Int, String>>()
    /**
     * Port 0 lets the system choose a free port, so several servers can run at once without
     * clashing.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val path = exchange.requestURI.path
            requests += Request(
                exchange.requestMethod,
                path,
                exchange.requestHeaders.getFirst("X-Api-Token"),
                Gson().fromJson(body, object : TypeToken<Map<String, String>>() {}.type),
            )
            // A path with no set answer gets a 404 with a JSON error.
            val (status, json) = answers[path] ?: (404 to """{"ok":false,"error":"No such endpoint."}""")
            val bytes = json.toByteArray()
            // The body length is sent in the headers before the bytes are written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    fun answer(path: String, status: Int, json: String) {
        answers[path] = status to json
    }

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    override fun close() = server.stop(0)
}
