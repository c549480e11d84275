// Stand-in for the shop's REST server: customers' accounts (OTP sign-in, registration, passwords, profile, address book, profile photo).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.ShopState.Customer;
import stubserver.Wire.Reply;

/**
 * Keeps the customers' accounts. VerifyMobileNumber "sends" a fresh random code to the number, as
 * the SMS the device would get; the app reads it from the answer and checks what the customer
 * types against it. An account gets one token, handed out by each login; calls that carry it in
 * the Token header act for that account, and a login moves the guest's cart and wish list over.
 */
public final class Account {

    /** What the account calls change; part of ShopState, so a server reset empties it. */
    static final class State {
        final Map<String, Acct> byUsername = new LinkedHashMap<>();
        final Map<String, Acct> byToken = new HashMap<>();
        final Map<String, String> lastOtp = new HashMap<>();
        final List<String> recoveries = new ArrayList<>();
        int nextAddressId = 1;
        int nextImageId = 1;
        /** The uploaded images by their path, "images/profile/N.jpg". */
        final Map<String, byte[]> images = new HashMap<>();
    }

    static final class Acct {
        final String username;
        final String token = UUID.randomUUID().toString();
        String firstName = "";
        String lastName = "";
        String email = "";
        String gender = "";
        String password = "";
        String phone = "";
        String otherMobileNumber = "";
        String profilePictureUrl = "";
        boolean displayAvatar;
        int dobDay;
        int dobMonth;
        int dobYear;
        final List<JsonObject> addresses = new ArrayList<>();

        Acct(String username) {
            this.username = username;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final ShopServer server;

    Account(ShopServer server) {
        this.server = server;
    }

    private State st() {
        return server.state.accounts;
    }

    // ---- getters for tests ------------------------------------------------------------------

    /** The last code sent to the number, as the app sends it (e.g. "00959..."), or null. */
    public String getLastOtp(String destinationNumber) {
        synchronized (server) {
            return st().lastOtp.get(destinationNumber);
        }
    }

    /** The account's password, or null when there is no account of that user name. */
    public String getPassword(String username) {
        synchronized (server) {
            Acct a = st().byUsername.get(username);
            return a == null ? null : a.password;
        }
    }

    /** True when an account of that user name exists. */
    public boolean isRegistered(String username) {
        synchronized (server) {
            return st().byUsername.containsKey(username);
        }
    }

    /** The e-mail addresses password recovery was asked for, in order. */
    public List<String> getPasswordRecoveries() {
        synchronized (server) {
            return new ArrayList<>(st().recoveries);
        }
    }

    // ---- serving ----------------------------------------------------------------------------

    private Acct caller(Req r) {
        return r.token == null ? null : st().byToken.get(r.token.trim());
    }

    private static Reply refused(String message) {
        return Wire.ok(Wire.failed(message));
    }

    /** customer/VerifyMobileNumber: sends a new 4-digit code to DestinationNumber. */
    Reply verifyMobileNumber(Req r) {
        String number = r.body().isJsonObject() ? Wire.text(r.body().getAsJsonObject(), "DestinationNumber") : null;
        if (number == null || number.trim().length() < 7) {
            return refused("A valid DestinationNumber is needed");
        }
        number = number.trim();
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        st().lastOtp.put(number, otp);
        JsonObject o = Wire.base();
        o.addProperty("Status", "Success");
        o.addProperty("Message", "The code is sent to " + number);
        o.addProperty("OTP", otp);
        o.addProperty("IsUserRegistered", st().byUsername.containsKey(number));
        o.addProperty("DestinationNumber", number);
        return Wire.ok(o);
    }

    /**
     * customer/registerorlogin: Mode "login" logs the number in (StatusCode 400 when it has no
     * account), Mode "register" makes the account first.
     */
    Reply registerOrLogin(Req r, Customer guest) {
        if (!r.body().isJsonObject()) return refused("A body is needed");
        JsonObject b = r.body().getAsJsonObject();
        String username = Wire.text(b, "Username");
        if (username == null || username.trim().isEmpty()) return refused("Username is needed");
        username = username.trim();
        Acct a = st().byUsername.get(username);
        if ("register".equalsIgnoreCase(Wire.text(b, "Mode"))) {
            if (a == null) {
                a = new Acct(username);
                a.phone = username;
                a.password = nz(Wire.text(b, "Password"));
                put(a);
            }
            a.firstName = nz(Wire.text(b, "Firstname"));
            a.lastName = nz(Wire.text(b, "Lastname"));
            a.email = nz(Wire.text(b, "Email"));
            a.gender = nz(Wire.text(b, "Gender"));
            a.dobDay = (int) Wire.parse(Wire.text(b, "DateOfBirthDay"), 0);
            a.dobMonth = (int) Wire.parse(Wire.text(b, "DateofBirthMonth"), 0);
            a.dobYear = (int) Wire.parse(Wire.text(b, "DateOfBirthYear"), 0);
            a.profilePictureUrl = nz(Wire.text(b, "ProfilePictureUrl"));
            a.displayAvatar = "true".equalsIgnoreCase(Wire.text(b, "DisplayAvatar"));
        } else if (a == null) {
            return refused("No account for " + username);
        }
        return Wire.ok(loggedIn(a, guest));
    }

    /** login: user name and password. */
    Reply login(Req r, Customer guest) {
        if (!r.body().isJsonObject()) return refused("A body is needed");
        JsonObject b = r.body().getAsJsonObject();
        Acct a = st().byUsername.get(nz(Wire.text(b, "Username")).trim());
        if (a == null || !a.password.equals(Wire.text(b, "Password"))) {
            return refused("The user name or password is not right");
        }
        return Wire.ok(loggedIn(a, guest));
    }

    /** customer/register and customer/registerfromokdollar: an account by user name, without a login. */
    Reply register(Req r) {
        if (!r.body().isJsonObject()) return refused("A body is needed");
        JsonObject b = r.body().getAsJsonObject();
        String username = nz(Wire.text(b, "Username")).trim();
        if (username.isEmpty()) return refused("Username is needed");
        if (st().byUsername.containsKey(username)) return refused("The user name " + username + " is already registered");
        Acct a = new Acct(username);
        a.firstName = nz(Wire.text(b, "FirstName"));
        a.lastName = nz(Wire.text(b, "LastName"));
        a.email = nz(Wire.text(b, "Email"));
        a.gender = nz(Wire.text(b, "Gender"));
        a.dobDay = (int) Wire.parse(Wire.text(b, "DateOfBirthDay"), 0);
        a.dobMonth = (int) Wire.parse(Wire.text(b, "DateOfBirthMonth"), 0);
        a.dobYear = (int) Wire.parse(Wire.text(b, "DateOfBirthYear"), 0);
        put(a);
        JsonObject o = Wire.base();
        o.addProperty("SuccessMessage", "Registered " + username);
        return Wire.ok(o);
    }

    /** customer/passwordrecovery: {"Email": ...} of an account. */
    Reply passwordRecovery(Req r) {
        String email = r.body().isJsonObject() ? nz(Wire.text(r.body().getAsJsonObject(), "Email")).trim() : "";
        for (Acct a : st().byUsername.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(a.email)) {
                // No mail is sent here: the address is only recorded for getPasswordRecoveries,
                // although the answer says it was sent.
                st().recoveries.add(email);
                JsonObject o = Wire.base();
                o.addProperty("SuccessMessage", "The password recovery mail is sent to " + email);
                return Wire.ok(o);
            }
        }
        return refused("No customer has the e-mail " + email);
    }

    /** customer/changepass: OldPassword must be the current one, NewPassword equal to ConfirmNewPassword. */
    Reply changePassword(Req r) {
        Acct a = caller(r);
        if (a == null) return refused("Not logged in");
        if (!r.body().isJsonObject()) return refused("A body is needed");
        JsonObject b = r.body().getAsJsonObject();
        String newPassword = nz(Wire.text(b, "NewPassword"));
        if (!a.password.equals(Wire.text(b, "OldPassword"))) return refused("The current password is not right");
        if (newPassword.isEmpty() || !newPassword.equals(Wire.text(b, "ConfirmNewPassword"))) {
            return refused("The new passwords do not match");
        }
        a.password = newPassword;
        return Wire.ok(Wire.base());
    }

    /** GET customer/info. */
    Reply info(Req r) {
        Acct a = caller(r);
        return a == null ? refused("Not logged in") : Wire.ok(info(a));
    }

    /** POST customer/info: saves the profile and answers it. */
    Reply saveInfo(Req r) {
        Acct a = caller(r);
        if (a == null) return refused("Not logged in");
        if (!r.body().isJsonObject()) return refused("A body is needed");
        JsonObject b = r.body().getAsJsonObject();
        a.firstName = nz(Wire.text(b, "FirstName"));
        a.lastName = nz(Wire.text(b, "LastName"));
        a.email = nz(Wire.text(b, "Email"));
        a.gender = nz(Wire.text(b, "Gender"));
        a.otherMobileNumber = nz(Wire.text(b, "OtherMobileNumber"));
        a.profilePictureUrl = nz(Wire.text(b, "ProfilePictureUrl"));
        a.displayAvatar = "true".equalsIgnoreCase(Wire.text(b, "DisplayAvatar"));
        a.dobDay = (int) Wire.parse(Wire.text(b, "DateOfBirthDay"), 0);
        a.dobMonth = (int) Wire.parse(Wire.text(b, "DateOfBirthMonth"), 0);
        a.dobYear = (int) Wire.parse(Wire.text(b, "DateOfBirthYear"), 0);
        return Wire.ok(info(a));
    }

    /** GET customer/addresses. */
    Reply addresses(Req r) {
        Acct a = caller(r);
        if (a == null) return refused("Not logged in");
        JsonObject o = Wire.base();
        JsonArray list = new JsonArray();
        for (JsonObject address : a.addresses) list.add(address);
        o.add("ExistingAddresses", list);
        return Wire.ok(o);
    }

    /**
     * GET checkout/billingform: the saved addresses the checkout offers; none for a guest. The
     * login asks for it to learn whether the customer has an address.
     */
    Reply billingForm(Req r) {
        Acct a = caller(r);
        JsonObject o = Wire.base();
        JsonArray list = new JsonArray();
        if (a != null) {
            for (JsonObject address : a.addresses) list.add(address);
        }
        o.add("ExistingAddresses", list);
        return Wire.ok(o);
    }

    /** POST customer/address/add: [{"Key":"Address.FirstName","Value":..}, ...]. */
    Reply addAddress(Req r) {
        Acct a = caller(r);
        if (a == null) return refused("Not logged in");
        JsonObject address = new JsonObject();
        address.addProperty("Id", String.valueOf(st().nextAddressId++));
        String error = fill(address, r.body());
        if (error != null) return refused(error);
        a.addresses.add(address);
        return Wire.ok(Wire.base());
    }

    /** POST customer/address/edit/{id}. */
    Reply editAddress(Req r) {
        Acct a = caller(r);
        if (a == null) return refused("Not logged in");
        JsonObject address = address(a, r.seg(3));
        if (address == null) return refused("No address " + r.seg(3));
        JsonObject edited = address.deepCopy();
        String error = fill(edited, r.body());
        if (error != null) return refused(error);
        a.addresses.set(a.addresses.indexOf(address), edited);
        return Wire.ok(Wire.base());
    }

    /** GET customer/address/remove/{id}. */
    Reply removeAddress(Req r) {
        Acct a = caller(r);
        if (a == null) return refused("Not logged in");
        JsonObject address = address(a, r.seg(3));
        if (address == null) return refused("No address " + r.seg(3));
        a.addresses.remove(address);
        return Wire.ok(Wire.base());
    }

    /**
     * AdService.svc/GetMultiImageUrlByBase64String: keeps each Base64 image and answers their URLs
     * as a JSON array in Body.
     */
    Reply uploadImages(Req r) {
        JsonElement images = r.body().isJsonObject() ? Wire.member(r.body().getAsJsonObject(), "Base64String") : null;
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) {
            return refused("Base64String is needed");
        }
        JsonArray urls = new JsonArray();
        for (JsonElement e : images.getAsJsonArray()) {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(e.getAsString());
                if (image.length == 0) return refused("An image is empty");
            } catch (IllegalArgumentException ex) {
                return refused("An image is not Base64");
            }
            String path = "images/profile/" + st().nextImageId++ + ".jpg";
            st().images.put(path, image);
            urls.add(server.baseUrl + path);
        }
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("Body", urls.toString());
        return Wire.ok(o);
    }

    private void put(Acct a) {
        st().byUsername.put(a.username, a);
        st().byToken.put(a.token, a);
    }

    /** The login answer; the guest's cart, wish list and language move to the account. */
    private JsonObject loggedIn(Acct a, Customer guest) {
        Customer c = server.state.customer("token:" + a.token);
        if (guest != c) {
            c.cart.putAll(guest.cart);
            c.wishlist.putAll(guest.wishlist);
            guest.cart.clear();
            guest.wishlist.clear();
            c.languageId = guest.languageId;
            c.lang = guest.lang;
        }
        JsonObject d = new JsonObject();
        d.addProperty("Token", a.token);
        d.addProperty("UserName", a.username);
        d.addProperty("FirstName", a.firstName);
        d.addProperty("LastName", a.lastName);
        d.addProperty("Email", a.email);
        d.addProperty("Gender", a.gender);
        d.addProperty("MobileNumber", a.phone);
        d.addProperty("DateOfBirthDay", a.dobDay);
        d.addProperty("DateofBirthMonth", a.dobMonth);
        d.addProperty("DateOfBirthYear", a.dobYear);
        d.addProperty("DisplayAvatar", a.displayAvatar);
        d.addProperty("ProfilePictureUrl", a.profilePictureUrl);
        JsonObject o = Wire.base();
        o.add("Data", d);
        o.addProperty("SuccessMessage", "Logged in");
        return o;
    }

    private static JsonObject info(Acct a) {
        JsonObject o = Wire.base();
        o.addProperty("FirstName", a.firstName);
        o.addProperty("LastName", a.lastName);
        o.addProperty("Email", a.email);
        o.addProperty("Username", a.username);
        o.addProperty("Phone", a.phone);
        o.addProperty("OtherMobileNumber", a.otherMobileNumber);
        o.addProperty("Gender", a.gender);
        o.addProperty("DateOfBirthDay", a.dobDay);
        o.addProperty("DateOfBirthMonth", a.dobMonth);
        o.addProperty("DateOfBirthYear", a.dobYear);
        o.addProperty("ProfilePictureUrl", a.profilePictureUrl);
        o.addProperty("DisplayAvatar", String.valueOf(a.displayAvatar));
        o.addProperty("IsDisplayEmail", !a.email.isEmpty());
        o.addProperty("Password", a.password);
        return o;
    }

    private static JsonObject address(Acct a, String id) {
        for (JsonObject address : a.addresses) {
            if (address.get("Id").getAsString().equals(id)) return address;
        }
        return null;
    }

    /** Copies the "Address.X" pairs of the form into X; null, or what is missing. */
    private static String fill(JsonObject address, JsonElement form) {
        for (String[] pair : Cart.pairList(form)) {
            String key = pair[0].startsWith("Address.") ? pair[0].substring("Address.".length()) : pair[0];
            address.addProperty(key, pair[1]);
        }
        if (nz(Wire.text(address, "FirstName")).trim().isEmpty()) return "FirstName is needed";
        if (nz(Wire.text(address, "Address1")).trim().isEmpty()) return "Address1 is needed";
        return null;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
