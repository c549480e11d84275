package unnamed;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of customer/savecontactdetails (Api.MultiUpdateContacts).
 */
public class ContactUpdateResponse extends BaseResponse {
}
