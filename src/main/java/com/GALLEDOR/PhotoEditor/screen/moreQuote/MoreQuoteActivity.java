/*
 * Hosts two ListQuoteFragment pages in a tabbed view pager: the quote library first, then the
 * user's own quotes. The back view ends the activity with RESULT_CANCELED. A positive result comes
 * from a page's copy action, which sets it and finishes this activity.
 */
package com.GALLEDOR.PhotoEditor.screen.moreQuote;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.base.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.poorteam.texttophoto.R;

public class MoreQuoteActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_quote);
        ButterKnife.bind(this);
        // Pages are added in order, so the library is tab 0 and my quotes is tab 1.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        ListQuoteFragment quoteLibraryFragment = ListQuoteFragment.newInstance(false);
        pagerAdapter.addFragment(quoteLibraryFragment, getString(R.string.quote_library));

        ListQuoteFragment myQuoteFragment = ListQuoteFragment.newInstance(true);
        pagerAdapter.addFragment(myQuoteFragment, getString(R.string.my_quote));

        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager's adapter and follow its page changes.
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick
    void click() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);

        finish();
    }
}
