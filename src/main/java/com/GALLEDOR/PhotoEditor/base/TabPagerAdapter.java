package com.GALLEDOR.PhotoEditor.base;

import androidx.fragment.app.i;
import androidx.fragment.app.n;

import java.util.ArrayList;

/**
 * addFragment fills fragments and titles together, so index i in one list matches index i in the
 * other. The page count follows fragments.
 */
public final class TabPagerAdapter extends n {
    public ArrayList<androidx.fragment.app.c> fragments;
    private ArrayList<String> titles;

    public TabPagerAdapter(i fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public final void addFragment(androidx.fragment.app.c fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final CharSequence b(int position) {
        return this.titles.get(position);
    }

    @Override
    public final androidx.fragment.app.c a(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }
}
