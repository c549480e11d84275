/*
 * Converts the given JSON into a Base64ImageRequest, sends it at once through Retrofit to the API
 * at CartStore.IMAGE_URL, and reports back through UploadListener. Success needs status 200 and a
 * body holding a JSON list of URLs, and the last URL is passed on. Each instance sends exactly one
 * call, which cancel stops.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quarizo.onestopkitchen.networking.RetroClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a profile photo as soon as it is built: the body holds "MobileNumber" and
 * "Base64String" (a list with the Base64 image). The listener gets the URL of the stored image,
 * or a failure message.
 */
public class ProfileImageUploader implements Callback<ApiResponse> {

    public interface UploadListener {
        void onFailure(String message);

        void onImageUploaded(String imageUrl);
    }

    private final UploadListener listener;
    private final Call<ApiResponse> call;

    public ProfileImageUploader(UploadListener listener, JsonObject request) {
        this.listener = listener;
        Base64ImageRequest body = new Gson().fromJson(request, Base64ImageRequest.class);
        call = RetroClient.getDynamicUrlApi(CartStore.IMAGE_URL).GetMultiImageUrlByBase64String(body);
        // The call is sent from the constructor, so the listener must be ready before
        // construction.
        call.enqueue(this);
    }

    public void cancel() {
        call.cancel();
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse answer = response.body();
        if (answer != null && answer.getStatusCode() == 200 && answer.getBody() != null) {
            List<String> urls = new Gson().fromJson(answer.getBody(), new TypeToken<List<String>>() {
            }.getType());
            if (urls != null && !urls.isEmpty()) {
                // Example: a body of ["a","b"] hands "b" to the listener.
                listener.onImageUploaded(urls.get(urls.size() - 1));
                return;
            }
        }
        // Any other outcome lands here, such as an empty list or a status other than 200 inside a
        // successful HTTP reply. The message carries the HTTP code, which can itself read 200.
        listener.onFailure("Image upload failed: HTTP " + response.code());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A cancelled call stays silent, so cancel never produces a failure message.
        if (!call.isCanceled()) {
            listener.onFailure(String.valueOf(t.getMessage()));
        }
    }
}
