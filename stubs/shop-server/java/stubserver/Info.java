// Stand-in for the shop's REST server: help and support, the about-us and privacy-policy pages, and the app update's APK file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.Wire.Reply;

/** Answers for the help pages from the data file's "helpAndSupport" and "topics", and the APK download. */
final class Info {

    /** One help and support row of the data file. */
    static final class HelpItem {
        String title;
        String value;
    }

    /** One page of the data file's "topics": its title and HTML body. */
    static final class Topic {
        String title;
        String body;
    }

    private final ShopData data;
    private byte[] apk;

    Info(ShopServer server) {
        this.data = server.data;
    }

    /** customer/helpandsupport: the rows as HelpSupportModel reads them ({"Data":[{"Title","Value"}]}). */
    Reply helpAndSupport() {
        JsonObject o = Wire.base();
        JsonArray a = new JsonArray();
        for (HelpItem h : data.helpAndSupport) {
            JsonObject item = new JsonObject();
            item.addProperty("Title", h.title);
            item.addProperty("Value", h.value);
            a.add(item);
        }
        o.add("Data", a);
        return Wire.ok(o);
    }

    /** topics/{name}: the page as AboutUsResponse reads it ({"Data":{"TopicTitle","TopicBody"}}). */
    Reply topic(Req r) {
        Topic t = data.topics.get(r.seg(1).toLowerCase(Locale.ROOT));
        if (t == null) {
            JsonObject o = Wire.failed("No topic " + r.seg(1));
            o.addProperty("StatusCode", 404);
            return new Reply(404, o);
        }
        JsonObject page = new JsonObject();
        page.addProperty("TopicTitle", t.title);
        page.addProperty("TopicBody", t.body);
        JsonObject o = Wire.base();
        o.add("Data", page);
        return Wire.ok(o);
    }

    /** True for a GET of the APK path that appupgrade/getappupgradedetails gives. */
    boolean isApk(Req r) {
        return r.method.equals("GET") && String.join("/", r.segs).equalsIgnoreCase(data.appUpgrade.apkPath);
    }

    /**
     * The APK file: a small zip made here (no real app inside), with a note naming the version it
     * stands for and 8 KB of filler, so a download reports progress several times.
     */
    synchronized byte[] apk() {
        if (apk == null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("stand-in.txt"));
                    zip.write(("Stand-in for the app update " + data.appUpgrade.versionName + " ("
                            + data.appUpgrade.versionCode + ")\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                    zip.putNextEntry(new ZipEntry("filler.bin"));
                    byte[] filler = new byte[8192];
                    new Random(data.appUpgrade.versionCode).nextBytes(filler);
                    zip.write(filler);
                    zip.closeEntry();
                }
                apk = bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return apk;
    }
}
