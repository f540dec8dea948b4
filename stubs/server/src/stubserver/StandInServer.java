/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that speaks the app's request protocol with the app's own
 * util.CryptLib and util.DataEncrtDecrypt, and answers every route from its in-memory Store.
 * Run it alone with main(), or start it in-process from the tests.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

public class StandInServer {

    /** The passphrases that the app's screens encrypt with; a request is read with the one that fits. */
    static final String[] PASSPHRASES = {"ENCRYPTION_KEY_PLACEHOLDER", "YOUR_ENCRYPTION_KEY", "YOUR_SECRET_KEY",
            "YOUR_SECRET_PASSPHRASE", "CHANGE_ME_SECRET", "erechargeworld"};

    /** A decrypted request: its JSON, the passphrase it came with, and the user its token names. */
    public static class Request {
        public JsonObject body;
        String passphrase;
        public Store.User user;

        /** A key's value, whatever the case of its name ("userId" and "UserId" alike). */
        public String get(String name) {
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isJsonNull()) {
                    return entry.getValue().getAsString();
                }
            }
            return null;
        }
    }

    public static class Reply {
        final String status;
        final String message;
        final Object data;

        Reply(String status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    public interface Route {
        Reply handle(Request request);
    }

    public final Store store = Store.seed();
    private final Map<String, Route> routes = new HashMap<>();
    /** Routes that need the userId and Token of a logged-in user. */
    private final Set<String> needsUser = new HashSet<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String address;

    public StandInServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        address = "http://" + host + ":" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
        open("user/SendOTP", this::sendOtp);
        open("user/VerifyOTP", this::verifyOtp);
        open("user/ForgotPassword", this::forgotPassword);
        user("Common/GetUser", request -> ok("User details", loginData(request.user)));
        user("Common/LatestNews", this::latestNews);
        user("Common/resetPassword", this::resetPassword);
        user("Common/resetpin", this::resetPin);
        RetailerRoutes.register(this);
        DistributorRoutes.register(this);
        MasterRoutes.register(this);
        FosRoutes.register(this);
    }

    public static Reply ok(String message, Object data) {
        return new Reply("1", message, data);
    }

    public static Reply fail(String message) {
        return new Reply("0", message, null);
    }

    /** A reply sent as the object's own JSON, unencrypted, for a screen whose model reads the body as it is. */
    public static Reply plain(Object body) {
        return new Reply(null, null, body);
    }

    /** A route that anyone may call. */
    public void open(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    /** A route for a logged-in user: the request's userId and Token must match. */
    public void user(String path, Route route) {
        open(path, route);
        needsUser.add(path.toLowerCase(Locale.ROOT));
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String address() {
        return address;
    }

    /** The OTP that the last login of this mobile was sent, or null. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("images/")) {
            send(exchange, 200, "image/png", placeholder(path));
            return;
        }
        Route route = routes.get(path.toLowerCase(Locale.ROOT));
        if (route == null) {
            send(exchange, 404, "text/plain", ("No route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Request request = new Request();
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            reply = decrypt(new String(in.readAllBytes(), StandardCharsets.UTF_8), request);
        }
        if (reply == null && needsUser.contains(path.toLowerCase(Locale.ROOT))) {
            reply = authenticate(request);
        }
        if (reply == null) {
            reply = route.handle(request);
        }
        send(exchange, 200, "application/json", encode(reply, request.passphrase));
    }

    /** Reads {"Iv","Text"} with the passphrase that decrypts it to JSON; a reply only on failure. */
    private Reply decrypt(String raw, Request request) {
        request.body = new JsonObject();
        request.passphrase = PASSPHRASES[0];
        if (raw.trim().isEmpty()) {
            return null;
        }
        JsonObject envelope = JsonParser.parseString(raw).getAsJsonObject();
        if (!envelope.has("Iv") || !envelope.has("Text")) {
            return fail("Invalid request");
        }
        for (String passphrase : PASSPHRASES) {
            try {
                String json = DataEncrtDecrypt.getDecryptedData(envelope.get("Text").getAsString(),
                        CryptLib.SHA256(passphrase, 16), envelope.get("Iv").getAsString());
                request.body = JsonParser.parseString(json).getAsJsonObject();
                request.passphrase = passphrase;
                return null;
            } catch (Exception wrongKey) {
                // try the next passphrase
            }
        }
        return fail("Invalid request");
    }

    private Reply authenticate(Request request) {
        String id = request.get("userId");
        Store.User user = id == null || !id.matches("\\d+") ? null : store.userById(Integer.parseInt(id));
        if (user == null || user.Token == null || !user.Token.equals(request.get("Token"))) {
            return fail("Session expired, please login again");
        }
        request.user = user;
        return null;
    }

    private byte[] encode(Reply reply, String passphrase) {
        if (reply.status == null) {
            return gson.toJson(reply.data).getBytes(StandardCharsets.UTF_8);
        }
        JsonObject json = new JsonObject();
        json.addProperty("Status", reply.status);
        json.addProperty("Message", reply.message);
        if (reply.data != null) {
            String iv = CryptLib.generateRandomIV(16);
            try {
                json.addProperty("Data", DataEncrtDecrypt.getEncryptedData(gson.toJson(reply.data), CryptLib.SHA256(passphrase, 16), iv));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            json.addProperty("Iv", iv);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid image whose colour follows its name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // user/SendOTP {username, password}
    private Reply sendOtp(Request request) {
        Store.User user = store.userByMobile(String.valueOf(request.get("username")));
        if (user == null || !user.Password.equals(request.get("password"))) {
            return fail("Invalid mobile number or password");
        }
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(user.Mobile, otp);
        System.out.println("OTP for " + user.Mobile + ": " + otp);
        return ok("OTP sent to your registered mobile number", null);
    }

    // user/VerifyOTP {UserName, OTP, LogOut, AndroidKey, IMEI, SimId}
    private Reply verifyOtp(Request request) {
        Store.User user = store.userByMobile(String.valueOf(request.get("UserName")));
        String otp = user == null ? null : otps.get(user.Mobile);
        if (otp == null || !otp.equals(request.get("OTP"))) {
            return fail("Invalid OTP");
        }
        otps.remove(user.Mobile);
        user.Token = UUID.randomUUID().toString();
        user.AndroidKey = request.get("AndroidKey");
        return ok("Login successful", loginData(user));
    }

    // user/ForgotPassword {Mobile, Email}
    private Reply forgotPassword(Request request) {
        Store.User user = store.userByMobile(String.valueOf(request.get("Mobile")));
        if (user == null || !user.Email.equalsIgnoreCase(String.valueOf(request.get("Email")))) {
            return fail("Mobile number and email do not match");
        }
        System.out.println("Password for " + user.Mobile + " sent to " + user.Email + ": " + user.Password);
        return ok("Your password has been sent to your registered email", null);
    }

    // Common/resetPassword {userId, Token, OldPassword, NewPassword}
    private Reply resetPassword(Request request) {
        if (!request.user.Password.equals(request.get("OldPassword"))) {
            return fail("Current password is incorrect");
        }
        request.user.Password = request.get("NewPassword");
        return ok("Password changed successfully", null);
    }

    // Common/resetpin {userId, Token, OldPin, NewPin}
    private Reply resetPin(Request request) {
        if (!request.user.Pin.equals(request.get("OldPin"))) {
            return fail("Current PIN is incorrect");
        }
        request.user.Pin = request.get("NewPin");
        return ok("PIN changed successfully", null);
    }

    private Reply latestNews(Request request) {
        List<Map<String, String>> images = new ArrayList<>();
        List<Map<String, String>> texts = new ArrayList<>();
        for (Store.News news : store.news) {
            images.add(Map.of("ImgUrl", address + "images/" + news.Image));
            texts.add(Map.of("Title", news.Title));
        }
        return ok("Latest news", Map.of("ImageNews", images, "TextNews", texts));
    }

    /** The session of a user, as LoginDataAfterDecryption reads it. */
    public Map<String, Object> loginData(Store.User user) {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", user.UserId);
        data.put("RoleId", user.RoleId);
        data.put("Name", user.Name);
        data.put("Mobile", user.Mobile);
        data.put("Email", user.Email);
        data.put("Address", user.Address);
        data.put("Token", user.Token);
        data.put("Balance", store.balance(user.UserId));
        data.put("MarginRate", user.MarginRate);
        data.put("DistributorId", store.distributorOf(user));
        data.put("FOSId", store.fosOf(user));
        data.put("AndroidKey", user.AndroidKey);
        data.put("DeviceType", "Android");
        return data;
    }

    /** Starts the server at the app's base_url setting and prints its address and each OTP it sends. */
    public static void main(String[] args) throws IOException {
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(settings);
        URI uri = URI.create(matcher.find() ? matcher.group(1).trim() : "http://127.0.0.1:8089/");
        StandInServer server = new StandInServer(uri.getHost(), uri.getPort()).start();
        System.out.println("Stand-in server listening at " + server.address());
    }
}
