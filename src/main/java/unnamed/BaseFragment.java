/*
 * Shared behaviour for the app's fragments: EventBus registration, keyboard helpers, navigation
 * within R.id.container and required-field marking. Registration happens in onStart and is undone
 * in onStop, so events posted while the screen is stopped do not reach it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quarizo.onestopkitchen.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.List;

import butterknife.Unbinder;

/**
 * Base of the screens shown in the host activity's R.id.container. While a screen is started it
 * is registered on the default EventBus, so its {@code @Subscribe onEvent(...)} handlers get the
 * responses that CustomCB posts.
 */
public class BaseFragment extends Fragment {

    /**
     * The shared PreferenceService singleton, taken when the fragment is constructed.
     */
    public PreferenceService preferences = PreferenceService.getInstance();
    public Unbinder unbinder;

    @Override
    public void onStart() {
        super.onStart();
        // Registering on each start pairs with the unregister in onStop, so a screen on the back
        // stack receives no events.
        registerEventBus();
    }

    @Override
    public void onStop() {
        // Checked first because a screen without handlers was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Registers this screen on the default EventBus, once. A screen without handlers stays off
     * the bus.
     */
    public void registerEventBus() {
        // EventBus throws EventBusException when the class has no @Subscribe method; the catch
        // turns that into a no-op.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException noSubscriberMethods) {
            // nothing here listens for events
        }
    }

    /**
     * Common set-up of a screen's view: a keyboard left open by the previous screen is closed.
     */
    public void initBaseView() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Prefers the focused view. Without focus it uses this fragment's root view, whose window
        // token works just as well for hiding.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only a focused view can take input, so with nothing focused no keyboard is shown.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showToast(String message) {
        // Skipped when the fragment is detached, since there is no activity to show the toast
        // from.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the fragment in the host activity's R.id.container instead of this one; back returns
     * here.
     */
    public void openFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        // replace removes this fragment's view, and addToBackStack lets back undo the whole
        // transaction.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Returns to the previous screen on the back stack.
     */
    public void goBack() {
        // getFragmentManager is null once the fragment is detached. popBackStack is asynchronous,
        // so the previous screen comes back after this call returns.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Marks each label as a required field by adding a red " *" to its text.
     */
    public void markRequiredFields(List<TextView> labels) {
        for (TextView label : labels) {
            // Null labels are skipped, so the list may hold views that were never bound.
            if (label == null) {
                continue;
            }
            // A new star is made on every call, so calling this twice on one label adds a second
            // star.
            SpannableString star = new SpannableString(" *");
            star.setSpan(new ForegroundColorSpan(Color.RED), 0, star.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // concat keeps any spans the label's text already has.
            label.setText(TextUtils.concat(label.getText(), star));
        }
    }
}
