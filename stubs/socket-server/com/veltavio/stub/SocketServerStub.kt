package com.veltavio.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.veltavio.utils.ApplicationConstants
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.util.UUID
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the WebSocket server at ApplicationConstants.WEB_SOCKET_URL, which can't be had
 * here. It serves WebSocket upgrades on a loopback port (OkHttp's mockwebserver) and answers the
 * app's commands for real, each reply carrying the request's rid: request_session,
 * validate_recaptcha, login, forgot_password, register_user and login_encrypted. Its users are
 * those registered through it and those of an optional users file: a JSON list of
 * {"username", "email", "password", "restricted"}.
 */
class SocketServerStub(
    private val recaptchaEnabled: Boolean = false,
    private val siteId: String = ApplicationConstants.PARTNER_ID,
    usersFile: File? = null
) : Closeable {

    data class User(
        val username: String? = null,
        val email: String? = null,
        val password: String? = null,
        val restricted: Boolean = false,
        var id: Int = 0
    )

    private val server = MockWebServer()
    private val gson = Gson()
    private val users = mutableListOf<User>()
    private val jweTokens = mutableMapOf<String, User>()

    /** The commands received, in order, for a look at what the app sent. */
    val commands: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        usersFile?.let { file ->
            val listType = object : TypeToken<List<User>>() {}.type
            gson.fromJson<List<User>>(file.readText(), listType).forEach { addUser(it) }
        }
    }

    val url: String get() = "ws://${server.hostName}:${server.port}/"

    fun start(): SocketServerStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().withWebSocketUpgrade(Connection())
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return this
    }

    override fun close() = server.shutdown()

    private fun addUser(user: User): User = synchronized(users) {
        user.id = users.size + 1
        users.add(user)
        user
    }

    private fun findUser(match: (User) -> Boolean): User? = synchronized(users) { users.find(match) }

    /** One socket connection: its session lives as long as the connection does. */
    private inner class Connection : WebSocketListener() {
        private var deviceId: String? = null
        private var recaptchaValidated = false

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = JsonParser.parseString(text).asJsonObject
            val command = request.get("command")?.asString.orEmpty()
            commands.add(command)
            val rid = request.get("rid")?.asString
            val params = request.getAsJsonObject("params") ?: JsonObject()
            val reply = when (command) {
                "request_session" -> requestSession(params)
                "validate_recaptcha" -> validateRecaptcha(params)
                "login" -> login(params)
                "forgot_password" -> forgotPassword(params)
                "register_user" -> registerUser(params)
                "login_encrypted" -> loginEncrypted(params)
                else -> error("UnknownCommand", "Unknown command: $command")
            }
            webSocket.send(gson.toJson(reply + ("rid" to rid)))
        }

        private fun requestSession(params: JsonObject): Map<String, Any?> {
            if (params.string("site_id") != siteId) {
                return error("InvalidSite", "Site ${params.string("site_id")} is not served here")
            }
            deviceId = params.string("afec")
            recaptchaValidated = false
            return ok(mapOf("sid" to UUID.randomUUID().toString(), "recaptcha_enabled" to recaptchaEnabled))
        }

        private fun validateRecaptcha(params: JsonObject): Map<String, Any?> {
            val device = deviceId ?: return error("NoSession", "Request a session first")
            if (params.string("m_hash") != md5(ApplicationConstants.MOBILE_KEY + device)) {
                return error("InvalidRecaptcha", "The recaptcha could not be validated")
            }
            recaptchaValidated = true
            return ok(mapOf("result" to true))
        }

        private fun login(params: JsonObject): Map<String, Any?> {
            val name = params.string("username")
            val user = findUser {
                (it.username == name || it.email == name) && it.password == params.string("password")
            } ?: return error("InvalidCredentials", "Invalid username or password")
            if (user.restricted) {
                return error("ClientRestricted", "Client Restricted For Action")
            }
            return signedIn(user)
        }

        private fun forgotPassword(params: JsonObject): Map<String, Any?> {
            findUser { it.email == params.string("email") }
                ?: return error("EmailNotFound", "No account has this email")
            return ok(mapOf("result" to 0))
        }

        private fun registerUser(params: JsonObject): Map<String, Any?> {
            if (recaptchaEnabled && !recaptchaValidated) {
                return mapOf("code" to RECAPTCHA_REQUIRED, "msg" to "Recaptcha validation required")
            }
            val info = params.getAsJsonObject("user_info") ?: JsonObject()
            val email = info.string("email")
            val username = info.string("username")
            val taken = findUser { it.email == email || it.username == username }
            if (taken != null) {
                val key = if (taken.email == email) "email" else "username"
                return ok(
                    mapOf(
                        "result" to "-1118",
                        "details" to mapOf(
                            "Key" to key,
                            "Message" to "This $key is already registered",
                            "ErrorData" to (if (key == "email") email else username)
                        )
                    )
                )
            }
            val user = addUser(User(username, email, info.string("password")))
            val jweToken = UUID.randomUUID().toString()
            synchronized(jweTokens) { jweTokens[jweToken] = user }
            return ok(
                mapOf(
                    "result" to "OK",
                    "details" to mapOf("uid" to user.id, "username" to username, "jwe_token" to jweToken)
                )
            )
        }

        private fun loginEncrypted(params: JsonObject): Map<String, Any?> {
            val user = synchronized(jweTokens) { jweTokens[params.string("jwe_token")] }
                ?: return error("InvalidToken", "The token is not valid")
            return signedIn(user)
        }
    }

    private fun signedIn(user: User) =
        ok(mapOf("auth_token" to UUID.randomUUID().toString(), "user_id" to user.id))

    private fun ok(data: Map<String, Any?>): Map<String, Any?> = mapOf("code" to 0, "data" to data)

    private fun error(key: String, message: String): Map<String, Any?> = mapOf(
        "code" to ERROR,
        "msg" to message,
        "data" to mapOf("details" to mapOf("Key" to key, "Message" to message))
    )

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        const val ERROR = 12
        const val RECAPTCHA_REQUIRED = 29
    }
}
