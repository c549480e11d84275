/*
 * Shows a camera barcode scanner as a fragment and turns a scanned code into a product screen. The
 * scanner view and a loading dialog are built in onCreateView, the camera is started in onResume
 * and stopped in onPause, and each decoded result reaches handleResult, which stops the camera and
 * passes the text to fetchProduct for a server lookup. A nonzero product id is stored in
 * ProductDetailFragment.selectedProduct, the top back-stack entry is popped and a detail fragment
 * is added. A zero id or a 404 opens a coming-soon dialog whose close button restarts the camera,
 * and other failures show a toast or resume scanning.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.Objects;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeScannerFragment extends BaseFragment implements ZXingScannerView.ResultHandler {

    /**
     * Optional arguments: the camera's auto-focus (on unless false) and flash (off unless true).
     */
    public static final String AUTO_FOCUS = "autoFocus";
    public static final String USE_FLASH = "useFlash";

    /**
     * Set only by newInstance and used for toasts; if the fragment is made any other way it stays
     * null, and showMessage then creates no first toast.
     */
    public Context context;
    /**
     * Kept between calls so that a new message changes the text of the existing toast rather than
     * stacking another one.
     */
    public Toast toast;
    /**
     * Created in onCreateView, so fetchProduct must not run before the view exists.
     */
    public Dialog loadingDialog;
    public ZXingScannerView scannerView;

    /**
     * No arguments bundle is set here, so onResume leaves the scanner's own focus and flash
     * settings unless setArguments is called separately.
     */
    public static BarcodeScannerFragment newInstance(Context context) {
        BarcodeScannerFragment fragment = new BarcodeScannerFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new scanner view is made each time the view is created; onResume, onPause and the
        // lookup callbacks use this field, so they act on the latest one.
        scannerView = new ZXingScannerView(getContext());
        scannerView.setBorderColor(getResources().getColor(R.color.bt_blue));
        scannerView.setBorderStrokeWidth(15);

        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.scan_barcode));
        createLoadingDialog();
        return scannerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.scan_barcode));
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        // Applied after the camera has started, and skipped entirely when there are no arguments.
        if (getArguments() != null) {
            scannerView.setAutoFocus(getArguments().getBoolean(AUTO_FOCUS, true));
            scannerView.setFlash(getArguments().getBoolean(USE_FLASH, false));
        }
    }

    /**
     * A result stops the camera before the lookup, so no further scans arrive while it runs; a
     * failed lookup starts it again. With no result the screen is left as if back was pressed.
     */
    @Override
    public void handleResult(Result result) {
        scannerView.resumeCameraPreview(this);

        if (result != null && !result.equals("")) {
            scannerView.stopCamera();
            // The decoded text of the barcode is the value sent to the server.
            fetchProduct(result.getText());
        } else {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            // Requires all three ids in the inflated menu, since findItem returns null for a
            // missing id and setVisible would then throw.
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_invoice_share).setVisible(false);
        }
    }

    public final void fetchProduct(final String barcode) {
        // Both callbacks dismiss this as their first step, so every response path takes it down.
        loadingDialog.show();
        Call<BarcodeProductResponse> barcodeCall = RetroClient.getApi().getScannedProductId(barcode);
        barcodeCall.enqueue(new Callback<BarcodeProductResponse>() {
            @Override
            public void onResponse(Call<BarcodeProductResponse> call, Response<BarcodeProductResponse> response) {
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // A productId of 0 in a successful body takes the same coming-soon path as
                        // a 404.
                        if (response.body().getProductId() != 0) {
                            // The product is handed over through the static
                            // ProductDetailFragment.selectedProduct rather than fragment
                            // arguments, with only the id set and the name empty.
                            ProductModel productModel = new ProductModel();
                            productModel.setId(response.body().getProductId());
                            productModel.setName("");
                            ProductDetailFragment.selectedProduct = productModel;

                            FragmentManager fragmentManager = getFragmentManager();
                            if (fragmentManager != null) {
                                // The current top entry is popped first, so back from the details
                                // does not return to it.
                                fragmentManager.popBackStack();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                                // add, not replace: the detail fragment is layered into
                                // R.id.container over whatever is left there.
                                fragmentTransaction.add(R.id.container, new ProductDetailFragment());
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        } else {
                            showComingSoonPopup(response.body());
                        }
                    } else if(response.code() == 404) {
                        showComingSoonPopup(response.body());
                    } else if (isResumed()) {
                        // nothing to show for other codes: the camera scans again
                        scannerView.startCamera();
                    }
                } catch (NullPointerException e) {
                    // Reached for example when Objects.requireNonNull(getContext()) in
                    // showComingSoonPopup throws after the fragment was detached; this path shows
                    // the not-found toast and does not restart the camera.
                    if (getActivity() != null)
                        showMessage(getActivity().getResources().getString(R.string.no_product_for_barcode));
                }
            }

            @Override
            public void onFailure(Call<BarcodeProductResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (getActivity() != null)
                    showMessage(getActivity().getResources().getString(R.string.no_product_for_barcode));
                // Covers network errors and failures to convert the body; the user sees the
                // not-found toast and scanning resumes if the fragment is still resumed.
                if (isResumed()) scannerView.startCamera();
            }
        });
    }

    public final void createLoadingDialog() {
        // Uses the fragment's context, so it must run while attached; the dialog is not
        // cancelable, so only fetchProduct's callbacks close it.
        loadingDialog = new Dialog(getContext());
        loadingDialog.setContentView(R.layout.alter_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressLint("ShowToast")
    public final void showMessage(String message) {
        // Any exception while reusing the stored toast sends control to the catch, which builds a
        // fresh toast with the same message.
        try {
            if (toast != null) {
                // Throws when the toast has no view any more, so a new one is made below
                toast.getView().isShown();
                toast.setText(message);
            } else if (context != null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * The shown text is always the coming_soon_product string, whatever the response holds.
     */
    public final void showComingSoonPopup(BarcodeProductResponse response) {
        // view dialog
        final Dialog mDialog = new Dialog(Objects.requireNonNull(getContext()),
                R.style.CustomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.required_popup);
        mDialog.setCancelable(false);
        CustomTextView tvClose = (CustomTextView) mDialog.findViewById(R.id.tv_close);
        CustomTextView textMessage = (CustomTextView) mDialog.findViewById(R.id.tv_required_text);
        textMessage.setText(getString(R.string.coming_soon_product));

        // A later setOnClickListener on tvClose replaces this listener, so the one set at the end
        // of the method handles the click.
        tvClose.setOnClickListener(view -> {
            mDialog.dismiss();
        });

        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        //Click Listeners

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    // Closing is the only way out of this non-cancelable dialog, and it restarts
                    // the camera that handleResult stopped.
                    scannerView.startCamera();
                }
            }
        });
    }
}
