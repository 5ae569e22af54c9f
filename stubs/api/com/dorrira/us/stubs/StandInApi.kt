package com.dorrira.us.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Stand-in for the app's GraphQL API (https://api.example) and its token endpoint
 * (https://auth.example/oauth/token), which can't be had here. Serves both on 127.0.0.1:
 * - POST /oauth/token: the refresh_token grant, for a refresh token that it issued or was given in
 *   [refreshTokens] (token to user), answers with a new access token, a JWT signed with its own key.
 * - POST /: the GraphQL operations createAffiliateLink and me, for a Bearer token that it issued and
 *   that has not expired. Brands are looked up by the URL's host in [brandTable].
 * - GET /image/RRGGBB.png: a solid PNG of that colour; GET /l/{id}: redirects a short link.
 */
class StandInApi(refreshTokens: Map<String, String>, brandTable: File = File("stubs/api/brands.tsv")) : Dispatcher() {
    private class Brand(val id: String, val name: String, val icon: String, val banner: String, val maxFlat: Double, val maxRate: Double)

    private val brands = brandTable.readLines().drop(1).map { it.split('\t') }
        .associate { it[0] to Brand(it[1], it[2], it[3], it[4], it[5].toDouble(), it[6].toDouble()) }
    private val refreshTokens = ConcurrentHashMap(refreshTokens)
    private val links = ConcurrentHashMap<String, String>()
    private val usersWithLinks = ConcurrentHashMap.newKeySet<String>()
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val gson = GsonBuilder().serializeNulls().create()
    val server = MockWebServer().also {
        it.dispatcher = this
        it.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun address(path: String) = "http://127.0.0.1:${server.port}$path"

    /** A JWT for [user] that expires [expiresIn] seconds from now, signed with this stand-in's key. */
    fun issueAccessToken(user: String, expiresIn: Long): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString(gson.toJson(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val claims = mapOf("sub" to user, "exp" to Instant.now().epochSecond + expiresIn)
        val unsigned = header + "." + encoder.encodeToString(gson.toJson(claims).toByteArray())
        return unsigned + "." + encoder.encodeToString(sign(unsigned))
    }

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray())

    /** The user of a token that this stand-in signed and that has not expired, else null. */
    private fun userOf(token: String): String? = runCatching {
        val unsigned = token.substringBeforeLast('.')
        if (!MessageDigest.isEqual(Base64.getUrlDecoder().decode(token.substringAfterLast('.')), sign(unsigned))) return null
        val claims = gson.fromJson(String(Base64.getUrlDecoder().decode(unsigned.substringAfter('.'))), JsonObject::class.java)
        claims["sub"].asString.takeIf { claims["exp"].asLong > Instant.now().epochSecond }
    }.getOrNull()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path ?: ""
        return when {
            request.method == "POST" && path == "/oauth/token" -> token(request.body.readUtf8())
            request.method == "POST" && path == "/" -> graphql(request)
            path.startsWith("/image/") -> image(path.removePrefix("/image/").removeSuffix(".png"))
            links.containsKey(path.removePrefix("/l/")) -> MockResponse().setResponseCode(302).setHeader("Location", links[path.removePrefix("/l/")]!!)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun errors(data: Any?, message: String, code: String) =
        json(200, mapOf("data" to data, "errors" to listOf(mapOf("message" to message, "extensions" to mapOf("code" to code)))))

    private fun token(form: String): MockResponse {
        val fields = form.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val user = refreshTokens[fields["refresh_token"]]
        if (fields["grant_type"] != "refresh_token" || user == null) {
            return json(401, mapOf("error" to "invalid_grant", "error_description" to "Unknown or invalid refresh token."))
        }
        val refreshToken = "refresh-" + UUID.randomUUID()
        refreshTokens[refreshToken] = user
        return json(200, mapOf(
            "access_token" to issueAccessToken(user, EXPIRES_IN), "refresh_token" to refreshToken,
            "id_token" to issueAccessToken(user, EXPIRES_IN), "scope" to "openid profile offline_access",
            "expires_in" to EXPIRES_IN, "token_type" to "Bearer"
        ))
    }

    private fun graphql(request: RecordedRequest): MockResponse {
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let(::userOf)
            ?: return errors(null, "The access token is missing, unknown or expired.", "UNAUTHENTICATED")
        val operation = Regex("""(query|mutation)\s+(\w+)""").find(body["query"].asString)?.groupValues?.get(2)
        val url = body["variables"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("url")?.asString
        return when {
            operation == "me" -> json(200, mapOf("data" to mapOf("me" to mapOf(
                "id" to user, "name" to user, "username" to user, "hasRatedApp" to false,
                "hasCreatedLink" to (user in usersWithLinks), "hasSharedLink" to false, "isProAccount" to false
            ))))
            operation == "createAffiliateLink" && url != null -> createAffiliateLink(user, url)
            else -> errors(null, "Unknown operation or missing variables.", "BAD_USER_INPUT")
        }
    }

    private fun createAffiliateLink(user: String, url: String): MockResponse {
        val parsed = url.toHttpUrlOrNull()
        val brand = parsed?.let { brands[it.host.removePrefix("www.")] }
            ?: return errors(mapOf("createAffiliateLink" to null), "This brand is not supported.", "BRAND_NOT_SUPPORTED")
        val id = UUID.randomUUID().toString()
        val now = Instant.now().toString()
        links[id] = url
        usersWithLinks += user
        val title = parsed.pathSegments.lastOrNull { it.isNotEmpty() }
            ?.split('-', '_')?.joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) } ?: brand.name
        return json(200, mapOf("data" to mapOf("createAffiliateLink" to mapOf(
            "id" to id, "createdAt" to now, "updatedAt" to now, "originalUrl" to url, "link" to address("/l/$id"),
            "metaTitle" to title, "metaImage" to address("/image/%06x.png".format(url.hashCode() and 0xFFFFFF)),
            "metaLogo" to null, "metaSiteName" to brand.name, "metaDescription" to null,
            "brand" to mapOf(
                "id" to brand.id, "name" to brand.name,
                "icon" to address("/image/${brand.icon}.png"), "banner" to address("/image/${brand.banner}.png"),
                "maxCommission" to mapOf("maxFlat" to brand.maxFlat, "maxRate" to brand.maxRate)
            )
        ))))
    }

    private fun image(color: String): MockResponse {
        val rgb = color.toIntOrNull(16) ?: return MockResponse().setResponseCode(404)
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
    }

    private companion object {
        const val EXPIRES_IN = 3600L
    }
}
