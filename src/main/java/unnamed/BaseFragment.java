package unnamed;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

public class BaseFragment extends Fragment {

    public PreferenceService preferences = PreferenceService.getInstance();
    public Unbinder unbinder;
}
