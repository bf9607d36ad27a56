/*
 * Part of the stand-in for the app's backend (see BackendStandIn.kt), content area: home menu and
 * explore cards, privilege detail / list / promo codes, package contracts and orders, SMS
 * dispatch, report logs, short links, and the smile, flower and mirror campaigns (recognition is
 * not rebuilt: a non-empty, decodable Base64 image counts as recognised unless
 * BackendStandIn.recognitionOverride says otherwise).
 */
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import standin.BackendJson.putOpt
import standin.BackendJson.textOrNull
import standin.BackendStandIn.CampaignAnswer
import standin.BackendStandIn.Fail
import standin.BackendStandIn.Order
import standin.BackendStandIn.ReportLog
import standin.BackendStandIn.UserRecord
import java.time.format.DateTimeFormatter
import java.util.Base64

/**
 * Registers the content routes on the shared BackendStandIn `b`. They read cards, privileges,
 * contract texts and camera settings from its seed JSON, and record promo codes, orders, report
 * logs and campaign answers in its shared lists and maps. Seed lists go out as deep copies sorted
 * by itemOrder, so changing a reply never changes the seed. Each recognise call first counts an
 * attempt under b.attemptKey through countAttempt, which fails past the seed's per-kind limit, and
 * then decides through recognised. A mirror success also stores a "mirror-seen" key, which
 * getPrivilegeDetail later reads to hide the mirror and show a popup. The three update routes that
 * contractAnswer registers append a CampaignAnswer, which getPrivilegeDetail reads to drop the
 * contract.
 */
internal class BackendContentRoutes(private val b: BackendStandIn) {

    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    fun register() {
        b.route("/bizce/menu/getMenuList.json") { b.obj().set("menuList", sortedCards(b.seed.path("menu"))) }
        b.route("/bizce/explore/getExploreList.json") { b.obj().set("menuList", sortedCards(b.seed.path("explore"))) }

        b.route("/bizce/privilege/getPrivilegeDetail.json") { c ->
            val user = c.user()
            val postfix = c.required("urlPostfix", "PRIVILEGE_ITEM_NOT_PRESENT")
            val privilege = b.seed.path("privileges").get(postfix) ?: throw Fail("PRIVILEGE_ITEM_NOT_PRESENT")
            val item = privilege.path("item").deepCopy<ObjectNode>()
            val kind = campaignOf(item)
            val answer = b.campaignList.lastOrNull { it.msisdn == user.msisdn && it.urlPostfix == postfix }
            // the campaign contract is asked until the user approves it with "don't show again"
            if (answer?.contract == true && answer.showAgainContract == false) item.remove("contract")
            val response = b.obj().putOpt("title", privilege.path("title").textOrNull())
            if (kind == "mirror") {
                val seenToday = b.attemptCounts.containsKey(b.attemptKey(user.msisdn, "mirror-seen:$postfix"))
                item.put("showMirror", !seenToday)
                if (seenToday) response.set<JsonNode>("popUp", b.popup(
                    b.seed.path("camera").path("mirrorSeenTitle").asText("Aynadan Mesaj"),
                    b.seed.path("camera").path("mirrorSeenText").asText("Bugünün mesajını aldınız."), "INFO", "Tamam"))
            }
            response.set<JsonNode>("item", item)
            response
        }

        b.route("/bizce/privilege/getPrivilegeListDetail.json") { c ->
            val postfix = c.required("urlPostfix", "PRIVILEGE_LIST_GET_EXP")
            val list = b.seed.path("privilegeLists").get(postfix) ?: throw Fail("PRIVILEGE_LIST_GET_EXP")
            b.obj().putOpt("title", list.path("title").textOrNull()).set("menuList", sortedCards(list.path("menuList")))
        }

        // each user gets the next unused code of the privilege's pool, and the same code again later
        b.route("/bizce/privilege/activate.json") { c ->
            val user = c.user()
            val offerId = c.required("offerId", "PRIVILEGE_ITEM_NOT_PRESENT")
            val privilege = privilegeByOffer(offerId)?.takeIf { it.has("promoCodes") } ?: throw Fail("PRIVILEGE_ITEM_NOT_PRESENT")
            val given = b.promoGiven.getOrPut(offerId) { LinkedHashMap() }
            val code = given[user.msisdn] ?: privilege.path("promoCodes").map { it.asText() }.firstOrNull { it !in given.values }
                ?.also { given[user.msisdn] = it }
                ?: throw Fail("PRIVILEGE_PENNA_UNSUCCESS_CODE_EXP", "Bu ayrıcalığın kodları tükendi.")
            b.obj().put("promCode", code).put("promType", privilege.path("promoType").asText("TEXT"))
        }

        // the three contract texts (withdrawal, preliminary information, distance selling) filled for the user
        b.route("/bizce/contract/getContracts.json") { c ->
            val user = c.user()
            val offerId = c.required("offerId", "PACKAGE_CONTRACT_EMPTY")
            val item = privilegeByOffer(offerId)?.path("item")
                ?.takeIf { it.path("contentType").asText() in setOf("BUY_PACKAGE", "DISPATCH_SMS_WITH_CHARGE") }
                ?: throw Fail("PACKAGE_CONTRACT_EMPTY")
            val p = user.profile
            val fill = mapOf(
                "{fullName}" to listOfNotNull(p?.firstName, p?.lastName).joinToString(" ").ifEmpty { user.msisdn },
                "{msisdn}" to user.msisdn, "{offerTitle}" to item.path("title").asText(),
                "{packageDetail}" to item.path("packageDetail").asText(),
                "{date}" to b.today().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            )
            b.obj().apply {
                set<JsonNode>("contractList", b.arr().apply {
                    b.seed.path("packageContracts").forEach { t -> add(fill.entries.fold(t.asText()) { s, e -> s.replace(e.key, e.value) }) }
                })
                putObject("userInformations").putOpt("name", p?.firstName).putOpt("surname", p?.lastName).putOpt("email", p?.email)
            }
        }

        b.route("/bizce/package/addonPackageSales.json") { c ->
            val user = c.user()
            val offerId = c.required("offerId", "PACKAGE_ADDON_SALES_FAIL")
            val email = c.required("email", "PACKAGE_ADDON_SALES_FAIL")
            if (!emailPattern.matches(email)) throw Fail("PACKAGE_ADDON_SALES_FAIL", "E-posta adresi geçersiz.")
            privilegeByOffer(offerId)?.takeIf { it.path("item").path("contentType").asText() == "BUY_PACKAGE" }
                ?: throw Fail("PACKAGE_ADDON_SALES_FAIL", "Paket bulunamadı.")
            val order = Order(user.msisdn, "addonPackage", "BZ" + b.sequence.incrementAndGet(), offerId, email, null, null, b.now())
            b.orderList += order
            b.obj().put("orderId", order.orderId)
        }

        // the plain SMS button sends only number and keyword; the charged one adds offerId and mail
        b.route("/bizce/content/dispatchSms.json") { c ->
            val user = c.user()
            val number = c.required("smsNumber", "DISPATCH_SMS_FAIL")
            val keyword = c.required("smsKeyword", "DISPATCH_SMS_FAIL")
            val offerId = c.text("offerId")
            val item = b.seed.path("privileges").map { it.path("item") }.firstOrNull {
                it.path("smsNumber").asText() == number && it.path("smsKeyword").asText() == keyword &&
                    (offerId == null || it.path("offerId").asText() == offerId)
            } ?: throw Fail("DISPATCH_SMS_FAIL", "SMS gönderilecek ayrıcalık bulunamadı.")
            val mail = c.text("mail")
            if (item.path("contentType").asText() == "DISPATCH_SMS_WITH_CHARGE" && (mail == null || !emailPattern.matches(mail)))
                throw Fail("DISPATCH_SMS_FAIL", "E-posta adresi geçersiz.")
            b.orderList += Order(user.msisdn, "dispatchSms", "SMS" + b.sequence.incrementAndGet(),
                item.path("offerId").textOrNull(), mail, number, keyword, b.now())
            b.obj().put("message", b.seed.path("messages").path("dispatchSms").asText("{keyword} → {number}")
                .replace("{keyword}", keyword).replace("{number}", number))
        }

        b.route("/bizce/report/writeReportLog.json") { c ->
            val user = c.user()
            val model = c.body.get("reportLogModel")?.takeIf { it.isObject && it.path("actionKey").asText().isNotBlank() }
                ?: throw Fail("PERPORT_LOG_REQUEST_CONTENT_NULL_EXP")
            b.reportLogList += ReportLog(user.msisdn, model.deepCopy(), c.text("clientVersion"), b.now())
            b.obj()
        }

        // a web short link (full URL or its last path segment) to the app's bizce:// deep link
        b.route("/bizce/deepLink/getDeepLink.json", needsUser = false) { c ->
            val link = c.required("webLink", null).trim().trimEnd('/')
            val links = b.seed.path("shortLinks")
            val target = links.get(link) ?: links.get(link.substringBefore('?').substringAfterLast('/'))
                ?: throw Fail(null, "Bağlantı bulunamadı.")
            b.obj().put("deepLink", target.asText())
        }

        b.route("/bizce/smile/smileRecognize.json") { c ->
            val user = c.user()
            countAttempt(user, "smile", "SMILE_RECOGNIZE_FAIL")
            val found = recognised(c.text("imageBase"))
            b.obj().put("foundFace", found).put("smiled", found)
                .putOpt("errorMessage", if (found) null else b.cmsText("smile.bizce.popup.warning.face.not.found.description"))
        }

        b.route("/bizce/flower/flowerRecognize.json") { c ->
            val user = c.user()
            countAttempt(user, "flower", "FLOWER_RECOGNIZE_FAIL")
            val found = recognised(c.text("imageBase"))
            // the app passes errorNudeMessage through getCmsString, so it is a CMS key
            b.obj().put("foundFlower", found)
                .putOpt("errorNudeMessage", if (found) null else "flower.bizce.popup.warning.flower.not.found.description")
        }

        b.route("/bizce/mirror/mirrorRecognize.json") { c ->
            val user = c.user()
            val postfix = c.required("urlPostfix", "GET_MIRROR_BY_URLPOSTFIX_FAIL")
            campaignPrivilege(postfix, "mirror", "GET_MIRROR_BY_URLPOSTFIX_FAIL")
            countAttempt(user, "mirror", "MIRROR_RECOGNIZE_FAIL")
            if (!recognised(c.text("imageBase"))) throw Fail("MIRROR_RECOGNIZE_FAIL", "Fotoğrafta yüz bulunamadı, lütfen tekrar deneyin.")
            val sentences = b.seed.path("camera").path("mirrorSentences").map { it.asText() }
            if (sentences.isEmpty()) throw Fail("PENNA_SENTENCE_FAIL")
            b.attemptCounts[b.attemptKey(user.msisdn, "mirror-seen:$postfix")] = 1
            val index = Math.floorMod(b.today().dayOfYear + user.msisdn.hashCode(), sentences.size)
            b.obj().put("sentenceOfTheDay", sentences[index])
        }

        contractAnswer("/bizce/smile/updateSmileCount.json", "smile", "GET_SMILE_BY_URLPOSTFIX_FAIL")
        contractAnswer("/bizce/flower/updateFlowerCount.json", "flower", "GET_FLOWER_BY_URLPOSTFIX_FAIL")
        contractAnswer("/bizce/mirror/mirrorUpdate.json", "mirror", "GET_MIRROR_BY_URLPOSTFIX_FAIL")
    }

    /** Records the user's answer to a campaign's contract (and, for flower, a found flower). */
    private fun contractAnswer(path: String, kind: String, trace: String) = b.route(path) { c ->
        val user = c.user()
        val postfix = c.required("urlPostfix", trace)
        campaignPrivilege(postfix, kind, trace)
        fun flag(name: String) = c.body.get(name)?.takeIf { it.isBoolean }?.asBoolean()
        b.campaignList += CampaignAnswer(user.msisdn, kind, postfix, flag("contract"), flag("showAgainContract"), b.today())
        b.obj()
    }

    private fun campaignPrivilege(postfix: String, kind: String, trace: String): JsonNode =
        b.seed.path("privileges").get(postfix)?.takeIf { campaignOf(it.path("item")) == kind } ?: throw Fail(trace)

    private fun campaignOf(item: JsonNode): String? = when {
        item.path("mirrorEnabled").asBoolean() -> "mirror"
        item.path("smileEnabled").asBoolean() -> "smile"
        item.path("flowerEnabled").asBoolean() -> "flower"
        else -> null
    }

    /** Counts today's attempt; past the seed's daily limit the call fails with [trace]. */
    private fun countAttempt(user: UserRecord, kind: String, trace: String) {
        val key = b.attemptKey(user.msisdn, kind)
        val count = (b.attemptCounts[key] ?: 0) + 1
        b.attemptCounts[key] = count
        val limit = b.seed.path("camera").path("dailyLimit").path(kind).asInt(Int.MAX_VALUE)
        if (count > limit) throw Fail(trace, b.seed.path("camera").path("limitText").asText("Bugünkü deneme hakkınız doldu."))
    }

    private fun recognised(imageBase: String?): Boolean {
        b.recognitionOverride?.let { return it }
        if (imageBase.isNullOrBlank()) return false
        return try { Base64.getMimeDecoder().decode(imageBase.substringAfter("base64,")).isNotEmpty() } catch (e: IllegalArgumentException) { false }
    }

    private fun privilegeByOffer(offerId: String): JsonNode? =
        b.seed.path("privileges").firstOrNull { it.path("item").path("offerId").asText() == offerId }

    private fun sortedCards(list: JsonNode): JsonNode =
        b.arr().addAll(list.sortedBy { it.path("itemOrder").asInt(Int.MAX_VALUE) }.map { it.deepCopy<JsonNode>() })
}
