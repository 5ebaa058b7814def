package com.zentetia.android.ibex

import java.io.File
import kotlin.concurrent.thread

/**
 * Starts the local stand-in server (stubs/server/server.py) once per JVM and points the JVM's https
 * traffic at it: the server is the https proxy for the fixed hosts and holds the CA that the trust
 * store names. Nothing leaves the machine.
 */
object StubServer {

    val port: Int

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        val known = System.getProperty("stub.port")
        if (known != null) {
            port = known.toInt()
        } else {
            val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--state", "target/stub-server")
                .directory(File(System.getProperty("user.dir")))
                .redirectErrorStream(true)
                .start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val output = process.inputStream.bufferedReader()
            val ready = generateSequence { output.readLine() }.firstOrNull { it.startsWith("READY") }
                ?: error("the stand-in server did not start")
            thread(isDaemon = true) { output.forEachLine { } }
            port = Regex("port=(\\d+)").find(ready)!!.groupValues[1].toInt()
            val trustStore = Regex("truststore=(\\S+)").find(ready)!!.groupValues[1]
            System.setProperty("stub.port", port.toString())
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", port.toString())
            System.setProperty("javax.net.ssl.trustStore", trustStore)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
