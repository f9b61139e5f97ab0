/*
 * Lists quotes in one of two modes fixed by a fragment argument. In my-quote mode it shows the add
 * row, loads a stored QuoteBook JSON from QuotePrefs, and puts each quote returned by
 * AddQuoteActivity at the front of both the list and the stored book. In library mode it reads a
 * JSON array of quotes from assets, choosing the file by the device language. In either mode, copy
 * puts the quote on the clipboard and ends the host activity with its text. Delete removes the
 * quote and writes the current list back to QuotePrefs.
 */
package com.GALLEDOR.PhotoEditor.screen.moreQuote;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.adapter.QuoteAdapter;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.GALLEDOR.PhotoEditor.model.Quote;
import com.GALLEDOR.PhotoEditor.model.QuoteBook;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.util.QuoteIntentKeys;
import com.GALLEDOR.PhotoEditor.util.QuotePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.poorteam.texttophoto.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListQuoteFragment extends BaseFragment {
    @BindView(R.id.rcv_quote)
    RecyclerView rcvQuote;
    @BindView(R.id.lo_add_quote)
    View loAddQuote;

    /**
     * Read from the arguments in onCreateView, so it holds the value given to newInstance only
     * once the view has been created.
     */
    private boolean myQuoteMode;
    QuoteAdapter quoteAdapter;
    /**
     * These are the quotes on screen; each edit below is followed by notifyDataSetChanged on the
     * adapter.
     */
    List<Quote> quotes = new ArrayList<>();

    public static ListQuoteFragment newInstance(boolean myQuoteMode) {
        Bundle args = new Bundle();
        // The mode is kept in the arguments bundle, which Android restores when it recreates the
        // fragment, rather than only in a field.
        args.putBoolean("put data fragment", myQuoteMode);
        ListQuoteFragment fragment = new ListQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_list_quote;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before loAddQuote and rcvQuote are used below.
        ButterKnife.bind(this, v);

        myQuoteMode = getArguments().getBoolean("put data fragment");
        // A view built again for the same fragment lists the quotes afresh, not after the old ones.
        quotes.clear();

        if (myQuoteMode) {
            loAddQuote.setVisibility(View.VISIBLE);
            String json = QuotePrefs.loadQuote();
            // A missing or empty stored string is not parsed and leaves the list empty.
            if (json != null && !"".equals(json)) {
                Gson gson = new Gson();
                // The stored text is a whole QuoteBook object, not a bare list, which matches what
                // onDelete and onActivityResult save.
                QuoteBook quoteBook = gson.fromJson(json, QuoteBook.class);
                quotes.addAll(quoteBook.quotes);
            }
            quoteAdapter = new QuoteAdapter(getActivity(), true, quotes);
            rcvQuote.setAdapter(quoteAdapter);
        } else {
            // The language code decides the asset: "vi" loads csvjson_vi.json, and any other
            // language loads csvjson_en.json.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("vi")) {
                String json = AssetReader.readAsset(getActivity(), "quotes", "csvjson_vi.json");
                if (json != null && !"".equals(json)) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<Quote> element type, which
                    // Gson needs to build Quote objects instead of generic maps.
                    Type listType = new TypeToken<List<Quote>>() {
                    }.getType();
                    List<Quote> listQuote = gson.fromJson(json, listType);
                    // JSON that is just null parses to null, which is skipped so the list stays
                    // empty.
                    if (listQuote != null) quotes.addAll(listQuote);
                }
            } else {
                String json = AssetReader.readAsset(getActivity(), "quotes", "csvjson_en.json");
                if (json != null && !"".equals(json)) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Quote>>() {
                    }.getType();
                    List<Quote> listQuote = gson.fromJson(json, listType);
                    if (listQuote != null) quotes.addAll(listQuote);
                }
            }

            quoteAdapter = new QuoteAdapter(getContext(), myQuoteMode, quotes);
            rcvQuote.setAdapter(quoteAdapter);
        }

        // The listener is set after either branch has built the adapter, so both modes share these
        // callbacks.
        quoteAdapter.listener = new QuoteAdapter.QuoteListener() {
            @Override
            public void onDelete(Quote quote) {
                // The whole remaining list, not only the removed quote, becomes the new stored
                // book.
                quotes.remove(quote);
                quoteAdapter.notifyDataSetChanged();
                Gson gson = new Gson();
                QuoteBook quoteBook = new QuoteBook();
                quoteBook.quotes = quotes;
                QuotePrefs.saveQuote(gson.toJson(quoteBook));
            }

            @Override
            public void onCopy(Quote quote) {
                Context context = getActivity();
                String text = quote.text;
                // Copying fills the system clipboard and also ends the host activity with
                // RESULT_OK, passing the text under QuoteIntentKeys.quoteIntentKey.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", text);
                clipboard.setPrimaryClip(clip);

                Intent intent = new Intent();
                intent.putExtra(QuoteIntentKeys.quoteIntentKey, quote.text);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        };

        return v;
    }

    @Override
    public final void initViews() {
        super.initViews();
    }

    @OnClick
    void addQuote() {
        // Request code 222 lets onActivityResult pick out the result of this launch.
        startActivityForResult(new Intent(getContext(), AddQuoteActivity.class), 222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // If the extra is missing, the cast gives null and nothing is changed.
            Quote quote = (Quote) data.getSerializableExtra(AddQuoteActivity.resultQuoteKey);
            if (quote != null) {
                // New quotes go to index 0 both on screen and in storage, so the stored order
                // matches the screen.
                quotes.add(0, quote);
                quoteAdapter.notifyDataSetChanged();
                String json = QuotePrefs.loadQuote();
                // With nothing stored yet, a fresh book holding only this quote is saved;
                // otherwise the stored book is parsed and the quote put at its front, so quotes
                // already saved are kept.
                if (json == null || "".equals(json)) {
                    QuoteBook quoteBook = new QuoteBook();
                    quoteBook.quotes.add(quote);
                    Gson gson = new Gson();
                    QuotePrefs.saveQuote(gson.toJson(quoteBook));
                } else {
                    Gson gson = new Gson();
                    QuoteBook quoteBook = gson.fromJson(json, QuoteBook.class);
                    quoteBook.quotes.add(0, quote);
                    QuotePrefs.saveQuote(gson.toJson(quoteBook));
                }
            }
        }
    }


}
