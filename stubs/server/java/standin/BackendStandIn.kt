/*
 * Stand-in for the Bizce app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
 * serves every endpoint of com.sysabex.bizce.network.BizceService (all POST, JSON as Retrofit and
 * Jackson send it), the same paths with "/guest" after "/bizce" (TRequestInterceptor adds it before
 * login), and GET/POST /control.json. Its state lives in memory, seeded from the class-path
 * resource /standin/backend-seed.json at start (and again on reset()); every answer is computed
 * from the request and that state, in the app's own DTO shapes: RestResponse {status, content},
 * status.code "0" on success, "100" with a TraceCode name and a popup otherwise.
 *
 * Sign-in: the sign-in stand-in hands out login tokens and registers each one here with
 * BackendStandIn.issueSession(loginToken, msisdn) (thread-safe, shared by every instance; e.g.
 * SignInStandIn(tokenListener = BackendStandIn::issueSession)). Seed users 5301112233 (profile
 * and consents) and 5304445566 (new) are the sign-in stand-in's default accounts. login.json maps
 * the token to that msisdn, answers the user and sets the session cookie JSESSIONID (Path=/); later
 * calls that need a user must carry it (else status SESSION_INVALID).
 *
 * Tests: BackendStandIn.start() listens on a free port; baseUrl is "http://127.0.0.1:PORT".
 * Change the start gate with setUnderConstruction / setForceUpdate / setNormalUpdate (or edit
 * `control` directly), CMS texts and properties with setCms / setProperty (or `cms`, `properties`,
 * `onboarding`), and read effects with user, profile, consents, orders, reportLogs, contactMessages,
 * campaignAnswers, attempts, discounts. Areas: BackendAccountRoutes, BackendContentRoutes,
 * BackendDiscountRoutes.
 */
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import standin.BackendJson.objectAt
import standin.BackendJson.textOrNull
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

class BackendStandIn private constructor(private val seedResource: String) {

    companion object {
        const val SEED_RESOURCE = "/standin/backend-seed.json"
        const val SESSION_COOKIE = "JSESSIONID"
        const val GENERAL_PAGE = "generalbizcepagemanager"
        const val DISCOUNT_PAGE = "discountbizcepagemanager"

        /** login token -> msisdn, filled by the sign-in stand-in; shared by all instances. */
        private val loginTokens = ConcurrentHashMap<String, String>()

        /** Starts a stand-in on 127.0.0.1 and a free port, seeded from [seedResource]. */
        @JvmStatic
        @JvmOverloads
        fun start(seedResource: String = SEED_RESOURCE): BackendStandIn = BackendStandIn(seedResource).also { it.listen() }

        /**
         * Registers a login token the sign-in stand-in issued for [msisdn]; login.json accepts it.
         * Fits SignInStandIn's tokenListener: SignInStandIn(tokenListener = BackendStandIn::issueSession).
         */
        @JvmStatic
        fun issueSession(loginToken: String, msisdn: String) {
            loginTokens[loginToken] = normalizeMsisdn(msisdn)
        }

        @JvmStatic
        fun msisdnForToken(loginToken: String): String? = loginTokens[loginToken]

        /** "+90 530 111 22 33", "05301112233" and "5301112233" are the same number. */
        @JvmStatic
        fun normalizeMsisdn(msisdn: String): String {
            var digits = msisdn.filter { it.isDigit() }
            if (digits.length == 12 && digits.startsWith("90")) digits = digits.substring(2)
            if (digits.length == 11 && digits.startsWith("0")) digits = digits.substring(1)
            return digits
        }
    }

    // ---- records -------------------------------------------------------------------------------

    class ProfileRecord(
        var firstName: String?, var lastName: String?, var email: String?, var birthDateStr: String?,
        var gender: String?, var createDate: String?, var imageUrl: String? = null
    )

    class UserRecord(val msisdn: String, val accountId: String) {
        var customerType: String? = null
        var paymentType: String? = null
        var ncst: String? = null
        var nprd: String? = null
        var corporate = false
        var profile: ProfileRecord? = null
        /** The agreement version the user approved, null if none. */
        var agreementVersion: String? = null
        var clarificationAccepted = false
        /** ETK (commercial message) consent; null while never answered. */
        var etkPermitted: Boolean? = null
        var btkPermissionPending = false
    }

    data class Consents(
        val agreementVersion: String?, val agreementApproved: Boolean,
        val clarificationAccepted: Boolean, val etkPermitted: Boolean?
    )

    data class Order(
        val msisdn: String, val kind: String, val orderId: String, val offerId: String?,
        val email: String?, val smsNumber: String?, val smsKeyword: String?, val at: LocalDateTime
    )

    data class ReportLog(val msisdn: String, val model: JsonNode, val clientVersion: String?, val at: LocalDateTime)

    data class ContactMessage(
        val msisdn: String, val fullName: String?, val email: String, val subject: String,
        val message: String, val at: LocalDateTime
    )

    data class CampaignAnswer(
        val msisdn: String, val kind: String, val urlPostfix: String,
        val contract: Boolean?, val showAgainContract: Boolean?, val day: LocalDate
    )

    class Discount(
        val id: String, val ownerMsisdn: String, var title: String, var description: String,
        var category: String, var city: String, var brand: String, var discountRatio: Int?,
        val images: MutableList<String>, val createdAt: LocalDateTime, var approvalStatus: Int,
        val likes: MutableSet<String> = LinkedHashSet(), var edited: Boolean = false
    )

    class Fail(val trace: String?, message: String? = null) : RuntimeException(message)

    // ---- state ---------------------------------------------------------------------------------

    val mapper = ObjectMapper()
    lateinit var baseUrl: String
        private set
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    internal val lock = Any()

    /** Clock for "today" (daily attempt counts, mirror of the day) and record times. */
    @Volatile
    var clock: Clock = Clock.systemDefaultZone()

    /** null: recognise any non-empty, decodable Base64 image; true/false: force the answer. */
    @Volatile
    var recognitionOverride: Boolean? = null

    /** The seed as loaded (with {baseUrl} filled in): menu, explore, privileges, profileMenu, ... Tests may edit it. */
    lateinit var seed: ObjectNode
        private set
    /** The control JSON as served: {"android": {...}, "ios": {...}}. Mutable. */
    lateinit var control: ObjectNode
        private set
    /** CMS texts: page -> key -> text (startApp's cmsBulk). Mutable. */
    lateinit var cms: ObjectNode
        private set
    /** Properties: key -> value (startApp's propertyMap). Mutable. */
    lateinit var properties: ObjectNode
        private set
    /** Onboarding pages (startApp's onboardingList). Mutable. */
    lateinit var onboarding: ArrayNode
        private set
    @Volatile var agreementVersion: String = ""
    @Volatile var agreementText: String = ""
    @Volatile var clarificationText: String = ""
    @Volatile var btkPermissionWebURL: String? = null

    internal val users = LinkedHashMap<String, UserRecord>()
    internal val sessions = HashMap<String, String>()
    internal val discountList = ArrayList<Discount>()
    internal val discountImages = HashMap<String, Pair<String, ByteArray>>()
    internal val reportLogList = ArrayList<ReportLog>()
    internal val orderList = ArrayList<Order>()
    internal val contactList = ArrayList<ContactMessage>()
    internal val campaignList = ArrayList<CampaignAnswer>()
    internal val attemptCounts = HashMap<String, Int>()
    /** offerId -> msisdn -> promo code given. */
    internal val promoGiven = HashMap<String, MutableMap<String, String>>()
    internal val sequence = AtomicInteger(1000)

    private val routes = HashMap<String, Route>()
    private val staticImages = ConcurrentHashMap<String, ByteArray>()

    private class Route(val needsUser: Boolean, val handler: (Call) -> ObjectNode)

    // ---- test controls and accessors -----------------------------------------------------------

    fun controlAndroid(): ObjectNode = control.objectAt("android")

    fun setUnderConstruction(on: Boolean) = synchronized(lock) { controlAndroid().put("isUnderConstruction", on); Unit }

    /** Force update on/off; [versionCode] goes to forceUpdateParameters.androidAppVersionCode (e.g. "150", "100", "abc"). */
    @JvmOverloads
    fun setForceUpdate(on: Boolean, versionCode: String? = null) = synchronized(lock) {
        controlAndroid().put("isForceUpdate", on)
        versionCode?.let { controlAndroid().objectAt("forceUpdateParameters").put("androidAppVersionCode", it) }
        Unit
    }

    @JvmOverloads
    fun setNormalUpdate(on: Boolean, versionCode: String? = null) = synchronized(lock) {
        controlAndroid().put("isNormalUpdate", on)
        versionCode?.let { controlAndroid().objectAt("normalUpdateParameters").put("androidAppVersionCode", it) }
        Unit
    }

    @JvmOverloads
    fun setCms(key: String, text: String?, page: String = GENERAL_PAGE) = synchronized(lock) {
        if (text == null) cms.objectAt(page).remove(key) else cms.objectAt(page).put(key, text)
        Unit
    }

    fun cmsText(key: String, page: String = GENERAL_PAGE): String? = synchronized(lock) { cms.path(page).path(key).textOrNull() }

    fun setProperty(key: String, value: String?) = synchronized(lock) {
        if (value == null) properties.remove(key) else properties.put(key, value)
        Unit
    }

    fun user(msisdn: String): UserRecord? = synchronized(lock) { users[msisdn] }
    fun profile(msisdn: String): ProfileRecord? = synchronized(lock) { users[msisdn]?.profile }
    fun consents(msisdn: String): Consents? = synchronized(lock) {
        users[msisdn]?.let { Consents(it.agreementVersion, it.agreementVersion == agreementVersion, it.clarificationAccepted, it.etkPermitted) }
    }
    fun orders(msisdn: String): List<Order> = synchronized(lock) { orderList.filter { it.msisdn == msisdn } }
    fun reportLogs(): List<ReportLog> = synchronized(lock) { ArrayList(reportLogList) }
    fun contactMessages(): List<ContactMessage> = synchronized(lock) { ArrayList(contactList) }
    fun campaignAnswers(msisdn: String): List<CampaignAnswer> = synchronized(lock) { campaignList.filter { it.msisdn == msisdn } }
    /** Today's recognition attempts of [kind] ("smile", "flower", "mirror") by [msisdn]. */
    fun attempts(msisdn: String, kind: String): Int = synchronized(lock) { attemptCounts[attemptKey(msisdn, kind)] ?: 0 }
    fun discounts(): List<Discount> = synchronized(lock) { ArrayList(discountList) }
    fun promoCode(msisdn: String, offerId: String): String? = synchronized(lock) { promoGiven[offerId]?.get(msisdn) }
    fun hasSession(msisdn: String): Boolean = synchronized(lock) { sessions.containsValue(msisdn) }

    /** Back to the seed: users, consents, orders, discounts, CMS, control; the port stays. */
    fun reset() = synchronized(lock) { loadSeed(); outOfService.clear() }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    // ---- seed ----------------------------------------------------------------------------------

    private fun loadSeed() {
        val text = javaClass.getResourceAsStream(seedResource)?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: error("seed $seedResource not on the class path")
        seed = mapper.readTree(text.replace("{baseUrl}", baseUrl)) as ObjectNode
        control = seed.objectAt("control").deepCopy()
        cms = seed.objectAt("cms").deepCopy()
        properties = seed.objectAt("properties").deepCopy()
        onboarding = (seed.get("onboarding") as? ArrayNode)?.deepCopy() ?: mapper.createArrayNode()
        agreementVersion = seed.path("agreement").path("version").asText("1")
        agreementText = seed.path("agreement").path("text").asText()
        clarificationText = seed.path("clarificationText").asText()
        btkPermissionWebURL = seed.path("btkPermissionWebURL").textOrNull()
        users.clear(); sessions.clear(); discountList.clear(); discountImages.clear(); reportLogList.clear()
        orderList.clear(); contactList.clear(); campaignList.clear(); attemptCounts.clear(); promoGiven.clear()
        sequence.set(1000)
        seed.path("users").forEach { u ->
            val rec = newUser(u.path("msisdn").asText(), u.path("accountId").textOrNull(), u)
            u.get("profile")?.takeIf { it.isObject }?.let { p ->
                rec.profile = ProfileRecord(
                    p.path("firstName").textOrNull(), p.path("lastName").textOrNull(), p.path("email").textOrNull(),
                    p.path("birthDateStr").textOrNull(), p.path("gender").textOrNull(), p.path("createDate").textOrNull(),
                    p.path("imageUrl").textOrNull()
                )
            }
            rec.agreementVersion = u.path("agreementVersion").textOrNull()
            rec.clarificationAccepted = u.path("clarificationAccepted").asBoolean(false)
            rec.etkPermitted = u.get("etkPermitted")?.takeIf { it.isBoolean }?.asBoolean()
        }
        seed.path("discounts").path("items").forEach { d ->
            discountList += Discount(
                d.path("id").asText(), d.path("ownerMsisdn").asText(), d.path("title").asText(),
                d.path("description").asText(), d.path("category").asText(), d.path("city").asText(),
                d.path("brand").asText(), d.get("discountRatio")?.takeIf { it.isInt }?.asInt(),
                d.path("images").map { it.asText() }.toMutableList(), LocalDateTime.parse(d.path("createdAt").asText()),
                d.path("approvalStatus").asInt(1), d.path("likedBy").map { it.asText() }.toMutableSet()
            )
        }
    }

    /** A user record with the seed's defaults for new users, overridden by [from] where given. */
    internal fun newUser(msisdn: String, accountId: String? = null, from: JsonNode? = null): UserRecord {
        val defaults = seed.path("newUser")
        fun pick(field: String): JsonNode = from?.get(field)?.takeUnless { it.isNull } ?: defaults.path(field)
        val rec = UserRecord(msisdn, accountId ?: (100000 + users.size + sequence.incrementAndGet()).toString())
        rec.customerType = pick("customerType").textOrNull()
        rec.paymentType = pick("paymentType").textOrNull()
        rec.ncst = pick("ncst").textOrNull()
        rec.nprd = pick("nprd").textOrNull()
        rec.corporate = pick("corporate").asBoolean(false)
        rec.btkPermissionPending = pick("btkPermissionPending").asBoolean(false)
        users[msisdn] = rec
        return rec
    }

    // ---- server and routing --------------------------------------------------------------------

    private fun listen() {
        val srv = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        baseUrl = "http://127.0.0.1:${srv.address.port}"
        loadSeed()
        BackendAccountRoutes(this).register()
        BackendContentRoutes(this).register()
        BackendDiscountRoutes(this).register()
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        srv.executor = executor
        srv.createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
        srv.start()
        server = srv
    }

    /** Paths (without "/guest") that answer 503 Service Unavailable, as a backend under maintenance does. */
    val outOfService: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Registers a handler for a /bizce/... path; the "/guest" variant is served by the same handler. */
    internal fun route(path: String, needsUser: Boolean = true, handler: (Call) -> ObjectNode) {
        routes[path] = Route(needsUser, handler)
    }

    private fun serve(ex: HttpExchange) {
        val rawPath = ex.requestURI.path
        val path = if (rawPath.startsWith("/bizce/guest/")) "/bizce/" + rawPath.removePrefix("/bizce/guest/") else rawPath
        val bytes = ex.requestBody.readBytes()
        try {
            when {
                path in outOfService -> respond(ex, 503, "text/plain", "out of service".toByteArray())
                path == "/control.json" -> respond(ex, 200, "application/json; charset=UTF-8",
                    synchronized(lock) { mapper.writeValueAsBytes(control) })
                ex.requestMethod == "GET" && path.startsWith("/bizce/discount/images/") -> {
                    val img = synchronized(lock) { discountImages[path] }
                    if (img == null) respond(ex, 404, "text/plain", "not found".toByteArray())
                    else respond(ex, 200, img.first, img.second)
                }
                ex.requestMethod == "GET" && path.startsWith("/static/") -> serveStatic(ex, path)
                routes.containsKey(path) && ex.requestMethod == "POST" -> {
                    val route = routes.getValue(path)
                    val call = Call(ex, path, bytes)
                    val answer = synchronized(lock) {
                        try {
                            if (route.needsUser) call.user()
                            ok(route.handler(call))
                        } catch (f: Fail) {
                            failure(f)
                        }
                    }
                    call.setCookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
                    respond(ex, 200, "application/json; charset=UTF-8", mapper.writeValueAsBytes(answer))
                }
                else -> respond(ex, 404, "text/plain", "no such endpoint: ${ex.requestMethod} $rawPath".toByteArray())
            }
        } catch (e: Exception) {
            respond(ex, 500, "text/plain", (e.toString()).toByteArray())
        }
    }

    private fun respond(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    /** Images and pages the seed links to: a solid-colour PNG per path, or a short HTML page. */
    private fun serveStatic(ex: HttpExchange, path: String) {
        if (path.endsWith(".html")) {
            val name = path.substringAfterLast('/').removeSuffix(".html")
            respond(ex, 200, "text/html; charset=UTF-8",
                "<html><body><h1>Bizce</h1><p>$name</p></body></html>".toByteArray())
            return
        }
        val png = staticImages.getOrPut(path) {
            val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = Color(Color.HSBtoRGB((path.hashCode() and 0xff) / 255f, 0.45f, 0.9f))
            g.fillRect(0, 0, 96, 96)
            g.dispose()
            ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }
        respond(ex, 200, "image/png", png)
    }

    /** One request: its JSON body, the caller's session and the cookies to set. */
    inner class Call(val exchange: HttpExchange, val path: String, val bytes: ByteArray) {
        val setCookies = ArrayList<String>()

        val body: ObjectNode by lazy {
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            if (bytes.isEmpty() || type.startsWith("multipart/")) mapper.createObjectNode()
            else (try { mapper.readTree(bytes) } catch (e: Exception) { throw Fail(null, "Geçersiz istek gövdesi") })
                as? ObjectNode ?: mapper.createObjectNode()
        }

        val sessionId: String? = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')

        /** The logged-in caller; fails with SESSION_INVALID without a live session. */
        fun user(): UserRecord = sessionId?.let { sessions[it] }?.let { users[it] } ?: throw Fail("SESSION_INVALID")

        fun text(field: String, node: JsonNode = body): String? = node.get(field)?.textOrNull()?.takeIf { it.isNotBlank() }

        fun required(field: String, trace: String?, node: JsonNode = body): String =
            text(field, node) ?: throw Fail(trace, "Eksik alan: $field")

        fun startSession(msisdn: String) {
            sessionId?.let { sessions.remove(it) }
            val id = UUID.randomUUID().toString().replace("-", "")
            sessions[id] = msisdn
            setCookies += "$SESSION_COOKIE=$id; Path=/; HttpOnly"
        }

        fun endSession() {
            sessionId?.let { sessions.remove(it) }
            setCookies += "$SESSION_COOKIE=; Path=/; Max-Age=0; HttpOnly"
        }
    }

    // ---- JSON helpers --------------------------------------------------------------------------

    fun obj(): ObjectNode = mapper.createObjectNode()
    fun arr(): ArrayNode = mapper.createArrayNode()

    private fun ok(content: ObjectNode): ObjectNode = obj().apply {
        putObject("status").put("code", "0")
        if (!content.has("success")) content.put("success", true)
        set<JsonNode>("content", content)
    }

    /** status.code "100" with the trace code and a popup, and no content. */
    private fun failure(f: Fail): ObjectNode {
        val errors = seed.path("errors")
        val text = f.message ?: f.trace?.let { errors.path(it).textOrNull() } ?: errors.path("default").asText("İşleminizi gerçekleştiremiyoruz.")
        val popup = popup(errors.path("title").asText("Hata"), text, "ERROR", errors.path("button").asText("Tamam"))
        return obj().apply {
            putObject("status").apply {
                put("code", "100")
                f.trace?.let { put("statusTraceCode", it) }
                set<JsonNode>("statusPopup", popup)
            }
        }
    }

    fun popup(title: String, description: String, type: String, button: String, url: String? = null): ObjectNode = obj().apply {
        put("title", title); put("description", description); put("type", type)
        putObject("button1").apply { put("title", button); url?.let { put("url", it) } }
    }

    internal fun today(): LocalDate = LocalDate.now(clock)
    internal fun now(): LocalDateTime = LocalDateTime.now(clock)
    internal fun attemptKey(msisdn: String, kind: String) = "$msisdn|$kind|${today()}"
}

/** JSON helpers of the backend stand-in (an object, so they don't clash with other top-level names in the package). */
internal object BackendJson {
    fun JsonNode.textOrNull(): String? = if (isMissingNode || isNull) null else asText()

    /** The object at [field], created when absent. */
    fun ObjectNode.objectAt(field: String): ObjectNode = get(field) as? ObjectNode ?: putObject(field)

    /** Puts [value] only when it is not null. */
    fun ObjectNode.putOpt(field: String, value: String?): ObjectNode = apply { if (value != null) put(field, value) }
}
