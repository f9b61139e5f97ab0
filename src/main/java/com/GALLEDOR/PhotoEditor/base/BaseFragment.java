/*
 * Base fragment that inflates the subclass's layout, binds its annotated views with ButterKnife,
 * and wires the shared back button and title view. Subclasses supply getLayoutId and may extend
 * initViews.
 */
package com.GALLEDOR.PhotoEditor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.poorteam.texttophoto.R;

import java.util.concurrent.Callable;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    private View rootView;
    private ImageView backButton;
    protected TextView titleView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // initViews runs after binding, so overrides can use bound views. An override that skips
        // super loses the back button wiring.
        initViews();
        return rootView;
    }

    protected void initViews() {

        if (rootView == null)
            return;

        backButton = rootView.findViewById(R.id.im_back);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }

        titleView = rootView.findViewById(R.id.tv_title);
    }

    private void onBackClicked(View view) {
        // Routes through the activity's back handling, so BaseActivity's interstitial and rating
        // logic apply here too.
        getActivity().onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void runWithPermissions(Callable<Void> callable, String... permissions) throws Exception {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        baseActivity.runWithPermissions(callable, permissions);
    }
}
