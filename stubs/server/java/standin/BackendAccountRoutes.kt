/*
 * Part of the stand-in for the app's backend (see BackendStandIn.kt), start-up and account area:
 * startApp, login, logout, profile, consents (user agreement, clarification text, ETK) and the
 * contact form.
 */
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import standin.BackendJson.putOpt
import standin.BackendJson.textOrNull
import standin.BackendStandIn.Fail
import standin.BackendStandIn.ProfileRecord
import standin.BackendStandIn.UserRecord
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/**
 * Registers the account routes on the shared BackendStandIn `b`, whose users map, session calls
 * and JSON builders every handler uses. login.json maps the token to an msisdn, creates the user
 * on first sight and starts a session, and most later routes read that user through c.user().
 * Profile create and edit both pass the sent profileInfoDto through apply, which checks every
 * field before writing any, so a rejected call leaves the record as it was. Creating needs first
 * name, last name, birth date and gender, while editing only rejects fields sent empty.
 * profileJson builds the profile object shared by login, the profile list, create and edit, and
 * failures are thrown as Fail with a trace code.
 */
internal class BackendAccountRoutes(private val b: BackendStandIn) {

    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    private val birthDate = DateTimeFormatter.ofPattern("d.M.uuuu").withResolverStyle(ResolverStyle.STRICT)

    fun register() {
        // CMS texts, properties and onboarding pages as they stand now (tests may have changed them)
        b.route("/bizce/startapp/startApp.json", needsUser = false) {
            b.obj().apply {
                set<JsonNode>("onboardingList", b.arr().addAll(
                    b.onboarding.sortedBy { it.path("itemOrder").asInt(Int.MAX_VALUE) }.map { it.deepCopy<JsonNode>() }))
                set<JsonNode>("cmsBulk", b.cms.deepCopy())
                set<JsonNode>("propertyMap", b.properties.deepCopy())
            }
        }

        b.route("/bizce/api/login.json", needsUser = false) { c ->
            val token = c.required("loginToken", "LOGIN_DSS_GATE_VALIDATE_EXP")
            val msisdn = BackendStandIn.msisdnForToken(token)
                ?: throw Fail("LOGIN_DSS_GATE_VALIDATE_EXP", "Oturum anahtarı geçersiz. Lütfen yeniden giriş yapın.")
            c.text("msisdn")?.let { if (it != msisdn) throw Fail("LOGIN_DSS_GATE_VALIDATE_EXP", "Numara oturum anahtarıyla eşleşmiyor.") }
            val user = b.users[msisdn] ?: b.newUser(msisdn)
            c.startSession(msisdn)
            b.obj().apply {
                set<JsonNode>("profile", profileJson(user))
                put("showRegistiration", user.profile == null)
                if (user.agreementVersion != b.agreementVersion) put("userAgreement", b.agreementText)
                put("userAgreementVersion", b.agreementVersion)
                if (!user.clarificationAccepted) put("lightingText", b.clarificationText)
                if (user.btkPermissionPending) putOpt("btkPermissionWebURL", b.btkPermissionWebURL)
            }
        }

        b.route("/bizce/logout/logout.json") { c ->
            c.endSession()
            b.obj().put("loggedOut", true)
        }

        b.route("/bizce/profile/createUser.json") { c ->
            val user = c.user()
            if (user.profile != null) throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "Profiliniz zaten oluşturulmuş.")
            val p = profileInfo(c)
            c.text("msisdn", p)?.let { if (it != user.msisdn) throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "Numara oturumla eşleşmiyor.") }
            user.profile = ProfileRecord(null, null, null, null, null, b.today().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
                .also { apply(it, p, creating = true) }
            b.obj().apply {
                set<JsonNode>("profileInfoDto", profileJson(user))
                // The profile screen closes through the success popup's button.
                set<JsonNode>("popUp", b.popup("Profiliniz oluşturuldu",
                    "Hoş geldin ${user.profile?.firstName.orEmpty()}!", "SUCCESS", "Tamam"))
            }
        }

        b.route("/bizce/profile/editProfile.json") { c ->
            val user = c.user()
            val profile = user.profile ?: throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "Önce profilinizi oluşturun.")
            apply(profile, profileInfo(c), creating = false)
            b.obj().apply {
                set<JsonNode>("profileInfoDto", profileJson(user))
                // The profile screen leaves edit mode through the popup's button.
                set<JsonNode>("popUp", b.popup("Profiliniz güncellendi", "Bilgileriniz kaydedildi, ${profile.firstName.orEmpty()}.", "SUCCESS", "Tamam"))
            }
        }

        b.route("/bizce/profile/getProfileList.json") { c ->
            val user = c.user()
            b.obj().apply {
                set<JsonNode>("profileList", b.arr().addAll(
                    b.seed.path("profileMenu").sortedBy { it.path("itemOrder").asInt() }.map { it.deepCopy<JsonNode>() }))
                set<JsonNode>("profileInfo", profileJson(user))
            }
        }

        b.route("/bizce/permission/writeUserAgreement.json") { c ->
            c.user().agreementVersion = b.agreementVersion
            b.obj()
        }

        b.route("/bizce/permission/showlightingText.json") { c ->
            c.user().clarificationAccepted = true
            b.obj()
        }

        b.route("/bizce/permission/getETKPermission.json") { c ->
            b.obj().put("permitted", c.user().etkPermitted ?: false)
        }

        b.route("/bizce/permission/writeETKPermission.json") { c ->
            val user = c.user()
            val allow = c.body.get("allow")?.takeIf { it.isBoolean }
                ?: throw Fail("USER_AKK_DATAPERM_CAN_NOT_UPDATE_EXP", "Eksik alan: allow")
            user.etkPermitted = allow.asBoolean()
            user.btkPermissionPending = false
            b.obj()
        }

        b.route("/bizce/permission/getETKTKodList.json") { c ->
            c.user()
            b.obj().set("kodList", b.seed.path("etkKodList").deepCopy<JsonNode>())
        }

        b.route("/bizce/contactus/sendMail.json") { c ->
            val user = c.user()
            val email = c.required("email", null)
            if (!emailPattern.matches(email)) throw Fail(null, "E-posta adresi geçersiz.")
            c.text("msisdn")?.let { if (it != user.msisdn) throw Fail(null, "Numara oturumla eşleşmiyor.") }
            val message = BackendStandIn.ContactMessage(
                user.msisdn, c.text("fullName"), email, c.required("subject", null),
                c.required("message", null), b.now()
            )
            b.contactList += message
            // The contact screen goes back through the popup's button.
            b.obj().set("popUp", b.popup("Mesajınız alındı", "\"${message.subject}\" konulu mesajınıza $email adresinden dönüş yapacağız.", "SUCCESS", "Tamam"))
        }
    }

    private fun profileInfo(c: BackendStandIn.Call): JsonNode =
        c.body.get("profileInfoDto")?.takeIf { it.isObject } ?: throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "Eksik alan: profileInfoDto")

    /** Checks and copies the profile fields; creating requires them all, editing changes the ones sent. */
    private fun apply(target: ProfileRecord, p: JsonNode, creating: Boolean) {
        fun field(name: String): String? = p.get(name)?.textOrNull()?.trim()
        fun need(name: String): String? {
            val v = field(name)
            if (creating && v.isNullOrEmpty() || !creating && v != null && v.isEmpty())
                throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "Eksik alan: $name")
            return v
        }
        val firstName = need("firstName")
        val lastName = need("lastName")
        val birth = need("birthDateStr")
        val gender = need("gender")
        val email = field("email")
        birth?.let {
            val date = try { LocalDate.parse(it, birthDate) } catch (e: Exception) { null }
            if (date == null || date.isAfter(b.today())) throw Fail("BIRTHDATE_FORMAT_ERROR", "Doğum tarihi GG.AA.YYYY biçiminde olmalı.")
        }
        if (gender != null && gender != "m" && gender != "f") throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "Cinsiyet m ya da f olmalı.")
        if (!email.isNullOrEmpty() && !emailPattern.matches(email)) throw Fail("USER_PROFILE_CAN_NOT_CREATE_EXP", "E-posta adresi geçersiz.")
        firstName?.let { target.firstName = it }
        lastName?.let { target.lastName = it }
        birth?.let { target.birthDateStr = it }
        gender?.let { target.gender = it }
        email?.let { target.email = it.ifEmpty { null } }
    }

    /** client/dto/profile/Profile as Jackson reads it (isCorporate is the JSON property "corporate"). */
    private fun profileJson(u: UserRecord): ObjectNode = b.obj().apply {
        put("msisdn", u.msisdn)
        put("accountId", u.accountId)
        putOpt("customerType", u.customerType)
        putOpt("paymentType", u.paymentType)
        putOpt("ncst", u.ncst)
        putOpt("nprd", u.nprd)
        put("corporate", u.corporate)
        u.profile?.let { p ->
            putOpt("firstName", p.firstName)
            putOpt("lastName", p.lastName)
            putOpt("email", p.email)
            putOpt("birthDateStr", p.birthDateStr)
            putOpt("gender", p.gender)
            putOpt("createDate", p.createDate)
            putOpt("imageUrl", p.imageUrl)
        }
    }
}
