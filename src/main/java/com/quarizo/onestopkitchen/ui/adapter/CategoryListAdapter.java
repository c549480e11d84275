/*
 * Binds a list of Category items to RecyclerView rows, showing each name in title case and showing
 * a divider only under entries whose lowercased name contains one of three fixed phrases. Tapping
 * a row name closes the drawer on the hosting MainActivity. A negative id is passed to the
 * userDetails callback. An id of zero or more, with internet, clears the fragment back stack and
 * adds a ProductListFragment. The long-press and touch listeners share isLongPressed and
 * popupMessage to build and dismiss a tooltip popup. loadData replaces the list, and releaseObj
 * drops every held reference.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.ProductService;
import com.quarizo.onestopkitchen.products.view.ProductListFragment;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.PreferenceService;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adapter for showing all categories in a list
 */
public class CategoryListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, is replaced by the caller's own list in loadData and is set to null by
     * releaseObj, which getItemCount reports as zero rows.
     */
    private List<Category> productList;

    private OnItemClickListener productClickListener;

    /**
     * Receives the id of any tapped category whose id is negative.
     */
    private OnItemClickUserDetails userDetails;

    /**
     * Must be a MainActivity, because both click paths cast it to close the drawer; it is also
     * used to inflate the tooltip and to reach the application object.
     */
    private Context context;

    /**
     * Built on a touch event that follows a long press, and dismissed on finger release or on the
     * next long press.
     */
    private PopupWindow popupMessage;

    /**
     * Raised by handleLongPress and cleared by the next non-release touch event on a row with a
     * positive id.
     */
    private boolean isLongPressed;

    /**
     * Its fragment manager carries both the back-stack clear and the product list transaction.
     */
    private Fragment fragment;

    public CategoryListAdapter(OnItemClickUserDetails userDetails, Context context, Fragment fragment) {
        this.userDetails = userDetails;
        this.context = context;
        this.productList = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = productList.get(position);
        ProductSummaryHolder holderItem;

        if (category != null) {
            holderItem = ((ProductSummaryHolder) holder);
            // Only an entry with id -1 makes linLine visible.
            if (category.getId() == -1) {
                holderItem.linLine.setVisibility(View.VISIBLE);
            }
            holderItem.subName.setText(AppUtils.toTitleCase(category.getName()));
            // This is a substring test on the lowercased name, so "Food Order Delivery Menu"
            // becomes "food order delivery menu", contains the first phrase and gets the divider.
            if (category.getName().toLowerCase().contains("food order delivery") ||
                    category.getName().toLowerCase().contains("\u1021\u101e\u1004\u1037\u1039\u1019\u103d\u102c\u101a\u1030\u1005\u102c\u1038\u101e\u102f\u1036\u1038\u108f\u102d\u102f\u1004\u1039\u1031\u101e\u102c") ||
                    category.getName().toLowerCase().contains("\u1021\u101e\u1004\u1037\u103a\u1019\u103e\u102c\u101a\u1030\u1005\u102c\u1038\u101e\u102f\u1036\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c")) {
                holderItem.divider.setVisibility(View.VISIBLE);
            } else {
                holderItem.divider.setVisibility(View.GONE);
            }
            // Listeners sit on subName rather than the whole row and are set again on each bind,
            // so the captured category always matches the row's current item.
            holderItem.subName.setOnClickListener(new CategoryClickListener(category));
            holderItem.subName.setOnLongClickListener((v) -> handleLongPress(v));
            holderItem.subName.setOnTouchListener((v, event) -> handleTouch(category, v, event));
        }
    }

    /**
     * Dismisses any showing popup once per long press and raises the flag for handleTouch.
     * Returning true marks the long click as consumed, so no ordinary click fires on release.
     */
    private boolean handleLongPress(View v) {
        if (!isLongPressed) {
            if (popupMessage != null && popupMessage.isShowing()) {
                popupMessage.dismiss();
            }
            isLongPressed = true;
        }
        return true;
    }

    /**
     * Passes the event to the view's own onTouchEvent first, so click and long-click detection
     * still work. Example: a long press on a row with id 5 raises isLongPressed; the next move
     * event builds a new popup from custom_tool_tip and clears the flag; the release event
     * dismisses the popup if it is showing.
     */
    private boolean handleTouch(Category category, View v, MotionEvent event) {
        v.onTouchEvent(event);
        // We're only interested in when the button is released.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (popupMessage != null && popupMessage.isShowing()) {
                popupMessage.dismiss();
            }
        } else {
            // Rows with an id of zero or below never get a popup.
            if (category.getId() > 0) {
                if (isLongPressed) {
                    isLongPressed = false;
                    LayoutInflater layoutInflater
                            = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.custom_tool_tip, null);
                    // WRAP_CONTENT in both directions sizes the popup to the tooltip layout;
                    // outside-touchable and focusable let it react to touches beyond its bounds
                    // and take focus.
                    popupMessage = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupMessage.setContentView(popupView);
                    popupMessage.setOutsideTouchable(true);
                    popupMessage.setFocusable(true);
                }
            }

        }
        // Always true, because the view's own handling already ran above.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself.
        View photoView = inflater.inflate(R.layout.category_custom, parent, false);
        return new ProductSummaryHolder(photoView);
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row; passing null
     * yields zero rows.
     */
    public void loadData(List<Category> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.productList == null ? 0 : this.productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    /**
     * Call this only once the list no longer binds rows or receives taps, because those paths use
     * context, fragment, userDetails and productList without null checks.
     */
    public void releaseObj() {
        if (productClickListener != null) {
            productClickListener = null;
        }

        if (userDetails != null) {
            userDetails = null;
        }

        if (productList != null) {
            productList = null;
        }

        if (fragment != null) {
            fragment = null;
        }

        if (popupMessage != null) {
            popupMessage = null;
        }

        if (context != null) {
            context = null;
        }

    }

    /**
     * Pops every back-stack entry (a null name with INCLUSIVE clears the stack), sets KEY_FLAG in
     * preferences and resets the application's productsCache to an empty list. It then adds a
     * ProductListFragment for the category's id and name into R.id.container on the back stack.
     * The drawer is closed through context first and again through the current activity after the
     * commit.
     */
    private void gotoProductListPage(Category category) {
        ((MainActivity) context).closeDrawer();
        // getFragmentManager returns null while the fragment is not attached; in that case both
        // the back-stack clear and the navigation are skipped.
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        PreferenceService.getInstance().putBoolean(PreferenceService.KEY_FLAG, true);
        if (fragment.getFragmentManager() != null) {
            ((MyApplication) context.getApplicationContext()).productsCache = new ArrayList<>(0);
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.add(R.id.container, ProductListFragment.newInstance(category.getId(), category.getName(), 0));
            transaction.addToBackStack(null);
            transaction.commit();
            if (AppContext.getCurrentActivity() != null) {
                ((MainActivity) AppContext.getCurrentActivity()).closeDrawer();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Category category);
    }

    public interface OnItemClickUserDetails {
        void onItemClick(int item);
    }

    /**
     * The generated _ViewBinding class fills these fields. A row tap reports the item at
     * getAdapterPosition to productClickListener. A tap on subName, which has its own listener, is
     * handled by CategoryClickListener instead.
     */
    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.lin_line)
        public LinearLayout linLine;
        @BindView(R.id.subName)
        public TextView subName;

        @BindView(R.id.divider)
        public View divider;

        public ProductSummaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (productClickListener != null) {
                productClickListener.onItemClick(v, productList.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Custom onClick listener for category menu item.
     */
    public class CategoryClickListener implements View.OnClickListener {

        public Category category;

        public CategoryClickListener(Category category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            ((MainActivity) context).closeDrawer();
            // Negative ids, such as the -1 entry, go to userDetails instead of opening a product
            // list.
            if (category.getId() < 0) {
                userDetails.onItemClick(category.getId());
            } else {

                // This static id is set before the connectivity check, so it changes even when the
                // device is offline and no navigation follows.
                ProductService.productId = category.getId();

                boolean isInternet = new DeviceInformation().getDeviceInfo().getCheckInterNet();

                // Without a connection, the tap only closes the drawer and records the id.
                if (isInternet) {
                    gotoProductListPage(category);
                }
            }
        }
    }

}
