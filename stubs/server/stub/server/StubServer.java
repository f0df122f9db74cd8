/*
 * Stands in for the company's backend, which cannot be had here: the HTTP API the app calls through
 * http/api/*.java (NetReq, ObsReq), written from those callers and the entities they read. One small
 * server on 127.0.0.1 (JDK HttpServer + Gson); state in memory, seeded at start from stubs/server/seed.json.
 * Every call is a POST under url(), answered in the Rsp envelope {code, msg, data}; the caller's session
 * is found by the "token" header that NetInterceptor sets.
 */
package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    /** Rows per page of the lists paged by the last id (orders, packets). */
    public static final int PAGE = 10;
    static final String PREFIX = "/nw/";
    static final Gson GSON = new Gson();
    static final String[] STATUS = {"", "已下单", "已接单", "已揽收", "已打包", "运输中", "待派送", "派送中", "已签收",
            "已评价", "已取消", "异常取消", "已拒收", "丢失", "破损", "问题件"};

    // ---- state; public fields, so tests can read them ----
    public static class Site { public int id, area, contractor; public String name, addr, tel, province, provinceName;
        public double lat, lng, available, frozen; }
    public static class Staff { public int id, parent; public String phone, password, name, idNo = "", portrait = "";
        public boolean contractor, changeMethod, enabled = true; public List<Integer> sites = new ArrayList<>(); }
    public static class Party { public String name, tel, addr, door, poi; public int area; public double lat, lng; }
    public static class Step { public int status, site; public long time; public String text; }
    public static class Order { public int id, status, send, recv, from, to, goodsType = 1; public double price, weight, age;
        public String no, code, remark = "", distRemark = "", handler = "", third = "", signCode, signPics = "";
        public long time, updateTime; public transient Party sender, receiver; public List<Step> track = new ArrayList<>(); }
    /** Status 7 packed, 4 sent (in transit), 5 received and split. */
    public static class Packet { public int id, status, send, recv, transType; public double age; public long time;
        public String code, desc = "", pics = "", packer = "", sender = "", confirmer = "";
        public List<Integer> orders = new ArrayList<>(); public List<Step> track = new ArrayList<>(); }
    /** A row of exceptions (order, reason, text, pics, node), messages, chats (type 1 own, 3 support), evaluations,
     *  cards, ledger (amount, income, type, obj, text, before, after) or ops (text JD, SJ, FB or PD). */
    public static class Row { public int id, staff, site, type = 1, order, reason, node, score, before, after;
        public double age, amount; public long time; public boolean read, deleted, income;
        public String text = "", orderNo = "", annex = "", pics = "", holder, bank, no, branch, obj; }
    static class Seed { List<Site> sites; List<Staff> staff; List<Party> people; List<JsonArray> orders; List<Packet> packets;
        List<Row> exceptions, messages, chats, evaluations, cards, ledger, ops; Map<String, String> banks; }
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    public final Map<Integer, Site> sites = new LinkedHashMap<>();
    public final List<Staff> staff;
    public final TreeMap<Integer, Order> orders = new TreeMap<>();
    public final TreeMap<Integer, Packet> packets = new TreeMap<>();
    public final List<Row> exceptions, messages, chats, evaluations, cards, ledger, ops;
    public final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> banks, smsCodes = new HashMap<>();
    final Map<String, Staff> sessions = new HashMap<>();
    final Map<String, Integer> siteOf = new HashMap<>(), reservedCodes = new HashMap<>();
    final Random random = new Random();
    int nextId = 10000, fbSeq;
    private HttpServer http;

    /**
     * Seeded times are set back from the moment the server starts by each row's age in hours, so
     * the data always looks recent. For example, an order of age 2 and status 4 gets the time now
     * − 7200000 ms, and an update time 3 × 1200000 ms later, capped at now.
     */
    StubServer(Seed seed) {
        long now = now();
        for (Site s : seed.sites) sites.put(s.id, s);
        staff = seed.staff;
        String[] columns = {"id", "status", "send", "recv", "from", "to", "price", "weight", "age", "handler"};
        for (JsonArray a : seed.orders) { // the columns, then perhaps {more fields}
            JsonObject fields = a.size() > columns.length ? a.get(columns.length).getAsJsonObject() : new JsonObject();
            for (int i = 0; i < a.size() && i < columns.length; i++) fields.add(columns[i], a.get(i));
            Order o = GSON.fromJson(fields, Order.class);
            o.sender = seed.people.get(o.from); o.receiver = seed.people.get(o.to);
            o.time = now - (long) (o.age * 3600000);
            o.updateTime = Math.min(now, o.time + 1200000L * (o.status - 1));
            // Numbers come from the id after a fixed four-digit prefix: id 17 gives the prefix
            // plus "000000017", and the tracking code "QD8800000017".
            o.no = "2025" + String.format("%09d", o.id);
            o.code = "QD" + (8800000000L + o.id);
            o.track.add(step(1, o.send, o.time, "寄件人" + o.sender.name + "已下单:" + o.sender.tel));
            if (o.status > 1) o.track.add(step(o.status, o.status >= 6 ? o.recv : o.send, o.updateTime, "订单" + STATUS[o.status]));
            orders.put(o.id, o);
        }
        for (Packet k : seed.packets) {
            k.time = now - (long) (k.age * 3600000);
            k.track.add(step(7, k.send, k.time, at(sites.get(k.send)) + "已打包，打包员：" + k.packer));
            if (k.status != 7) k.track.add(step(4, k.send, k.time + 600000, "已出件，出件员：" + k.sender));
            if (k.status == 5) k.track.add(step(5, k.recv, k.time + 7200000, "已到达，验收员：" + k.confirmer));
            packets.put(k.id, k);
        }
        exceptions = seed.exceptions; messages = seed.messages; chats = seed.chats; evaluations = seed.evaluations;
        cards = seed.cards; ledger = seed.ledger; ops = seed.ops; banks = seed.banks;
        for (List<Row> rows : Arrays.asList(exceptions, messages, chats, evaluations, cards, ledger, ops))
            for (Row x : rows) x.time = now - (long) (x.age * 3600000);
        // Seeded ledger rows carry no balances, so they are worked back from the site's present
        // available balance, and that balance is left unchanged. With 500 available and the newest
        // row an income of 100, that row gets after 500 and before 400, and 400 becomes the after
        // of the next older row.
        Map<Integer, Double> run = new HashMap<>(); // balances worked back from each site's present one, newest first
        for (Row e : rows(ledger, x -> true)) {
            double after = run.containsKey(e.site) ? run.get(e.site) : sites.get(e.site).available;
            run.put(e.site, after - (e.income ? e.amount : -e.amount));
            e.after = (int) Math.round(after); e.before = (int) Math.round(run.get(e.site));
        }
    }

    // ---- start, stop, and what tests read ----

    public static StubServer start(int port) throws IOException {
        // The seed file is looked up relative to the working directory first, else two folders
        // above the root of the loaded classes.
        File seed = new File("stubs/server/seed.json"); // from the project root, else from target/test-classes
        if (!seed.isFile()) seed = new File(StubServer.class.getResource("/").getPath(), "../../stubs/server/seed.json");
        try (Reader r = new InputStreamReader(new FileInputStream(seed), UTF_8)) {
            StubServer s = new StubServer(GSON.fromJson(r, Seed.class));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        }
    }

    /** Base URL for the app's net setting, e.g. http://127.0.0.1:8084/nw/ */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    public void stop() { http.stop(0); }

    /** Last SMS code issued to the phone; purpose "1" login, "3" password reset, "child" new sub-account. */
    public synchronized String smsCode(String phone, String purpose) { return smsCodes.get(phone + "/" + purpose); }

    public synchronized String signCode(int orderId) { return orders.containsKey(orderId) ? orders.get(orderId).signCode : null; }

    public synchronized int orderStatus(int orderId) { return orders.containsKey(orderId) ? orders.get(orderId).status : -1; }

    /** -1 once the packet is gone (its last order withdrawn). */
    public synchronized int packetStatus(int id) { return packets.containsKey(id) ? packets.get(id).status : -1; }

    public synchronized Packet packetByCode(String code) {
        for (Packet k : packets.values()) if (k.code.equals(code)) return k;
        return null;
    }

    public synchronized Staff staff(String phone) {
        for (Staff s : staff) if (s.phone.equals(phone)) return s;
        return null;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8084);
        System.out.println("Stub backend at " + s.url() + " (contractor 13800138000 / 123456)");
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] buf = new byte[8192], body;
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
        synchronized (this) {
            if (path.startsWith("obs/file/")) body = files.get(path.substring(9));
            else {
                Map<String, Object> rsp;
                try {
                    rsp = m("code", 200, "msg", "SUCCESS", "data", route(path, new Req(ex, in.toByteArray())));
                } catch (Fail f) {
                    rsp = m("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    rsp = m("code", 500, "msg", "服务器错误：" + e);
                }
                body = GSON.toJson(rsp).getBytes(UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            }
        }
        // Failures travel inside the JSON envelope with HTTP 200. Only an obs/file key that is not
        // held gives HTTP 404, with no body.
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** One request: query and form fields in one map, multipart parts {name, file name, bytes}, the token. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Object[]> parts = new ArrayList<>();
        final String token;

        Req(HttpExchange ex, byte[] body) {
            token = String.valueOf(ex.getRequestHeaders().getFirst("token"));
            decode(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) decode(new String(body, UTF_8));
            Matcher b = Pattern.compile("multipart/.*boundary=\"?([^\";]+)").matcher(type);
            // bytes as ISO-8859-1 text, one char each, so the parts can be cut as strings
            if (b.find()) for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                String h = head < 0 ? "" : new String(part.substring(0, head).getBytes(ISO_8859_1), UTF_8);
                if (head >= 0) parts.add(new Object[]{param(h, "name"), param(h, "filename"),
                        part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(ISO_8859_1)});
            }
        }

        void decode(String s) {
            if (s != null && !s.isEmpty()) for (String kv : s.split("&")) try {
                int i = kv.indexOf('=');
                params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        static String param(String head, String name) { // any case: the app's PartMap keys say "fileName"
            Matcher m = Pattern.compile("(?i)[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : "";
        }

        String opt(String name) { return params.containsKey(name) ? params.get(name).trim() : ""; }

        String s(String name) {
            if (!params.containsKey(name)) throw new Fail(400, "缺少参数：" + name);
            return params.get(name).trim();
        }

        /** A field that must not be empty. */
        String full(String name) {
            if (opt(name).isEmpty()) throw new Fail(400, "缺少参数：" + name);
            return opt(name);
        }

        int i(String name) { return num(s(name)); }
    }

    // ---- the endpoints ----

    Object route(String p, Req r) {
        switch (p) {
        case "sms/verifyingSMS": // type 1 login, 3 forgotten password
            int type = r.i("verificationType");
            if (type != 1 && type != 3) throw new Fail(400, "验证码类型错误");
            return issue(known(mobile(r.s("telephone")), type == 1).phone, "" + type);
        case "sms/checkIdCardCode":
            return check(r.s("telephone"), "3", r.s("smsCode"), false);
        case "login/fastLogin":
            check(known(r.s("telephone"), true).phone, "1", r.s("smsCode"), true);
            return login(staff(r.s("telephone")));
        case "login/simpleLogin":
            Staff who = staff(r.s("telephone"));
            if (who == null || !who.password.equals(r.s("password"))) throw new Fail(400, "账号或密码错误");
            return login(known(who.phone, true));
        case "SendVerificationCode":
            return issue(known(mobile(r.s("telphone")), false).phone, "3");
        case "ResetPassword":
            who = known(r.s("telphone"), false);
            if (!password(r.s("password")).equals(r.s("passwordToo"))) throw new Fail(400, "两次输入的密码不一致");
            check(who.phone, "3", r.s("smsCode"), true);
            who.password = r.s("password");
            return null;
        case "obs/upload":
        case "obs/uploads":
            return upload(r, p.endsWith("s"));
        }
        // Every call past the login, SMS and upload ones needs a token from login(). Sessions live
        // only in memory and never expire. An unknown token, or one removed when a sub-account is
        // disabled, gives code 401.
        Staff me = sessions.get(r.token);
        if (me == null) throw new Fail(401, "登录已失效，请重新登录");
        Site site = sites.get(siteOf.get(r.token));
        String by = "，操作员：" + me.name + ":" + me.phone;
        Order o;
        Packet k;
        Row x;
        switch (p) {
        case "ByPassAccount/sendCheckCode":
            return issue(newPhone(r.s("telphone"), me), "child");
        case "ByPassAccount/insertAffStaff":
            Staff c = new Staff();
            c.phone = newPhone(r.s("staffTephone"), me);
            c.name = r.full("identityRealName");
            c.idNo = r.s("identityNo");
            c.password = password(r.s("staffPassword"));
            if (!c.password.equals(r.s("staffPassword2"))) throw new Fail(400, "两次输入的密码不一致");
            check(c.phone, "child", r.s("code"), true);
            c.id = nextId++; c.parent = me.id; c.changeMethod = r.i("staffChangeMethod") == 1;
            c.sites.add(site.id);
            staff.add(c);
            return null;
        case "ByPassAccount/selectAffStaff":
            if (!me.contractor) throw new Fail(403, "仅承包商可以查看子账号");
            return map(staff, s -> s.parent == me.id && s.sites.contains(site.id), s -> m("identityRealName", s.name,
                    "staffTephone", Long.parseLong(s.phone), "staffStatus", s.enabled, "staffChangeMethod", s.changeMethod,
                    "staffId", s.id, "staffPortrait", fileUrl(s.portrait)));
        case "ByPassAccount/updateAffStaff": // enabled flag, third-party permission, password if given
            c = null;
            for (Staff s : staff) if (s.id == r.i("staffId") && s.parent == me.id) c = s;
            if (c == null) throw new Fail(403, "只能修改自己的子账号");
            if (!r.opt("pass").isEmpty()) c.password = password(r.opt("pass"));
            c.enabled = r.i("statu") == 1; c.changeMethod = r.i("isOpen") == 1;
            if (!c.enabled) sessions.values().removeAll(Collections.singleton(c));
            return null;
        case "ByPassAccount/headToModify":
            me.portrait = keys(r.full("portUrl"));
            return null;
        case "login/swithToAffBa":
            siteOf.put(r.token, mySite(me, r.i("affId")).id);
            return null;
        case "affiliate/basicList":
            return m("AffiliateBasicList", map(me.sites, id -> true, id -> basic(sites.get(id))));
        case "returnHaredAndTel":
        case "getAccount":
            return m("realName", me.name, "telephone", me.phone, "portrait", fileUrl(me.portrait),
                    "BalanceBefore", site.available, "MoneyFrozen", site.frozen);
        case "nw/cashTakeOutApplyReturnName":
            for (Staff s : staff) if (s.id == site.contractor) return s.name;
            return me.name;
        case "selectStaffExploits":
        case "selectStaffExploitsAll": // counts of one's own operations at the site, or of all its staff
            List<Staff> all = p.endsWith("All") ? staffAt(site) : Collections.singletonList(me);
            Map<String, Object> out = m("staffId", me.id, "staffName", me.name);
            for (String kind : new String[]{"JD", "SJ", "FB", "PD", "SD"}) { // SD: all four
                out.put("all" + kind, count(all, site, kind, null));
                out.put("today" + kind, count(all, site, kind, today()));
            }
            return out;
        case "selectAllStaffExploits":
            String month = month(r.opt("monthTime"));
            return map(slice(staffAt(site), r), s -> true, s -> {
                Map<String, Object> row = m("staffId", s.id, "staffName", s.name, "portUrl", fileUrl(s.portrait));
                for (String kind : new String[]{"JD", "FB", "PD", "SJ"}) {
                    row.put("month" + kind, count(Collections.singletonList(s), site, kind, month));
                    row.put("today" + kind, count(Collections.singletonList(s), site, kind, today()));
                }
                return row;
            });
        case "selectAffiliateBasicBanale":
            String time = month(r.opt("time"));
            return map(slice(rows(ledger, e -> e.site == site.id && fmt("yyyy-MM", e.time).equals(time)), r), e -> true,
                    e -> m("abId", e.id, "abAffiliateId", e.site, "abOperationBefore", e.before, "abOperationType", e.income,
                            "abObjNo", e.obj, "abAmount", e.amount, "abOperationAfter", e.after, "abTansactionType", e.type,
                            "abDetail", e.text, "abIsDeleted", false, "abCreatTime", e.time));
        case "selectAffBasicTelphone":
            return map(me.sites, id -> true, id -> m("basic_id", id, "basic_name", sites.get(id).name,
                    "basic_telphone", Long.parseLong(sites.get(id).tel)));
        case "updateAffBasicTelphone":
            mySite(me, r.i("affId")).tel = mobile(r.s("telphone"));
            return null;
        case "selectUserEvaluate": // statu 1 all, 2 good (4-5 stars), 3 middle (3), 4 bad (1-2)
            int st = r.i("statu");
            // The portrait URL is always empty and no evaluation is ever reported as deleted.
            return map(slice(rows(evaluations, e -> e.site == site.id && (st == 1 || st == 2 && e.score >= 4
                    || st == 3 && e.score == 3 || st == 4 && e.score <= 2)), r), e -> true, e -> m("ocomment_id", e.id,
                    "ocomment_order_id", e.order, "order_sender_tel", Long.parseLong(orders.get(e.order).sender.tel),
                    "ocomment_time", e.time, "ocomment_score", e.score, "ocomment_is_deleted", false,
                    "ocomment_creat_time", e.time, "ocomment_content", e.text, "user_portrait_url", ""));
        case "getBackCard": // cardBank as the app reads it: the card kind, "·", the bank (withdrawals go to debit cards)
            return map(cards, e -> e.staff == me.id && !e.deleted, e -> m("cardId", e.id, "cardName", e.holder,
                    "cardBank", "储蓄卡·" + e.bank, "cardNo", e.no, "cardUserid", "" + me.id, "cardIsDeleted", false,
                    "cardCreatTime", e.time, "cardBranchName", e.branch, "cardUserRole", me.contractor ? 1 : 2));
        case "addBackCard":
            x = row(me, site);
            x.holder = r.full("holder"); x.no = r.full("cardNo"); x.branch = r.s("cardBranchName"); x.bank = bank(x.no);
            for (Row e : cards) if (e.staff == me.id && !e.deleted && e.no.equals(x.no)) throw new Fail(400, "该银行卡已添加");
            cards.add(x);
            return null;
        case "nw/getBankCardName":
            return m("bankName", bank(r.opt("cardNumber")));
        case "nw/cashTakeOutApply": // available -> frozen
            if (!me.contractor) throw new Fail(403, "仅承包商可以提现");
            double money;
            try {
                money = Double.parseDouble(r.s("money"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误：money");
            }
            String no = r.full("cardNo"), bank = r.opt("cardBank").isEmpty() ? bank(no) : r.opt("cardBank");
            if (money <= 0) throw new Fail(400, "提现金额必须大于0");
            if (money > site.available + 1e-9) throw new Fail(400, "可提现余额不足");
            if (r.i("cardId") != 0) myCard(me, r.i("cardId"));
            site.frozen = round2(site.frozen + money);
            money(site, -money, "TX" + nextId, "提现到" + bank + "(" + no.substring(Math.max(0, no.length() - 4)) + ")");
            return null;
        case "updateBackCard":
            myCard(me, r.i("backCardId")).deleted = true;
            return null;
        case "message/selectMessage": // grouped by day, newest first; a page shown is read
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Row e : slice(myMessages(me, site), r)) {
                days.computeIfAbsent(fmt("yyyy-MM-dd", e.time), d -> new ArrayList<>()).add(m("staffMessageId", e.id,
                        "staffMessageContent", e.text, "staffMessageCreatTime", fmt("yyyy-MM-dd HH:mm:ss", e.time),
                        "staffMessageType", e.type, "staffMessageOrderNo", e.orderNo, "staffMessageIsRead", e.read ? 1 : 0));
                e.read = true;
            }
            // "sysType" is always an empty list.
            return m("sysType", new ArrayList<>(), "dataList", map(days.keySet(), d -> true, d -> m("time", d, "data", days.get(d))));
        case "message/selectMessageCount":
            return rows(myMessages(me, site), e -> !e.read).size();
        case "message/deleteMessageCount":
            List<Row> del = new ArrayList<>();
            for (int id : ids(r.s("messageId"))) {
                List<Row> one = rows(myMessages(me, site), e -> e.id == id);
                if (one.isEmpty()) throw new Fail(404, "消息不存在：" + id);
                del.addAll(one);
            }
            for (Row e : del) e.deleted = true;
            return null;
        case "chat/selectUserChat":
            return m("list", map(slice(rows(chats, e -> e.staff == me.id), r), e -> true, e -> m("chatId", e.id,
                    "chatUserId", e.staff, "chatSubjectType", e.type, "chatContent", e.text, "chatAnnex", fileUrl(e.annex),
                    "chatCreatTime", e.time, "chatIsDeleted", false)));
        case "chat/insertChat": // a text, or a picture uploaded before
            x = row(me, site);
            x.annex = keys(r.opt("chatAnnex")); x.text = r.opt("chatContent");
            if (x.text.isEmpty() && x.annex.isEmpty()) throw new Fail(400, "消息内容不能为空");
            chats.add(x);
            return null;
        case "sendOperation/getActiveArea":
            Map<String, Object> areas = new LinkedHashMap<>();
            for (Site t : sites.values()) if (t != site) areas.put(t.province, m("areaCode", t.province, "areaName", t.provinceName));
            return m("provinceAreas", new ArrayList<>(areas.values()));
        case "sendOperation/getReceiveAddress":
            String area = r.opt("areaCode");
            return map(sites.values(), t -> t != site && (area.isEmpty() || area.equals(t.province))
                    && t.name.contains(r.opt("nwName")), this::basic);
        case "sendOperation/getFbNum":
            return newCode(site);

        // ---- orders: statuses as in STATUS; each step goes to the order's track ----
        case "order/orderTakingList":
            return orders(e -> e.status == 1 && e.send == site.id, r, site);
        case "order/myOrderList": // type 0 wait take, 1 wait dispatch, 2 dispatching, 3 done
            int tab = r.i("type");
            if (tab < 0 || tab > 3) throw new Fail(400, "参数错误：type");
            return orders(e -> tab == 0 ? e.status == 2 && e.send == site.id : tab == 3
                    ? e.status >= 8 && (e.send == site.id || e.recv == site.id) : e.status == tab + 5 && e.recv == site.id, r, site);
        case "order/selectReleaseList":
            // "queryPage" is always empty; paging goes only by the orderId cursor.
            return m("queryPage", m(), "list", orders(e -> e.status == 3 && e.send == site.id, r, site));
        case "order/selectOrderDetails":
            return order(visible(r.i("orderId"), site), site);
        case "order/selectOrderLogisticsDetails":
            o = visible(r.i("orderId"), site);
            return m("orderDelivery", steps(o.track), "orderTrackingCode", o.code, "orderId", o.id);
        case "selectExcepOrder":
            return map(slice(rows(exceptions, e -> e.site == site.id), r), e -> true, e -> {
                Party a = orders.get(e.order).sender, b = orders.get(e.order).receiver;
                return m("excepOrderId", e.order, "excepRejectionReason", e.reason, "orderTrackingode", orders.get(e.order).code,
                        "sendName", a.name, "sendTelphone", a.tel, "sendAddress", a.addr + a.door,
                        "receiveName", b.name, "receiveTelphone", b.tel, "receiveAddress", b.addr + b.door);
            });
        case "sendOperation/orderConfirm":
            step(mine(r, site, true, 1), 2, site, at(site) + "已接单" + by);
            op(me, site, "JD");
            return null;
        case "sendOperation/pickUp":
            o = mine(r, site, true, 2);
            o.handler = me.name;
            step(o, 3, site, at(site) + "已揽收" + by);
            op(me, site, "SJ");
            return null;
        case "sendOperation/reFusePickUp": // node 1 at pickup (status 2), 5 at delivery (status 7)
            int node = r.i("excepNode");
            if (node != 1 && node != 5) throw new Fail(400, "参数错误：excepNode");
            o = mine(r, site, node == 1, node == 1 ? 2 : 7);
            x = exception(me, site, o, r.i("excepRejectionReason"), r.opt("excepReason"), keys(r.opt("excepPicUrl")));
            x.node = node;
            step(o, 12, site, at(site) + "已拒收：" + x.text + by);
            return null;
        case "sendOperation/ownDelivery":
            for (Order e : publishable(r.s("orderIds"), site)) {
                e.recv = site.id;
                step(e, 6, site, at(site) + "自行配送，待派送" + by);
                op(me, site, "FB");
            }
            return null;
        case "sendOperation/nwToNwDelivery": // into a new packet for another site
            List<Order> list = publishable(r.s("orderIds"), site);
            Site to = sites.get(r.i("receiveBasicId"));
            if (to == null || to == site) throw new Fail(400, "请选择目标网点");
            k = new Packet();
            k.pics = keys(r.opt("publishPicsUrl"));
            k.code = r.opt("packageCode").isEmpty() ? newCode(site) : r.opt("packageCode");
            if (!Integer.valueOf(site.id).equals(reservedCodes.remove(k.code))) throw new Fail(400, "包号无效：" + k.code);
            k.id = nextId++; k.send = site.id; k.recv = to.id; k.desc = r.opt("publishDescription"); k.packer = me.name;
            k.time = now();
            pstep(k, 7, site, at(site) + "已打包，发往【" + to.name + "】" + by);
            for (Order e : list) {
                k.orders.add(e.id);
                e.recv = to.id;
                step(e, 4, site, at(site) + "已打包，包号" + k.code + "，发往【" + to.name + "】");
                op(me, site, "FB");
            }
            packets.put(k.id, k);
            return null;
        case "order/withdrawOrder": // an own-delivery order back to the publish list
            o = mine(r, site, true, 6);
            if (o.recv != o.send) throw new Fail(400, "跨网点订单不能撤回");
            o.recv = 0;
            step(o, 3, site, at(site) + "已撤回到待发布" + by);
            return null;
        case "receiveOperation/orderToDelivery":
            step(mine(r, site, false, 6), 7, site, at(site) + "派送中，派送员：" + me.name + ":" + me.phone);
            return null;
        case "sendOperation/orderToThird": // handed to a third company, which delivers it
            o = mine(r, site, false, 6);
            o.third = r.full("thirdExpressId");
            step(o, 7, site, at(site) + "已转交" + r.full("thirdExpressName") + "，运单号：" + r.full("thirdExpressCode"));
            return null;
        case "receiveOperation/orderBackToWait":
            o = mine(r, site, false, 7);
            if (!o.third.isEmpty()) throw new Fail(400, "第三方配送的订单不能退回");
            o.signCode = null;
            step(o, 6, site, at(site) + "已退回待派送" + by);
            return null;
        case "receiveOperation/getSignCodeAndSendMessage":
            // The code is only stored on the order, where orderSign compares it and signCode()
            // reads it; no message reaches the receiver here.
            mine(r, site, false, 7).signCode = digits(6);
            return null;
        case "receiveOperation/orderSign": // with the issued code, or photos, or nothing for a third company's order
            o = mine(r, site, false, 7);
            String code = r.opt("signCode"), pics = keys(r.opt("SignPicUrl"));
            if (!code.isEmpty() && !code.equals(o.signCode)) throw new Fail(400, o.signCode == null ? "请先发送签收码" : "签收码错误");
            if (code.isEmpty() && pics.isEmpty() && o.third.isEmpty()) throw new Fail(400, "请输入签收码或上传签收照片");
            o.signPics = pics;
            if (r.params.containsKey("distributionRemark")) o.distRemark = r.opt("distributionRemark");
            step(o, 8, site, "已签收，派送员：" + me.name + ":" + me.phone);
            op(me, site, "PD");
            // the sending site earns 40 %, the delivering one 60 % (one site doing both earns it all)
            money(sites.get(o.send), round2(o.send == o.recv ? o.price : o.price * 0.4), o.no, "订单" + o.no + "配送收入");
            if (o.send != o.recv) money(site, round2(o.price * 0.6), o.no, "订单" + o.no + "配送收入");
            return null;

        // ---- packets ----
        case "package/list": // tabs 7, 4, 5 sent by this site; 2 on their way to it
            int state = r.i("packageStatus"), cursor = r.i("packageId");
            if (state != 7 && state != 4 && state != 5 && state != 2) throw new Fail(400, "参数错误：packageStatus");
            List<Object> found = map(packets.descendingMap().values(), e -> (cursor == 0 || e.id < cursor)
                    && (state == 2 ? e.recv == site.id && e.status == 4 : e.send == site.id && e.status == state), e -> {
                Site other = sites.get(state == 2 ? e.send : e.recv);
                return m("packageId", e.id, "packageCode", e.code, "basicName", other.name, "basicAddress", other.addr,
                        "basicTelphone", other.tel, "packName", e.packer, "senfName", e.sender, "confirmName", e.confirmer,
                        "staffNickname", e.sender);
            });
            return found.subList(0, Math.min(PAGE, found.size()));
        case "package/packageLogisticsDetails":
            k = packetOf(r, site);
            return m("names", sites.get(k.send).name, "telphones", Long.parseLong(sites.get(k.send).tel),
                    "affAddress", sites.get(k.recv).name, "afftelphone", Long.parseLong(sites.get(k.recv).tel),
                    "packageCode", k.code, "orderDeliveryList", steps(k.track));
        case "package/orderlist":
            return packetOrders(packetOf(r, site));
        case "package/detail": // on its way to this site it is "wait take" (2), whose earnings are reMoney
            k = packetOf(r, site);
            Map<String, Object> detail = packetDetail(k, false);
            if (k.status == 4 && k.recv == site.id) detail.put("packageStatus", 2);
            return m("detail", detail, "changeMethod", me.contractor || me.changeMethod);
        case "package/orderWithdraw": // an order out of a packet not sent yet; an empty packet goes
            k = unsent(r, site);
            o = orders.get(r.i("orderId"));
            if (o == null || !k.orders.remove((Integer) o.id)) throw new Fail(404, "订单不在该包裹中");
            o.recv = 0;
            step(o, 3, site, "已从包裹" + k.code + "撤回" + by);
            if (k.orders.isEmpty()) packets.remove(k.id);
            return null;
        case "package/sendPackge": // transType 0 own network, 1 a third company
            k = unsent(r, site);
            k.transType = r.i("transType");
            if (k.transType != 0 && k.transType != 1) throw new Fail(400, "参数错误：transType");
            String how = k.transType == 0 ? "出件员：" + me.name + ":" + me.phone
                    : "交" + r.full("thirdExpressName") + "运输，运单号：" + r.full("thirdExpressCode");
            k.sender = me.name;
            pstep(k, 4, site, at(site) + "已出件，" + how);
            for (int id : k.orders) step(orders.get(id), 5, site, "包裹" + k.code + "已发出，" + how);
            return null;
        case "package/confirmDetail": // FB... a packet, else an order's tracking code ("QD" + digits)
            String scan = r.s("packageCode").startsWith("QDFB") ? r.s("packageCode").substring(2) : r.s("packageCode");
            for (Packet e : packets.values())
                if (e.code.equals(scan) && (e.recv == site.id || e.send == site.id))
                    return m("package", m("packageDetail", packetDetail(e, true), "orderList", packetOrders(e)));
            for (Order e : orders.values())
                if ((scan.equals(e.code) || scan.equals("QD" + e.no)) && (e.send == site.id || e.recv == site.id)) {
                    Map<String, Object> one = order(e, site);
                    one.remove("orderIdentifyingPeople"); // a number in OrderScan
                    one.put("orderGoodsWeight", (int) Math.round(e.weight));
                    return m("order", one);
                }
            return m();
        case "receiveOperation/dismantlingPackage": // per order 7 fine, 13 missing, 14 broken
            to = mySite(me, r.i("staffAffiliateId"));
            k = packets.get(r.i("packageId"));
            if (k == null || k.recv != to.id) throw new Fail(404, "该包裹不是发往本网点的");
            if (k.status != 4) throw new Fail(400, "该包裹不在运输中");
            Map<Integer, JsonObject> reports = new HashMap<>();
            for (JsonElement el : new JsonParser().parse(r.s("orderJsonArray")).getAsJsonArray()) {
                JsonObject jo = el.getAsJsonObject();
                JsonElement status = jo.has("orderStauts") ? jo.get("orderStauts") : jo.get("orderStatus");
                int id = jo.get("orderId").getAsInt(), got = status == null ? 7 : status.getAsInt();
                if (!k.orders.contains(id) || got != 7 && got != 13 && got != 14)
                    throw new Fail(400, "拆包清单有误：订单" + id + "，状态" + got);
                jo.addProperty("code", got);
                reports.put(id, jo);
            }
            for (int id : k.orders) {
                JsonObject jo = reports.containsKey(id) ? reports.get(id) : new JsonObject();
                int got = jo.has("code") ? jo.get("code").getAsInt() : 7;
                if (got == 7) {
                    step(orders.get(id), 6, to, "已到达" + at(to) + "，待派送");
                    continue;
                }
                x = exception(me, to, orders.get(id), 5, got == 13 ? "拆包时缺失"
                        : jo.has("orderText") ? jo.get("orderText").getAsString() : "破损",
                        jo.has("fileUrl") ? jo.get("fileUrl").getAsString() : "");
                x.node = 3;
                step(orders.get(id), got, to, at(to) + "拆包：" + x.text);
            }
            k.confirmer = me.name;
            pstep(k, 5, to, "已到达" + at(to) + "，验收员：" + me.name + ":" + me.phone);
            return null;
        }
        throw new Fail(404, "未知接口：" + p);
    }

    // ---- helpers of the endpoints ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<Object> map(Collection<T> all, Predicate<T> keep, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : all) if (keep.test(t)) out.add(f.apply(t));
        return out;
    }

    /** The matching rows, newest first. */
    static List<Row> rows(List<Row> all, Predicate<Row> keep) {
        List<Row> out = new ArrayList<>();
        for (Row x : all) if (keep.test(x)) out.add(x);
        out.sort((a, b) -> Long.compare(b.time, a.time));
        return out;
    }

    /** The page (targetPage from 1, pageSize) of a list. */
    static <T> List<T> slice(List<T> list, Req r) {
        int size = Math.max(1, r.i("pageSize")), from = (Math.max(1, r.i("targetPage")) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    static long now() { return System.currentTimeMillis(); }

    /**
     * Times are formatted in the JVM's default time zone, so the day and month groupings follow
     * it.
     */
    static String fmt(String pattern, long time) { return new SimpleDateFormat(pattern, Locale.US).format(new Date(time)); }

    static String today() { return fmt("yyyy-MM-dd", now()); }

    static String month(String m) { return m.isEmpty() ? fmt("yyyy-MM", now()) : m; }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String at(Site s) { return "网点【" + s.name + "】"; }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "数字格式错误：" + s);
        }
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(num(x));
        return out;
    }

    static String mobile(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(400, "请输入正确的手机号");
        return phone;
    }

    static String password(String pwd) {
        if (pwd.length() < 6) throw new Fail(400, "密码至少6位");
        return pwd;
    }

    /** A phone for a new sub-account of the contractor me. */
    String newPhone(String phone, Staff me) {
        if (!me.contractor) throw new Fail(403, "仅承包商可以添加子账号");
        if (staff(mobile(phone)) != null) throw new Fail(400, "该手机号已注册");
        return phone;
    }

    Staff known(String phone, boolean login) {
        Staff st = staff(phone);
        if (st == null) throw new Fail(404, "该手机号未注册");
        if (login && !st.enabled) throw new Fail(403, "账号已停用");
        return st;
    }

    Site mySite(Staff me, int id) {
        if (!me.sites.contains(id)) throw new Fail(403, "无权操作该网点");
        return sites.get(id);
    }

    List<Staff> staffAt(Site site) {
        List<Staff> out = new ArrayList<>();
        for (Staff s : staff) if (s.sites.contains(site.id)) out.add(s);
        return out;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(random.nextInt(10));
        return b.toString();
    }

    /**
     * The six-digit code is only stored under "phone/purpose", where smsCode() reads it; no text
     * message goes out. A second request for the same phone and purpose replaces the earlier code.
     */
    Object issue(String phone, String purpose) {
        smsCodes.put(phone + "/" + purpose, digits(6));
        return null;
    }

    Object check(String phone, String purpose, String code, boolean consume) {
        String want = smsCodes.get(phone + "/" + purpose);
        if (want == null) throw new Fail(400, "请先获取验证码");
        if (!want.equals(code)) throw new Fail(400, "验证码错误");
        if (consume) smsCodes.remove(phone + "/" + purpose);
        return null;
    }

    Map<String, Object> login(Staff st) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, st);
        siteOf.put(token, st.sites.get(0));
        // "uuid" is a fresh random value that is neither kept nor checked; only "token" opens a
        // session.
        return m("changeMethod", st.changeMethod, "staffIsContractor", st.contractor, "uuid", UUID.randomUUID().toString(),
                "token", token);
    }

    Map<String, Object> basic(Site t) {
        // Every site is reported with status 1, an empty picture URL, not deleted, and the same
        // fixed creation and update instant; Site holds none of these.
        return m("basicId", t.id, "basicName", t.name, "basicStatus", 1, "basicContractorId", t.contractor,
                "basicTelphone", Long.parseLong(t.tel), "basicAreaCode", t.area, "basicAddress", t.addr, "basicPicUrl", "",
                "basicLng", t.lng, "basicLat", t.lat, "basicIsDeleted", false, "basicCreatTime", 1577836800000L,
                "basicUpdateTime", 1577836800000L);
    }

    String newCode(Site site) {
        // The counter starts again with each server run, so the first code of a run ends in
        // "0001". Each code stays reserved for the asking site until a packet is built with it.
        String code = "FB" + fmt("yyyyMMdd", now()) + String.format("%04d", ++fbSeq);
        reservedCodes.put(code, site.id);
        return code;
    }

    Row row(Staff me, Site site) {
        Row x = new Row();
        x.id = nextId++; x.staff = me.id; x.site = site.id; x.time = now();
        return x;
    }

    void op(Staff me, Site site, String kind) {
        Row x = row(me, site);
        x.text = kind;
        ops.add(x);
    }

    Row exception(Staff me, Site site, Order o, int reason, String text, String pics) {
        Row x = row(me, site);
        x.order = o.id; x.reason = reason; x.text = text; x.pics = pics;
        exceptions.add(x);
        return x;
    }

    /** Operations of a kind (JD confirm, SJ pick up, FB publish, PD sign) by these staff at the site, in a day or month. */
    int count(List<Staff> who, Site site, String kind, String when) {
        int n = 0;
        for (Row x : ops)
            if (x.site == site.id && (x.text.equals(kind) || kind.equals("SD")) && who.stream().anyMatch(s -> s.id == x.staff)
                    && (when == null || fmt(when.length() == 7 ? "yyyy-MM" : "yyyy-MM-dd", x.time).equals(when))) n++;
        return n;
    }

    /** Moves a site's available balance and writes the ledger entry. */
    void money(Site site, double amount, String obj, String text) {
        Row e = new Row();
        e.id = nextId++; e.site = site.id; e.time = now(); e.obj = obj; e.text = text;
        e.amount = Math.abs(amount); e.income = amount > 0; e.type = amount > 0 ? 1 : 2;
        // Balances are kept to two decimals, but before and after are stored as whole numbers;
        // 120.5 gives 121.
        e.before = (int) Math.round(site.available);
        site.available = round2(site.available + amount);
        e.after = (int) Math.round(site.available);
        ledger.add(e);
    }

    String bank(String no) {
        for (Map.Entry<String, String> b : banks.entrySet()) if (no.startsWith(b.getKey())) return b.getValue();
        return "";
    }

    Row myCard(Staff me, int id) {
        for (Row c : cards) if (c.id == id && c.staff == me.id && !c.deleted) return c;
        throw new Fail(404, "银行卡不存在");
    }

    List<Row> myMessages(Staff me, Site site) { return rows(messages, x -> x.staff == me.id && x.site == site.id && !x.deleted); }

    /** Checks a comma-joined list of uploaded object keys; gives it back trimmed ("" for none). */
    String keys(String csv) {
        List<String> out = new ArrayList<>();
        for (String k : csv.split(",")) {
            if (k.trim().isEmpty()) continue;
            if (!files.containsKey(k.trim())) throw new Fail(400, "文件不存在：" + k.trim());
            out.add(k.trim());
        }
        return String.join(",", out);
    }

    String fileUrl(String keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys.split(",")) if (!k.isEmpty()) out.add(url() + "obs/file/" + k);
        return String.join(",", out);
    }

    /** obs/upload(s)?fileType=...: stores each file under a new key "<fileType>/<random>.<ext>". */
    Object upload(Req r, boolean many) {
        String type = r.full("fileType");
        List<String> keys = new ArrayList<>();
        for (Object[] part : r.parts) {
            String name = (String) part[1];
            if (!part[0].equals(many ? "files" : "file")) continue;
            // Keys are random, so one file uploaded twice gets two keys. A name without a dot is
            // stored with ".jpg". The bytes are held only in memory and served back under
            // obs/file/.
            keys.add(type + "/" + UUID.randomUUID().toString().replace("-", "")
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US) : ".jpg"));
            files.put(keys.get(keys.size() - 1), (byte[]) part[2]);
        }
        if (keys.isEmpty()) throw new Fail(400, "没有收到文件");
        String all = String.join(",", keys);
        return many ? m("objectkeys", all, "fileUrls", fileUrl(all)) : m("objectkey", all, "fileUrl", fileUrl(all));
    }

    /** One order with the fields of OrderDetail, OrderForm, ReceivingOrder and OrderPublish (each reads its own). */
    Map<String, Object> order(Order o, Site site) {
        Party a = o.sender, b = o.receiver;
        double dy = (a.lat - site.lat) * 111320, dx = (a.lng - site.lng) * 111320 * Math.cos(Math.toRadians(site.lat));
        // "userIsheckcode" is always 1, and "orderRequiredTime" is always one day after the order
        // time.
        return m("orderId", o.id, "orderNo", o.no, "orderTrackingCode", o.code, "orderStatus", o.status, "orderTime", o.time,
                "orderRequiredTime", o.time + 86400000L, "orderUpdateTime", o.updateTime, "orderIdentifyingPeople", o.handler,
                "orderSenderName", a.name, "orderSenderTel", Long.parseLong(a.tel), "orderSendAddr", a.addr,
                "orderSendDoor", a.door, "orderAnalysisSendAddr", a.poi, "orderSendLat", a.lat, "orderSendLng", a.lng,
                "orderReceiverName", b.name, "orderReceiverTel", Long.parseLong(b.tel), "orderReceiveAddr", b.addr,
                "orderReceiveDoor", b.door, "orderAnalysisReceiveAddr", b.poi, "orderReceiveLat", b.lat,
                "orderReceiveLng", b.lng, "orderReceiveAreaId", b.area, "orderGoodsType", o.goodsType,
                "orderGoodsWeight", o.weight, "orderTotalPrice", o.price, "orderRemark", o.remark,
                "distributionRemark", o.distRemark, "userIsheckcode", 1, "orderAffiliateSend", o.send,
                "orderAffiliateReceive", o.recv, "orderThirdExpressId", o.third,
                "pickupDistance", (float) Math.round(Math.sqrt(dx * dx + dy * dy)));
    }

    /** The next page of a list paged by the last id (orderId, 0 first): ids below it, newest first. */
    List<Object> orders(Predicate<Order> keep, Req r, Site site) {
        int cursor = r.i("orderId");
        List<Object> out = map(orders.descendingMap().values(), o -> keep.test(o) && (cursor == 0 || o.id < cursor),
                o -> order(o, site));
        return out.subList(0, Math.min(PAGE, out.size()));
    }

    Order visible(int id, Site site) {
        Order o = orders.get(id);
        if (o == null || o.send != site.id && o.recv != site.id) throw new Fail(404, "订单不存在");
        return o;
    }

    /** The order named by orderId, sent (sending) or delivered by this site, in the given status. */
    Order mine(Req r, Site site, boolean sending, int status) {
        Order o = visible(r.i("orderId"), site);
        if ((sending ? o.send : o.recv) != site.id) throw new Fail(403, "该订单不属于当前网点");
        if (o.status != status) throw new Fail(400, "订单当前状态为【" + STATUS[o.status] + "】，不能进行此操作");
        return o;
    }

    List<Order> publishable(String csv, Site site) {
        List<Order> out = new ArrayList<>();
        for (int id : ids(csv)) {
            Order o = orders.get(id);
            if (o == null || o.send != site.id) throw new Fail(404, "订单不存在：" + id);
            if (o.status != 3) throw new Fail(400, "订单" + o.code + "当前状态为【" + STATUS[o.status] + "】，不能发布");
            out.add(o);
        }
        if (out.isEmpty()) throw new Fail(400, "请选择要发布的订单");
        return out;
    }

    Packet packetOf(Req r, Site site) {
        Packet k = packets.get(r.i("packageId"));
        if (k == null || k.send != site.id && k.recv != site.id) throw new Fail(404, "包裹不存在");
        return k;
    }

    /** A packet this site packed and has not sent yet. */
    Packet unsent(Req r, Site site) {
        Packet k = packetOf(r, site);
        if (k.send != site.id) throw new Fail(403, "该包裹不是本网点发出的");
        if (k.status != 7) throw new Fail(400, "该包裹已出件");
        return k;
    }

    /** OrderPacket and OrderSplit rows. */
    List<Object> packetOrders(Packet k) {
        return map(k.orders, id -> true, id -> {
            Order o = orders.get(id);
            return m("orderId", o.id, "order_receiver_name", o.receiver.name, "order_receive_addr", o.receiver.addr + o.receiver.door,
                    "order_receiver_tel", Long.parseLong(o.receiver.tel), "order_total_price", o.price,
                    "package_status", k.status, "package_code", k.code, "package_id", k.id, "order_tracking_code", o.code);
        });
    }

    /** PacketDetail, or PacketScanDetail (scan), where weight and size are ints and the phones numbers. */
    Map<String, Object> packetDetail(Packet k, boolean scan) {
        Site from = sites.get(k.send), to = sites.get(k.recv);
        double weight = 0, price = 0;
        for (int id : k.orders) {
            weight += orders.get(id).weight;
            price += orders.get(id).price;
        }
        String urls = fileUrl(k.pics);
        return m("packageId", k.id, "packageCode", k.code, "packageStatus", k.status, "transType", k.transType,
                "total", k.orders.size(), "creatTime", k.time, "sendName", from.name, "receiveName", to.name,
                "sendMoney", round2(price * 0.4), "reMoney", round2(price * 0.6), "url", urls.split(",")[0],
                "sendLat", from.lat, "senfLng", from.lng, "sendAddress", from.addr, "receiveAddress", to.addr,
                "packageUrl", urls, "weight", scan ? (Object) (int) Math.round(weight) : round2(weight),
                "psize", scan ? (Object) k.orders.size() : (double) k.orders.size(),
                "sendTel", scan ? (Object) Long.parseLong(from.tel) : from.tel,
                "recriveTel", scan ? (Object) Long.parseLong(to.tel) : to.tel);
    }

    List<Object> steps(List<Step> track) {
        // Every step gets node type 1 and delivery id 0. Its coordinates are those of its site, or
        // 0.0 when no site has that id.
        return map(track, s -> true, s -> m("deliveryCreatTime", s.time, "deliveryOrderDetail", s.text,
                "deliveryOrderStatus", s.status, "deliveryLat", sites.containsKey(s.site) ? sites.get(s.site).lat : 0.0,
                "deliveryLng", sites.containsKey(s.site) ? sites.get(s.site).lng : 0.0, "deliveryNodeId", s.site,
                "deliveryNodeType", 1, "deliveryId", 0));
    }

    static Step step(int status, int site, long time, String text) {
        Step s = new Step();
        s.status = status; s.site = site; s.time = time; s.text = text;
        return s;
    }

    void step(Order o, int status, Site at, String text) {
        o.status = status; o.updateTime = now();
        o.track.add(step(status, at.id, o.updateTime, text));
    }

    void pstep(Packet k, int status, Site at, String text) {
        k.status = status;
        k.track.add(step(status, at.id, now(), text));
    }
}
