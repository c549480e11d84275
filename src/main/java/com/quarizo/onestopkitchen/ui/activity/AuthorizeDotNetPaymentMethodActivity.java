/*
 * Collects card details on one screen, sends them to the payment service through Retrofit, and
 * reports a successful payment back to the starting screen. onCreate builds the spinner lists,
 * opens the Room database and prefills the form from the single stored card. The continue button
 * runs submitCard, which checks the three text fields, stores the card through saveCard and only
 * then enqueues the network call. The button is disabled while that call is in flight and enabled
 * again in both callbacks. The database stays open for the activity's lifetime and is closed in
 * onDestroy.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.room.Room;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AuthorizePayment;
import com.quarizo.onestopkitchen.model.ConfirmAutorizeDotNetCheckoutResponse;
import com.quarizo.onestopkitchen.model.creditcarddao.CardDetailModel;
import com.quarizo.onestopkitchen.model.creditcarddao.CreditCardDao;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.table.AppDatabase;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;

/**
 * Card payment of the placed order through checkout/checkauthorizepayment. The card last used,
 * without its security code, is kept on the device (AppDatabase) and filled in again the next
 * time. A paid order ends the screen with RESULT_OK and the order id as the transaction.
 */
public class AuthorizeDotNetPaymentMethodActivity extends BaseActivity {

    /**
     * Room file name; every instance of this screen opens the same file, so a card stored by one
     * payment is read back by the next.
     */
    public static final String DATABASE_NAME = "card_details.db";
    public static final String EXTRA_TRANSACTION_ID = "transactionId";
    /**
     * Order of the card type spinner; the selected entry's text goes into the request unchanged.
     */
    public static final List<String> CARD_TYPES = Arrays.asList("Visa", "MasterCard", "Amex", "Discover");

    public Spinner creditCardTypeSpinner;
    public Spinner monthSpinner;
    public Spinner yearSpinner;
    public EditText nameEditText;
    public EditText cardNumberEditText;
    public EditText cardCodeEditText;
    public CustomTextView continueBtn;
    public Unbinder unbinder;
    public AppDatabase database;
    /**
     * Filled once in onCreate with "01" to "12"; showSavedCard looks the stored month up here by
     * exact text, so it must be in the same format that saveCard stores.
     */
    public List<String> months = new ArrayList<>();
    public List<String> years = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_dot_net_payment);
        unbinder = ButterKnife.bind(this);
        setTitle(getString(R.string.payment));
        // "%02d" pads to two digits: month 3 becomes "03".
        for (int month = 1; month <= 12; month++) {
            months.add(String.format("%02d", month));
        }
        // Eleven years from the current one: for a current year Y the list runs Y, Y+1 … Y+10, so
        // position 2 is Y+2.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 10; i++) {
            years.add(String.valueOf(year + i));
        }
        creditCardTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CARD_TYPES));
        monthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));
        yearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));

        // allowMainThreadQueries is needed because showSavedCard and saveCard call the DAO on the
        // UI thread, which Room otherwise rejects with an exception.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
        // Must run after the adapters are set, because it selects spinner positions from the
        // months and years lists.
        showSavedCard();
        continueBtn.setOnClickListener(v -> submitCard());
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings and closes the database opened in onCreate before the
        // base class finishes destruction.
        unbinder.unbind();
        database.close();
        super.onDestroy();
    }

    /**
     * Fills the form with the card kept from the last payment, if any.
     */
    public final void showSavedCard() {
        // Null when no card has been stored yet, as on the first payment; the form then stays
        // blank.
        CardDetailModel card = database.creditCardDao().getCardDetails();
        if (card == null) {
            return;
        }
        nameEditText.setText(card.getCardHolderName());
        cardNumberEditText.setText(card.getCardNumber());
        // indexOf gives -1 when the stored value is not in the list, such as a year that has left
        // the eleven-year range; Math.max turns that into position 0 instead of an invalid
        // selection.
        monthSpinner.setSelection(Math.max(0, months.indexOf(card.getCardExpMonth())));
        yearSpinner.setSelection(Math.max(0, years.indexOf(card.getCardExpYear())));
    }

    public final void submitCard() {
        // || short-circuits, so only the first empty field, in the order name, number, code, gets
        // an error and focus; a field holding only spaces counts as empty because isEmpty trims.
        if (isEmpty(nameEditText, R.string.label_card_holder_name) || isEmpty(cardNumberEditText, R.string.label_card_number)
                || isEmpty(cardCodeEditText, R.string.label_card_code)) {
            return;
        }
        // The card is stored before the request is sent, so it is kept whether or not the payment
        // succeeds.
        saveCard();
        // Disabled so a second tap cannot enqueue a second payment; both callbacks enable it
        // again.
        continueBtn.setEnabled(false);
        AuthorizePayment payment = new AuthorizePayment(creditCardTypeSpinner.getSelectedItem().toString(),
                nameEditText.getText().toString().trim(), cardNumberEditText.getText().toString().trim(),
                cardCodeEditText.getText().toString().trim(), monthSpinner.getSelectedItem().toString(),
                yearSpinner.getSelectedItem().toString());
        RetroClient.getApi().checkAuthorizePayment(payment).enqueue(new Callback<ConfirmAutorizeDotNetCheckoutResponse>() {
            @Override
            public void onResponse(Call<ConfirmAutorizeDotNetCheckoutResponse> call, Response<ConfirmAutorizeDotNetCheckoutResponse> response) {
                continueBtn.setEnabled(true);
                ConfirmAutorizeDotNetCheckoutResponse body = response.body();
                // Success is read from the status code inside the body, not the HTTP code;
                // Retrofit gives a null body for a non-2xx response, which falls to the error
                // branch.
                if (body != null && body.getStatusCode() == 200) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_TRANSACTION_ID, String.valueOf(body.getOrderId())));
                    finish();
                } else {
                    // Shows the server's first error message when the list has one, otherwise the
                    // generic retry text; the screen stays open so the details can be corrected
                    // and sent again.
                    String message = body != null && body.getErrorList() != null && body.getErrorList().length > 0
                            ? body.getErrorList()[0] : getString(R.string.please_try_again);
                    Toast.makeText(AuthorizeDotNetPaymentMethodActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ConfirmAutorizeDotNetCheckoutResponse> call, Throwable t) {
                // A network or parsing failure leaves the form as entered, with the button usable
                // again.
                continueBtn.setEnabled(true);
                Toast.makeText(AuthorizeDotNetPaymentMethodActivity.this, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the entered card as the one card on the device, replacing the card kept before. The
     * security code is kept empty: it is entered anew for each payment.
     */
    public final void saveCard() {
        CreditCardDao dao = database.creditCardDao();
        CardDetailModel saved = dao.getCardDetails();
        CardDetailModel card = new CardDetailModel();
        // Carries over the user id of the card already stored; on the first save there is none and
        // it stays null.
        card.setUserId(saved != null ? saved.getUserId() : null);
        card.setCardHolderName(nameEditText.getText().toString().trim());
        card.setCardNumber(cardNumberEditText.getText().toString().trim());
        card.setCardCvv("");
        card.setCardExpMonth(monthSpinner.getSelectedItem().toString());
        card.setCardExpYear(yearSpinner.getSelectedItem().toString());
        // One row is kept: the first save inserts, later saves update instead of adding a row.
        if (saved == null) {
            dao.insertCardDetails(card);
        } else {
            dao.updateCardDetails(card);
        }
    }

    /**
     * Returns true and shows the label text as the field's error when the trimmed text is empty;
     * no other field is read.
     */
    private boolean isEmpty(EditText field, int label) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(getString(label));
            field.requestFocus();
            return true;
        }
        return false;
    }
}
