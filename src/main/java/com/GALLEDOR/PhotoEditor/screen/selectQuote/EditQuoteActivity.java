/*
 * Lets the user write or pick a quote and returns it to the calling screen as an activity result.
 * onCreate fills the text box with any quote passed in and loads Vietnamese and English quote
 * lists from JSON assets. The click handler can put in a random quote from the list that matches
 * the device language, open MoreQuoteActivity to browse quotes, or finish with or without the
 * edited text. A quote picked in MoreQuoteActivity comes back through onActivityResult and
 * replaces the text box content.
 */
package com.GALLEDOR.PhotoEditor.screen.selectQuote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.model.Quote;
import com.GALLEDOR.PhotoEditor.screen.moreQuote.MoreQuoteActivity;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.util.QuoteIntentKeys;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.poorteam.texttophoto.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EditQuoteActivity extends BaseActivity {

    @BindView(R.id.edt_quote)
    EditText edtQuote;

    private String quote = "";
    /**
     * Both lists stay empty when their asset is missing or blank, because parsing is then skipped.
     */
    private List<Quote> quotesVi = new ArrayList<>();
    private List<Quote> quotesEn = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_quote);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Reads the same "value quote" key that tv_done writes the result under.
        quote = intent.getStringExtra("value quote");

        if (quote != null)
            edtQuote.setText(quote);

        String jsonVi = AssetReader.readAsset(this, "quotes", "csvjson_vi.json");

        if (jsonVi != null && !"".equals(jsonVi)) {
            // The anonymous TypeToken subclass keeps the generic List<Quote> type, which Gson
            // needs to build Quote objects instead of untyped maps.
            Type listType = new TypeToken<List<Quote>>() {
            }.getType();

            quotesVi = new Gson().fromJson(jsonVi, listType);
        }

        String jsonEn = AssetReader.readAsset(this, "quotes", "csvjson_en.json");

        if (jsonEn != null && !"".equals(jsonEn)) {
            Type listType = new TypeToken<List<Quote>>() {
            }.getType();

            quotesEn = new Gson().fromJson(jsonEn, listType);
        }

    }

    @OnClick
    void click(View view) {
        // Hides the soft keyboard before any action so it does not stay open over the new text or
        // the next screen.
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_random:
                List<Quote> quotes = new ArrayList<>();

                // The language name is given in the default locale's own language, so a Vietnamese
                // device yields "Tiếng Việt"; every other language falls back to the English list.
                String curLanguage = Locale.getDefault().getDisplayLanguage();

                if ("Tiếng Việt".equals(curLanguage))
                    quotes.addAll(quotesVi);
                else
                    quotes.addAll(quotesEn);

                Random rnd = new Random();

                // nextInt needs a positive bound, so the chosen list must hold at least one quote;
                // with 40 quotes the index falls in 0..39.
                int index = rnd.nextInt(quotes.size());
                edtQuote.setText(quotes.get(index).text);
                break;

            case R.id.btn_more_quote:
                Intent intentMoreQuote = new Intent(EditQuoteActivity.this, MoreQuoteActivity.class);
                // Request code 111 is the value onActivityResult checks to recognize this result.
                this.startActivityForResult(intentMoreQuote, 111);

                break;

            case R.id.tv_cancel:
                // Cancel returns an intent that carries no extras.
                setResult(Activity.RESULT_CANCELED, intent);

                finish();

                break;

            case R.id.tv_done:
                intent.putExtra("value quote", edtQuote.getText().toString());
                setResult(Activity.RESULT_OK, intent);

                finish();

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results leave the text unchanged. The quote is read
        // under QuoteIntentKeys.quoteIntentKey, not under "value quote".
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            String quote = data.getStringExtra(QuoteIntentKeys.quoteIntentKey);

            if (quote != null)
                edtQuote.setText(quote);
        }
    }
}
