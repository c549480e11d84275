/*
 * Drives the account screens through MainActivity under Robolectric, checking each outcome on
 * screen and in the records the shop server keeps. Each test starts from a fresh app and server,
 * then goes through private steps that mirror taps: openLogin and sendCode reach the code entry,
 * register completes a sign-up, openMyAccount and openFrom follow the intents that MainActivity
 * and My account exchange, and switchLanguage follows the restart a language change causes. Every
 * activity is opened through open, so closeApp can destroy it after the test. waitFor and idle
 * from AppTestSupport let queued work and server answers arrive before a condition is checked.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.visibleTexts;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.activity.MyaccountActivity;
import com.quarizo.onestopkitchen.ui.fragment.CategoryNewFragment;
import com.quarizo.onestopkitchen.ui.fragment.CustomerAddAddressFragment;
import com.quarizo.onestopkitchen.ui.fragment.CustomerAddressesFragment;
import com.quarizo.onestopkitchen.ui.fragment.ForgotPasswordFragment;
import com.quarizo.onestopkitchen.ui.fragment.LoginFragment;
import com.quarizo.onestopkitchen.ui.fragment.PasswordChangeFragment;
import com.quarizo.onestopkitchen.ui.selectcountry.CountrySelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;
import stubsupport.WalletAppProvider;
import unnamed.PreferenceService;

/**
 * The account screens, from MainActivity against the shop server stand-in: sign-in by code,
 * registration, password, profile, address book and language.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Local form as typed into the login screen; USERNAME is this number with its leading 0
     * replaced by 0095: 09420012345 becomes 00959420012345.
     */
    private static final String NUMBER = "09420012345";
    /** The number as the app sends it for +95. */
    private static final String USERNAME = "00959420012345";

    private ShopServer server;
    private MainActivity main;
    private ActivityController<MainActivity> mainController;
    /**
     * Every controller opened by open, including each MainActivity rebuilt after a language
     * switch, so closeApp can tear each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void start() {
        // startApp gives the server for this test; main is then built and shown, and idle lets its
        // first loads finish.
        server = AppTestSupport.startApp();
        mainController = Robolectric.buildActivity(MainActivity.class);
        main = open(mainController);
        idle();
    }

    @After
    public void closeApp() {
        // Pause, stop and destroy in lifecycle order for every activity the test opened.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void registersANewNumber() {
        LoginFragment login = openLogin();
        sendCode(login);
        // The code is read from the server's record of the last code sent to this username, as a
        // user would read it from the SMS.
        login.etOtp.setText(server.getAccount().getLastOtp(USERNAME));
        login.btnVerify.performClick();
        // A number the server does not know leads, after the code, to the registration form.
        waitFor(() -> login.linRegisterForm.getVisibility() == View.VISIBLE);

        login.username.setText("Aung Aung");
        login.edtDob.setText("05-Mar-1990");
        // The same button now submits the registration form.
        login.btnVerify.performClick();
        // Done when the login flag is set and the login fragment has left the activity.
        waitFor(() -> PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN) && !login.isAdded());
        assertTrue(server.getAccount().isRegistered(USERNAME));
        assertEquals(NUMBER, PreferenceService.getInstance().getString(PreferenceService.MOBILE_NUMBER));

        // the drawer, opened from the toolbar, greets the new customer
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child; clicking each such child
            // opens the drawer without needing its id.
            if (main.toolbar.getChildAt(i) instanceof ImageButton) main.toolbar.getChildAt(i).performClick();
        }
        idle();
        assertEquals("Aung Aung", drawer().txtUserName.getText().toString());
    }

    @Test
    public void logsInWithTheWalletAppsAccount() {
        // Registering the provider under its authority makes the wallet app appear installed,
        // which is what shows the wallet sign-in row checked next.
        Robolectric.setupContentProvider(WalletAppProvider.class, WalletAppProvider.AUTHORITY);
        LoginFragment login = openLogin();
        assertEquals(View.VISIBLE, login.linSeltaTra.getVisibility());
        login.getView().findViewById(R.id.img_ok_dollar_login).performClick();
        waitFor(() -> PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN) && !login.isAdded());
        // The account is made under the number the provider supplies, 00959420000002, not under
        // NUMBER.
        assertTrue(server.getAccount().isRegistered("00959420000002"));
        assertTrue(server.getLastCustomer().startsWith("token:"));
    }

    @Test
    public void signInRefusesAWrongCodeThenTakesTheRightOne() {
        // Register and then log out, so the sign-in below is for a number the server already
        // knows.
        register();
        drawer().performLogout();
        idle();

        LoginFragment login = openLogin();
        sendCode(login);
        String code = server.getAccount().getLastOtp(USERNAME);
        // Picks a code sure to differ from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        login.etOtp.setText(code.equals("0000") ? "1111" : "0000");
        login.btnVerify.performClick();
        idle();
        assertEquals(main.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());
        // A refused code must leave the user logged out; the fragment stays, so the right code
        // goes into the same field.
        assertFalse(PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN));

        login.etOtp.setText(code);
        login.btnVerify.performClick();
        waitFor(() -> PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN) && !login.isAdded());
        // The last customer key the server saw now begins with token:, as after the wallet
        // sign-in.
        assertTrue(server.getLastCustomer().startsWith("token:"));
    }

    @Test
    public void aNumberOutsideMyanmarGetsItsCodeOnTheNumberItRegisters() {
        LoginFragment login = openLogin();
        // Opens the country list; the wait also needs its search field bound before typing.
        login.linCountrySelection.performClick();
        waitFor(() -> current() instanceof CountrySelectionFragment && ((CountrySelectionFragment) current()).edtSearchCountry != null);
        CountrySelectionFragment countries = (CountrySelectionFragment) current();
        // Typing narrows the list so that its first row is the country searched for.
        countries.edtSearchCountry.setText("Thailand");
        idle();
        countries.relCountryList.getChildAt(0).performClick();
        // Choosing a country returns to the same login fragment instance, now set to +66.
        waitFor(() -> current() == login);
        assertEquals("+66", login.getUserCountryCode());

        // the code goes to the number that the account is made under: 0066 and the number typed
        String username = "00660812345678";
        // Unlike +95, the leading 0 is kept here: 0066 followed by 0812345678 gives
        // 00660812345678.
        register(login, "0812345678", username);
        assertTrue(server.getAccount().isRegistered(username));
    }

    @Test
    public void changesThePassword() {
        register();
        PasswordChangeFragment change = (PasswordChangeFragment) openFrom(openMyAccount(), R.id.txt_change_password);
        // The current password is read from the server, since the registration steps enter none.
        change.currentPasswordEditText.setText(server.getAccount().getPassword(USERNAME));
        change.passwordEditText.setText("new-secret");
        change.confirmPasswordEditText.setText("new-secret");
        change.saveButton.performClick();
        waitFor(() -> main.getString(R.string.password_changed).equals(ShadowToast.getTextOfLatestToast()));
        // The server must hold the new password, not only show the toast.
        assertEquals("new-secret", server.getAccount().getPassword(USERNAME));
    }

    @Test
    public void profileShowsNameAndDateOfBirthAndKeepsAnEdit() {
        register();
        MyaccountActivity account = openMyAccount();
        // The name arrives from the server after the screen opens, hence the wait before reading
        // it.
        waitFor(() -> "Aung Aung".equals(account.customerNameTextView.getText().toString()));
        // Entered as 05-Mar-1990, shown without the leading zero of the day.
        assertEquals("5-Mar-1990", account.dateOfBirthTextView.getText().toString());

        // The edit control switches the profile to its form with the e-mail field and gender
        // buttons.
        account.findViewById(R.id.editCustomerEmail).performClick();
        idle();
        account.emailEditText.setText("aung@example.com");
        account.genderFemaleRadioButton.setChecked(true);
        account.saveBtn.performClick();
        waitFor(() -> main.getString(R.string.customer_info_updated).equals(ShadowToast.getTextOfLatestToast()));

        // A second My account screen loads the profile again, so these checks see what the server
        // stored, and that the name and birth date survived the edit.
        MyaccountActivity again = openMyAccount();
        waitFor(() -> "aung@example.com".equals(again.emailTextView.getText().toString()));
        assertTrue(again.genderFemaleRadioButton.isChecked());
        assertEquals("Aung Aung", again.customerNameTextView.getText().toString());
        assertEquals("5-Mar-1990", again.dateOfBirthTextView.getText().toString());

        // the saved e-mail recovers the password, from where the current one is asked
        ((PasswordChangeFragment) openFrom(again, R.id.txt_change_password)).forgotPasswordTextView.performClick();
        idle();
        // The link replaces the password screen with the recovery form in the same container.
        ForgotPasswordFragment forgot = (ForgotPasswordFragment) current();
        forgot.etForgetEmail.setText("aung@example.com");
        forgot.forgetSend.performClick();
        // The server records each address a recovery was asked for.
        waitFor(() -> server.getAccount().getPasswordRecoveries().contains("aung@example.com"));
    }

    @Test
    public void addsEditsAndRemovesAnAddress() {
        register();
        CustomerAddressesFragment book = (CustomerAddressesFragment) openFrom(openMyAccount(), R.id.txt_addresses);
        // A new account has no addresses, which the no-record view shows.
        waitFor(() -> book.txtNoRecord.getVisibility() == View.VISIBLE);

        book.addAddressButton.performClick();
        idle();
        CustomerAddAddressFragment form = (CustomerAddAddressFragment) current();
        form.firstNameEditText.setText("Aung");
        form.address1EditText.setText("12 Pansodan Road");
        form.cityEditText.setText("Yangon");
        form.phoneNumberEditText.setText(NUMBER);
        form.submitButton.performClick();
        // Saving returns to the same address book fragment, which reloads to hold one entry.
        waitFor(() -> current() == book && book.addresses.size() == 1);
        assertEquals("12 Pansodan Road", book.addresses.get(0).getAddress1());

        // Item 0 of the row's dialog opens the form prefilled with the stored address.
        chooseOnFirstRow(book, 0);
        CustomerAddAddressFragment edit = (CustomerAddAddressFragment) current();
        assertEquals("12 Pansodan Road", edit.address1EditText.getText().toString());
        edit.address1EditText.setText("40 Strand Road");
        edit.submitButton.performClick();
        // The edit must replace the address rather than add one, so the count stays 1.
        waitFor(() -> current() == book && book.addresses.size() == 1
                && "40 Strand Road".equals(book.addresses.get(0).getAddress1()));

        // Item 1 removes it, and the book shows its empty state again.
        chooseOnFirstRow(book, 1);
        waitFor(() -> book.addresses.isEmpty() && book.txtNoRecord.getVisibility() == View.VISIBLE);
    }

    @Test
    public void switchesToMyanmarAndBack() {
        // On the server, language id 2 goes with "my" and 1 with "en", as these asserts check
        // after each switch.
        String customer = switchLanguage(R.id.rd_my_zaw);
        assertEquals("my", PreferenceService.getInstance().getString(PreferenceService.LANGUAGE));
        assertEquals(2, server.getLanguageId(customer));
        // Zawgyi-encoded: the toolbar's "Search", the drawer's "My orders", the home page's "Red Apples".
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).contains("ပန္းသီးနီ"));
        // main now refers to the MainActivity rebuilt in switchLanguage, so these reads see the
        // restarted screen.
        assertEquals("ရွာေဖြရန္", main.tvSearch.getText().toString());
        assertTrue(visibleTexts(drawer().getView()).contains("မွာယူမႈမ်ား"));

        // Switching back restarts again and resets both the stored preference and the server's
        // language.
        customer = switchLanguage(R.id.rd_my_eng);
        assertEquals("en", PreferenceService.getInstance().getString(PreferenceService.LANGUAGE));
        assertEquals(1, server.getLanguageId(customer));
    }

    // ---- steps ----------------------------------------------------------------------------

    private CategoryNewFragment drawer() {
        // Looked up on each call because main changes after a language switch.
        return (CategoryNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_container);
    }

    private Fragment current() {
        // Whichever screen MainActivity shows in its content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The drawer's account entry, which opens the login while nobody is logged in. */
    private LoginFragment openLogin() {
        // Position 0 of the drawer's list is the account entry.
        drawer().onViewClicked(0);
        // btnVerify is checked too, so the fragment's views are bound before the caller types.
        waitFor(() -> current() instanceof LoginFragment && ((LoginFragment) current()).btnVerify != null);
        return (LoginFragment) current();
    }

    private void sendCode(LoginFragment login) {
        sendCode(login, NUMBER, USERNAME);
    }

    private void sendCode(LoginFragment login, String number, String username) {
        login.edtMobileNumber.setText(number);
        login.btnVerify.performClick();
        // Waits for the code field, then checks that the server stored a code for the username.
        waitFor(() -> login.llOtp.getVisibility() == View.VISIBLE);
        assertNotNull(server.getAccount().getLastOtp(username));
    }

    /** Registers NUMBER as "Aung Aung", born 5 March 1990, through the login screen. */
    private void register() {
        register(openLogin(), NUMBER, USERNAME);
    }

    /** Registers number, which the app sends as username, as "Aung Aung", born 5 March 1990. */
    private void register(LoginFragment login, String number, String username) {
        sendCode(login, number, username);
        login.etOtp.setText(server.getAccount().getLastOtp(username));
        login.btnVerify.performClick();
        waitFor(() -> login.linRegisterForm.getVisibility() == View.VISIBLE);
        login.username.setText("Aung Aung");
        login.edtDob.setText("05-Mar-1990");
        login.btnVerify.performClick();
        waitFor(() -> PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN) && !login.isAdded());
    }

    /** The drawer's account entry, which opens My account once logged in. */
    private MyaccountActivity openMyAccount() {
        drawer().onViewClicked(0);
        idle();
        // Takes the intent MainActivity started, so later calls see only newer ones.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyaccountActivity.class.getName(), intent.getComponent().getClassName());
        // Built from that intent, so the activity gets the extras a real launch would.
        return open(Robolectric.buildActivity(MyaccountActivity.class, intent));
    }

    /** Taps an entry of My account that MainActivity opens; returns the fragment it shows. */
    private Fragment openFrom(MyaccountActivity account, int viewId) {
        account.findViewById(viewId).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        // My account hands the entry to MainActivity and finishes itself.
        assertTrue(account.isFinishing());
        // newIntent delivers the intent to the running MainActivity, as onNewIntent would on a
        // device, instead of creating a second one.
        mainController.newIntent(intent);
        idle();
        return current();
    }

    /** Taps the first address and picks the dialog's item: 0 edit, 1 remove. */
    private void chooseOnFirstRow(CustomerAddressesFragment book, int item) {
        // Robolectric does no layout by itself; measure and layout make the RecyclerView create
        // the holder for row 0, which would otherwise be null.
        book.mRecyclerView.measure(0, 0);
        book.mRecyclerView.layout(0, 0, 1000, 2000);
        book.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The item's view, position and id are the arguments a tap on that list row passes.
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        idle();
    }

    /** Picks a language in the drawer's language dialog; returns the server's customer key. */
    private String switchLanguage(int radioId) {
        drawer().lin_change_lang.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
        // Checking the radio button makes MainActivity start itself again; peek waits without
        // taking the intent, which the next line takes.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Read before the rebuilt activity opens, so the key comes from the requests made up to
        // the language change.
        String customer = server.getLastCustomer();
        assertNotEquals(null, customer);
        // main is replaced so drawer and current look at the new instance; the old controller
        // stays in started and is destroyed after the test.
        main = open(Robolectric.buildActivity(MainActivity.class, restart));
        idle();
        return customer;
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        // setup and visible bring the activity to a resumed, visible state; the controller is kept
        // for closeApp.
        started.add(controller);
        return controller.setup().visible().get();
    }
}
