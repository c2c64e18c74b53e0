// Stands in for the app's backend, which can't be had: serves its endpoints from an in-memory store seeded from backend/seed.json.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID

private class Store(
    val aliPayChannel: Int, val user: User, val pay: Map<String, String>, val tabs: JsonArray,
    val rooms: Map<Int, List<JsonObject>>, val banners: JsonArray, val gifts: JsonArray, val rechargeList: List<Recharge>
)

private class User(val state: Int, val realAuth: Boolean, val canLive: Boolean, val liveRoomId: Long, val pkgRoomId: Long, val coin: Long)

private class Recharge(val id: Long, val coin: Long, val money: Long)

private class Record(val orderNo: String, val coin: Long, val money: Long, val payType: Int, val status: Int)

object Backend {
    @Volatile
    var aliPayChannel = 1
    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var store: Store
    private val records = ArrayList<Record>()

    @Synchronized
    fun start(port: Int) {
        if (server != null) return
        store = gson.fromJson(javaClass.getResource("/backend/seed.json")!!.readText(), Store::class.java)
        aliPayChannel = store.aliPayChannel
        records.clear()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { answer(it) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(ex: HttpExchange) {
        val q = form(ex.requestURI.rawQuery) + form(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val (code, message, data) = try {
            Triple(200, "ok", route("${ex.requestMethod} ${ex.requestURI.path}", q))
        } catch (e: Exception) {
            Triple(500, e.message, null)
        }
        val body = gson.toJson(mapOf("code" to code, "message" to message, "data" to data)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun form(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }

    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    private fun route(path: String, q: Map<String, String>): Any? {
        val u = store.user
        val rooms = store.rooms[q["tabId"]?.toInt()].orEmpty()
        return when (path) {
            "GET /home/tabs" -> store.tabs
            "GET /home/rooms" -> rooms.drop(((q["page"]?.toInt() ?: 1) - 1) * 10).take(10)
            "GET /home/recommend" -> rooms.sortedByDescending { it["hotNum"].asLong }
                .let { mapOf("hotList" to it.take(3), "recommendList" to it.drop(3).take(2)) }
            "GET /home/banners" -> store.banners
            "GET /anchor/status" -> mapOf("state" to u.state, "realAuth" to u.realAuth)
            "GET /live/check" -> if (u.canLive) mapOf("roomId" to u.liveRoomId) else error("暂无开播权限")
            "GET /room/pkg" -> u.pkgRoomId
            "GET /gift/list" -> store.gifts
            "GET /wallet/info" -> mapOf("coin" to u.coin, "rechargeList" to store.rechargeList)
            "POST /wallet/order" -> order(q)
            "GET /wallet/records" -> records
            else -> error("未知接口 $path")
        }
    }

    private fun order(q: Map<String, String>): Map<String, Any?> {
        val r = store.rechargeList.find { it.id == q["rechargeId"]?.toLongOrNull() } ?: error("充值档位不存在")
        val p = store.pay
        val no = "R${System.currentTimeMillis()}${records.size}"
        val payType = q["payType"]?.toIntOrNull() ?: 0
        val out = when (payType) {
            1 -> mapOf(
                "orderNo" to no, "payType" to aliPayChannel,
                "payUrl" to if (aliPayChannel == 2) "${p["h5Url"]}?orderNo=$no"
                else "app_id=${p["aliAppId"]}&method=alipay.trade.app.pay&out_trade_no=$no&total_amount=${r.money}"
            )
            2 -> {
                val w = sortedMapOf(
                    "appid" to p["wxAppId"], "noncestr" to UUID.randomUUID().toString().replace("-", ""),
                    "package" to "Sign=WXPay", "partnerid" to p["partnerId"], "prepayid" to "wx$no",
                    "timestamp" to (System.currentTimeMillis() / 1000).toString()
                )
                val sign = MessageDigest.getInstance("MD5").digest(w.entries.joinToString("&").toByteArray())
                    .joinToString("") { "%02X".format(it) }
                mapOf(
                    "orderNo" to no, "payType" to 1, "appId" to w["appid"], "prepayId" to w["prepayid"],
                    "partnerId" to w["partnerid"], "nonceStr" to w["noncestr"], "timestamp" to w["timestamp"], "sign" to sign
                )
            }
            else -> error("不支持的支付方式")
        }
        records.add(0, Record(no, r.coin, r.money, payType, 0))
        return out
    }
}
