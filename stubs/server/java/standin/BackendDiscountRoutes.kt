/*
 * Part of the stand-in for the app's backend (see BackendStandIn.kt), discount area: the shared
 * discount posts of users (list with filters, sort and paging, detail, likes, delete, the form's
 * fields, and saving a post with up to five images, which are then served at
 * /bizce/discount/images/...).
 */
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import standin.BackendJson.putOpt
import standin.BackendStandIn.Discount
import standin.BackendStandIn.Fail
import java.time.format.DateTimeFormatter

/**
 * Registers the discount routes, which work on b.discountList and b.discountImages. Owners always
 * see their own posts, and others see a post only once its approvalStatus is 1. Every route that
 * takes a contentId looks the post up through visibleDiscount, so a hidden post fails the same way
 * as a missing one. The list route filters the posts, sorts them by orderType and pages from
 * currentCount by the seed's pageSize. saveDiscount splits the body with multipart and the indexOf
 * byte search, checks the JSON requestDto and one to five image parts, and stores each image under
 * a path keyed by the new id. deleteDiscount removes those paths again.
 */
internal class BackendDiscountRoutes(private val b: BackendStandIn) {

    private val approved = 1
    private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun register() {
        b.route("/bizce/discount/getDiscountList.json") { c ->
            val me = c.user().msisdn
            fun names(field: String) = c.body.path(field).map { it.asText() }.filter { it.isNotBlank() }.toSet()
            val categories = names("categoryList")
            val cities = names("cityList")
            val brands = names("brandList")
            val myShare = c.body.path("myShare").asBoolean(false)
            val myLikes = c.body.path("myLikes").asBoolean(false)
            val matching = b.discountList.filter {
                visible(it, me) && (categories.isEmpty() || it.category in categories) &&
                    (cities.isEmpty() || it.city in cities) && (brands.isEmpty() || it.brand in brands) &&
                    (!myShare || it.ownerMsisdn == me) && (!myLikes || me in it.likes)
            }
            // orderType arrives as the enum name (ASC, DESC, LIKE); its text form is accepted too
            val sorted = when (c.text("orderType")?.uppercase()) {
                "ASC" -> matching.sortedBy { it.createdAt }
                "LIKE" -> matching.sortedWith(compareByDescending<Discount> { it.likes.size }.thenByDescending { it.createdAt })
                else -> matching.sortedByDescending { it.createdAt }
            }
            // currentCount is the number of rows the app already holds; past the end the page is empty
            val offset = c.body.path("currentCount").asInt(0).coerceAtLeast(0)
            val pageSize = b.seed.path("discounts").path("pageSize").asInt(10)
            b.obj().apply {
                set<JsonNode>("discountList", b.arr().addAll(sorted.drop(offset).take(pageSize).map { listItem(it, me) }))
                put("totalCount", matching.size)
            }
        }

        b.route("/bizce/discount/discountDetail.json") { c ->
            val d = visibleDiscount(c, "DISCOUNT_DETAIL_IS_NOT_PRESENT")
            b.obj().put("contentId", d.id).put("title", d.title).put("description", d.description)
                .put("city", d.city).put("brand", d.brand)
                .apply { set<JsonNode>("imageUrlList", b.arr().apply { d.images.forEach { add(it) } }) }
        }

        // a user's like counts once however often it is sent
        b.route("/bizce/discount/addLikeDiscount.json") { c ->
            val d = visibleDiscount(c, "DISCOUNT_LIKE_SAVE_FAIL")
            d.likes += c.user().msisdn
            b.obj().put("totalLikeCount", d.likes.size)
        }

        b.route("/bizce/discount/deleteDiscountLike.json") { c ->
            val d = visibleDiscount(c, "DISCOUNT_LIKE_SAVE_FAIL")
            d.likes -= c.user().msisdn
            b.obj().put("totalLikeCount", d.likes.size)
        }

        b.route("/bizce/discount/deleteDiscount.json") { c ->
            val d = visibleDiscount(c, "DISCOUNT_DELETE_FAIL")
            if (d.ownerMsisdn != c.user().msisdn) throw Fail("DISCOUNT_DELETE_FAIL", "Yalnızca kendi paylaşımlarınızı silebilirsiniz.")
            b.discountList.remove(d)
            b.discountImages.keys.removeIf { it.startsWith("/bizce/discount/images/${d.id}/") }
            b.obj()
        }

        b.route("/bizce/discount/fillDiscountField.json") { c ->
            c.user()
            val seed = b.seed.path("discounts")
            b.obj().apply {
                set<JsonNode>("cityList", seed.path("cities").deepCopy<JsonNode>())
                set<JsonNode>("brandList", seed.path("brands").deepCopy<JsonNode>())
                set<JsonNode>("categoryList", b.arr().apply { seed.path("categories").forEach { add(it.path("category").asText()) } })
                set<JsonNode>("categoryIconListDto", seed.path("categories").deepCopy<JsonNode>())
            }
        }

        b.route("/bizce/discount/saveDiscount.json") { c ->
            val me = c.user().msisdn
            val type = c.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            if (!type.startsWith("multipart/form-data")) throw Fail("DISCOUNT_SAVE_FAIL", "Çok parçalı form bekleniyor.")
            val parts = multipart(type, c.bytes)
            val dtoPart = parts.firstOrNull { it.name == "requestDto" } ?: throw Fail("DISCOUNT_SAVE_FAIL", "Eksik alan: requestDto")
            var dto: JsonNode = try { b.mapper.readTree(dtoPart.data) } catch (e: Exception) { throw Fail("DISCOUNT_SAVE_FAIL", "requestDto okunamadı.") }
            // Retrofit's Jackson converter writes the @Part String as a JSON string holding the JSON
            if (dto.isTextual) dto = try { b.mapper.readTree(dto.asText()) } catch (e: Exception) { throw Fail("DISCOUNT_SAVE_FAIL", "requestDto okunamadı.") }
            if (!dto.isObject) throw Fail("DISCOUNT_SAVE_FAIL", "requestDto okunamadı.")
            val title = c.required("title", "DISCOUNT_SAVE_FAIL", dto)
            val description = c.required("description", "DISCOUNT_SAVE_FAIL", dto)
            val category = c.required("category", "DISCOUNT_SAVE_FAIL", dto)
            val city = c.required("city", "DISCOUNT_SAVE_FAIL", dto)
            val brand = c.required("brand", "DISCOUNT_SAVE_FAIL", dto)
            val seed = b.seed.path("discounts")
            if (seed.path("categories").none { it.path("category").asText() == category }) throw Fail("DISCOUNT_SAVE_FAIL", "Bilinmeyen kategori: $category")
            if (seed.path("cities").none { it.asText() == city }) throw Fail("DISCOUNT_SAVE_FAIL", "Bilinmeyen şehir: $city")
            val images = parts.filter { it.filename != null }
            if (images.isEmpty()) throw Fail("DISCOUNT_IMAGE_CAN_NOT_LOAD", "En az bir fotoğraf ekleyin.")
            if (images.size > 5) throw Fail("DISCOUNT_IMAGE_UPLOAD_FAIL", "En fazla 5 fotoğraf eklenebilir.")
            images.firstOrNull { it.filename.isNullOrBlank() }?.let { throw Fail("DISCOUNT_IMAGE_NOT_NAME") }
            images.firstOrNull { !(it.contentType ?: "").startsWith("image/") || it.data.isEmpty() }
                ?.let { throw Fail("DISCOUNT_IMAGE_FORMAT_EXP", "Desteklenmeyen dosya: ${it.filename}") }
            val id = "d" + b.sequence.incrementAndGet()
            val urls = images.mapIndexed { i, part ->
                val ext = part.filename!!.substringAfterLast('.', "jpg").lowercase()
                val path = "/bizce/discount/images/$id/${i + 1}.$ext"
                b.discountImages[path] = part.contentType!! to part.data
                b.baseUrl + path
            }
            b.discountList += Discount(
                id, me, title, description, category, city, brand, dto.get("discountRatio")?.takeIf { it.isInt }?.asInt(),
                urls.toMutableList(), b.now(), if (seed.path("autoApprove").asBoolean(true)) approved else 0
            )
            b.obj().put("message", b.seed.path("messages").path("discountSaved").asText("Paylaşımınız alındı."))
        }
    }

    /** Approved posts, and the caller's own posts whatever their approval. */
    private fun visible(d: Discount, me: String) = d.approvalStatus == approved || d.ownerMsisdn == me

    private fun visibleDiscount(c: BackendStandIn.Call, trace: String): Discount {
        val id = c.required("contentId", trace)
        val me = c.user().msisdn
        return b.discountList.firstOrNull { it.id == id && visible(it, me) } ?: throw Fail(trace, "Paylaşım bulunamadı.")
    }

    /** client/dto/discount/DiscountListItemDto as Jackson reads it: isLike is "like", isAd is "ad". */
    private fun listItem(d: Discount, me: String): ObjectNode = b.obj().apply {
        put("id", d.id)
        put("userId", b.users[d.ownerMsisdn]?.accountId ?: d.ownerMsisdn)
        putOpt("imagesUrl", d.images.firstOrNull())
        put("title", d.title)
        put("description", d.description)
        put("category", d.category)
        put("city", d.city)
        put("approvalStatus", d.approvalStatus)
        put("createDateStr", d.createdAt.format(dateFormat))
        d.discountRatio?.let { put("discountRatio", it) }
        put("brand", d.brand)
        put("like", me in d.likes)
        put("ad", false)
        put("countLike", d.likes.size)
        put("edited", d.edited)
        put("canBeDelete", d.ownerMsisdn == me)
    }

    private class Part(val name: String?, val filename: String?, val contentType: String?, val data: ByteArray)

    /** Splits a multipart/form-data body into its parts. */
    private fun multipart(contentType: String, body: ByteArray): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").substringBefore(';').trim().trim('"')
        if (boundary.isEmpty()) throw Fail("DISCOUNT_SAVE_FAIL", "Çok parçalı formun sınırı yok.")
        val delimiter = "--$boundary".toByteArray()
        val parts = ArrayList<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var from = start + delimiter.size
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            if (from + 1 < body.size && body[from] == '\r'.code.toByte()) from += 2
            val next = indexOf(body, delimiter, from)
            if (next < 0) break
            val end = if (next >= 2 && body[next - 2] == '\r'.code.toByte()) next - 2 else next
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), from)
            if (headerEnd in from until end) {
                val headers = String(body, from, headerEnd - from, Charsets.UTF_8).split("\r\n")
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                fun attr(key: String) = Regex("""(?:^|[;\s])$key="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                parts += Part(attr("name"), attr("filename"), type, body.copyOfRange(headerEnd + 4, end))
            }
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        var i = from
        while (i <= data.size - pattern.size) {
            var j = 0
            while (j < pattern.size && data[i + j] == pattern[j]) j++
            if (j == pattern.size) return i
            i++
        }
        return -1
    }
}
