// Stand-in for the Fragmentation library (not served on Maven Central): called members only, written from the app's callers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A support Fragment that is told when it comes into and goes out of the user's view: resumed,
 * not hidden, (in a pager) the user-visible page, and inside a parent SupportFragment that is in view.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;
    private boolean supportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    private void updateVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible);
        if (visible != supportVisible) {
            supportVisible = visible;
            if (visible) {
                onSupportVisible();
            } else {
                onSupportInvisible();
            }
            if (getHost() != null) {
                for (Fragment child : getChildFragmentManager().getFragments()) {
                    if (child instanceof SupportFragment) {
                        ((SupportFragment) child).updateVisible();
                    }
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }
}
