/*
 * A plain stand-in for the sign-in service (the login server behind com.sysabex.melvonia). That
 * service is not rebuilt here: this small HTTP server on 127.0.0.1 answers the login library's
 * calls (service/DGService, service/GoogleAnalyticsService, the web login page) from in-memory
 * state, so that the library's code runs in the tests and the start. Nothing is stored on disk and
 * nothing is checked beyond what the library itself sends.
 *
 * Give its baseUrl to the app as -Ddg.baseUrl=… or System.setProperty("dg.baseUrl", …) (see
 * useAsDgBaseUrl). The rules it follows:
 *  - getContextUrl lists one context per known app id, each pointing back at this server, and
 *    starts a server session (cookie DGSession);
 *  - getAppConfig gives its two regions (the first the default) and the login screens' texts;
 *  - authorizeClient: an unknown app id gives EXIT; a known client secret (from an earlier login
 *    on this device) or the account on this device's SIM gives CONTINUE_LOGIN with a new login
 *    token and client secret; otherwise SHOW_LOGIN_PAGE with the web login page (or EXIT when
 *    only an automatic login was asked for);
 *  - the web login page (GET /web/login, or /weblogin, the library's own address for it, where
 *    the session comes from its cookie) is a plain form; its post checks the password and
 *    redirects to dglogin://result?loginToken=…&clientSecret=… (the result convention of
 *    weblogin/WebLoginFragment), or shows the form again with an error;
 *  - authorizeClientResult and mcLoginResult answer by the same rules from the session's state;
 *    logout forgets the client secret, so the next login on that device needs the password again.
 */
package standin

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets.UTF_8
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class SignInStandIn @JvmOverloads constructor(
    accounts: List<Account> = defaultAccounts(),
    appIds: List<Int> = listOf(1001, 1002, 1003),
    /** Told every login token this server issues, with its account's msisdn, before the answer is sent. */
    @Volatile var tokenListener: ((token: String, msisdn: String) -> Unit)? = null,
) : AutoCloseable {

    /** A user of the sign-in service. The password changes through dg/changePassword.json. */
    class Account(val msisdn: String, password: String, val id: Long, val name: String) {
        @Volatile
        var password: String = password
            internal set

        override fun toString() = "Account(id=$id, msisdn=$msisdn, name=$name)"
    }

    /** One dg/logout.json call as received; msisdn is the account of the client secret, if known. */
    data class Logout(val appId: Int?, val clientSecret: String?, val deviceId: String?, val msisdn: String?)

    /** One call as received: its path ("dg/authorizeClient.json", "ga/event.json", "web/login") and body or form fields. */
    data class Call(val path: String, val body: Map<String, Any?>)

    private class Session(val id: String) {
        var appId: Int? = null
        var deviceId: String? = null
        var sim: String? = null
        var autoLoginOnly = false
        var disableAutoLogin = false
    }

    private class Secret(val account: Account, val deviceId: String?)

    private class DeviceAccount(val account: Account, val sim: String?, val deviceId: String?)

    private class Outcome(
        val flowType: String?,
        val message: String? = null,
        val account: Account? = null,
        val loginToken: String? = null,
        val clientSecret: String? = null,
        val url: String? = null,
        val code: String = "SUCCESS",
    )

    private val lock = Any()
    private val accountList = accounts.toList()
    private val appIdList = appIds.toList()
    private val sessions = HashMap<String, Session>()
    private val secrets = HashMap<String, Secret>()
    private val tokens = LinkedHashMap<String, Account>()
    /** Accounts that have logged in on a device (key: device id, "" when unknown). */
    private val remembered = HashMap<String, LinkedHashSet<Long>>()
    /** Devices whose user logged out: no automatic login there until the next password login. */
    private val loggedOutDevices = HashSet<String>()
    private var deviceAccount: DeviceAccount? = null
    private var captchaFetched = false
    private val logoutList = ArrayList<Logout>()
    private val callList = ArrayList<Call>()

    private val random = SecureRandom()
    private val mapper = ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "sign-in-stand-in").apply { isDaemon = true }
    }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    /** http://127.0.0.1:PORT/, with the trailing slash the library's Retrofit base URL needs. */
    val baseUrl: String

    /**
     * When set, changePassword answers showCaptcha=true until a request carries the text of the
     * captcha image (dg/captcha.json) fetched last.
     */
    @Volatile
    var captchaRequired: Boolean = false

    /** The regions dg/getAppConfig.json lists; the first is the default. */
    private val regions = listOf(
        mapOf("id" to 1, "regionCode" to "+90", "countryName" to "Türkiye", "countryIsoCode" to "TR"),
        mapOf("id" to 2, "regionCode" to "+49", "countryName" to "Deutschland", "countryIsoCode" to "DE"),
    )

    /** The texts the login library's screens read by key (DgStrings). */
    private val texts = mapOf(
        "common.error" to "İşleminizi şu anda gerçekleştiremiyoruz.",
        "common.ok" to "Tamam",
        "popup.error.title" to "Hata",
        "popup.info.title" to "Bilgi",
        "changepassword.title" to "Şifre Değiştir",
        "changepassword.or.text" to "veya",
        "changepassword.buttontitle" to "Şifremi Değiştir",
        "changepassword.gsm.hint" to "Cep telefonu numarası",
        "changepassword.email.hint" to "E-posta adresi",
        "changepassword.currentpassword.hint" to "Mevcut şifre",
        "changepassword.newpassword.hint" to "Yeni şifre",
        "changepassword.newrepeatpassword.hint" to "Yeni şifre (tekrar)",
        "changepassword.captcha.hint" to "Resimdeki karakterler",
        "changepassword.dialog.description" to "Devam etmek için şifreni değiştirmelisin.",
        "fields.are.empty" to "Lütfen tüm alanları doldur.",
        "password.fields.are.not.same" to "Yeni şifreler aynı değil.",
        "email.is.not.valid" to "E-posta adresi geçerli değil.",
        "password.format.error" to "Yeni şifren en az 6 karakter olmalı.",
        "accountmngpage.title" to "Hesaplarım",
        "accountmngpage.desc" to "Bu cihazda hatırlanan hesaplar",
        "accountmngpage.remove.link.text" to "Başka bir hesapla giriş yap",
        "accountmngpage.noaccount" to "Bu cihazda hatırlanan hesap yok.",
        "accountmngpage.popup.remove.title" to "Hesabı kaldır",
        "accountmngpage.popup.remove.description" to "Bu hesap cihazdan kaldırılsın mı?",
        "accountmngpage.popup.remove.button.accept" to "Kaldır",
        "accountmngpage.popup.remove.button.decline" to "Vazgeç",
    )

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = executor
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    // Test API //////////////////////////////////////////////////////////////////////////////////

    /** Every dg/logout.json received, in order. */
    val logouts: List<Logout> get() = synchronized(lock) { logoutList.toList() }

    /** Every call received (dg, ga and web/login paths), in order. */
    val calls: List<Call> get() = synchronized(lock) { callList.toList() }

    /** The ga/screenView.json and ga/event.json forms received, in order. */
    val analytics: List<Call> get() = calls.filter { it.path.startsWith("ga/") }

    fun accountForToken(token: String): Account? = synchronized(lock) { tokens[token] }

    fun account(msisdn: String): Account? = accountList.firstOrNull { normalize(it.msisdn) == normalize(msisdn) }

    /**
     * The account whose SIM is in the device (header enrichment): authorizeClient logs it in without a
     * password. sim and deviceId, when given, must equal the request's sysabexSim and deviceId; null
     * matches any. A null msisdn means no such account. Also lifts the effect of earlier logouts.
     */
    @JvmOverloads
    fun setDeviceAccount(msisdn: String?, sim: String? = null, deviceId: String? = null) {
        val account = msisdn?.let { account(it) ?: throw IllegalArgumentException("no account with msisdn $it") }
        synchronized(lock) {
            deviceAccount = account?.let { DeviceAccount(it, sim, deviceId) }
            loggedOutDevices.clear()
        }
    }


    /** Sets the system property dg.baseUrl (read by network/DgUrls) to this server. */
    fun useAsDgBaseUrl(): SignInStandIn {
        System.setProperty("dg.baseUrl", baseUrl)
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    override fun close() = stop()

    // HTTP ////////////////////////////////////////////////////////////////////////////////////

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.trimEnd('/')
            val endpoint = Regex("(?:^|/)((?:dg|ga)/[A-Za-z]+\\.json)$").find(path)?.groupValues?.get(1)
            when {
                endpoint != null -> handleApi(exchange, endpoint)
                path.endsWith("/web/login") || path.endsWith("/weblogin") -> handleWebLogin(exchange)
                else -> send(exchange, 404, "text/plain; charset=utf-8", "not found".toByteArray())
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            runCatching { send(exchange, 500, "text/plain; charset=utf-8", t.toString().toByteArray(UTF_8)) }
        } finally {
            exchange.close()
        }
    }

    private fun handleApi(exchange: HttpExchange, endpoint: String) {
        val raw = exchange.requestBody.readBytes()
        if (endpoint.startsWith("ga/")) {
            record(endpoint, parseForm(String(raw, UTF_8)))
            send(exchange, 200, null, ByteArray(0))
            return
        }
        val body = parseJson(raw)
        record(endpoint, body)
        val cookieSession = sessionFromCookie(exchange)
        if (endpoint == "dg/captcha.json") {
            synchronized(lock) { captchaFetched = true }
            send(exchange, 200, "image/png", captchaImage())
            return
        }
        var setCookie: Session? = null
        val answer: Map<String, Any?> = when (endpoint) {
            "dg/getContextUrl.json" -> {
                val session = cookieSession ?: newSession()
                setCookie = session
                mapOf(
                    "resultStatus" to status(),
                    "contextUrlAppIdContextList" to appIdList.map {
                        mapOf("appId" to it, "appName" to "Bizce", "contextUrl" to baseUrl)
                    },
                )
            }
            "dg/getAppConfig.json" -> mapOf(
                "resultStatus" to status(),
                "regionCodeList" to regions,
                "defaultRegion" to regions.first()["id"],
                "showRegion" to (regions.size > 1),
                "configMap" to texts,
            )
            "dg/authorizeClient.json" -> {
                val session = cookieSession ?: newSession()
                setCookie = session
                loginAnswer(authorize(session, body))
            }
            "dg/authorizeClientResult.json" ->
                if (cookieSession == null) sessionLost()
                else loginAnswer(authorize(cookieSession, body))
            "dg/mcLoginResult.json" ->
                if (cookieSession == null) sessionLost()
                else loginAnswer(synchronized(lock) {
                    body.int("appId")?.let { cookieSession.appId = it }
                    decide(cookieSession, null)
                })
            "dg/logout.json" -> logout(cookieSession, body)
            "dg/changePassword.json" -> changePassword(body)
            "dg/autoLoginForAccount.json" ->
                if (cookieSession == null) sessionLost() else loginAnswer(forAccount(cookieSession, body, auto = true))
            "dg/getLoginTypeForAccount.json" ->
                if (cookieSession == null) sessionLost() else loginAnswer(forAccount(cookieSession, body, auto = false))
            "dg/removeAccount.json" ->
                if (cookieSession == null) sessionLost() else removeAccount(cookieSession, body)
            else -> {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".toByteArray())
                return
            }
        }
        setCookie?.let { exchange.responseHeaders.add("Set-Cookie", "DGSession=${it.id}; Path=/; HttpOnly") }
        send(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer))
    }

    // Login rules /////////////////////////////////////////////////////////////////////////////

    private fun authorize(session: Session, body: Map<String, Any?>): Outcome =
        synchronized(lock) {
            session.appId = body.int("appId")
            session.deviceId = body.str("deviceId") ?: session.deviceId
            session.sim = body.str("sysabexSim") ?: session.sim
            session.autoLoginOnly = body.bool("autoLoginOnly")
            session.disableAutoLogin = body.bool("disableAutoLogin")
            decide(session, body.str("clientSecret"))
        }

    /** Called under the lock. */
    private fun decide(session: Session, clientSecret: String?): Outcome {
        val appId = session.appId
        if (appId == null || appId !in appIdList) {
            return Outcome("EXIT", "Uygulama tanınmadı (appId $appId).")
        }
        if (!session.disableAutoLogin) {
            val secret = clientSecret?.let { secrets[it] }
            if (secret != null && (secret.deviceId == null || secret.deviceId == session.deviceId)) {
                secrets.remove(clientSecret)
                return continueLogin(session, secret.account)
            }
            val device = deviceAccount
            if (device != null && deviceKey(session.deviceId) !in loggedOutDevices &&
                (device.sim == null || device.sim == session.sim) &&
                (device.deviceId == null || device.deviceId == session.deviceId)
            ) {
                return continueLogin(session, device.account)
            }
        }
        if (session.autoLoginOnly) {
            return Outcome("EXIT", "Otomatik giriş yapılamadı.")
        }
        return Outcome("SHOW_LOGIN_PAGE", url = loginPageUrl(session, null))
    }

    /** Called under the lock: a new login token and a new client secret for this device. */
    private fun continueLogin(session: Session?, account: Account): Outcome {
        val token = issueToken(account)
        val secret = newId()
        secrets[secret] = Secret(account, session?.deviceId)
        remembered.getOrPut(deviceKey(session?.deviceId)) { LinkedHashSet() }.add(account.id)
        return Outcome("CONTINUE_LOGIN", account = account, loginToken = token, clientSecret = secret)
    }

    private fun issueToken(account: Account): String {
        val token = newId()
        tokens[token] = account
        return token
    }

    private fun forAccount(session: Session, body: Map<String, Any?>, auto: Boolean): Outcome =
        synchronized(lock) {
            val account = accountList.firstOrNull { it.id == body.long("id") }
                ?: return@synchronized Outcome(null, "Hesap bulunamadı.", code = "ACCOUNT_NOT_FOUND")
            val known = remembered[deviceKey(session.deviceId)]?.contains(account.id) == true
            if (auto && known && deviceKey(session.deviceId) !in loggedOutDevices) {
                continueLogin(session, account)
            } else {
                Outcome("SHOW_LOGIN_PAGE", account = account, url = loginPageUrl(session, account.msisdn))
            }
        }

    private fun removeAccount(session: Session, body: Map<String, Any?>): Map<String, Any?> =
        synchronized(lock) {
            val account = accountList.firstOrNull { it.id == body.long("id") }
                ?: return@synchronized error("ACCOUNT_NOT_FOUND", "Hesap bulunamadı.")
            remembered[deviceKey(session.deviceId)]?.remove(account.id)
            secrets.entries.removeIf { it.value.account === account && it.value.deviceId == session.deviceId }
            mapOf("resultStatus" to status())
        }

    private fun logout(session: Session?, body: Map<String, Any?>): Map<String, Any?> = synchronized(lock) {
        val clientSecret = body.str("clientSecret")
        val secret = clientSecret?.let { secrets.remove(it) }
        val deviceId = body.str("deviceId") ?: session?.deviceId
        logoutList.add(Logout(body.int("appId"), clientSecret, deviceId, secret?.account?.msisdn))
        loggedOutDevices.add(deviceKey(deviceId))
        session?.let { sessions.remove(it.id) }
        mapOf("resultStatus" to status())
    }

    private fun changePassword(body: Map<String, Any?>): Map<String, Any?> = synchronized(lock) {
        if (captchaRequired && (!captchaFetched || body.str("captcha") != CAPTCHA_TEXT)) {
            return@synchronized mapOf("resultStatus" to status(), "showCaptcha" to true)
        }
        captchaFetched = false
        val account = body.str("msisdn")?.let { account(it) }
            ?: return@synchronized error("ACCOUNT_NOT_FOUND", "Hesap bulunamadı.")
        val newPassword = body.str("newPassword")
        when {
            body.str("oldPassword") != account.password ->
                error("INVALID_PASSWORD", "Mevcut şifreniz hatalı.")
            newPassword == null || newPassword.length < 4 || newPassword == account.password ->
                error("INVALID_NEW_PASSWORD", "Yeni şifreniz geçerli değil.")
            else -> {
                account.password = newPassword
                mapOf("resultStatus" to status(message = "Şifreniz değiştirildi."), "showCaptcha" to false)
            }
        }
    }

    // Web login page //////////////////////////////////////////////////////////////////////////

    private fun loginPageUrl(session: Session?, msisdn: String?): String =
        baseUrl + "web/login?" + listOfNotNull(
            session?.let { "session=" + enc(it.id) },
            msisdn?.let { "msisdn=" + enc(it) },
        ).joinToString("&")

    private fun handleWebLogin(exchange: HttpExchange) {
        val query = parseForm(exchange.requestURI.rawQuery.orEmpty())
        val form = if (exchange.requestMethod.equals("POST", true)) parseForm(String(exchange.requestBody.readBytes(), UTF_8)) else emptyMap()
        val fields = query + form
        record("web/login", fields.filterKeys { it != "password" })
        val session = synchronized(lock) { fields["session"]?.let { sessions[it] } } ?: sessionFromCookie(exchange)
        if (!exchange.requestMethod.equals("POST", true)) {
            sendPage(exchange, session, fields["msisdn"], null)
            return
        }
        val account = fields["msisdn"]?.let { account(it) }
        if (account == null || account.password != fields["password"]) {
            sendPage(exchange, session, fields["msisdn"],
                "Telefon numarası veya şifre hatalı.")
            return
        }
        val outcome = synchronized(lock) {
            loggedOutDevices.remove(deviceKey(session?.deviceId))
            continueLogin(session, account)
        }
        notifyToken(outcome)
        val location = "dglogin://result?loginToken=${enc(outcome.loginToken!!)}&clientSecret=${enc(outcome.clientSecret!!)}"
        // A 302, which the WebView hands to shouldOverrideUrlLoading; the page repeats it for
        // clients that show the body instead.
        exchange.responseHeaders.add("Location", location)
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url=${esc(location)}\">" +
            "<script>location.replace(\"$location\");</script></head><body><a id=\"continue\" href=\"${esc(location)}\">Devam</a></body></html>"
        send(exchange, 302, "text/html; charset=utf-8", html.toByteArray(UTF_8))
    }

    private fun sendPage(exchange: HttpExchange, session: Session?, msisdn: String?, error: String?) {
        val html = """
            <!DOCTYPE html>
            <html lang="tr">
            <head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1">
            <title>Giriş</title></head>
            <body>
            <h1>Giriş yap</h1>
            ${if (error != null) "<p id=\"error\" style=\"color:#c00\">${esc(error)}</p>" else ""}
            <form id="login" method="post" action="${baseUrl}web/login">
            <input type="hidden" name="session" value="${esc(session?.id.orEmpty())}">
            <p><label>Telefon numarası<br><input id="msisdn" type="tel" name="msisdn" value="${esc(msisdn.orEmpty())}"></label></p>
            <p><label>Şifre<br><input id="password" type="password" name="password"></label></p>
            <p><button id="submit" type="submit">Giriş</button></p>
            </form>
            <p><a id="cancel" href="dglogin://result?cancel=true">Vazgeç</a></p>
            </body>
            </html>
        """.trimIndent()
        send(exchange, 200, "text/html; charset=utf-8", html.toByteArray(UTF_8))
    }

    // Helpers /////////////////////////////////////////////////////////////////////////////////

    private fun loginAnswer(outcome: Outcome): Map<String, Any?> {
        notifyToken(outcome)
        return mapOf(
            "resultStatus" to status(outcome.flowType, outcome.code, outcome.message),
            "loginToken" to outcome.loginToken,
            "clientSecret" to outcome.clientSecret,
            "url" to outcome.url,
            "msisdn" to outcome.account?.msisdn,
        )
    }

    /** Outside the lock, before the answer goes out, so the backend knows the token when the app uses it. */
    private fun notifyToken(outcome: Outcome) {
        val token = outcome.loginToken ?: return
        val account = outcome.account ?: return
        try {
            tokenListener?.invoke(token, account.msisdn)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun status(flowType: String? = null, code: String = "SUCCESS", message: String? = null): Map<String, Any?> =
        mapOf("resultCode" to code, "resultMessage" to message, "flowType" to flowType)

    private fun error(code: String, message: String) = mapOf("resultStatus" to status(code = code, message = message))

    private fun sessionLost() =
        error("SESSION_LOST", "Oturumunuz sona erdi.")

    private fun newSession(): Session = synchronized(lock) { Session(newId()).also { sessions[it.id] = it } }

    private fun sessionFromCookie(exchange: HttpExchange): Session? {
        val id = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(';') }
            .map { it.trim() }
            .firstOrNull { it.startsWith("DGSession=") }
            ?.substringAfter('=')
            ?: return null
        return synchronized(lock) { sessions[id] }
    }

    private fun record(path: String, body: Map<String, Any?>) = synchronized(lock) { callList.add(Call(path, body)) }

    private fun newId(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun deviceKey(deviceId: String?) = deviceId.orEmpty()

    private fun captchaImage(): ByteArray {
        val image = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 120, 40)
        g.color = Color.DARK_GRAY
        g.font = Font(Font.MONOSPACED, Font.BOLD, 22)
        g.drawString(CAPTCHA_TEXT, 20, 28)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun send(exchange: HttpExchange, code: Int, contentType: String?, body: ByteArray) {
        contentType?.let { exchange.responseHeaders.set("Content-Type", it) }
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseJson(raw: ByteArray): Map<String, Any?> =
        if (raw.isEmpty()) emptyMap()
        else runCatching { mapper.readValue(raw, Map::class.java) as Map<String, Any?> }.getOrDefault(emptyMap())

    private fun parseForm(text: String): Map<String, String> =
        text.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), UTF_8)
        }

    private fun Map<String, Any?>.str(key: String): String? = this[key]?.toString()?.takeIf { it.isNotBlank() }
    private fun Map<String, Any?>.int(key: String): Int? = (this[key] as? Number)?.toInt() ?: str(key)?.toIntOrNull()
    private fun Map<String, Any?>.long(key: String): Long? = (this[key] as? Number)?.toLong() ?: str(key)?.toLongOrNull()
    private fun Map<String, Any?>.bool(key: String): Boolean = this[key] == true || str(key).equals("true", true)

    companion object {
        /** The text of the captcha image. */
        const val CAPTCHA_TEXT = "4X7Q2"

        /** Two accounts, ids 1 and 2. */
        @JvmStatic
        fun defaultAccounts(): List<Account> = listOf(
            Account("5301112233", "Bizce2024", 1, "Ayşe Yılmaz"),
            Account("5304445566", "Bizce2025", 2, "Mehmet Demir"),
        )

        /** "+90 530 111 22 33", "05301112233" and "5301112233" are the same number. */
        @JvmStatic
        fun normalize(msisdn: String?): String {
            var digits = msisdn.orEmpty().filter { it.isDigit() }
            if (digits.length == 12 && digits.startsWith("90")) digits = digits.substring(2)
            if (digits.length == 11 && digits.startsWith("0")) digits = digits.substring(1)
            return digits
        }

        private fun enc(s: String): String = URLEncoder.encode(s, UTF_8)
        private fun esc(s: String): String =
            s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    }
}
