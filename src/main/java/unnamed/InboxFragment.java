package unnamed;

/**
 * Stands for the inbox in the drawer's navigation: CategoryNewFragment opens InboxActivity when it
 * is asked for this fragment.
 */
public class InboxFragment extends BaseFragment {
}
