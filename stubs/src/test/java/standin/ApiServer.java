/*
 * Answers every request through one synchronized handler, so all requests run one at a time over
 * the shared in-memory accounts, codes and order counter. Query and form-body parameters are
 * merged, and the body wins where a name appears in both. Logo and page paths are answered before
 * any auth lookup. Only login, discover/index and code/send work without an auth that login
 * returned. SMS codes are printed rather than sent and can be read back through codeSentTo.
 * Telephone goods need a phone that was first sent a code through code/send and then bound through
 * code/confirm.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine that
 * keeps accounts, points, bound phones, codes sent, orders and the WLAN state in memory, and
 * computes each JSON answer from the request and that state. It also serves the placeholder logo
 * images and plain pages for the web links, and prints each SMS code it "sends" (there is no SMS
 * service here). It is no part of the app. The app's api_host setting points at PORT.
 */
public class ApiServer {

	public static final int PORT = 8765;
	// the yuan that one point is worth
	private static final float RATE = 0.125f;
	private static final int START_POINTS = 80;

	// gid to price and text; "vip" goods give months of VIP, "tel" goods top up the bound phone
	private static final Map<String, Object[]> GOODS = new LinkedHashMap<>();
	static {
		GOODS.put("vip1", new Object[] {8, "1个月VIP 8元", null});
		GOODS.put("vip3", new Object[] {20, "3个月VIP 20元", "省4元"});
		GOODS.put("vip12", new Object[] {72, "12个月VIP 72元", "省24元"});
		GOODS.put("tel30", new Object[] {30, "话费30元", null});
		GOODS.put("tel50", new Object[] {50, "话费50元", "送2元"});
	}

	static class Account {
		String auth, userId, name, phone, vipEnd;
		int points = START_POINTS;
		boolean wlan;
	}

	private final HttpServer server;
	private final Gson gson = new Gson();
	private final Random random = new Random();
	// by auth
	private final Map<String, Account> accounts = new HashMap<>();
	// the last code sent, by phone
	private final Map<String, String> codes = new HashMap<>();
	private int orders;

	public ApiServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new ApiServer();
		System.out.println("server stand-in on port " + PORT);
	}

	public void stop() {
		server.stop(0);
	}

	/** The code last sent to phone. */
	public synchronized String codeSentTo(String phone) {
		return codes.get(phone);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		q.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		if (path.startsWith("/logo/")) {
			try (InputStream in = getClass().getResourceAsStream(path)) {
				send(exchange, in == null ? 404 : 200, "image/png", in == null ? new byte[0] : in.readAllBytes());
			}
			return;
		}
		if (path.startsWith("/page/")) {
			send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path.substring(6)
					+ "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
			return;
		}
		Account account = accounts.get(q.get("auth"));
		Map<String, Object> reply;
		if (path.equals("/login")) {
			reply = login(q.get("account"));
		} else if (path.equals("/discover/index")) {
			reply = index(account, host);
		} else if (path.equals("/code/send")) {
			reply = sendCode(q.get("phone"));
		} else if (account == null) {
			reply = reply(false, "请先登录", null, null);
		} else if (path.equals("/profile")) {
			reply = profile(account, q.get("type"));
		} else if (path.equals("/pay")) {
			reply = pay(account, q);
		} else if (path.equals("/withdraw")) {
			reply = withdraw(account, q.get("account"), q.get("amount"));
		} else if (path.equals("/code/confirm")) {
			reply = confirmCode(account, q);
		} else if (path.startsWith("/wlan/")) {
			reply = wlan(account, path.substring(6));
		} else {
			reply = reply(false, "未知请求", null, null);
		}
		send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private Map<String, Object> login(String name) {
		if (name == null || name.isEmpty()) {
			return reply(false, "请输入账号", null, null);
		}
		// any account name signs in; a new one gets an account
		Account account = accounts.values().stream().filter(a -> a.name.equals(name)).findFirst().orElse(null);
		if (account == null) {
			account = new Account();
			account.name = name;
			account.userId = "u" + (accounts.size() + 1);
			account.auth = UUID.randomUUID().toString();
			accounts.put(account.auth, account);
		}
		return reply(true, "登录成功", "user", map("user_id", account.userId, "auth", account.auth, "nick_name", name));
	}

	private Map<String, Object> index(Account account, String host) {
		String video = host + "page/video?AndroidSchemes=jobvideo&AndroidPagename=com.example.jobvideo&DownLoad="
				+ URLEncoder.encode(host + "page/download", StandardCharsets.UTF_8);
		List<Object> sections = List.of(
				map("name", "会员与积分", "rightText", "更多", "url", host + "page/member", "list", List.of(
						module(host, "VIP充值", "vip", null), module(host, "话费充值", "tariffe", null),
						module(host, "积分提现", "withdraw", null), module(host, "我的积分", "score", null))),
				map("name", "生活服务", "rightText", "更多", "url", host + "page/life", "list", List.of(
						module(host, "免费WLAN", "network", null), module(host, "资讯", "web", host + "page/news"),
						module(host, "找工作", "video", video))));
		return reply(true, "", "discover_info", map("userIntegral", account == null ? 0 : account.points,
				"integralPoint", Math.round(1 / RATE) + "积分可抵扣1元", "list", sections));
	}

	private static Map<String, Object> module(String host, String name, String target, String url) {
		return map("name", name, "logo", host + "logo/" + target + ".png", "target", target, "url", url);
	}

	private Map<String, Object> profile(Account account, String type) {
		Map<String, Object> info = map("integral", account.points, "rate", RATE, "phone", account.phone);
		if ("VIP".equals(type) || "Tariffe".equals(type)) {
			String prefix = "VIP".equals(type) ? "vip" : "tel";
			info.put("payList", GOODS.entrySet().stream().filter(g -> g.getKey().startsWith(prefix))
					.map(g -> map("gid", g.getKey(), "price", g.getValue()[0], "text", g.getValue()[1],
							"showPrice", g.getValue()[2]))
					.toArray());
			info.put("vipEndTime", "VIP".equals(type) ? account.vipEnd : null);
			info.put("vip_desc", "VIP".equals(type) ? "VIP会员可畅听全部曲库" : "充值到绑定的手机号，10分钟内到账");
		} else if ("Amount".equals(type)) {
			info.put("explan", List.of(Math.round(1 / RATE) + "积分可提现1元", "提现积分须为10的倍数", "1-3个工作日到账"));
		} else {
			return reply(false, "未知类型", null, null);
		}
		return reply(true, "", "discover_pay_info", info);
	}

	private Map<String, Object> pay(Account account, Map<String, String> q) {
		String gid = query(URI.create(q.getOrDefault("d_data", "")).getRawQuery()).get("gid");
		Object[] goods = gid == null ? null : GOODS.get(gid);
		if (goods == null) {
			return reply(false, "商品不存在", null, null);
		}
		int integral = parseInt(q.get("integral"));
		if (integral < 0 || integral > account.points) {
			return reply(false, "积分不足", null, null);
		}
		// the points' worth is cut to two decimals, as the app shows it
		BigDecimal worth = new BigDecimal(String.valueOf(RATE)).multiply(BigDecimal.valueOf(integral)).setScale(2, RoundingMode.DOWN);
		BigDecimal due = BigDecimal.valueOf((Integer) goods[0]).subtract(worth);
		if (due.signum() < 0) {
			return reply(false, "积分抵扣金额超出该商品价格", null, null);
		}
		String desc;
		if (gid.startsWith("vip")) {
			LocalDate from = account.vipEnd == null ? LocalDate.now() : LocalDate.parse(account.vipEnd);
			account.vipEnd = from.plusMonths(Integer.parseInt(gid.substring(3))).toString();
			desc = "VIP有效期至" + account.vipEnd;
		} else if (account.phone == null) {
			return reply(false, "请先绑定手机号", null, null);
		} else {
			desc = "话费将充值到" + account.phone;
		}
		account.points -= integral;
		String orderId = "NO" + (++orders);
		return order(orderId, due, "下单成功", desc, "商品", (String) goods[1], "积分抵扣", integral + "积分",
				"实付金额", due + "元");
	}

	private Map<String, Object> withdraw(Account account, String alipay, String amountText) {
		int amount = parseInt(amountText);
		if (alipay == null || alipay.isEmpty()) {
			return reply(false, "请填写支付宝账号", null, null);
		}
		if (amount < 10 || amount % 10 != 0) {
			return reply(false, "提现积分必须大于10个积分，或10的倍数", null, null);
		}
		if (amount > account.points) {
			return reply(false, "积分不足，当前积分" + account.points, null, null);
		}
		account.points -= amount;
		BigDecimal money = BigDecimal.valueOf(amount).multiply(new BigDecimal(String.valueOf(RATE)));
		return order("TX" + (++orders), money, "提现申请已提交", "预计1-3个工作日到账", "支付宝账号", alipay,
				"提现积分", amount + "积分", "到账金额", money + "元", "剩余积分", account.points + "积分");
	}

	private Map<String, Object> order(String orderId, BigDecimal amount, String title, String desc,
			String... rows) {
		Object[] data = new Object[rows.length / 2 + 1];
		data[0] = map("key", "订单号", "value", orderId);
		for (int i = 0; i < rows.length; i += 2) {
			data[i / 2 + 1] = map("key", rows[i], "value", rows[i + 1]);
		}
		return reply(true, title, "discover_order_info", map("order_id", orderId, "amount", amount.toPlainString(),
				"success_data", map("title", title, "desc", desc, "data", data)));
	}

	private Map<String, Object> sendCode(String phone) {
		if (phone == null || !phone.matches("1[1-9]\\d{9}")) {
			return reply(false, "手机号码格式不正确", null, null);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("SMS to " + phone + ": 验证码 " + code);
		return reply(true, "验证码已发送", null, null);
	}

	private Map<String, Object> confirmCode(Account account, Map<String, String> q) {
		String phone = q.get("phone");
		if (!account.userId.equals(q.get("token"))) {
			return reply(false, "登录信息有误，请重新登录", null, null);
		}
		if (phone == null || q.get("code") == null || !q.get("code").equals(codes.get(phone))) {
			return reply(false, "验证码错误", null, null);
		}
		codes.remove(phone);
		account.phone = phone;
		return reply(true, "绑定成功", null, null);
	}

	private Map<String, Object> wlan(Account account, String action) {
		if (action.equals("info")) {
			return reply(true, "", "wlan_info", map("tips", List.of("连接后即可免费上网", "每天可免费使用2小时"),
					"data", List.of(map("key", "状态", "value", account.wlan ? "已连接" : "未连接"),
							map("key", "账号", "value", account.userId))));
		}
		boolean connect = action.equals("connect");
		if (account.wlan == connect) {
			return reply(false, connect ? "已连接，无需重复连接" : "当前未连接", null, null);
		}
		account.wlan = connect;
		return reply(true, connect ? "连接成功" : "已断开", null, null);
	}

	private static int parseInt(String text) {
		try {
			return text == null || text.isEmpty() ? 0 : Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static Map<String, Object> reply(boolean success, String message, String key, Object data) {
		Map<String, Object> reply = map("success", success, "message", message);
		if (key != null) {
			reply.put(key, data);
		}
		return reply;
	}

	/** A JSON object of names and values; null values are left out. */
	private static Map<String, Object> map(Object... namesAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			map.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return map;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null && !raw.isEmpty()) {
			for (String pair : raw.split("&")) {
				String[] nameValue = Arrays.copyOf(pair.split("=", 2), 2);
				query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						nameValue[1] == null ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
