package com.zentetia.android.ibex

import java.io.File
import kotlin.concurrent.thread

/**
 * The local stand-in server (stubs/server/server.py), started once per JVM unless -Dstub.port names one
 * that runs already. The JVM's https traffic goes through it: it is the https proxy for the hosts the
 * code fixes, and its trust store holds the CA of the certificates it makes. Nothing leaves the machine.
 */
object StubServer {

    val port: Int

    init {
        val root = File(System.getProperty("user.dir"))
        var trustStore = File(root, "target/stub-server/truststore.p12").path
        val known = System.getProperty("stub.port")
        if (known != null) {
            port = known.toInt()
        } else {
            val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--state", "target/stub-server")
                .directory(root)
                .redirectErrorStream(true)
                .start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val output = process.inputStream.bufferedReader()
            val ready = generateSequence { output.readLine() }.firstOrNull { it.startsWith("READY") }
                ?: error("the stand-in server did not start")
            thread(isDaemon = true) { output.forEachLine { } }
            port = Regex("port=(\\d+)").find(ready)!!.groupValues[1].toInt()
            trustStore = Regex("truststore=(\\S+)").find(ready)!!.groupValues[1]
            System.setProperty("stub.port", port.toString())
        }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", port.toString())
        System.setProperty("javax.net.ssl.trustStore", trustStore)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }
}
