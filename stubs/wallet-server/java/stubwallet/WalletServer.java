// Stand-in for the wallet payment gateway's RestService and XML service, which cannot be had: a small HTTP server on this machine.
package stubwallet;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubwallet.WalletData.PointEntry;
import stubwallet.WalletData.Wallet;

/**
 * Keeps the wallets of wallet-data.json (balance, PIN, bonus points per merchant) by mobile number
 * and serves what the wallet module calls. The URL comes from the system property
 * "wallet.base.url" (default http://127.0.0.1:8384/WebServiceIpay/services/); under its path:
 * <ul>
 * <li>POST request;requesttype=LOYALTYVIEW;agentcode=..;securetoken=..;... - the XML service:
 * the user's bonus point entries as parallel "|"-separated lists.</li>
 * <li>POST RestService.svc/AgentRegOtpLogin - JSON VerifyUserRequest: with IsSendOtp an OTP is
 * sent to Login.MobileNumber in the text of an SMS (kept as that number's last SMS, see
 * getLastSms); without it Login.Otp is checked and a SecureToken is handed out.</li>
 * <li>POST RestService.svc/GenericPayment - a Payto transfer of Transactions.Amount from
 * MobileNumber to Destination, checked against the token and PIN (Password).</li>
 * <li>POST RestService.svc/EarnypointTransfer - pays Destination with bonus points the user earned
 * at MerchantNumber.</li>
 * </ul>
 * The JSON calls answer {Code, Message, Results}, where Results is the result XML.
 */
public final class WalletServer {

    public static final String BASE_URL_PROPERTY = "wallet.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8384/WebServiceIpay/services/";

    private static WalletServer running;

    private final WalletData data;
    private final String basePath;
    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    /** OTP waiting to be checked, by mobile number. */
    private final Map<String, String> pendingOtps = new HashMap<>();
    /** Text of the last SMS sent, by mobile number (what the phone of that number received). */
    private final Map<String, String> lastSms = new HashMap<>();
    /** Mobile number of each secure token handed out. */
    private final Map<String, String> sessions = new HashMap<>();
    private long nextTransId = 1;

    private WalletServer(String url) throws IOException {
        URI uri = URI.create(url.endsWith("/") ? url : url + "/");
        basePath = uri.getPath().isEmpty() ? "/" : uri.getPath();
        data = WalletData.load();
        reset();
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "wallet-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext(basePath, this::handle);
    }

    /**
     * Starts the server at the URL of the "wallet.base.url" property; when one is already running
     * in this JVM, resets it and returns it.
     */
    public static synchronized WalletServer start() {
        if (running != null) {
            running.reset();
            return running;
        }
        try {
            WalletServer s = new WalletServer(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
            s.http.start();
            running = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("The wallet server cannot listen: " + e, e);
        }
    }

    public void stop() {
        synchronized (WalletServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) running = null;
        }
    }

    /** Back to the data file: no OTPs, no sessions, the balances and points it lists. */
    public synchronized void reset() {
        wallets.clear();
        for (Wallet w : data.wallets) {
            wallets.put(w.mobile, w.copy());
        }
        pendingOtps.clear();
        lastSms.clear();
        sessions.clear();
        nextTransId = 1;
    }

    /** Starts the server and waits, for running it by hand. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Wallet server stand-in serving " + System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        Thread.currentThread().join();
    }

    // ---- getters for tests ------------------------------------------------------------------

    public synchronized double getBalance(String mobile) {
        return wallet(mobile).balance.doubleValue();
    }

    /** The SMS last sent to the number, as its phone received it; null when none was sent. */
    public synchronized String getLastSms(String mobile) {
        return lastSms.get(mobile);
    }

    /** The bonus points the number holds from one merchant. */
    public synchronized double getPoints(String mobile, String merchant) {
        return pointsAt(wallet(mobile), merchant).doubleValue();
    }

    private Wallet wallet(String mobile) {
        Wallet w = wallets.get(mobile);
        if (w == null) throw new IllegalArgumentException("No wallet for " + mobile);
        return w;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(basePath.length());
            String body = readBody(ex.getRequestBody());
            if (path.startsWith("request;") || path.equals("request")) {
                reply(ex, 200, "text/xml", xmlService(path));
            } else if (path.equals("RestService.svc/AgentRegOtpLogin")) {
                reply(ex, 200, "application/json", otpLogin(JsonParser.parseString(body).getAsJsonObject()).toString());
            } else if (path.equals("RestService.svc/GenericPayment")) {
                reply(ex, 200, "application/json", payment(JsonParser.parseString(body).getAsJsonObject()).toString());
            } else if (path.equals("RestService.svc/EarnypointTransfer")) {
                reply(ex, 200, "application/json", pointTransfer(JsonParser.parseString(body).getAsJsonObject()).toString());
            } else {
                reply(ex, 404, "text/plain", "Not found: " + path);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", "Bad request: " + e);
        } finally {
            ex.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- XML service ------------------------------------------------------------------------

    /** "request;key=value;..." with URL-encoded values. */
    private synchronized String xmlService(String path) {
        Map<String, String> params = new LinkedHashMap<>();
        String[] parts = path.split(";");
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) {
                params.put(parts[i].substring(0, eq), decode(parts[i].substring(eq + 1)));
            }
        }
        Xml response = new Xml();
        response.add("requesttype", params.get("requesttype"));
        response.add("agentcode", params.get("agentcode"));
        response.add("vendorcode", params.get("vendorcode"));
        response.add("clienttype", params.get("clienttype"));
        if (!"LOYALTYVIEW".equals(params.get("requesttype"))) {
            response.result("400", "Unknown request type");
        } else {
            loyaltyView(params.get("agentcode"), params.get("securetoken"), response);
        }
        response.add("responsects", now());
        return "<reply><response>" + response + "</response></reply>";
    }

    private void loyaltyView(String agentcode, String securetoken, Xml response) {
        Wallet w = agentcode == null ? null : wallets.get(agentcode);
        if (w == null) {
            response.result("929", "No wallet is registered for this number.");
            return;
        }
        if (!agentcode.equals(sessions.get(securetoken))) {
            response.result("930", "Your session has expired. Please log in again.");
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder points = new StringBuilder();
        StringBuilder expiry = new StringBuilder();
        for (PointEntry p : w.points) {
            String sep = ids.length() == 0 ? "" : "|";
            ids.append(sep).append(p.merchant);
            Wallet merchant = wallets.get(p.merchant);
            names.append(sep).append(merchant == null ? p.merchant : merchant.name);
            points.append(sep).append(plain(p.points));
            expiry.append(sep).append(p.expiry);
        }
        response.result("0", "Transaction Successful");
        response.add("merchantid", ids.toString());
        response.add("merchant", names.toString());
        response.add("loyaltypoints", points.toString());
        response.add("expirydate", expiry.toString());
        response.add("securetoken", securetoken);
    }

    // ---- JSON service -----------------------------------------------------------------------

    private synchronized JsonObject otpLogin(JsonObject request) {
        JsonObject login = request.getAsJsonObject("Login");
        String mobile = text(login, "MobileNumber");
        if (!wallets.containsKey(mobile)) {
            return answer("303", "No wallet is registered for this number.", null);
        }
        if (request.has("IsSendOtp") && request.get("IsSendOtp").getAsBoolean()) {
            String otp = String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
            pendingOtps.put(mobile, otp);
            // In this stub no SMS leaves the machine: the message text is only stored as the
            // number's last SMS, for getLastSms to read in tests, whereas the real gateway texts
            // the code to the mobile number.
            lastSms.put(mobile, "Your wallet sign-in code is " + otp);
            return answer("200", "OTP sent", null);
        }
        String expected = pendingOtps.get(mobile);
        if (expected == null || !expected.equals(text(login, "Otp"))) {
            return answer("303", "Invalid OTP", null);
        }
        pendingOtps.remove(mobile);
        String token = UUID.randomUUID().toString();
        sessions.put(token, mobile);
        JsonObject reply = answer("200", "Verified", null);
        reply.addProperty("SecureToken", token);
        return reply;
    }

    private synchronized JsonObject payment(JsonObject request) {
        JsonObject t = request.getAsJsonObject("Transactions");
        if (t == null) {
            return answer("400", "No transaction in the request", null);
        }
        String source = text(t, "MobileNumber");
        if (source.isEmpty() || !source.equals(sessions.get(text(t, "SecureToken")))) {
            return answer("926", "Your session has expired. Please log in again.", null);
        }
        Wallet from = wallets.get(source);
        if (!from.pin.equals(text(t, "Password"))) {
            return answer("303", "Invalid PIN", null);
        }
        Wallet to = wallets.get(text(t, "Destination"));
        if (to == null || to == from) {
            return answer("303", "The receiver has no wallet.", null);
        }
        BigDecimal amount = number(text(t, "Amount"));
        if (amount == null || amount.signum() <= 0) {
            return answer("400", "Invalid amount", null);
        }
        if (amount.compareTo(from.balance) > 0) {
            return answer("303", "Insufficient balance", null);
        }
        BigDecimal before = from.balance;
        from.balance = from.balance.subtract(amount);
        to.balance = to.balance.add(amount);

        Xml result = new Xml();
        result.result("0", "Transaction Successful");
        result.add("transid", String.valueOf(nextTransId++));
        result.add("agentcode", from.mobile);
        result.add("agentname", from.name);
        result.add("destination", to.mobile);
        result.add("merchantname", to.name);
        result.add("amount", plain(amount));
        result.add("fee", "0");
        result.add("prewalletbalance", plain(before));
        result.add("walletbalance", plain(from.balance));
        result.add("comments", text(t, "Comments"));
        result.add("responsetype", text(t, "TransactionType"));
        result.add("responsects", now());
        return answer("200", "Success", "<response>" + result + "</response>");
    }

    private synchronized JsonObject pointTransfer(JsonObject request) {
        JsonObject dto = request.getAsJsonObject("EpTransferDto");
        if (dto == null) {
            return answer("400", "No transfer in the request", null);
        }
        String source = text(dto, "Agentcode");
        if (source.isEmpty() || !source.equals(sessions.get(text(dto, "Securetoken")))) {
            return answer("926", "Your session has expired. Please log in again.", null);
        }
        Wallet from = wallets.get(source);
        String merchant = text(dto, "MerchantNumber");
        Xml result = new Xml();
        Wallet to = wallets.get(text(dto, "Destination"));
        BigDecimal points = number(text(dto, "Points"));
        BigDecimal held = pointsAt(from, merchant);
        if (!from.pin.equals(text(dto, "Pin"))) {
            result.result("303", "Invalid PIN");
        } else if (to == null || to == from) {
            result.result("303", "The receiver has no wallet.");
        } else if (points == null || points.signum() <= 0) {
            result.result("400", "Invalid points");
        } else if (points.compareTo(held) > 0) {
            result.result("303", "Insufficient bonus points");
        } else {
            // The entries of that merchant are used up in the order they were earned.
            BigDecimal left = points;
            for (Iterator<PointEntry> it = from.points.iterator(); it.hasNext() && left.signum() > 0; ) {
                PointEntry p = it.next();
                if (!p.merchant.equals(merchant)) continue;
                BigDecimal used = p.points.min(left);
                p.points = p.points.subtract(used);
                left = left.subtract(used);
                if (p.points.signum() == 0) it.remove();
            }
            to.balance = to.balance.add(points);
            Wallet merchantWallet = wallets.get(merchant);
            result.result("0", "Transaction Successful");
            result.add("transid", String.valueOf(nextTransId++));
            result.add("agentcode", from.mobile);
            result.add("destination", to.mobile);
            result.add("amount", plain(points));
            result.add("points", plain(points));
            result.add("merchant", merchant);
            result.add("merchantname", merchantWallet == null ? merchant : merchantWallet.name);
            result.add("merpreearnedpoints", plain(held));
            result.add("merearnedpoints", plain(held.subtract(points)));
            result.add("shopname", text(dto, "Shopname"));
        }
        result.add("responsects", now());
        return answer("200", "Success", "<response>" + result + "</response>");
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static BigDecimal pointsAt(Wallet w, String merchant) {
        BigDecimal sum = BigDecimal.ZERO;
        for (PointEntry p : w.points) {
            if (p.merchant.equals(merchant)) sum = sum.add(p.points);
        }
        return sum;
    }

    private static JsonObject answer(String code, String message, String results) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        if (results != null) o.addProperty("Results", results);
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Child elements without whitespace between them, and no empty ones: the module's result
     * parser gives an element without text the text read before it.
     */
    private static final class Xml {
        private final StringBuilder sb = new StringBuilder();

        void result(String code, String description) {
            add("resultcode", code);
            add("resultdescription", description);
        }

        void add(String name, String value) {
            if (value == null || value.isEmpty()) return;
            sb.append('<').append(name).append('>')
                    .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</").append(name).append('>');
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }
}
