/*
 * Starts the main screen: onCreate inflates the main layout and shows a new HomeScreenFragment. It
 * then passes runWithPermissions a Callable that loads the template catalog for this activity. The
 * Callable returns null because only its side effect is used.
 */
package com.GALLEDOR.PhotoEditor.activity;

import android.os.Bundle;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.screen.HomeScreenFragment;
import com.GALLEDOR.PhotoEditor.screen.template_screen.TemplateCatalog;
import com.poorteam.texttophoto.R;

import java.util.concurrent.Callable;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showFragment(HomeScreenFragment.newInstance());
        runWithPermissions(new Callable() {
            @Override
            public final Object call() throws Exception {
                TemplateCatalog.loadCatalog(MainActivity.this);
                return null;
            }
        });
    }

}
