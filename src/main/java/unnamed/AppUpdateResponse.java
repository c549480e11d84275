/*
 * Gson fills both fields on top of BaseResponse's fields. With no setters, the object only carries
 * what the server sent, and a missing VersionCode reads as 0.
 */
package unnamed;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version and where its APK is served.
 */
public class AppUpdateResponse extends BaseResponse {

    @SerializedName("VersionCode")
    private int versionCode;

    @SerializedName("ApkUrl")
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
